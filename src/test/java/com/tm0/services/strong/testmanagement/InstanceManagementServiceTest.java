/*
 * Runs each instance-management operation of the strong 2014-06 service against the server that
 * ServerTestCase connects to. Each test creates its own test instances through the shared helpers,
 * then reads the server state back with instance searches or, for templates, with the internal
 * 2014-12 step query. Every test checks both the reply and what a later search sees, so a reply
 * that looks right while the stored instances are unchanged still fails.
 */
package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.tm0.services.ServerTestCase;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TextSegmentOrPlaceMarkInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.EditTestInstanceInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceSearchCriteria;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceSearchResponse;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceTemplateInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@SuppressWarnings( "deprecation" )
public class InstanceManagementServiceTest extends ServerTestCase
{
    @Test
    public void createTestInstancesCreatesOnePerNamedInputAndReportsAnEmptyName()
    {
        // Three inputs go in one call, and only the one with the empty name, c2, is expected to
        // fail. c1 and c3 must still be created, so one bad input does not stop the rest of the
        // batch.
        TestInstancesResponse response = InstanceManagementService.getService( connection ).createTestInstances(
                new com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceInfo[] {
                        instanceInfo( "c1", "Door seal", "Leak", null ),
                        instanceInfo( "c2", "", "Leak", null ),
                        instanceInfo( "c3", "Door hinge", "Wear", null ) } );

        // Only the successful inputs yield instances, so three inputs with one failure give two.
        assertEquals( 2, response.testInstances.length );
        assertNotEquals( response.testInstances[0].getUid(), response.testInstances[1].getUid() );
        // The failure is reported under the input's clientId rather than by position, which is how
        // a caller matches an error to its input.
        assertEquals( "c2", response.srvcData.getPartialErrors().get( 0 ).getClientId() );
        // The name search finds exactly the first returned instance, so results keep input order:
        // c1's Door seal comes before c3's Door hinge.
        assertEquals( List.of( response.testInstances[0].getUid() ), findInstances( byName( "Door seal" ) ) );
    }

    @Test
    public void editTestInstancesReplacesTheNonEmptyFields()
    {
        ModelObject[] instances = createInstances( instanceInfo( "c1", "Old name", "Leak", null ),
                instanceInfo( "c2", "Other", "Leak", null ) );
        // Each edit sets a single field and leaves the other fields null, so the assertions below
        // rely on unset fields keeping their stored values.
        EditTestInstanceInfo rename = new EditTestInstanceInfo();
        rename.testInstance = instances[0];
        rename.testName = "New name";
        EditTestInstanceInfo retype = new EditTestInstanceInfo();
        retype.testInstance = instances[1];
        retype.testType = "Wear";

        TestInstancesResponse response = InstanceManagementService.getService( connection )
                .editTestInstances( new EditTestInstanceInfo[] { rename, retype } );

        // The edited instances come back in input order, with the same uids that were passed in.
        assertEquals( uids( instances ), uids( response.testInstances ) );
        // After the rename, Old name matches nothing and New name matches only the renamed
        // instance.
        assertEquals( List.of(), findInstances( byName( "Old name" ) ) );
        assertEquals( List.of( instances[0].getUid() ), findInstances( byName( "New name" ) ) );
        TestInstanceSearchCriteria wear = new TestInstanceSearchCriteria();
        wear.testType = "Wear";
        // Both instances were created as Leak, so the retyped one must be the only Wear match.
        assertEquals( List.of( instances[1].getUid() ), findInstances( wear ) );
    }

    @Test
    public void deleteTestInstancesListsTheDeletedUids()
    {
        ModelObject[] instances = createInstances( instanceInfo( "c1", "Gone", "Leak", null ),
                instanceInfo( "c2", "Gone", "Leak", null ) );

        ServiceData deleted = InstanceManagementService.getService( connection ).deleteTestInstances( instances );

        // getDeletedUids lists both uids in the order they were passed. Because both instances
        // share the name Gone, the empty name search below confirms that neither survives.
        assertEquals( uids( instances ), deleted.getDeletedUids() );
        assertEquals( List.of(), findInstances( byName( "Gone" ) ) );
    }

