package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement;

public abstract class InstanceManagementService implements InstanceManagement
{
    /**
     * Accepts a Connection argument for creating an instance of this service
     * stub.
     *
     * @param connection
     *            The Connection argument.
     */
    public static InstanceManagementService getService( Connection connection )
    {
        // The binding name is compared ignoring case; any binding other than REST throws instead
        // of returning null.
        if ( connection.getBinding().equalsIgnoreCase( "REST" ) ) {
            return new InstanceManagementRestBindingStub( connection );
        }
        throw new java.lang.IllegalArgumentException( "The " + connection.getBinding()
                + " binding is not supported." );
    }
}
