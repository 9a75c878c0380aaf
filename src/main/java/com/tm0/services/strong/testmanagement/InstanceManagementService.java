package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement;

/**
 * Callers obtain instances through getService; subclasses supply the actual InstanceManagement
 * calls.
 */
public abstract class InstanceManagementService implements InstanceManagement
{
    /**
     * Return an instance of InstanceManagement of TestManagement service (REST only)
     * based-on the {@link com.teamcenter.soa.client.Connection#getBinding()} method result.
     * 
     * @param p_connection valid connection to make the service call.
     * @return Instance of the REST service interface if the connection has REST binding.
     * @throws IllegalArgumentException if p_connection binding is other than REST.
     */
    public static InstanceManagementService getService(Connection p_connection) 
    {
        // Binding name is compared case-insensitively, so "rest" and "Rest" also select the REST
        // stub.
        if (p_connection.getBinding().equalsIgnoreCase("REST")) { 
            return new InstanceManagementRestBindingStub(p_connection);
        } else { 
            // Every binding other than REST is rejected here rather than falling back to another
            // transport.
            throw new IllegalArgumentException("The " + p_connection.getBinding() + " binding is not supported.");
        }
    }
}
