/*
 * Picks the implementation for a connection: a binding name equal to REST in any letter case
 * yields a new REST stub, and every other binding throws IllegalArgumentException naming it.
 */
package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement;

/**
 * Base service class
 */
public abstract class ActivityManagementService implements ActivityManagement {

    public static ActivityManagementService getService(Connection connection)
    {
        if (connection.getBinding().equalsIgnoreCase("REST"))
        {
            return new ActivityManagementRestBindingStub(connection);
        }

        throw new IllegalArgumentException("The " + connection.getBinding()
                + " binding is not supported.");
    }
}
