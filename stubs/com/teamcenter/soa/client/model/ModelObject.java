package com.teamcenter.soa.client.model;

/**
 * Stand-in for the SOA client framework's model object: the client's copy of one server object,
 * known by its uid. The client data model holds one per uid.
 */
public class ModelObject
{
    private final String uid;

    public ModelObject( String uid )
    {
        this.uid = uid;
    }

    public String getUid()
    {
        return uid;
    }

    @Override
    public String toString()
    {
        return uid;
    }
}
