/*
 * Implements the instance-management service operations on the client side. Local structures are
 * converted to generated wire structures and sent through the connection's Sender, and the
 * response is converted back, with each returned object reference resolved through PopulateModel.
 * Every public operation runs the same sequence: push a request id, build the input list with the
 * static toWire converters, call invoke2 with the port name and operation name, lock the model,
 * convert with toLocal, purge the client data model when caching is off, then pop the request id
 * and unlock in finally. The toWire converters turn each object reference into a new wire
 * ModelObject that carries only a UID, and toLocal passes such wire objects to loadObjectData. The
 * two static factories are shared by every instance of the stub.
 */
package com.tm0.services.strong.testmanagement;

import com.teamcenter.schemas.soa._2006_03.base.ModelObject;
import com.teamcenter.schemas.soa._2006_03.base.ObjectFactory;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement;

import java.util.List;

/**
 * Provides a way for clients to create and edit test instances, get a list of test instances based on different
 * criteria, and delete test instances.
 */
public class InstanceManagementRestBindingStub extends InstanceManagementService

{
    /**
     * Taken from the connection once, in the constructor. Each operation pushes a request id on it
     * before invoke2 and pops it in finally, so the push and pop stay paired for each call, even
     * one that throws.
     */
    private Sender restSender;
    /**
     * The connection's model manager, cast to PopulateModel. It resolves wire objects and service
     * data into client-side objects during toLocal, and each operation locks it around response
     * conversion.
     */
    private PopulateModel modelManager;
    /**
     * Kept so each operation can read OPT_CACHE_MODEL_OBJECTS and reach the client data model
     * after the response has been converted.
     */
    private Connection localConnection;

    /**
     * Creates the base wire ModelObject built for every object reference sent, whether the
     * reference is a single field or a list element.
     */
    static ObjectFactory base_Factory = new ObjectFactory();
    /**
     * Creates the wire info, criteria and input structures for this service's schema package;
     * every toWire converter and every operation's input builder draws from it.
     */
    static com.tm0.schemas.testmanagement._2014_06.instancemanagement.ObjectFactory InstanceManagement_201406Factory = new com.tm0.schemas.testmanagement._2014_06.instancemanagement.ObjectFactory();
    
    /**
     * Passed as the first argument of every invoke2 call, followed by the operation name as a
     * literal string.
     */
    static final String INSTANCEMANAGEMENT_201406_PORT_NAME = "TestManagement-2014-06-InstanceManagement";
    /**
     * Two package names joined by a colon, the form a JAXB context path takes. The same value is
     * passed as both of the last two invoke2 arguments in every operation, so the request and the
     * response are handled with the same pair of packages.
     */
    static final String INSTANCEMANAGEMENT_201406_CONTEXT_PATH = "com.tm0.schemas.testmanagement._2014_06.instancemanagement"
			+ ":"
			+ "com.teamcenter.schemas.soa._2006_03.base";
    
    /**
     * The constructor only captures collaborators from the connection. The cast of getModelManager
     * to PopulateModel throws ClassCastException if the connection's model manager is of another
     * type, so no stub is ever built in that case.
     */
    public InstanceManagementRestBindingStub(Connection connection)
    {
        localConnection = connection;
    	restSender = connection.getSender();
        modelManager = (PopulateModel) localConnection.getModelManager();
        // Runs on every construction, before any operation on this instance can be called.
        StrongObjectFactory.init();
    }

