package com.teamcenter.soa.client.model;

import java.util.List;

/**
 * Stand-in for the SOA client framework's service data: what a reply says beside its results, the
 * uids the server deleted and the inputs it could not serve.
 */
public class ServiceData
{
    private final List<String> deletedUids;
    private final List<PartialError> partialErrors;

    public ServiceData( List<String> deletedUids, List<PartialError> partialErrors )
    {
        this.deletedUids = List.copyOf( deletedUids );
        this.partialErrors = List.copyOf( partialErrors );
    }

    public List<String> getDeletedUids()
    {
        return deletedUids;
    }

    public List<PartialError> getPartialErrors()
    {
        return partialErrors;
    }

    /** An input the server could not serve: that input's clientId and the server's message. */
    public static class PartialError
    {
        private final String clientId;
        private final String message;

        public PartialError( String clientId, String message )
        {
            this.clientId = clientId;
            this.message = message;
        }

        public String getClientId()
        {
            return clientId;
        }

        public String getMessage()
        {
            return message;
        }

        @Override
        public String toString()
        {
            return clientId + ": " + message;
        }
    }
}
