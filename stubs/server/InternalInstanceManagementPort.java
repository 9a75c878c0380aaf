package server;

import com.teamcenter.schemas.soa._2006_03.base.ServiceData;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainInputInfo;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainOutput;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainResponse;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.CreateTestCasesInput;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.CreateTestInstancesFromTestCaseInput;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.EditTestInstanceInfo;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.EditTestInstancesInput;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.GetBOMLinesFromCloneStableIdChainInput;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.GetTestStepsInput;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseInputInfo;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseResult;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCasesResponse;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestInstFromTestCaseInfo;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepInfo;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsInputInfo;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResponse;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResult;
import com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TextSegmentOrPlaceMarkInfo;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse;

import java.util.List;

/**
 * The Internal-TestManagement-2014-12-InstanceManagement port of the PLM server stand-in.
 */
class InternalInstanceManagementPort
{
    static final String PORT = "Internal-TestManagement-2014-12-InstanceManagement";

    private final Store store;

    InternalInstanceManagementPort( Store store )
    {
        this.store = store;
    }

    void register( TestManagementServer server )
    {
        server.on( PORT, "createTestCases", CreateTestCasesInput.class, this::createTestCases );
        server.on( PORT, "createTestInstancesFromTestCase", CreateTestInstancesFromTestCaseInput.class,
                this::createTestInstancesFromTestCase );
        server.on( PORT, "editTestInstances", EditTestInstancesInput.class, this::editTestInstances );
        server.on( PORT, "getTestSteps", GetTestStepsInput.class, this::getTestSteps );
        server.on( PORT, "getBOMLinesFromCloneStableIdChain", GetBOMLinesFromCloneStableIdChainInput.class,
                this::getBOMLinesFromCloneStableIdChain );
    }

    private TestCasesResponse createTestCases( CreateTestCasesInput request )
    {
        TestCasesResponse response = new TestCasesResponse();
        response.setServiceData( new ServiceData() );
        for ( TestCaseInputInfo info : request.getInputs() ) {
            if ( !Store.isSet( info.getTestCaseName() ) ) {
                Store.error( response.getServiceData(), info.getClientId(), "The test case name is empty." );
                continue;
            }
            String itemId = Store.isSet( info.getItemId() ) ? info.getItemId() : store.mint();
            String revisionId = Store.or( info.getRevisionId(), "A" );
            if ( store.revisions.containsKey( itemId + "/" + revisionId ) ) {
                Store.error( response.getServiceData(), info.getClientId(),
                        "Test case " + itemId + "/" + revisionId + " exists." );
                continue;
            }
            Store.TestCase testCase = new Store.TestCase();
            testCase.itemUid = store.items.computeIfAbsent( itemId, id -> store.mint() );
            testCase.revisionUid = store.mint();
            testCase.name = info.getTestCaseName();
            testCase.type = Store.or( info.getTestType(), "" );
            testCase.system = Store.or( info.getExecutionSystem(), "" );
            testCase.expectedResult = Store.or( info.getExpectedResult(), "" );
            testCase.stepsText = Store.or( info.getSteps(), "" );
            store.revisions.put( itemId + "/" + revisionId, testCase );
            store.testCases.put( testCase.itemUid, testCase );
            store.testCases.put( testCase.revisionUid, testCase );
            TestCaseResult result = new TestCaseResult();
            result.setClientId( info.getClientId() );
            result.setTestCaseItem( Store.ref( testCase.itemUid ) );
            result.setTestCaseRev( Store.ref( testCase.revisionUid ) );
            response.getTestCaseResults().add( result );
        }
        return response;
    }

    private TestInstancesResponse createTestInstancesFromTestCase( CreateTestInstancesFromTestCaseInput request )
    {
        TestInstancesResponse response = InstanceManagementPort.newResponse();
        for ( TestInstFromTestCaseInfo info : request.getInputs() ) {
            String testCaseUid = Store.uidOf( info.getTestCase() );
            Store.TestCase testCase = store.testCases.get( testCaseUid );
            if ( testCase == null ) {
                Store.error( response.getServiceData(), info.getClientId(), "testCase names no test case." );
                continue;
            }
            Store.Instance instance = store.newInstance();
            instance.name = Store.or( info.getTestName(), testCase.name );
            instance.type = Store.or( info.getTestType(), testCase.type );
            instance.system = Store.or( info.getExecutionSystem(), testCase.system );
            instance.scope = Store.or( info.getExecutionScope(), "" );
            instance.setSteps( Store.or( info.getTestSteps(), testCase.stepsText ) );
            instance.owningObject = Store.uidOf( info.getOwningObject() );
            instance.owningUserName = Store.or( info.getOwningUserName(), "" );
            instance.testCase = testCaseUid;
            response.getTestInstances().add( Store.ref( instance.uid ) );
        }
        return response;
    }