    /*
     * Convert local type EditTestInstanceInfo to wire type
     * 
     * @Param EditTestInstanceInfo input
     * 
     * @Return com.tm0.schemas.testmanagement._2014_06.instancemanagement.EditTestInstanceInfo
     */
	public static com.tm0.schemas.testmanagement._2014_06.instancemanagement.EditTestInstanceInfo toWire(
			InstanceManagement.EditTestInstanceInfo input) {
		// Builds a new wire object from the local fields. The local object is only read and never
		// changed.
		com.tm0.schemas.testmanagement._2014_06.instancemanagement.EditTestInstanceInfo wire = InstanceManagement_201406Factory
				.createEditTestInstanceInfo();
		wire.setClientId(input.clientId);
		ModelObject wtestinstance = null;
		wtestinstance = base_Factory.createModelObject();
		// A null testInstance still produces a wire ModelObject, which gets the fixed UID string
		// below in place of a real UID. The wire field is therefore never left null.
		if (input.testInstance == null)
		{
			wtestinstance.setUid("AAAAAAAAAAAAAA");
		}
		else
		{
			wtestinstance.setUid(input.testInstance.getUid());
		}
		wire.setTestInstance(wtestinstance);
		wire.setTestName(input.testName);
		wire.setTestType(input.testType);
		wire.setExecutionSystem(input.executionSystem);
		wire.setExecutionScope(input.executionScope);
		// The code appends to the list returned by getTestSteps and never sets the list back, so
		// it relies on that list being the one held by wire.
		List wtestSteps = wire.getTestSteps();
		// input.testSteps must be non-null, or the length check throws NullPointerException; an
		// empty array leaves the wire list empty. Each step goes through the TestStepInfo overload
		// of toWire in array order, so for example steps [s0, s1] become wire entries 0 and 1.
		for (int wtestStepsCount = 0; wtestStepsCount < input.testSteps.length; wtestStepsCount++)
		{
			wtestSteps.add(InstanceManagementRestBindingStub
					.toWire(input.testSteps[wtestStepsCount]));
		}
		ModelObject wowningObject = null;
		wowningObject = base_Factory.createModelObject();
		if (input.owningObject == null)
		{
			wowningObject.setUid("AAAAAAAAAAAAAA");
		}
		else
		{
			wowningObject.setUid(input.owningObject.getUid());
		}
		wire.setOwningObject(wowningObject);
		return wire;

	}
	/*
	 * Convert wire type EditTestInstanceInfo to local type.
	 * 
	 * @Param EditTestInstanceInfo wiredata
	 * 
	 * @Return InstanceManagement.EditTestInstanceInfo
	 */
	public static InstanceManagement.EditTestInstanceInfo toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.EditTestInstanceInfo wiredata,PopulateModel dmodel) {

		// Reverses toWire. Plain fields are copied as they are, and each wire object reference is
		// handed to dmodel.loadObjectData.
		InstanceManagement.EditTestInstanceInfo local = new InstanceManagement.EditTestInstanceInfo();
		local.clientId = wiredata.getClientId();
		// The result of loadObjectData is stored as it comes; unlike toWire, this direction has no
		// null branch.
		local.testInstance = dmodel.loadObjectData(wiredata.getTestInstance());
		local.testName = (wiredata.getTestName());
		local.testType = (wiredata.getTestType());
		local.executionSystem = (wiredata.getExecutionSystem());
		local.executionScope = (wiredata.getExecutionScope());
		List wcTestSteps = wiredata.getTestSteps();
		// The array is sized from the wire list so that indices match one to one. A wire list of
		// three steps gives an array of length 3 filled at 0..2, and an empty list gives a
		// zero-length array, never null.
		local.testSteps = new InstanceManagement.TestStepInfo[wcTestSteps.size()];
		for (int i = 0; i < wcTestSteps.size(); i++)
		{
			// Each element is cast to the wire TestStepInfo type, because the list is raw. An
			// element of any other type would throw ClassCastException.
			local.testSteps[i] = InstanceManagementRestBindingStub.toLocal(
					(com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo) wcTestSteps
							.get(i),dmodel);
		}

		local.owningObject = dmodel.loadObjectData(wiredata.getOwningObject());

		return local;
	}
	/*
	 * Convert local type TestInstanceInfo to wire type.
	 * 
	 * @Param TestInstanceInfo
	 * 
	 * @Return com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceInfo
	 */
	public static com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceInfo toWire(
			InstanceManagement.TestInstanceInfo input) {
		// Same conversion as the EditTestInstanceInfo overload, minus the testInstance reference.
		// Only owningObject is sent as an object reference.
		com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceInfo wire = InstanceManagement_201406Factory
				.createTestInstanceInfo();
		wire.setClientId(input.clientId);
		wire.setTestName(input.testName);
		wire.setTestType(input.testType);
		wire.setExecutionSystem(input.executionSystem);
		wire.setExecutionScope(input.executionScope);
		List wtestSteps = wire.getTestSteps();
		// input.testSteps is required to be non-null here as well. The steps keep their array
		// order in the wire list.
		for (int wtestStepsCount = 0; wtestStepsCount < input.testSteps.length; wtestStepsCount++)
		{
			wtestSteps.add(InstanceManagementRestBindingStub
					.toWire(input.testSteps[wtestStepsCount]));
		}
		ModelObject wowningObject = null;
		wowningObject = base_Factory.createModelObject();
		// A null owningObject is sent as a wire object carrying the fixed UID string, not omitted.
		if (input.owningObject == null)
		{
			wowningObject.setUid("AAAAAAAAAAAAAA");
		}
		else
		{
			wowningObject.setUid(input.owningObject.getUid());
		}
		wire.setOwningObject(wowningObject);
		return wire;

	}

	/*
	 * 
	 * Convert wire type TestInstanceInfo to local type.
	 * 
	 * @Param com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceInfo wiredata
	 * 
	 * @Return InstanceManagement.TestInstanceInfo
	 */
	public static InstanceManagement.TestInstanceInfo toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceInfo wiredata,PopulateModel dmodel) {

		// There is no testInstance field on this type, so owningObject is the only reference
		// resolved through dmodel.
		InstanceManagement.TestInstanceInfo local = new InstanceManagement.TestInstanceInfo();
		local.clientId = wiredata.getClientId();
		local.testName = (wiredata.getTestName());
		local.testType = (wiredata.getTestType());
		local.executionSystem = (wiredata.getExecutionSystem());
		local.executionScope = (wiredata.getExecutionScope());
		List wcTestSteps = wiredata.getTestSteps();
		// The array length comes from the wire list size, so the local array always matches what
		// the server sent.
		local.testSteps = new InstanceManagement.TestStepInfo[wcTestSteps.size()];
		for (int i = 0; i < wcTestSteps.size(); i++)
		{
			local.testSteps[i] = InstanceManagementRestBindingStub.toLocal(
					(com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo) wcTestSteps
							.get(i),dmodel);
		}

		local.owningObject = dmodel.loadObjectData(wiredata.getOwningObject());

		return local;
	}

	/*
	 * Convert local type TestInstanceSearchCriteria to wire type.
	 * 
	 * @Param TestInstanceSearchCriteria input
	 * 
	 * @Return com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchCriteria
	 * 
	 */
	public static com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchCriteria toWire(
			InstanceManagement.TestInstanceSearchCriteria input) {
		// Search criteria carry two single references, testTemplate and searchScope, plus the
		// referredObjects array. Every one of them is sent as a UID-only wire ModelObject.
		com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchCriteria wire = InstanceManagement_201406Factory
				.createTestInstanceSearchCriteria();
		wire.setClientId(input.clientId);
		wire.setTestName(input.testName);
		wire.setTestType(input.testType);
		wire.setExecutionSystem(input.executionSystem);
		wire.setExecutionScope(input.executionScope);
		ModelObject wtestTemplate = null;
		wtestTemplate = base_Factory.createModelObject();
		// Leaving testTemplate or searchScope null does not drop the field; it is sent with the
		// fixed UID string.
		if (input.testTemplate == null)
		{
			wtestTemplate.setUid("AAAAAAAAAAAAAA");
		}
		else
		{
			wtestTemplate.setUid(input.testTemplate.getUid());
		}
		wire.setTestTemplate(wtestTemplate);
		ModelObject wsearchScope = null;
		wsearchScope = base_Factory.createModelObject();
		if (input.searchScope == null)
		{
			wsearchScope.setUid("AAAAAAAAAAAAAA");
		}
		else
		{
			wsearchScope.setUid(input.searchScope.getUid());
		}
		wire.setSearchScope(wsearchScope);
		List wreferredObjects = wire.getReferredObjects();
		// referredObjects must be non-null, but its elements may be null. For example, [a, null,
		// b] becomes three wire objects, with the middle one carrying the fixed UID string, so the
		// wire list length always equals the array length and positions are kept.
		for (int wreferredObjectsCount = 0; wreferredObjectsCount < input.referredObjects.length; wreferredObjectsCount++)
		{
			ModelObject wreferredObjectslocal = null;
			wreferredObjectslocal = base_Factory.createModelObject();
			if (input.referredObjects[wreferredObjectsCount] == null)
			{
				wreferredObjectslocal.setUid("AAAAAAAAAAAAAA");
			}
			else
			{
				wreferredObjectslocal
						.setUid(input.referredObjects[wreferredObjectsCount]
								.getUid());
			}
			wreferredObjects.add(wreferredObjectslocal);
		}
		return wire;

	}

	/*
	 * Convert wire type TestInstanceSearchCriteria to local type
	 * 
	 * @Param com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchCriteria wiredata
	 * 
	 * @Return InstanceManagement.TestInstanceSearchCriteria.
	 */
	public static InstanceManagement.TestInstanceSearchCriteria toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchCriteria wiredata,PopulateModel dmodel) {

		// Reverses toWire for search criteria. Each of the two single references and each
		// referredObjects entry is resolved through dmodel.loadObjectData.
		InstanceManagement.TestInstanceSearchCriteria local = new InstanceManagement.TestInstanceSearchCriteria();
		local.clientId = wiredata.getClientId();
		local.testName = (wiredata.getTestName());
		local.testType = (wiredata.getTestType());
		local.executionSystem = (wiredata.getExecutionSystem());
		local.executionScope = (wiredata.getExecutionScope());
		local.testTemplate = (dmodel.loadObjectData(wiredata
				.getTestTemplate()));
		local.searchScope = (dmodel.loadObjectData(wiredata.getSearchScope()));
		List wcReferredObjects = wiredata.getReferredObjects();
		// A wire list of size n gives an array of exactly n client ModelObjects, filled in list
		// order.
		local.referredObjects = new com.teamcenter.soa.client.model.ModelObject[wcReferredObjects
				.size()];
		for (int i = 0; i < wcReferredObjects.size(); i++)
		{
			local.referredObjects[i] = (dmodel
					.loadObjectData((ModelObject) wcReferredObjects
							.get(i)));
		}

		return local;
	}

	/*
	 * Convert wire type TestInstanceSearchResponse into local type.
	 * 
	 * @Param com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResponse wiredata
	 * 
	 * @Return InstanceManagement.TestInstanceSearchResponse
	 */
	public static InstanceManagement.TestInstanceSearchResponse toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResponse wiredata,PopulateModel dmodel) {

		// Unpacks a search response. The service data goes through loadServiceData, and each
		// result goes through the TestInstanceSearchResult overload of toLocal, using the same
		// dmodel.
		InstanceManagement.TestInstanceSearchResponse local = new InstanceManagement.TestInstanceSearchResponse();
		local.srvcData = dmodel.loadServiceData(wiredata.getServiceData());
		List wcSearchResults = wiredata.getSearchResults();
		// There is one local result per wire result, in the same order. For example, two criteria
		// answered with two results give searchResults[0] and searchResults[1].
		local.searchResults = new InstanceManagement.TestInstanceSearchResult[wcSearchResults
				.size()];
		for (int i = 0; i < wcSearchResults.size(); i++)
		{
			local.searchResults[i] = InstanceManagementRestBindingStub
					.toLocal(
							(com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResult) wcSearchResults
									.get(i),dmodel);
		}
		return local;
	}

	/*
	 * 
	 * Convert local type TestInstanceSearchResult into wire type
	 * @Param TestInstanceSearchResult
	 * @Return  com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResult
	 */
	public static com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResult toWire(
			InstanceManagement.TestInstanceSearchResult input) {
		// Only clientId and the testInstances references are sent. Each reference becomes its own
		// UID-only wire object.
		com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResult wire = InstanceManagement_201406Factory
				.createTestInstanceSearchResult();
		wire.setClientId(input.clientId);
		List wtestInstances = wire.getTestInstances();
		// input.testInstances must be non-null. A null element is sent with the fixed UID string
		// instead of being skipped, so positions are kept.
		for (int wtestInstancesCount = 0; wtestInstancesCount < input.testInstances.length; wtestInstancesCount++)
		{
			ModelObject wtestInstanceslocal = null;
			wtestInstanceslocal = base_Factory.createModelObject();
			if (input.testInstances[wtestInstancesCount] == null)
			{
				wtestInstanceslocal.setUid("AAAAAAAAAAAAAA");
			}
			else
			{
				wtestInstanceslocal
						.setUid(input.testInstances[wtestInstancesCount]
								.getUid());
			}
			wtestInstances.add(wtestInstanceslocal);
		}
		return wire;

	}
	/*
	 * Convert wire type TestInstanceSearchResult to local type.
	 * 
	 * @Param com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResult wiredata
	 * 
	 * @Return InstanceManagement.TestInstanceSearchResult
	 */
	public static InstanceManagement.TestInstanceSearchResult toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResult wiredata,PopulateModel dmodel) {

		// Pairs clientId with the resolved instances; the array mirrors the wire list's size and
		// order.
		InstanceManagement.TestInstanceSearchResult local = new InstanceManagement.TestInstanceSearchResult();
		local.clientId = wiredata.getClientId();
		List wcTestInstances = wiredata.getTestInstances();
		local.testInstances = new com.teamcenter.soa.client.model.ModelObject[wcTestInstances
				.size()];
		for (int i = 0; i < wcTestInstances.size(); i++)
		{
			// The raw list element is cast to the base wire ModelObject before loading; an element
			// of another type would throw ClassCastException.
			local.testInstances[i] = (dmodel
					.loadObjectData((ModelObject) wcTestInstances.get(i)));
		}

		return local;
	}

	/*
	 * Convert wire type TestInstancesResponse into local type.
	 * 
	 * @Param com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse wiredata
	 * 
	 * @Return InstanceManagement.TestInstancesResponse
	 */
	public static InstanceManagement.TestInstancesResponse toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse wiredata,PopulateModel dmodel) {

		// The shared response type of the create and edit operations. It holds the loaded service
		// data and the resolved test instance objects, in wire order.
		InstanceManagement.TestInstancesResponse local = new InstanceManagement.TestInstancesResponse();
		local.srvcData = dmodel.loadServiceData(wiredata.getServiceData());
		List wcTestInstances = wiredata.getTestInstances();
		// The array is sized from the wire list, so an empty server list gives an empty array,
		// never null.
		local.testInstances = new com.teamcenter.soa.client.model.ModelObject[wcTestInstances
				.size()];
		for (int i = 0; i < wcTestInstances.size(); i++)
		{
			local.testInstances[i] = (dmodel
					.loadObjectData((ModelObject) wcTestInstances.get(i)));
		}

		return local;
	}

	/*
	 * Convert local type TestInstanceTemplateInfo into wire type.
	 * 
	 * @Param TestInstanceTemplateInfo input
	 * 
	 * @Return com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceTemplateInfo
	 */
	public static com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceTemplateInfo toWire(
			InstanceManagement.TestInstanceTemplateInfo input) {
		// Template info carries plain fields, a list of placemark strings, and two references,
		// testTemplate and owningObject. Each reference is sent as a UID-only wire object.
		com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceTemplateInfo wire = InstanceManagement_201406Factory
				.createTestInstanceTemplateInfo();
		wire.setClientId(input.clientId);
		wire.setTestName(input.testName);
		wire.setTestType(input.testType);
		wire.setExecutionSystem(input.executionSystem);
		wire.setExecutionScope(input.executionScope);
		List wtestPlacemarks = wire.getTestPlacemarks();
		// input.testPlacemarks must be non-null. Each element is copied with new String, which
		// throws NullPointerException on a null element, so every placemark must be non-null too.
		for (int wtestPlacemarksCount = 0; wtestPlacemarksCount < input.testPlacemarks.length; wtestPlacemarksCount++)
		{
			String wtestPlacemarkslocal = null;
			wtestPlacemarkslocal = new String(
					input.testPlacemarks[wtestPlacemarksCount]);
			wtestPlacemarks.add(wtestPlacemarkslocal);
		}
		ModelObject wtestTemplate = null;
		wtestTemplate = base_Factory.createModelObject();
		// As in the other converters, a null reference still produces a wire object with the fixed
		// UID string.
		if (input.testTemplate == null)
		{
			wtestTemplate.setUid("AAAAAAAAAAAAAA");
		}
		else
		{
			wtestTemplate.setUid(input.testTemplate.getUid());
		}
		wire.setTestTemplate(wtestTemplate);
		ModelObject wowningObject = null;
		wowningObject = base_Factory.createModelObject();
		if (input.owningObject == null)
		{
			wowningObject.setUid("AAAAAAAAAAAAAA");
		}
		else
		{
			wowningObject.setUid(input.owningObject.getUid());
		}
		wire.setOwningObject(wowningObject);
		return wire;

	}

	/*
	 * Convert wire type TestInstanceTemplateInfo into local type.
	 * 
	 * @Param com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceTemplateInfo
	 * 
	 * @Return InstanceManagement.TestInstanceTemplateInfo
	 */
	public static InstanceManagement.TestInstanceTemplateInfo toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceTemplateInfo wiredata,PopulateModel dmodel) {

		// Reverses toWire. Placemarks become a String array of the same length, and both
		// references are resolved through dmodel.
		InstanceManagement.TestInstanceTemplateInfo local = new InstanceManagement.TestInstanceTemplateInfo();
		local.clientId = wiredata.getClientId();
		local.testName = (wiredata.getTestName());
		local.testType = (wiredata.getTestType());
		local.executionSystem = (wiredata.getExecutionSystem());
		local.executionScope = (wiredata.getExecutionScope());
		List wcTestPlacemarks = wiredata.getTestPlacemarks();
		// The array is sized to the wire list, so placemark positions are kept one to one.
		local.testPlacemarks = new String[wcTestPlacemarks.size()];
		for (int i = 0; i < wcTestPlacemarks.size(); i++)
		{
			// A wire element that is null throws NullPointerException at toString.
			local.testPlacemarks[i] = wcTestPlacemarks.get(i).toString();
		}
		// The references are resolved after the placemarks are copied, so an exception while
		// copying placemarks leaves them unloaded.
		local.testTemplate = (dmodel
				.loadObjectData(wiredata.getTestTemplate()));
		local.owningObject = (dmodel.loadObjectData(wiredata
				.getOwningObject()));

		return local;
	}
	/*
	 * Convert local type TestStepInfo into wire type.
	 * 
	 * @Param TestStepInfo input
	 * 
	 * @Return com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo
	 */
    public static com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo toWire(
			InstanceManagement.TestStepInfo input) {
		// A step carries only plain values and placemark strings. There are no object references,
		// so base_Factory is not used here.
		com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo wire = InstanceManagement_201406Factory
				.createTestStepInfo();
		wire.setStepDesc(input.stepDesc);
		wire.setAllowedTypes(input.allowedTypes);
		wire.setMultipleObjects(input.multipleObjects);
		List wtestPlacemarks = wire.getTestPlacemarks();
		// The same rules as in the template converter apply: the array and each of its elements
		// must be non-null, and the list is filled in array order.
		for (int wtestPlacemarksCount = 0; wtestPlacemarksCount < input.testPlacemarks.length; wtestPlacemarksCount++)
		{
			String wtestPlacemarkslocal = null;
			wtestPlacemarkslocal = new String(
					input.testPlacemarks[wtestPlacemarksCount]);
			wtestPlacemarks.add(wtestPlacemarkslocal);
		}
		return wire;

	}
	/*
	 * Convert wire type TestStepInfo into local type.
	 * 
	 * @Param com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo
	 * 
	 * @Return InstanceManagement.TestStepInfo
	 */
	public static InstanceManagement.TestStepInfo toLocal(
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestStepInfo wiredata,PopulateModel dmodel) {

		// dmodel is accepted but never used here, because a step holds no object references. The
		// parameter keeps this overload's signature in line with the other toLocal methods.
		InstanceManagement.TestStepInfo local = new InstanceManagement.TestStepInfo();
		local.stepDesc = (wiredata.getStepDesc());
		local.allowedTypes = (wiredata.getAllowedTypes());
		local.multipleObjects = (wiredata.isMultipleObjects());
		List wcTestPlacemarks = wiredata.getTestPlacemarks();
		local.testPlacemarks = new String[wcTestPlacemarks.size()];
		for (int i = 0; i < wcTestPlacemarks.size(); i++)
		{
			// Each raw list element is turned into a String with toString. An element that is null
			// throws NullPointerException.
			local.testPlacemarks[i] = wcTestPlacemarks.get(i).toString();
		}

		return local;
	}

    /**
     * Sends one wire TestInstanceInfo per array entry in a single createTestInstances request and
     * returns the converted TestInstancesResponse. A null array throws NullPointerException at the
     * loop, after the request id has been pushed; finally still pops it.
     */
    @Override
    @Deprecated
    public InstanceManagement.TestInstancesResponse createTestInstances(
		InstanceManagement.TestInstanceInfo[] testInstances) {
		try
		{
			// Pushed first, so the matching pop in finally runs on every exit path, including a
			// failed conversion or a failed invoke2.
			restSender.pushRequestId();
			// The outer markStart pairs with the final markEnd just before return. The inner
			// localToWire and wireToLocal marks are nested inside it.
			Monitor.markStart(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances");
			// Convert local to wire.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances.localToWire");
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.CreateTestInstancesInput wireInput = null;
			wireInput = InstanceManagement_201406Factory
					.createCreateTestInstancesInput();
			List wiretestInstances = wireInput.getInputs();
			// The loop keeps the caller's order. For example, two TestInstanceInfo entries become
			// inputs 0 and 1 of the single request.
			for (int testInstancesCount = 0; testInstancesCount < testInstances.length; testInstancesCount++)
			{
				wiretestInstances.add(InstanceManagementRestBindingStub
						.toWire(testInstances[testInstancesCount]));
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances.localToWire");
			// A single synchronous call carries the whole batch; the returned Object is cast below
			// to the type this operation expects.
			Object wireResponse = restSender
					.invoke2(
							INSTANCEMANAGEMENT_201406_PORT_NAME,
							"createTestInstances",
							wireInput,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH);
			// The model is locked only once the response is in hand, and it stays locked while
			// toLocal resolves objects and the optional purge runs.
			modelManager.lockModel();
			// Convert wire to local.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances.wireToLocal");

			// The cast assumes the server answered with a TestInstancesResponse; any other type
			// throws ClassCastException before conversion starts.
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse wiredata = (com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse) wireResponse;
			InstanceManagement.TestInstancesResponse ret = InstanceManagementRestBindingStub
					.toLocal(wiredata, modelManager);

			// Purge the data model when the client isn't caching model
			// objects.
			if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals(
					"true"))
			{
				// This runs after toLocal, so ret is already fully built before the data model is
				// emptied. Any option value other than the exact string "true" triggers the purge.
				localConnection.getClientDataModel().removeAllObjects();
			}
			// The end marks run only on normal return; if conversion throws, the started marks are
			// not closed.
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances.wireToLocal");
			Monitor.markEnd(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances");
			return ret;
		} finally {
			// Pop and unlock always run in this order, whether the method returns or throws.
			restSender.popRequestId();
			modelManager.unlockModel();
		} 
		
	}

    /**
     * Same sequence as createTestInstances, with TestInstanceTemplateInfo entries sent to the
     * createTestInstancesFromTemplate operation. The reply is converted with the same
     * TestInstancesResponse toLocal.
     */
    @Override
    @Deprecated
    public InstanceManagement.TestInstancesResponse createTestInstancesFromTemplate(
		InstanceManagement.TestInstanceTemplateInfo[] templateInstances) {
		try
		{
			restSender.pushRequestId();
			Monitor.markStart(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate");
			// Convert local to wire.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate.localToWire");
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.CreateTestInstancesFromTemplateInput wireInput = null;
			wireInput = InstanceManagement_201406Factory
					.createCreateTestInstancesFromTemplateInput();
			List wiretemplateInstances = wireInput.getInputs();
			// Each template entry goes through the TestInstanceTemplateInfo overload of toWire.
			// That overload requires a non-null testPlacemarks array with non-null elements.
			for (int templateInstancesCount = 0; templateInstancesCount < templateInstances.length; templateInstancesCount++)
			{
				wiretemplateInstances
						.add(InstanceManagementRestBindingStub
								.toWire(templateInstances[templateInstancesCount]));
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate.localToWire");
			Object wireResponse = restSender
					.invoke2(
							INSTANCEMANAGEMENT_201406_PORT_NAME,
							"createTestInstancesFromTemplate",
							wireInput,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH);
			// The lock is taken after invoke2 returns and released in finally, as in the other
			// operations.
			modelManager.lockModel();
			// Convert wire to local.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate.wireToLocal");

			// The expected reply type is the same as for createTestInstances, so both operations
			// share one response converter.
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse wiredata = (com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse) wireResponse;
			InstanceManagement.TestInstancesResponse ret = InstanceManagementRestBindingStub
					.toLocal(wiredata, modelManager);

			// Purge the data model when the client isn't caching model
			// objects.
			if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals(
					"true"))
			{
				// The purge runs after ret has been built, under the same option check as the
				// other operations.
				localConnection.getClientDataModel().removeAllObjects();
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate.wireToLocal");
			Monitor.markEnd(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate");
			return ret;
		} finally {
			// This cleanup matches the one in every other operation.
			restSender.popRequestId();
			modelManager.unlockModel();
		} 
		
	}

    /**
     * Unlike the other operations, there is no local info type here: the objects themselves are
     * sent as UID-only wire ModelObjects, and the reply is plain service data, not a response
     * structure.
     */
    @Override
    public ServiceData deleteTestInstances(
		com.teamcenter.soa.client.model.ModelObject[] testInstanceObjects) {
		try
		{
			restSender.pushRequestId();
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances");
			// Convert local to wire.
			Monitor.markStart(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances.localToWire");
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.DeleteTestInstancesInput wireInput = null;
			wireInput = InstanceManagement_201406Factory
					.createDeleteTestInstancesInput();
			List wiretestInstanceObjects = wireInput.getInputs();
			// testInstanceObjects must be non-null. A null element is sent with the fixed UID
			// string rather than skipped, so for example [x, null] sends two inputs.
			for (int testInstanceObjectsCount = 0; testInstanceObjectsCount < testInstanceObjects.length; testInstanceObjectsCount++)
			{
				ModelObject wiretestInstanceObjectslocal = null;
				wiretestInstanceObjectslocal = base_Factory
						.createModelObject();
				if (testInstanceObjects[testInstanceObjectsCount] == null)
				{
					wiretestInstanceObjectslocal
							.setUid("AAAAAAAAAAAAAA");
				}
				else
				{
					wiretestInstanceObjectslocal
							.setUid(testInstanceObjects[testInstanceObjectsCount]
									.getUid());
				}
				wiretestInstanceObjects
						.add(wiretestInstanceObjectslocal);
			}
			Monitor.markEnd(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances.localToWire");
			Object wireResponse = restSender
					.invoke2(
							INSTANCEMANAGEMENT_201406_PORT_NAME,"deleteTestInstances",
									wireInput,INSTANCEMANAGEMENT_201406_CONTEXT_PATH,
									INSTANCEMANAGEMENT_201406_CONTEXT_PATH);
			// The lock covers loadServiceData and the optional purge.
			modelManager.lockModel();
			// Convert wire to local.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances.wireToLocal");

			// The reply is cast straight to the base wire ServiceData; this is the only operation
			// whose wire response is not a service-specific type.
			com.teamcenter.schemas.soa._2006_03.base.ServiceData wiredata = (com.teamcenter.schemas.soa._2006_03.base.ServiceData) wireResponse;
			// loadServiceData is the only conversion step, so the caller gets back the ServiceData
			// that PopulateModel builds from the wire data.
			com.teamcenter.soa.client.model.ServiceData ret = modelManager
					.loadServiceData(wiredata);

			// Purge the data model when the client isn't caching model
			// objects.
			if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals(
					"true"))
			{
				// The purge comes after loadServiceData, so ret is built before the data model is
				// emptied.
				localConnection.getClientDataModel().removeAllObjects();
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances.wireToLocal");
			Monitor.markEnd(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances");
			return ret;
		} finally {
			restSender.popRequestId();
			modelManager.unlockModel();
		} 
		
	}

    /**
     * Same sequence as createTestInstances, for the editTestInstances operation. Each entry adds a
     * testInstance reference identifying the instance to edit.
     */
    @Override
    @Deprecated
    public InstanceManagement.TestInstancesResponse editTestInstances(
		InstanceManagement.EditTestInstanceInfo[] editTestInstances) {
		try
		{
			restSender.pushRequestId();
			Monitor.markStart(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
			// Convert local to wire.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.localToWire");
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.EditTestInstancesInput wireInput = null;
			wireInput = InstanceManagement_201406Factory
					.createEditTestInstancesInput();
			List wireeditTestInstances = wireInput.getInputs();
			// Each entry goes through the EditTestInstanceInfo overload of toWire, in array order.
			// A null testInstance or owningObject in an entry is sent with the fixed UID string.
			for (int editTestInstancesCount = 0; editTestInstancesCount < editTestInstances.length; editTestInstancesCount++)
			{
				wireeditTestInstances
						.add(InstanceManagementRestBindingStub
								.toWire(editTestInstances[editTestInstancesCount]));
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.localToWire");
			Object wireResponse = restSender
					.invoke2(
							INSTANCEMANAGEMENT_201406_PORT_NAME,
							"editTestInstances",
							wireInput,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH);
			// The lock is taken only after invoke2 has returned.
			modelManager.lockModel();
			// Convert wire to local.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.wireToLocal");

			// The edit reply uses the same TestInstancesResponse type as the create operations.
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse wiredata = (com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse) wireResponse;
			InstanceManagement.TestInstancesResponse ret = InstanceManagementRestBindingStub
					.toLocal(wiredata, modelManager);

			// Purge the data model when the client isn't caching model
			// objects.
			if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals(
					"true"))
			{
				// When caching is off, the purge runs after conversion, so the returned ret has
				// already been built.
				localConnection.getClientDataModel().removeAllObjects();
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.wireToLocal");
			Monitor.markEnd(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
			return ret;
		} finally {
			restSender.popRequestId();
			modelManager.unlockModel();
		} 
		
	}

    /**
     * Sends every search criterion in one getTestInstances request. The reply comes back as a
     * TestInstanceSearchResponse, with one search result per wire result.
     */
    @Override
    public InstanceManagement.TestInstanceSearchResponse getTestInstances(
		InstanceManagement.TestInstanceSearchCriteria[] searchCriteria) {
		try
		{
			restSender.pushRequestId();
			Monitor.markStart(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances");
			// Convert local to wire.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances.localToWire");
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.GetTestInstancesInput wireInput = null;
			wireInput = InstanceManagement_201406Factory
					.createGetTestInstancesInput();
			List wiresearchCriteria = wireInput.getInputs();
			// Each criterion goes through the TestInstanceSearchCriteria overload of toWire, which
			// requires a non-null referredObjects array.
			for (int searchCriteriaCount = 0; searchCriteriaCount < searchCriteria.length; searchCriteriaCount++)
			{
				wiresearchCriteria
						.add(InstanceManagementRestBindingStub
								.toWire(searchCriteria[searchCriteriaCount]));
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances.localToWire");
			Object wireResponse = restSender
					.invoke2(
							INSTANCEMANAGEMENT_201406_PORT_NAME,
							"getTestInstances",
							wireInput,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH,
							INSTANCEMANAGEMENT_201406_CONTEXT_PATH);
			// The model stays locked while the nested search results and their object references
			// are resolved.
			modelManager.lockModel();
			// Convert wire to local.
			Monitor.markStart(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances.wireToLocal");

			// The cast expects the search response type; a reply of any other type throws
			// ClassCastException.
			com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResponse wiredata = (com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstanceSearchResponse) wireResponse;
			InstanceManagement.TestInstanceSearchResponse ret = InstanceManagementRestBindingStub
					.toLocal(wiredata, modelManager);

			// Purge the data model when the client isn't caching model
			// objects.
			if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals(
					"true"))
			{
				// The purge runs only after every search result has been converted into ret.
				localConnection.getClientDataModel().removeAllObjects();
			}
			Monitor.markEnd(
					"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances.wireToLocal");
			Monitor.markEnd(
							"com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances");
			return ret;
		} finally {
			// The request id is popped and the model unlocked even if the search or its conversion
			// throws.
			restSender.popRequestId();
			modelManager.unlockModel();
		} 
		
	}

}
