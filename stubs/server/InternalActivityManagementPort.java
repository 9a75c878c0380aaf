package server;

import com.teamcenter.schemas.soa._2006_03.base.ServiceData;
import com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.GetTestResultsInput;
import com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo;
import com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput;
import com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsResponse;

/**
 * The Internal-TestManagement-2014-12-ActivityManagement port of the PLM server stand-in.
 */
class InternalActivityManagementPort
{
    static final String PORT = "Internal-TestManagement-2014-12-ActivityManagement";

    private final Store store;

    InternalActivityManagementPort( Store store )
    {
        this.store = store;
    }

    void register( TestManagementServer server )
    {
        server.on( PORT, "getTestResults", GetTestResultsInput.class, this::getTestResults );
    }

    private TestResultsResponse getTestResults( GetTestResultsInput request )
    {
        TestResultsResponse response = new TestResultsResponse();
        response.setServiceData( new ServiceData() );
        for ( TestResultsInputInfo info : request.getInputs() ) {
            String activityUid = Store.uidOf( info.getTestActivity() );
            String instanceUid = Store.uidOf( info.getTestInstance() );
            TestResultsOutput output = new TestResultsOutput();
            output.setClientId( info.getClientId() );
            if ( activityUid != null ) {
                Store.Activity activity = store.activities.get( activityUid );
                if ( activity == null || instanceUid != null && !instanceUid.equals( activity.instance ) ) {
                    Store.error( response.getServiceData(), info.getClientId(),
                            "testActivity names no test activity of testInstance." );
                    continue;
                }
                output.getTestResults().addAll( Store.refs( activity.results ) );
            }
            else if ( store.instances.containsKey( instanceUid ) ) {
                for ( Store.Activity activity : store.activities.values() ) {
                    if ( activity.instance.equals( instanceUid ) ) {
                        output.getTestResults().addAll( Store.refs( activity.results ) );
                    }
                }
            }
            else {
                Store.error( response.getServiceData(), info.getClientId(),
                        "Neither testActivity nor testInstance names an object." );
                continue;
            }
            response.getTestResultsOutput().add( output );
        }
        return response;
    }
}
