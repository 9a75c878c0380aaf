package com.teamcenter.soa.internal.client.model;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the SOA client framework's model manager: loads wire references and service data
 * into the client data model, under a lock that the service stubs take while they do so.
 */
public class PopulateModel
{
    /** The uid that the wire carries for no object. */
    static final String NULL_UID = "AAAAAAAAAAAAAA";

    private final ClientDataModel clientDataModel;
    private final ReentrantLock lock = new ReentrantLock();

    public PopulateModel( ClientDataModel clientDataModel )
    {
        this.clientDataModel = clientDataModel;
    }

    /**
     * The client data model's object for the reference's uid, or null for no reference.
     */
    public ModelObject loadObjectData( com.teamcenter.schemas.soa._2006_03.base.ModelObject wireObject )
    {
        if ( wireObject == null || wireObject.getUid() == null || NULL_UID.equals( wireObject.getUid() ) ) {
            return null;
        }
        return clientDataModel.getOrAddObject( wireObject.getUid() );
    }

    /**
     * The deleted uids and partial errors of the wire service data; empty for none.
     */
    public ServiceData loadServiceData( com.teamcenter.schemas.soa._2006_03.base.ServiceData wireData )
    {
        List<ServiceData.PartialError> errors = new ArrayList<>();
        if ( wireData == null ) {
            return new ServiceData( List.of(), errors );
        }
        for ( com.teamcenter.schemas.soa._2006_03.base.PartialError error : wireData.getPartialErrors() ) {
            errors.add( new ServiceData.PartialError( error.getClientId(), error.getMessage() ) );
        }
        return new ServiceData( wireData.getDeleted(), errors );
    }

    public void lockModel()
    {
        lock.lock();
    }

    /**
     * Releases the lock this thread holds; without one (the call failed before lockModel) it does
     * nothing.
     */
    public void unlockModel()
    {
        if ( lock.isHeldByCurrentThread() ) {
            lock.unlock();
        }
    }
}
