/*
 * Tests the public activity service: creating activities for several instances in one call,
 * turning an instance-to-activities map into its wire form, and editing, deleting and searching
 * activities. Activities are created and searched on the live server from ServerTestCase, except
 * the wire test, which calls the stub's converter directly. Searches go through findActivities
 * with ofInstance criteria, where the assertions show that an empty type matches every type.
 * Expected results are compared as uid lists in server order.
 */
package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.tm0.services.ServerTestCase;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.DeleteTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.EditTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivitySearchCriteria;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivitySearchResponse;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestInstanceActivitiesResponse;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ActivityManagementServiceTest extends ServerTestCase
{
    /**
     * Only the type is set; every other field stays empty.
     */
    private static TestActivityInfo activity( String type )
    {
        TestActivityInfo info = new TestActivityInfo();
        info.activityType = type;
        return info;
    }

    private List<String> findActivities( TestActivitySearchCriteria criteria )
    {
        // One criteria goes in, so searchResults[0] holds its matches.
        return uids( ActivityManagementService.getService( connection )
                .getTestActivities( new TestActivitySearchCriteria[] { criteria } ).searchResults[0].testActivities );
    }

    private static TestActivitySearchCriteria ofInstance( ModelObject instance, String type )
    {
        TestActivitySearchCriteria criteria = new TestActivitySearchCriteria();
        criteria.testInstance = instance;
        criteria.activityType = type;
        return criteria;
    }

    @Test
    public void createTestActivitiesMapsEachInstanceToItsNewActivities()
    {
        ModelObject[] instances = createInstances( instanceInfo( "c1", "A", "Leak", null ),
                instanceInfo( "c2", "B", "Leak", null ) );
        CreateTestActivityInfo first = new CreateTestActivityInfo();
        first.testInstance = instances[0];
        first.activityInfoList = new TestActivityInfo[] { activity( "Run" ), activity( "Review" ) };
        CreateTestActivityInfo second = new CreateTestActivityInfo();
        second.testInstance = instances[1];
        second.activityInfoList = new TestActivityInfo[] { activity( "Run" ) };

        TestInstanceActivitiesResponse response = ActivityManagementService.getService( connection )
                .createTestActivities( new CreateTestActivityInfo[] { first, second } );

        Map<String, Integer> sizes = new HashMap<>();
        // The map is untyped, so it is read through Map<?, ?> with casts, and the entries are
        // walked without assuming any order.
        for ( Map.Entry<?, ?> entry : ( (Map<?, ?>) response.testInst2ActivsMap ).entrySet() ) {
            ModelObject[] activities = (ModelObject[]) entry.getValue();
            // Each instance's new activities equal, in order, a search of all its activities, so
            // creation order matches search order.
            assertEquals( findActivities( ofInstance( (ModelObject) entry.getKey(), "" ) ), uids( activities ) );
            sizes.put( ( (ModelObject) entry.getKey() ).getUid(), activities.length );
        }
        // The first instance got 2 activities and the second got 1.
        assertEquals( Map.of( instances[0].getUid(), 2, instances[1].getUid(), 1 ), sizes );
    }

    @Test
    public void instanceToActivitiesMapSendsANullActivityAsTheNullUid()
    {
        ModelObject instance = new ModelObject( "INSTANCE000001" );
        List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstance2ActivitiesMap> wire = new ArrayList<>();

        // The converter is static and is called without any server. The null array element must
        // come out as the null uid.
        ActivityManagementRestBindingStub.toWireTestInstance2ActivitiesMap(
                Map.of( instance, new ModelObject[] { new ModelObject( "ACTIVITY000001" ), null } ), wire );

        // Order is kept, and the null element is replaced rather than dropped.
        assertEquals( List.of( "ACTIVITY000001", "AAAAAAAAAAAAAA" ),
                wire.get( 0 ).getValue().stream().map( m -> m.getUid() ).toList() );
    }

    @Test
    public void editTestActivitiesReplacesTheNonEmptyFields()
    {
        ModelObject instance = createInstances( instanceInfo( "c1", "A", "Leak", null ) )[0];
        ModelObject[] activities = createActivities( instance, activity( "Run" ), activity( "Run" ), activity( "Run" ) );
        EditTestActivityInfo first = new EditTestActivityInfo();
        first.testActivity = activities[0];
        // The new info carries only a type, so the other fields of the activity stay as they were.
        first.newActivityInfo = activity( "Rerun" );
        EditTestActivityInfo third = new EditTestActivityInfo();
        third.testActivity = activities[2];
        third.newActivityInfo = activity( "Rerun" );

        TestInstanceActivitiesResponse response = ActivityManagementService.getService( connection )
                .editTestActivities( new EditTestActivityInfo[] { first, third } );

        // Both edits target one instance, so the map has one entry, holding the edited activities
        // in input order.
        ModelObject[] edited = (ModelObject[]) response.testInst2ActivsMap.values().iterator().next();
        assertEquals( uids( activities[0], activities[2] ), uids( edited ) );
        assertEquals( uids( activities[0], activities[2] ), findActivities( ofInstance( instance, "Rerun" ) ) );
        assertEquals( uids( activities[1] ), findActivities( ofInstance( instance, "Run" ) ) );
    }

    @Test
    public void deleteTestActivitiesRemovesOnlyTheInstancesActivities()
    {
        ModelObject[] instances = createInstances( instanceInfo( "c1", "A", "Leak", null ),
                instanceInfo( "c2", "B", "Leak", null ) );
        ModelObject[] activities = createActivities( instances[0], activity( "Run" ), activity( "Run" ) );
        ModelObject other = createActivities( instances[1], activity( "Run" ) )[0];
        DeleteTestActivityInfo delete = new DeleteTestActivityInfo();
        delete.testInstance = instances[0];
        // The activity named other belongs to the second instance, so deleting it under the first
        // fails. It is reported as a partial error keyed by its uid, while the first instance's
        // two activities are still removed.
        delete.testActivities = new ModelObject[] { activities[0], other, activities[1] };

        ServiceData serviceData = ActivityManagementService.getService( connection )
                .deleteTestActivities( new DeleteTestActivityInfo[] { delete } );

        // The deleted uids follow the input order and leave out the one that failed.
        assertEquals( uids( activities ), serviceData.getDeletedUids() );
        assertEquals( other.getUid(), serviceData.getPartialErrors().get( 0 ).getClientId() );
        assertEquals( List.of(), findActivities( ofInstance( instances[0], "" ) ) );
        assertEquals( uids( other ), findActivities( ofInstance( instances[1], "" ) ) );
    }

    @Test
    public void getTestActivitiesGivesOneResultPerCriteria()
    {
        ModelObject folder = new ModelObject( "FOLDER00000001" );
        ModelObject[] instances = createInstances( instanceInfo( "c1", "A", "Leak", folder ),
                instanceInfo( "c2", "B", "Leak", null ) );
        ModelObject[] first = createActivities( instances[0], activity( "Run" ), activity( "Review" ) );
        ModelObject[] second = createActivities( instances[1], activity( "Run" ) );
        // With no instance given, the search spans all instances by type.
        TestActivitySearchCriteria runs = ofInstance( null, "Run" );
        runs.clientId = "runs";
        TestActivitySearchCriteria inFolder = ofInstance( null, "" );
        inFolder.clientId = "folder";
        // The folder is the first instance's owning object, so this scope matches only that
        // instance's activities.
        inFolder.searchScope = folder;

        TestActivitySearchResponse response = ActivityManagementService.getService( connection )
                .getTestActivities( new TestActivitySearchCriteria[] { runs, inFolder } );

        assertEquals( "runs", response.searchResults[0].clientId );
        // The matches come in creation order: the first instance's Run, then the second's.
        assertEquals( uids( first[0], second[0] ), uids( response.searchResults[0].testActivities ) );
        assertEquals( "folder", response.searchResults[1].clientId );
        assertEquals( uids( first ), uids( response.searchResults[1].testActivities ) );
    }
}
