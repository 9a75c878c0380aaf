package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement;

public abstract class ActivityManagementService implements ActivityManagement
{
    /**
     * Accepts a Connection argument for creating an instance of this service
     * stub.
     *
     * @param connection
     *            The Connection argument.
     */
    public static ActivityManagementService getService( Connection connection )
    {
        // The binding name is compared ignoring case, so "rest" and "REST" both select the REST
        // stub. Any other binding fails immediately rather than returning null.
        if ( connection.getBinding().equalsIgnoreCase( "REST" ) ) {
            return new ActivityManagementRestBindingStub( connection );
        }

        throw new java.lang.IllegalArgumentException( "The " + connection.getBinding()
                + " binding is not supported." );
    }
}
