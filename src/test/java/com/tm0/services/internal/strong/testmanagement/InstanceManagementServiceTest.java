/*
 * Exercises the internal instance service: creating test cases from item and revision ids, making
 * instances from a test case, and editing instances. It also covers reading steps as text segments
 * and place marks, and resolving clone-stable id chains to BOM lines. Test cases and instances are
 * made on the live server from ServerTestCase. Results are checked through uids and through
 * contents, which flattens the returned steps into nested string lists so one assertEquals can
 * check a whole step structure.
 */
package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.ServerTestCase;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.BOMLineCloneStableIdChainInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.BOMLineCloneStableIdChainResponse;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.EditTestInstanceInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCaseInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCasesResponse;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestInstFromTestCaseInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResponse;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TextSegmentOrPlaceMarkInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class InstanceManagementServiceTest extends ServerTestCase
{
    /**
     * Each call gets the stub anew from the shared connection.
     */
    private InstanceManagementService service()
    {
        return InstanceManagementService.getService( connection );
    }

    private static TestCaseInputInfo testCase( String clientId, String itemId, String revisionId, String steps )
    {
        TestCaseInputInfo info = new TestCaseInputInfo();
        info.clientId = clientId;
        info.itemId = itemId;
        info.revisionId = revisionId;
        info.testCaseName = "Brake test";
        info.testType = "Functional";
        info.steps = steps;
        return info;
    }

    /**
     * The client id stays unset unless the caller adds it.
     */
    private static TestStepsInputInfo stepsOf( ModelObject testObject )
    {
        TestStepsInputInfo input = new TestStepsInputInfo();
        input.testObject = testObject;
        return input;
    }

    /** Each step's contents as value texts, a place mark's as "value@bomline uids". */
    private static List<List<String>> contents(
            com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepInfo[] steps )
    {
        List<List<String>> values = new ArrayList<>();
        for ( com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepInfo step : steps ) {
            List<String> stepValues = new ArrayList<>();
            for ( TextSegmentOrPlaceMarkInfo content : step.contents ) {
                // A place mark renders as its value, "@", and its BOM line uid list, for example
                // "bolt 1@[BOMLINE0000001]". A text segment renders as its value alone.
                stepValues.add( content.elementType.equals( "PlaceMark" )
                        ? content.textSegOrPlaceMarkValue + "@" + uids( content.bomlines ) : content.textSegOrPlaceMarkValue );
            }
            values.add( stepValues );
        }
        return values;
    }

    @Test
    public void createTestCasesCreatesItemsAndRevisionsAndReportsAnExistingOne()
    {
        // The first input leaves the revision id empty, and the second adds revision B to the same
        // item TC-1. The third asks for TC-1 revision A, which the assertions show already exists
        // after the first input, so it becomes a partial error and gets no result.
        TestCasesResponse response = service().createTestCases( new TestCaseInputInfo[] {
                testCase( "first", "TC-1", "", "" ), testCase( "second", "TC-1", "B", "" ),
                testCase( "again", "TC-1", "A", "" ) } );

        assertEquals( 2, response.testCaseResults.length );
        assertEquals( "first", response.testCaseResults[0].clientId );
        assertEquals( "second", response.testCaseResults[1].clientId );
        // Both revisions hang off one item but are different revisions.
        assertEquals( response.testCaseResults[0].testCaseItem.getUid(), response.testCaseResults[1].testCaseItem.getUid() );
        assertNotEquals( response.testCaseResults[0].testCaseRev.getUid(), response.testCaseResults[1].testCaseRev.getUid() );
        assertEquals( "again", response.srvcData.getPartialErrors().get( 0 ).getClientId() );
    }

    @Test
    public void createTestInstancesFromTestCaseTakesTheTestCaseForWhatIsNotGiven()
    {
        ModelObject revision = service().createTestCases(
                new TestCaseInputInfo[] { testCase( "c", "TC-2", "A", "Press\nRelease" ) } ).testCaseResults[0].testCaseRev;
        // Only the test case is given, so the name "Brake test" and the steps "Press\nRelease"
        // come from the case.
        TestInstFromTestCaseInfo plain = new TestInstFromTestCaseInfo();
        plain.testCase = revision;
        TestInstFromTestCaseInfo named = new TestInstFromTestCaseInfo();
        named.testCase = revision;
        named.testName = "Night brake test";
        named.testSteps = "Switch off the lights";

        TestInstancesResponse response = service().createTestInstancesFromTestCase(
                new TestInstFromTestCaseInfo[] { plain, named } );

        assertEquals( uids( response.testInstances[0] ), findInstances( byName( "Brake test" ) ) );
        assertEquals( uids( response.testInstances[1] ), findInstances( byName( "Night brake test" ) ) );
        TestStepsResponse steps = service().getTestSteps(
                new TestStepsInputInfo[] { stepsOf( response.testInstances[0] ), stepsOf( response.testInstances[1] ) } );
        // stepsDescription is the step text joined with newlines, and it matches each instance's
        // source.
        assertEquals( "Press\nRelease", steps.stepResults[0].stepsDescription );
        assertEquals( "Switch off the lights", steps.stepResults[1].stepsDescription );
    }

    @Test
    public void editTestInstancesReplacesTheNonEmptyFieldsAndTheStepsText()
    {
        ModelObject[] instances = createInstances( instanceInfo( "c1", "Old", "Leak", null ),
                instanceInfo( "c2", "Kept", "Leak", null ) );
        // Only the name is set; empty fields leave the instance's values unchanged.
        EditTestInstanceInfo rename = new EditTestInstanceInfo();
        rename.testInstance = instances[0];
        rename.testName = "Renamed";
        EditTestInstanceInfo steps = new EditTestInstanceInfo();
        steps.testInstance = instances[1];
        steps.testSteps = "Open\nClose";

        TestInstancesResponse response = service().editTestInstances( new EditTestInstanceInfo[] { rename, steps } );

        assertEquals( uids( instances ), uids( response.testInstances ) );
        assertEquals( uids( instances[0] ), findInstances( byName( "Renamed" ) ) );
        assertEquals( uids( instances[1] ), findInstances( byName( "Kept" ) ) );
        // The new steps text "Open\nClose" is split into one step per line, each with a single
        // text segment.
        assertEquals( List.of( List.of( "Open" ), List.of( "Close" ) ), contents(
                service().getTestSteps( new TestStepsInputInfo[] { stepsOf( instances[1] ) } ).stepResults[0].steps ) );
    }

    @Test
    public void getTestStepsGivesTextSegmentsAndPlaceMarksOnTheBomLineScope()
    {
        // The first step has two place marks of allowed type Bolt; the second has none and an
        // empty allowed type.
        ModelObject instance = createInstances( instanceInfo( "c1", "Torque", "Wear", null,
                step( "Tighten", "Bolt", "bolt 1", "bolt 2" ), step( "Check", "" ) ) )[0];
        ModelObject revision = service().createTestCases(
                new TestCaseInputInfo[] { testCase( "c", "TC-3", "A", "Press\n\nRelease" ) } ).testCaseResults[0].testCaseRev;
        TestStepsInputInfo ofInstance = stepsOf( instance );
        ofInstance.clientId = "instance";
        // The scope line is attached to every place mark as its BOM lines.
        ofInstance.bomLineScope = new ModelObject( "BOMLINE0000001" );
        TestStepsInputInfo ofTestCase = stepsOf( revision );
        ofTestCase.clientId = "test case";

        TestStepsResponse response = service().getTestSteps( new TestStepsInputInfo[] { ofInstance, ofTestCase } );

        assertEquals( "instance", response.stepResults[0].clientId );
        assertEquals( "Tighten\nCheck", response.stepResults[0].stepsDescription );
        assertEquals( List.of( List.of( "Tighten", "bolt 1@[BOMLINE0000001]", "bolt 2@[BOMLINE0000001]" ),
                List.of( "Check" ) ), contents( response.stepResults[0].steps ) );
        TextSegmentOrPlaceMarkInfo mark = response.stepResults[0].steps[0].contents[1];
        assertEquals( "Bolt", mark.allowedTypes );
        assertEquals( true, mark.multipleObjects );
        assertEquals( "test case", response.stepResults[1].clientId );
        // The blank line in "Press\n\nRelease" gives no step, so two steps remain.
        assertEquals( List.of( List.of( "Press" ), List.of( "Release" ) ), contents( response.stepResults[1].steps ) );
    }

    @Test
    public void getBOMLinesFromCloneStableIdChainGivesOneLinePerIdAndTheSameLineForTheSamePrefix()
    {
        ModelObject window = new ModelObject( "WINDOW00000001" );
        BOMLineCloneStableIdChainInputInfo left = new BOMLineCloneStableIdChainInputInfo();
        left.clientId = "left";
        left.bomWindow = window;
        // Each chain has three ids, so each input gives three lines. The shared prefix "car/axle"
        // gives both inputs the same first two lines, while the last ids differ.
        left.cloneStableIdChain = "car/axle/left";
        BOMLineCloneStableIdChainInputInfo right = new BOMLineCloneStableIdChainInputInfo();
        right.clientId = "right";
        right.bomWindow = window;
        right.cloneStableIdChain = "car/axle/right";

        BOMLineCloneStableIdChainResponse response = service().getBOMLinesFromCloneStableIdChain(
                new BOMLineCloneStableIdChainInputInfo[] { left, right } );

        List<String> leftLines = uids( response.bomLinesOutput[0].bomLines );
        List<String> rightLines = uids( response.bomLinesOutput[1].bomLines );
        assertEquals( "left", response.bomLinesOutput[0].clientId );
        assertEquals( 3, leftLines.size() );
        assertEquals( leftLines.subList( 0, 2 ), rightLines.subList( 0, 2 ) );
        assertNotEquals( leftLines.get( 2 ), rightLines.get( 2 ) );
        // Asking again for the same chain gives the same uids, so the lines are stable between
        // calls.
        assertArrayEquals( leftLines.toArray(), uids( service().getBOMLinesFromCloneStableIdChain(
                new BOMLineCloneStableIdChainInputInfo[] { left } ).bomLinesOutput[0].bomLines ).toArray() );
    }
}
