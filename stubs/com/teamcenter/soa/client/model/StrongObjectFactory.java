package com.teamcenter.soa.client.model;

/**
 * Stand-in for the SOA client framework's registry of typed model object classes. The stand-in
 * has a single model object class, ModelObject, so there is nothing to register.
 */
public final class StrongObjectFactory
{
    private StrongObjectFactory()
    {
    }

    public static void init()
    {
    }
}