    private TestInstancesResponse editTestInstances( EditTestInstancesInput request )
    {
        TestInstancesResponse response = InstanceManagementPort.newResponse();
        for ( EditTestInstanceInfo info : request.getInputs() ) {
            Store.Instance instance = store.editInstance( Store.uidOf( info.getTestInstance() ), info.getTestName(),
                    info.getTestType(), info.getExecutionSystem(), info.getExecutionScope(), info.getOwningObject() );
            if ( instance == null ) {
                Store.error( response.getServiceData(), info.getClientId(), "testInstance names no test instance." );
                continue;
            }
            if ( Store.isSet( info.getTestSteps() ) ) {
                instance.setSteps( info.getTestSteps() );
            }
            instance.owningUserName = Store.or( info.getOwningUserName(), instance.owningUserName );
            response.getTestInstances().add( Store.ref( instance.uid ) );
        }
        return response;
    }

    private TestStepsResponse getTestSteps( GetTestStepsInput request )
    {
        TestStepsResponse response = new TestStepsResponse();
        response.setServiceData( new ServiceData() );
        for ( TestStepsInputInfo info : request.getInputs() ) {
            String uid = Store.uidOf( info.getTestObject() );
            Store.Instance instance = store.instances.get( uid );
            Store.TestCase testCase = store.testCases.get( uid );
            if ( instance == null && testCase == null ) {
                Store.error( response.getServiceData(), info.getClientId(),
                        "testObject names no test instance or test case." );
                continue;
            }
            String text = instance != null ? instance.stepsText : testCase.stepsText;
            List<Store.Step> steps = instance != null ? instance.steps : Store.textSteps( text );
            String scope = Store.uidOf( info.getBomLineScope() );
            TestStepsResult result = new TestStepsResult();
            result.setClientId( info.getClientId() );
            result.setStepsDescription( text );
            for ( Store.Step step : steps ) {
                TestStepInfo wireStep = new TestStepInfo();
                wireStep.getContents().add( content( "TextSegment", step.desc, "", false ) );
                for ( String placemark : step.placemarks ) {
                    TextSegmentOrPlaceMarkInfo mark = content( "PlaceMark", placemark, step.allowedTypes,
                            step.multipleObjects );
                    if ( scope != null ) {
                        mark.getBomlines().add( Store.ref( scope ) );
                    }
                    wireStep.getContents().add( mark );
                }
                result.getSteps().add( wireStep );
            }
            response.getStepResults().add( result );
        }
        return response;
    }

    private BOMLineCloneStableIdChainResponse getBOMLinesFromCloneStableIdChain(
            GetBOMLinesFromCloneStableIdChainInput request )
    {
        BOMLineCloneStableIdChainResponse response = new BOMLineCloneStableIdChainResponse();
        response.setServiceData( new ServiceData() );
        for ( BOMLineCloneStableIdChainInputInfo info : request.getInputs() ) {
            String window = Store.uidOf( info.getBomWindow() );
            if ( window == null || !Store.isSet( info.getCloneStableIdChain() ) ) {
                Store.error( response.getServiceData(), info.getClientId(),
                        "A BOM window and a clone stable id chain are needed." );
                continue;
            }
            BOMLineCloneStableIdChainOutput output = new BOMLineCloneStableIdChainOutput();
            output.setClientId( info.getClientId() );
            StringBuilder prefix = new StringBuilder( window );
            for ( String id : info.getCloneStableIdChain().split( "/" ) ) {
                prefix.append( '/' ).append( id );
                output.getBomLines().add( Store.ref( store.bomLines.computeIfAbsent( prefix.toString(), key -> store.mint() ) ) );
            }
            response.getBomLinesOutput().add( output );
        }
        return response;
    }

    private static TextSegmentOrPlaceMarkInfo content( String elementType, String value, String allowedTypes,
            boolean multipleObjects )
    {
        TextSegmentOrPlaceMarkInfo content = new TextSegmentOrPlaceMarkInfo();
        content.setElementType( elementType );
        content.setTextSegOrPlaceMarkValue( value );
        content.setAllowedTypes( allowedTypes );
        content.setMultipleObjects( multipleObjects );
        return content;
    }
}
