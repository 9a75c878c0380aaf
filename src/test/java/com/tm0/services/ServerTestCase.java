/*
 * Base for the service tests. Before each test it starts a new TestManagementServer and opens a
 * REST connection to it, and after each test it stops that server, so no created objects carry
 * from one test to the next. Helpers build instance and step inputs, and create instances and
 * activities through the public services. Others run name searches. Results come back as uid
 * lists, so tests compare objects by uid rather than by identity.
 */
package com.tm0.services;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.strong.testmanagement.InstanceManagementService;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestInstanceActivitiesResponse;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceSearchCriteria;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestStepInfo;
import org.junit.After;
import org.junit.Before;
import server.TestManagementServer;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Starts the server stand-in on a free port for each test and gives a REST connection to it.
 */
public abstract class ServerTestCase
{
    protected TestManagementServer server;
    protected Connection connection;

    @Before
    public void startServer() throws Exception
    {
        // Port 0 asks for any free port. The connection is built from getAddress after start, so
        // it points at the port actually in use.
        server = new TestManagementServer( 0 );
        server.start();
        connection = new Connection( server.getAddress(), "REST" );
    }

    @After
    public void stopServer()
    {
        // Stopping after every test frees the port and drops the server's stored objects before
        // the next test starts.
        server.stop();
    }

    /**
     * The owner may be null, as most tests pass, and any number of steps may follow.
     */
    protected static TestInstanceInfo instanceInfo( String clientId, String name, String type, ModelObject owner,
            TestStepInfo... steps )
    {
        TestInstanceInfo info = new TestInstanceInfo();
        info.clientId = clientId;
        info.testName = name;
        info.testType = type;
        info.owningObject = owner;
        info.testSteps = steps;
        return info;
    }

    protected static TestStepInfo step( String description, String allowedTypes, String... placemarks )
    {
        TestStepInfo step = new TestStepInfo();
        step.stepDesc = description;
        step.allowedTypes = allowedTypes;
        // Every step made here allows multiple objects, and the internal step tests check that
        // this flag comes back on each place mark.
        step.multipleObjects = true;
        step.testPlacemarks = placemarks;
        return step;
    }

    /** Creates the test instances through the 2014-06 service; each must succeed. */
    protected ModelObject[] createInstances( TestInstanceInfo... infos )
    {
        // Asserting no partial errors and an equal count means element i of the result belongs to
        // infos[i], which callers rely on when they index the array.
        @SuppressWarnings( "deprecation" )
        TestInstancesResponse response = InstanceManagementService.getService( connection ).createTestInstances( infos );
        assertEquals( List.of(), response.srvcData.getPartialErrors() );
        assertEquals( infos.length, response.testInstances.length );
        return response.testInstances;
    }

    /** Creates the activities on the instance and gives them in order. */
    protected ModelObject[] createActivities( ModelObject instance, TestActivityInfo... activities )
    {
        CreateTestActivityInfo create = new CreateTestActivityInfo();
        create.testInstance = instance;
        create.activityInfoList = activities;
        TestInstanceActivitiesResponse response = com.tm0.services.strong.testmanagement.ActivityManagementService.getService( connection )
                .createTestActivities( new CreateTestActivityInfo[] { create } );
        // A single create input gives a map with one entry, so its only value holds this
        // instance's activities in the given order.
        return (ModelObject[]) response.testInst2ActivsMap.values().iterator().next();
    }

    /** The uids of the test instances that match the criteria, in the server's order. */
    protected List<String> findInstances( TestInstanceSearchCriteria criteria )
    {
        // One criteria goes in, so searchResults[0] holds the matches.
        return uids( InstanceManagementService.getService( connection )
                .getTestInstances( new TestInstanceSearchCriteria[] { criteria } ).searchResults[0].testInstances );
    }

    protected static List<String> uids( ModelObject... objects )
    {
        // Lists of uids compare by value. The objects themselves differ between calls unless model
        // caching is switched on, as ServiceRulesTest shows.
        return Arrays.stream( objects ).map( ModelObject::getUid ).toList();
    }

    protected static TestInstanceSearchCriteria byName( String name )
    {
        TestInstanceSearchCriteria criteria = new TestInstanceSearchCriteria();
        // Only the name is set, so every other search field keeps its default.
        criteria.testName = name;
        return criteria;
    }
}
