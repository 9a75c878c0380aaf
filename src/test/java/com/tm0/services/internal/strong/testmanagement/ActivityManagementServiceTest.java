/*
 * Tests getTestResults of the internal activity service. Each comma-separated file ticket of an
 * activity yields one result. An input naming an activity gets that activity's results, and one
 * naming only an instance gets the results of all its activities, first activity first. An input
 * naming neither gets no output entry and becomes a partial error.
 */
package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.ServerTestCase;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.TestResultsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.TestResultsResponse;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import org.junit.Test;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ActivityManagementServiceTest extends ServerTestCase
{
    @Test
    public void getTestResultsGivesTheResultsOfAnActivityOrOfAllActivitiesOfAnInstance()
    {
        ModelObject instance = createInstances( instanceInfo( "c1", "A", "Leak", null ) )[0];
        TestActivityInfo twoFiles = new TestActivityInfo();
        // Two tickets here and one below make 2 results for the first activity and 3 for the whole
        // instance.
        twoFiles.transientFileTickets = "log,photo";
        TestActivityInfo oneFile = new TestActivityInfo();
        oneFile.transientFileTickets = "video";
        ModelObject[] activities = createActivities( instance, twoFiles, oneFile );
        TestResultsInputInfo ofActivity = new TestResultsInputInfo();
        ofActivity.clientId = "activity";
        ofActivity.testActivity = activities[0];
        // Both an activity and an instance are set; the 2-result assertion shows the activity
        // takes precedence.
        ofActivity.testInstance = instance;
        TestResultsInputInfo ofInstance = new TestResultsInputInfo();
        ofInstance.clientId = "instance";
        ofInstance.testInstance = instance;
        TestResultsInputInfo neither = new TestResultsInputInfo();
        neither.clientId = "neither";

        TestResultsResponse response = ActivityManagementService.getService( connection )
                .getTestResults( new TestResultsInputInfo[] { ofActivity, ofInstance, neither } );

        // The "neither" input produces no output entry, so three inputs give two outputs.
        assertEquals( 2, response.testResultsOutput.length );
        assertEquals( "activity", response.testResultsOutput[0].clientId );
        List<String> activityResults = uids( response.testResultsOutput[0].testResults );
        assertEquals( 2, new HashSet<>( activityResults ).size() );
        List<String> instanceResults = uids( response.testResultsOutput[1].testResults );
        assertEquals( 3, new HashSet<>( instanceResults ).size() );
        // The instance's results begin with the first activity's two results, in the same order.
        assertEquals( activityResults, instanceResults.subList( 0, 2 ) );
        assertEquals( "neither", response.srvcData.getPartialErrors().get( 0 ).getClientId() );
    }
}
