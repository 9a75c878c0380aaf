package com.teamcenter.soa.client.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SOA client framework's client data model: the loaded model objects by uid.
 */
public class ClientDataModel
{
    private final Map<String, ModelObject> objects = new HashMap<>();

    /**
     * The object held for the uid, added when new, so that one uid is one object.
     */
    public synchronized ModelObject getOrAddObject( String uid )
    {
        return objects.computeIfAbsent( uid, ModelObject::new );
    }

    public synchronized void removeAllObjects()
    {
        objects.clear();
    }
}
