/*
 * Serves the four activity operations over the shared Store. An input whose test instance or
 * activity is not in the store becomes a partial error under its client id, and the other inputs
 * create, edit, delete or search activities in place.
 */
package server;

import com.teamcenter.schemas.soa._2006_03.base.ModelObject;
import com.teamcenter.schemas.soa._2006_03.base.ServiceData;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.CreateTestActivitiesInput;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.CreateTestActivityInfo;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.DeleteTestActivitiesInput;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.DeleteTestActivityInfo;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.EditTestActivitiesInput;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.EditTestActivityInfo;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.GetTestActivitiesInput;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivityInfo;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchCriteria;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResponse;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResult;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstance2ActivitiesMap;
import com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstanceActivitiesResponse;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The TestManagement-2014-06-ActivityManagement port of the PLM server stand-in. Dates are the
 * ISO-8601 text the client sends.
 */
class ActivityManagementPort
{
    static final String PORT = "TestManagement-2014-06-ActivityManagement";

    private final Store store;

    ActivityManagementPort( Store store )
    {
        this.store = store;
    }

    void register( TestManagementServer server )
    {
        server.on( PORT, "createTestActivities", CreateTestActivitiesInput.class, this::createTestActivities );
        server.on( PORT, "editTestActivities", EditTestActivitiesInput.class, this::editTestActivities );
        server.on( PORT, "deleteTestActivities", DeleteTestActivitiesInput.class, this::deleteTestActivities );
        server.on( PORT, "getTestActivities", GetTestActivitiesInput.class, this::getTestActivities );
    }

    private TestInstanceActivitiesResponse createTestActivities( CreateTestActivitiesInput request )
    {
        TestInstanceActivitiesResponse response = new TestInstanceActivitiesResponse();
        response.setServiceData( new ServiceData() );
        for ( CreateTestActivityInfo info : request.getInputs() ) {
            String instance = Store.uidOf( info.getTestInstance() );
            if ( !store.instances.containsKey( instance ) ) {
                Store.error( response.getServiceData(), info.getClientId(), "testInstance names no test instance." );
                continue;
            }
            List<String> created = new ArrayList<>();
            for ( TestActivityInfo activityInfo : info.getActivityInfoList() ) {
                Store.Activity activity = new Store.Activity();
                activity.uid = store.mint();
                activity.instance = instance;
                update( activity, activityInfo );
                store.activities.put( activity.uid, activity );
                created.add( activity.uid );
            }
            response.getTestInst2ActivsMap().add( entry( instance, created ) );
        }
        return response;
    }

    private TestInstanceActivitiesResponse editTestActivities( EditTestActivitiesInput request )
    {
        TestInstanceActivitiesResponse response = new TestInstanceActivitiesResponse();
        response.setServiceData( new ServiceData() );
        Map<String, List<String>> edited = new LinkedHashMap<>();
        for ( EditTestActivityInfo info : request.getInputs() ) {
            Store.Activity activity = store.activities.get( Store.uidOf( info.getTestActivity() ) );
            if ( activity == null ) {
                Store.error( response.getServiceData(), info.getClientId(), "testActivity names no test activity." );
                continue;
            }
            update( activity, info.getNewActivityInfo() );
            edited.computeIfAbsent( activity.instance, instance -> new ArrayList<>() ).add( activity.uid );
        }
        edited.forEach( ( instance, activities ) -> response.getTestInst2ActivsMap().add( entry( instance, activities ) ) );
        return response;
    }

    private ServiceData deleteTestActivities( DeleteTestActivitiesInput request )
    {
        ServiceData serviceData = new ServiceData();
        for ( DeleteTestActivityInfo info : request.getInputs() ) {
            String instance = Store.uidOf( info.getTestInstance() );
            for ( ModelObject reference : info.getTestActivities() ) {
                Store.Activity activity = store.activities.get( Store.uidOf( reference ) );
                if ( activity == null || !activity.instance.equals( instance ) ) {
                    Store.error( serviceData, reference.getUid(), "The uid names no test activity of testInstance." );
                    continue;
                }
                store.activities.remove( activity.uid );
                serviceData.getDeleted().add( activity.uid );
            }
        }
        return serviceData;
    }

    private TestActivitySearchResponse getTestActivities( GetTestActivitiesInput request )
    {
        TestActivitySearchResponse response = new TestActivitySearchResponse();
        response.setServiceData( new ServiceData() );
        for ( TestActivitySearchCriteria criteria : request.getInputs() ) {
            String instance = Store.uidOf( criteria.getTestInstance() );
            String scope = Store.uidOf( criteria.getSearchScope() );
            OffsetDateTime before = criteria.getCreatedBeforeDate() == null ? null
                    : OffsetDateTime.parse( criteria.getCreatedBeforeDate() );
            TestActivitySearchResult result = new TestActivitySearchResult();
            result.setClientId( criteria.getClientId() );
            for ( Store.Activity activity : store.activities.values() ) {
                if ( ( instance == null || instance.equals( activity.instance ) )
                        && ( !Store.isSet( criteria.getActivityType() ) || criteria.getActivityType().equals( activity.type ) )
                        && ( before == null || activity.date != null && OffsetDateTime.parse( activity.date ).isBefore( before ) )
                        && ( scope == null || scope.equals( store.instances.get( activity.instance ).owningObject ) ) ) {
                    result.getTestActivities().add( Store.ref( activity.uid ) );
                }
            }
            response.getSearchResults().add( result );
        }
        return response;
    }

    /** Each non-empty field and a set date replace the stored ones; each ticket adds a result. */
    private void update( Store.Activity activity, TestActivityInfo info )
    {
        activity.activityId = Store.or( info.getActivityId(), activity.activityId );
        activity.type = Store.or( info.getActivityType(), activity.type );
        activity.comment = Store.or( info.getActivityComment(), activity.comment );
        activity.status = Store.or( info.getExecutionResultStatus(), activity.status );
        if ( info.getActivityDate() != null ) {
            activity.date = info.getActivityDate();
        }
        if ( info.getTransientFileTickets() != null ) {
            for ( String ticket : info.getTransientFileTickets().split( "," ) ) {
                if ( !ticket.trim().isEmpty() ) {
                    activity.results.add( store.mint() );
                }
            }
        }
    }

    private static TestInstance2ActivitiesMap entry( String instance, List<String> activities )
    {
        TestInstance2ActivitiesMap entry = new TestInstance2ActivitiesMap();
        entry.setKey( Store.ref( instance ) );
        entry.getValue().addAll( Store.refs( activities ) );
        return entry;
    }
}
