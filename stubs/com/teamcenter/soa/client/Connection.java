package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SOA client framework's connection, which no registry serves: one server address
 * (host path), one binding name, the options, and the Sender, model manager and client data model
 * that the service stubs share.
 */
public class Connection
{
    private final String binding;
    private final Sender sender;
    private final ClientDataModel clientDataModel = new ClientDataModel();
    private final PopulateModel modelManager = new PopulateModel( clientDataModel );
    private final Map<String, String> options = new HashMap<>();

    /**
     * @param hostPath the server address, for example http://127.0.0.1:8080; each operation is
     *            posted to hostPath/port name/operation name.
     * @param binding the binding name, for example REST.
     */
    public Connection( String hostPath, String binding )
    {
        this.binding = binding;
        this.sender = new Sender( hostPath );
        options.put( "OPT_CACHE_MODEL_OBJECTS", "false" );
    }

    public String getBinding()
    {
        return binding;
    }

    public Sender getSender()
    {
        return sender;
    }

    public PopulateModel getModelManager()
    {
        return modelManager;
    }

    public ClientDataModel getClientDataModel()
    {
        return clientDataModel;
    }

    public synchronized String getOption( String name )
    {
        return options.get( name );
    }

    public synchronized void setOption( String name, String value )
    {
        options.put( name, value );
    }
}
