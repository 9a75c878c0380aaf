package server;

import com.teamcenter.schemas.soa._2006_03.base.ModelObject;
import com.teamcenter.schemas.soa._2006_03.base.ServiceData;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.CreateTestInstancesFromTemplateInput;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.CreateTestInstancesInput;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.DeleteTestInstancesInput;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.EditTestInstanceInfo;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.EditTestInstancesInput;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.GetTestInstancesInput;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceInfo;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchCriteria;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResponse;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResult;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceTemplateInfo;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The TestManagement-2014-06-InstanceManagement port of the PLM server stand-in.
 */
class InstanceManagementPort
{
    static final String PORT = "TestManagement-2014-06-InstanceManagement";

    private final Store store;

    InstanceManagementPort( Store store )
    {
        this.store = store;
    }

    void register( TestManagementServer server )
    {
        server.on( PORT, "createTestInstances", CreateTestInstancesInput.class, this::createTestInstances );
        server.on( PORT, "editTestInstances", EditTestInstancesInput.class, this::editTestInstances );
        server.on( PORT, "createTestInstancesFromTemplate", CreateTestInstancesFromTemplateInput.class,
                this::createTestInstancesFromTemplate );
        server.on( PORT, "deleteTestInstances", DeleteTestInstancesInput.class, this::deleteTestInstances );
        server.on( PORT, "getTestInstances", GetTestInstancesInput.class, this::getTestInstances );
    }

    static TestInstancesResponse newResponse()
    {
        TestInstancesResponse response = new TestInstancesResponse();
        response.setServiceData( new ServiceData() );
        return response;
    }

    private TestInstancesResponse createTestInstances( CreateTestInstancesInput request )
    {
        TestInstancesResponse response = newResponse();
        for ( TestInstanceInfo info : request.getInputs() ) {
            if ( !Store.isSet( info.getTestName() ) ) {
                Store.error( response.getServiceData(), info.getClientId(), "The test name is empty." );
                continue;
            }
            Store.Instance instance = store.newInstance();
            instance.name = info.getTestName();
            instance.type = Store.or( info.getTestType(), "" );
            instance.system = Store.or( info.getExecutionSystem(), "" );
            instance.scope = Store.or( info.getExecutionScope(), "" );
            instance.setSteps( steps( info.getTestSteps() ) );
            instance.owningObject = Store.uidOf( info.getOwningObject() );
            response.getTestInstances().add( Store.ref( instance.uid ) );
        }
        return response;
    }

    private TestInstancesResponse editTestInstances( EditTestInstancesInput request )
    {
        TestInstancesResponse response = newResponse();
        for ( EditTestInstanceInfo info : request.getInputs() ) {
            Store.Instance instance = store.editInstance( Store.uidOf( info.getTestInstance() ), info.getTestName(),
                    info.getTestType(), info.getExecutionSystem(), info.getExecutionScope(), info.getOwningObject() );
            if ( instance == null ) {
                Store.error( response.getServiceData(), info.getClientId(), "testInstance names no test instance." );
                continue;
            }
            if ( !info.getTestSteps().isEmpty() ) {
                instance.setSteps( steps( info.getTestSteps() ) );
            }
            response.getTestInstances().add( Store.ref( instance.uid ) );
        }
        return response;
    }

    private TestInstancesResponse createTestInstancesFromTemplate( CreateTestInstancesFromTemplateInput request )
    {
        TestInstancesResponse response = newResponse();
        for ( TestInstanceTemplateInfo info : request.getInputs() ) {
            Store.Instance template = store.instances.get( Store.uidOf( info.getTestTemplate() ) );
            if ( template == null ) {
                Store.error( response.getServiceData(), info.getClientId(), "testTemplate names no test instance." );
                continue;
            }
            if ( !Store.isSet( info.getTestName() ) ) {
                Store.error( response.getServiceData(), info.getClientId(), "The test name is empty." );
                continue;
            }
            Store.Instance instance = store.newInstance();
            instance.name = info.getTestName();
            instance.type = Store.or( info.getTestType(), template.type );
            instance.system = Store.or( info.getExecutionSystem(), template.system );
            instance.scope = Store.or( info.getExecutionScope(), template.scope );
            instance.owningObject = Store.uidOf( info.getOwningObject() );
            instance.template = template.uid;
            // The placemarks given replace the template's, one for one in step order.
            List<String> placemarks = info.getTestPlacemarks();
            int next = 0;
            List<Store.Step> steps = new ArrayList<>();
            for ( Store.Step templateStep : template.steps ) {
                Store.Step step = templateStep.copy();
                for ( int i = 0; i < step.placemarks.size() && next < placemarks.size(); i++ ) {
                    step.placemarks.set( i, placemarks.get( next++ ) );
                }
                steps.add( step );
            }
            instance.setSteps( steps );
            response.getTestInstances().add( Store.ref( instance.uid ) );
        }
        return response;
    }

    private ServiceData deleteTestInstances( DeleteTestInstancesInput request )
    {
        ServiceData serviceData = new ServiceData();
        for ( ModelObject reference : request.getInputs() ) {
            String uid = Store.uidOf( reference );
            if ( !store.instances.containsKey( uid ) ) {
                Store.error( serviceData, reference.getUid(), "The uid names no test instance." );
                continue;
            }
            store.deleteInstance( uid );
            serviceData.getDeleted().add( uid );
        }
        return serviceData;
    }

    private TestInstanceSearchResponse getTestInstances( GetTestInstancesInput request )
    {
        TestInstanceSearchResponse response = new TestInstanceSearchResponse();
        response.setServiceData( new ServiceData() );
        for ( TestInstanceSearchCriteria criteria : request.getInputs() ) {
            String template = Store.uidOf( criteria.getTestTemplate() );
            String scope = Store.uidOf( criteria.getSearchScope() );
            Set<String> referred = new HashSet<>();
            for ( ModelObject reference : criteria.getReferredObjects() ) {
                referred.add( Store.uidOf( reference ) );
            }
            referred.remove( null );
            TestInstanceSearchResult result = new TestInstanceSearchResult();
            result.setClientId( criteria.getClientId() );
            for ( Store.Instance instance : store.instances.values() ) {
                if ( matches( criteria.getTestName(), instance.name ) && matches( criteria.getTestType(), instance.type )
                        && matches( criteria.getExecutionSystem(), instance.system )
                        && matches( criteria.getExecutionScope(), instance.scope )
                        && ( template == null || template.equals( instance.template ) )
                        && ( scope == null || scope.equals( instance.owningObject ) )
                        && ( referred.isEmpty() || referred.contains( instance.owningObject )
                                || referred.contains( instance.template ) || referred.contains( instance.testCase ) ) ) {
                    result.getTestInstances().add( Store.ref( instance.uid ) );
                }
            }
            response.getSearchResults().add( result );
        }
        return response;
    }

    private static boolean matches( String wanted, String value )
    {
        return !Store.isSet( wanted ) || wanted.equals( value );
    }

    private static List<Store.Step> steps( List<TestStepInfo> wireSteps )
    {
        List<Store.Step> steps = new ArrayList<>();
        for ( TestStepInfo wireStep : wireSteps ) {
            Store.Step step = new Store.Step();
            step.desc = Store.or( wireStep.getStepDesc(), "" );
            step.allowedTypes = Store.or( wireStep.getAllowedTypes(), "" );
            step.multipleObjects = wireStep.isMultipleObjects();
            step.placemarks.addAll( wireStep.getTestPlacemarks() );
            steps.add( step );
        }
        return steps;
    }
}
