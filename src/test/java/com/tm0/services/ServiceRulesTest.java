/*
 * Checks rules that the generated service stubs share, rather than any single operation: which
 * binding names getService accepts, how a null reference is sent and reported, and whether the
 * client keeps model objects between calls. It also checks that calendar time zones survive the
 * round trip, and what a call throws when nothing listens at the address. The tests use the server
 * and connection from ServerTestCase, except the last, which builds a connection to a port with no
 * listener.
 */
package com.tm0.services;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.Sender;
import com.tm0.services.strong.testmanagement.ActivityManagementService;
import com.tm0.services.strong.testmanagement.InstanceManagementService;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivitySearchCriteria;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestInstanceActivitiesResponse;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceSearchCriteria;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ServiceRulesTest extends ServerTestCase
{
    @Test
    public void getServiceGivesTheRestStubForRestInAnyCaseAndRejectsAnyOtherBinding()
    {
        // Binding names match without regard to case: both spellings give the REST stub for all
        // four services, public and internal.
        for ( String binding : List.of( "REST", "rest" ) ) {
            Connection rest = new Connection( server.getAddress(), binding );
            assertTrue( InstanceManagementService.getService( rest )
                    instanceof com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub );
            assertTrue( ActivityManagementService.getService( rest )
                    instanceof com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub );
            assertTrue( com.tm0.services.internal.strong.testmanagement.InstanceManagementService.getService( rest )
                    instanceof com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub );
            assertTrue( com.tm0.services.internal.strong.testmanagement.ActivityManagementService.getService( rest )
                    instanceof com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub );
        }
        Connection soap = new Connection( server.getAddress(), "SOAP" );
        for ( ThrowingRunnable getService : List.<ThrowingRunnable> of(
                () -> InstanceManagementService.getService( soap ),
                () -> ActivityManagementService.getService( soap ),
                () -> com.tm0.services.internal.strong.testmanagement.InstanceManagementService.getService( soap ),
                () -> com.tm0.services.internal.strong.testmanagement.ActivityManagementService.getService( soap ) ) ) {
            // Every getService must reject SOAP, and the message must name the rejected binding.
            assertTrue( assertThrows( IllegalArgumentException.class, getService ).getMessage().contains( "SOAP" ) );
        }
    }

    @Test
    public void aNullReferenceIsSentAsTheNullUidAndComesBackAsAPartialError()
    {
        CreateTestActivityInfo create = new CreateTestActivityInfo();
        create.clientId = "no instance";
        // No testInstance is set, so the reference is null and travels as the null uid, not as a
        // missing field.
        create.activityInfoList = new TestActivityInfo[] { new TestActivityInfo() };

        TestInstanceActivitiesResponse response = ActivityManagementService.getService( connection )
                .createTestActivities( new CreateTestActivityInfo[] { create } );
        ServiceData deleted = InstanceManagementService.getService( connection )
                .deleteTestInstances( new ModelObject[] { null } );

        // The null instance creates nothing, and the error carries the input's client id.
        assertTrue( response.testInst2ActivsMap.isEmpty() );
        assertEquals( "no instance", response.srvcData.getPartialErrors().get( 0 ).getClientId() );
        assertEquals( List.of(), deleted.getDeletedUids() );
        // A delete input has no client id of its own, so the partial error is keyed by the uid
        // that stands for the null reference.
        assertEquals( "AAAAAAAAAAAAAA", deleted.getPartialErrors().get( 0 ).getClientId() );
    }

    @Test
    public void theClientDataModelIsEmptiedAfterEachCallUnlessCachingIsOn()
    {
        ModelObject created = createInstances( instanceInfo( "c", "Cached", "Leak", null ) )[0];

        ModelObject found = findOne( "Cached" );
        assertEquals( created.getUid(), found.getUid() );
        // Without caching, each call builds new ModelObjects, giving the same uid but a different
        // Java object.
        assertNotSame( created, found );

        // Once this option is on, two lookups of one uid return the very same object.
        connection.setOption( "OPT_CACHE_MODEL_OBJECTS", "true" );
        ModelObject cached = findOne( "Cached" );
        assertSame( cached, findOne( "Cached" ) );
    }

    private ModelObject findOne( String name )
    {
        return InstanceManagementService.getService( connection )
                .getTestInstances( new TestInstanceSearchCriteria[] { byName( name ) } ).searchResults[0].testInstances[0];
    }

    @Test
    public void anActivityDateAndASearchDateSurviveTheTripWithTheirZones()
    {
        ModelObject instance = createInstances( instanceInfo( "c", "Dated", "Leak", null ) )[0];
        TestActivityInfo run = new TestActivityInfo();
        // 10:00 at GMT+05:30 is 04:30:00 UTC. The first bound, 04:30:01 UTC, falls after it, and
        // the second, 04:29:59 UTC, falls before it. If the offset were lost and 10:00 were read
        // as UTC, both searches would find nothing.
        run.activityDate = date( "GMT+05:30", 10, 0, 0 );
        createActivities( instance, run );
        TestActivitySearchCriteria justAfter = new TestActivitySearchCriteria();
        justAfter.createdBeforeDate = date( "UTC", 4, 30, 1 );
        TestActivitySearchCriteria justBefore = new TestActivitySearchCriteria();
        justBefore.createdBeforeDate = date( "UTC", 4, 29, 59 );

        TestActivitySearchCriteria[] criteria = { justAfter, justBefore };
        com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivitySearchResult[] results =
                ActivityManagementService.getService( connection ).getTestActivities( criteria ).searchResults;

        assertEquals( 1, results[0].testActivities.length );
        assertEquals( 0, results[1].testActivities.length );
    }

    private static Calendar date( String zone, int hour, int minute, int second )
    {
        Calendar date = new GregorianCalendar( TimeZone.getTimeZone( zone ) );
        // clear() drops the current time, milliseconds included, so only the fields set below
        // count and the one-second margins stay exact.
        date.clear();
        date.set( 2014, Calendar.JUNE, 1, hour, minute, second );
        return date;
    }

    @Test
    public void aCallWhereNoServerListensThrowsTheSendersException() throws Exception
    {
        int port;
        // The socket takes a free loopback port and closes at the end of the try block, leaving a
        // port that was free a moment ago and now has no listener.
        try ( ServerSocket socket = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress() ) ) {
            port = socket.getLocalPort();
        }
        Connection nowhere = new Connection( "http://127.0.0.1:" + port, "REST" );

        Sender.ServiceException failure = assertThrows( Sender.ServiceException.class, () -> InstanceManagementService
                .getService( nowhere ).getTestInstances( new TestInstanceSearchCriteria[] { byName( "Any" ) } ) );

        // Status 0 is expected because no HTTP response, and so no HTTP status code, ever arrives.
        assertEquals( 0, failure.getStatus() );
    }
}