    @Test
    public void getTestInstancesGivesOneResultPerCriteria()
    {
        // The folder is built on the client from a fixed uid and is never created on the server. A
        // and C receive it as the fourth argument of instanceInfo, and the folder search below
        // expects exactly those two.
        ModelObject folder = new ModelObject( "FOLDER00000001" );
        ModelObject[] instances = createInstances( instanceInfo( "c1", "A", "Leak", folder ),
                instanceInfo( "c2", "B", "Leak", null ), instanceInfo( "c3", "C", "Wear", folder ) );
        TestInstanceSearchCriteria leak = new TestInstanceSearchCriteria();
        leak.clientId = "leak";
        leak.testType = "Leak";
        TestInstanceSearchCriteria inFolder = new TestInstanceSearchCriteria();
        inFolder.clientId = "folder";
        inFolder.searchScope = folder;
        TestInstanceSearchCriteria referred = new TestInstanceSearchCriteria();
        referred.clientId = "referred";
        referred.testType = "Wear";
        referred.referredObjects = new ModelObject[] { folder };

        TestInstanceSearchResponse response = InstanceManagementService.getService( connection )
                .getTestInstances( new TestInstanceSearchCriteria[] { leak, inFolder, referred } );

        // There is one result per criteria, in request order, and each echoes its clientId. leak
        // matches A and B by type, folder matches A and C by scope, and referred matches only C.
        assertEquals( "leak", response.searchResults[0].clientId );
        assertEquals( uids( instances[0], instances[1] ), uids( response.searchResults[0].testInstances ) );
        assertEquals( "folder", response.searchResults[1].clientId );
        assertEquals( uids( instances[0], instances[2] ), uids( response.searchResults[1].testInstances ) );
        assertEquals( uids( instances[2] ), uids( response.searchResults[2].testInstances ) );
    }

    @Test
    public void createTestInstancesFromTemplateCopiesTheTemplateWithTheNewPlacemarks()
    {
        // The template is itself made through createInstances, with two steps whose content values
        // stepValues later reads back.
        ModelObject template = createInstances( instanceInfo( "t", "Template", "Torque", null,
                step( "Tighten", "Bolt", "first bolt", "second bolt" ), step( "Check", "Gauge", "gauge" ) ) )[0];
        TestInstanceTemplateInfo left = new TestInstanceTemplateInfo();
        left.clientId = "left";
        left.testName = "Left wheel";
        left.testTemplate = template;
        // right gets no placemarks, so it is expected to copy the template's step values
        // unchanged.
        left.testPlacemarks = new String[] { "left bolt 1", "left bolt 2" };
        TestInstanceTemplateInfo right = new TestInstanceTemplateInfo();
        right.clientId = "right";
        right.testName = "Right wheel";
        right.testTemplate = template;

        TestInstancesResponse response = InstanceManagementService.getService( connection )
                .createTestInstancesFromTemplate( new TestInstanceTemplateInfo[] { left, right } );

        assertEquals( 2, response.testInstances.length );
        TestInstanceSearchCriteria fromTemplate = new TestInstanceSearchCriteria();
        fromTemplate.testTemplate = template;
        fromTemplate.testType = "Torque";
        // A search by template and type finds exactly the two new instances and not the template
        // they were made from, in the order the create call returned them.
        assertEquals( uids( response.testInstances ), findInstances( fromTemplate ) );
        // For left, left bolt 1 and left bolt 2 take the places of first bolt and second bolt,
        // while Tighten, Check and gauge stay as in the template. right keeps all five template
        // values.
        assertEquals( List.of( "Tighten", "left bolt 1", "left bolt 2", "Check", "gauge" ),
                stepValues( response.testInstances[0] ) );
        assertEquals( List.of( "Tighten", "first bolt", "second bolt", "Check", "gauge" ),
                stepValues( response.testInstances[1] ) );
    }

    /**
     * Flattens one instance's steps into a single list: for each step in returned order, every
     * content value in its own order. A whole instance's step text can then be compared with one
     * assertEquals.
     */
    private List<String> stepValues( ModelObject instance )
    {
        TestStepsInputInfo input = new TestStepsInputInfo();
        input.testObject = instance;
        List<String> values = new ArrayList<>();
        for ( com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepInfo step :
                com.tm0.services.internal.strong.testmanagement.InstanceManagementService.getService( connection )
                        .getTestSteps( new TestStepsInputInfo[] { input } ).stepResults[0].steps ) {
            for ( TextSegmentOrPlaceMarkInfo content : step.contents ) {
                values.add( content.textSegOrPlaceMarkValue );
            }
        }
        return values;
    }
}
