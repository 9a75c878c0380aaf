/*
 * Posts each request as XML to hostPath/port/operation and unmarshals the reply. It caches one
 * JAXB context per context path, and adds this thread's most recently pushed request id as
 * X-Request-Id when there is one.
 */
package com.teamcenter.soa.internal.client;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the SOA client framework's REST sender: posts each request as XML to
 * hostPath/port/operation and reads the XML reply, with the JAXB context paths the stubs give.
 */
public class Sender
{
    private static final Map<String, JAXBContext> CONTEXTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_REQUEST_ID = new AtomicLong();

    private final String hostPath;
    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final ThreadLocal<Deque<String>> requestIds = ThreadLocal.withInitial( ArrayDeque::new );

    public Sender( String hostPath )
    {
        this.hostPath = hostPath.endsWith( "/" ) ? hostPath.substring( 0, hostPath.length() - 1 ) : hostPath;
    }

    public void pushRequestId()
    {
        requestIds.get().push( "request-" + NEXT_REQUEST_ID.incrementAndGet() );
    }

    public void popRequestId()
    {
        requestIds.get().poll();
    }

    /**
     * Sends the request and returns the reply object (a root element's value).
     *
     * @throws ServiceException for a reply other than 200 or a server that could not be reached.
     */
    public Object invoke2( String port, String operation, Object request, String requestContextPath,
            String responseContextPath )
    {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            context( requestContextPath ).createMarshaller().marshal( request, body );
        }
        catch ( JAXBException e ) {
            throw new IllegalArgumentException( "The " + operation + " request cannot be written", e );
        }
        HttpRequest.Builder httpRequest = HttpRequest.newBuilder( URI.create( hostPath + "/" + port + "/" + operation ) )
                .header( "Content-Type", "application/xml" )
                .POST( HttpRequest.BodyPublishers.ofByteArray( body.toByteArray() ) );
        String requestId = requestIds.get().peek();
        if ( requestId != null ) {
            httpRequest.header( "X-Request-Id", requestId );
        }
        HttpResponse<byte[]> response;
        try {
            response = httpClient.send( httpRequest.build(), HttpResponse.BodyHandlers.ofByteArray() );
        }
        catch ( IOException e ) {
            throw new ServiceException( 0, "No reply from " + hostPath + ": " + e );
        }
        catch ( InterruptedException e ) {
            Thread.currentThread().interrupt();
            throw new ServiceException( 0, "Interrupted while waiting for " + hostPath );
        }
        if ( response.statusCode() != 200 ) {
            throw new ServiceException( response.statusCode(), new String( response.body(), StandardCharsets.UTF_8 ) );
        }
        try {
            Object reply = context( responseContextPath ).createUnmarshaller()
                    .unmarshal( new ByteArrayInputStream( response.body() ) );
            return reply instanceof JAXBElement ? ( (JAXBElement<?>) reply ).getValue() : reply;
        }
        catch ( JAXBException e ) {
            throw new ServiceException( response.statusCode(), "The " + operation + " reply cannot be read: " + e );
        }
    }

    private static JAXBContext context( String contextPath ) throws JAXBException
    {
        JAXBContext context = CONTEXTS.get( contextPath );
        if ( context == null ) {
            context = JAXBContext.newInstance( contextPath, Sender.class.getClassLoader() );
            CONTEXTS.put( contextPath, context );
        }
        return context;
    }

    /** A call the server refused (its status and message) or did not answer (status 0). */
    public static class ServiceException extends RuntimeException
    {
        private final int status;

        public ServiceException( int status, String message )
        {
            super( status == 0 ? message : "HTTP " + status + ": " + message );
            this.status = status;
        }

        public int getStatus()
        {
            return status;
        }
    }
}
