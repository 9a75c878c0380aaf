/*
 * Walks once through the test management services against the server address given as the first
 * argument. It creates a test case through the internal instance service and makes a test instance
 * from that case's revision. It then records an activity on the instance through the public
 * activity service, and reads back the instance's steps and the activity's results through the
 * internal services. Each request carries the model object returned by the one before it, so the
 * calls must run in this order. All four service stubs share one REST connection.
 */
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.TestResultsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.TestResultsResponse;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCaseInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCasesResponse;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestInstFromTestCaseInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResponse;
import com.tm0.services.strong.testmanagement.ActivityManagementService;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestInstanceActivitiesResponse;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse;

import java.util.Arrays;
import java.util.Calendar;

/**
 * A first use of the library: a test case, a test instance made from it, an activity with two
 * file tickets, then the instance's steps and the activity's results.
 *
 * Run: TestManagementExample SERVER_ADDRESS (for example http://127.0.0.1:8080)
 */
public class TestManagementExample
{
    public static void main( String[] args )
    {
        // A missing argument fails here with an array index error. The binding must be REST: the
        // service tests show that getService rejects a SOAP connection with an
        // IllegalArgumentException.
        Connection connection = new Connection( args[0], "REST" );
        com.tm0.services.internal.strong.testmanagement.InstanceManagementService internalInstances =
                com.tm0.services.internal.strong.testmanagement.InstanceManagementService.getService( connection );

        TestCaseInputInfo testCase = new TestCaseInputInfo();
        testCase.clientId = "case-1";
        testCase.testCaseName = "Brake pressure";
        testCase.testType = "Functional";
        // Steps are newline-separated text, and each line becomes one step, so this case gets two
        // steps: "Apply the brake" and "Read the pressure gauge".
        testCase.steps = "Apply the brake\nRead the pressure gauge";
        TestCasesResponse cases = internalInstances.createTestCases( new TestCaseInputInfo[] { testCase } );
        // Index 0 matches the single input. A rejected input is reported as a partial error and
        // gets no result entry, so this lookup would fail if creation failed.
        ModelObject testCaseRevision = cases.testCaseResults[0].testCaseRev;
        System.out.println( "Test case revision: " + testCaseRevision.getUid() );

        // No name or steps are given, so the instance takes "Brake pressure" and the two steps
        // from the test case revision.
        TestInstFromTestCaseInfo fromCase = new TestInstFromTestCaseInfo();
        fromCase.clientId = "instance-1";
        fromCase.testCase = testCaseRevision;
        fromCase.executionScope = "Bench";
        TestInstancesResponse instances = internalInstances.createTestInstancesFromTestCase(
                new TestInstFromTestCaseInfo[] { fromCase } );
        ModelObject instance = instances.testInstances[0];
        System.out.println( "Test instance: " + instance.getUid() );

        TestActivityInfo run = new TestActivityInfo();
        run.activityType = "Execution";
        run.executionResultStatus = "Passed";
        run.activityDate = Calendar.getInstance();
        // The tickets are comma-separated, and each one becomes one result of the activity, so two
        // results are printed at the end.
        run.transientFileTickets = "log-ticket,photo-ticket";
        CreateTestActivityInfo create = new CreateTestActivityInfo();
        create.clientId = "activity-1";
        create.testInstance = instance;
        create.activityInfoList = new TestActivityInfo[] { run };
        TestInstanceActivitiesResponse created = ActivityManagementService.getService( connection )
                .createTestActivities( new CreateTestActivityInfo[] { create } );
        // The map is untyped, so its value needs a cast to ModelObject[]. With one create input it
        // has one entry, the instance, whose first activity is the one just made.
        ModelObject activity = ( (ModelObject[]) created.testInst2ActivsMap.values().iterator().next() )[0];
        System.out.println( "Test activity: " + activity.getUid() );

        TestStepsInputInfo stepsInput = new TestStepsInputInfo();
        stepsInput.clientId = "steps-1";
        stepsInput.testObject = instance;
        TestStepsResponse steps = internalInstances.getTestSteps( new TestStepsInputInfo[] { stepsInput } );
        // A step with no place marks has one content, its text segment, so contents[0] is the
        // step's text.
        for ( TestStepInfo step : steps.stepResults[0].steps ) {
            System.out.println( "Step: " + step.contents[0].textSegOrPlaceMarkValue );
        }

        TestResultsInputInfo resultsInput = new TestResultsInputInfo();
        resultsInput.clientId = "results-1";
        resultsInput.testActivity = activity;
        // This is the internal ActivityManagementService, not the public one imported above, so it
        // is written with its full name.
        TestResultsResponse results = com.tm0.services.internal.strong.testmanagement.ActivityManagementService
                .getService( connection ).getTestResults( new TestResultsInputInfo[] { resultsInput } );
        System.out.println( "Test results: " + Arrays.toString( results.testResultsOutput[0].testResults ) );
    }
}
