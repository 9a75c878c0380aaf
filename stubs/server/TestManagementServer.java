package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the PLM server, which can't be had here: it answers the four test-management
 * service ports over HTTP on 127.0.0.1, computing each reply from the request and keeping its
 * objects in memory. No sessions, no sign-in, no database.
 *
 * Each operation is a POST of the request XML to .../port name/operation name; the reply is the
 * response XML. An unknown port or operation answers 404, a body that is not the operation's
 * request 400.
 *
 * Start: java server.TestManagementServer PORT (0 for a free port); it prints its address.
 */
public class TestManagementServer
{
    static final String CONTEXT_PATH = "com.teamcenter.schemas.soa._2006_03.base"
            + ":com.tm0.schemas.testmanagement._2014_06.instancemanagement"
            + ":com.tm0.schemas.testmanagement._2014_06.activitymanagement"
            + ":com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement"
            + ":com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement";

    private final HttpServer httpServer;
    private final JAXBContext context;
    private final Store store = new Store();
    private final Map<String, Operation> operations = new HashMap<>();

    public TestManagementServer( int port ) throws IOException, JAXBException
    {
        context = JAXBContext.newInstance( CONTEXT_PATH, TestManagementServer.class.getClassLoader() );
        new InstanceManagementPort( store ).register( this );
        new ActivityManagementPort( store ).register( this );
        new InternalInstanceManagementPort( store ).register( this );
        new InternalActivityManagementPort( store ).register( this );
        httpServer = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), port ), 0 );
        httpServer.createContext( "/", this::handle );
    }

    public static void main( String[] args ) throws Exception
    {
        TestManagementServer server = new TestManagementServer( args.length > 0 ? Integer.parseInt( args[0] ) : 0 );
        server.start();
        System.out.println( server.getAddress() );
    }

    public void start()
    {
        httpServer.start();
    }

    public void stop()
    {
        httpServer.stop( 0 );
    }

    /** The address to give a Connection. */
    public String getAddress()
    {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    <T> void on( String port, String operation, Class<T> requestType, Function<T, Object> serve )
    {
        operations.put( port + "/" + operation, new Operation( requestType, request -> serve.apply( requestType.cast( request ) ) ) );
    }

    private void handle( HttpExchange exchange ) throws IOException
    {
        try {
            String[] segments = exchange.getRequestURI().getPath().split( "/" );
            String name = segments.length < 2 ? "" : segments[segments.length - 2] + "/" + segments[segments.length - 1];
            Operation operation = operations.get( name );
            if ( operation == null || !"POST".equals( exchange.getRequestMethod() ) ) {
                reply( exchange, 404, "No operation " + name );
                return;
            }
            Object request;
            try ( InputStream body = exchange.getRequestBody() ) {
                request = context.createUnmarshaller().unmarshal( body );
            }
            catch ( JAXBException e ) {
                reply( exchange, 400, "The request of " + name + " cannot be read: " + e );
                return;
            }
            if ( request instanceof JAXBElement ) {
                request = ( (JAXBElement<?>) request ).getValue();
            }
            if ( !operation.requestType.isInstance( request ) ) {
                reply( exchange, 400, name + " takes " + operation.requestType.getSimpleName() );
                return;
            }
            Object response;
            synchronized ( store ) {
                response = operation.serve.apply( request );
            }
            if ( response instanceof com.teamcenter.schemas.soa._2006_03.base.ServiceData ) {
                response = new com.teamcenter.schemas.soa._2006_03.base.ObjectFactory()
                        .createServiceData( (com.teamcenter.schemas.soa._2006_03.base.ServiceData) response );
            }
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            context.createMarshaller().marshal( response, xml );
            exchange.getResponseHeaders().set( "Content-Type", "application/xml" );
            exchange.sendResponseHeaders( 200, xml.size() );
            exchange.getResponseBody().write( xml.toByteArray() );
        }
        catch ( JAXBException | RuntimeException e ) {
            reply( exchange, 500, e.toString() );
        }
        finally {
            exchange.close();
        }
    }

    private static void reply( HttpExchange exchange, int status, String message ) throws IOException
    {
        byte[] text = message.getBytes( StandardCharsets.UTF_8 );
        exchange.getResponseHeaders().set( "Content-Type", "text/plain; charset=utf-8" );
        exchange.sendResponseHeaders( status, text.length );
        exchange.getResponseBody().write( text );
    }

    private record Operation( Class<?> requestType, Function<Object, Object> serve )
    {
    }
}
