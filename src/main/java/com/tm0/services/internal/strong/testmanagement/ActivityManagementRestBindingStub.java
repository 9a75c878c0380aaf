package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.schemas.soa._2006_03.base.ModelObject;
import com.teamcenter.schemas.soa._2006_03.base.ObjectFactory;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.GetTestResultsInput;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement;

import java.util.List;

/**
 * REST binding stub for the 2014-12 ActivityManagement service: converts client structures to wire
 * objects, sends them through the connection's Sender and loads the reply into the client data
 * model.
 */
public class ActivityManagementRestBindingStub extends ActivityManagementService {
    static final String ACTIVITYMANAGEMENT_201412_PORT_NAME = "Internal-TestManagement-2014-12-ActivityManagement";
    static final String ACTIVITYMANAGEMENT_201412_CONTEXT_PATH = "com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement:com.teamcenter.schemas.soa._2006_03.base";

    private Sender restSender;
    static ObjectFactory baseFactory = new ObjectFactory();

    static com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.ObjectFactory activityManagementFactory = new com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.ObjectFactory();
    private PopulateModel modelManager;
    private Connection   localConnection;

    public static com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo toWire(ActivityManagement.TestResultsInputInfo value)
    {
        com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo wireVal = null;
        ActivityManagement.TestResultsInputInfo localVal = value;

        // Throws NullPointerException if value is null; callers must not pass null entries in the
        // input array.
        wireVal = activityManagementFactory.createTestResultsInputInfo();
        wireVal.setClientId(localVal.clientId);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject wireObj4 = null;
        wireObj4 = baseFactory.createModelObject();
        com.teamcenter.soa.client.model.ModelObject localObj6 = null;
        localObj6 = localVal.testActivity;
        if (localObj6 == null) {
            // A null test activity is still sent as a ModelObject carrying this fixed UID rather
            // than being left out, so the wire input always has both references set.
            wireObj4.setUid("AAAAAAAAAAAAAA");
        }
        else {
            wireObj4.setUid(localObj6.getUid());
        }
        wireVal.setTestActivity(wireObj4);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject wireObj7 = null;
        wireObj7 = baseFactory.createModelObject();
        com.teamcenter.soa.client.model.ModelObject localObj9 = null;
        localObj9 = localVal.testInstance;
        if (localObj9 == null) {
            // Same fixed UID placeholder as for a null test activity; the test instance reference
            // is never omitted.
            wireObj7.setUid("AAAAAAAAAAAAAA");
        }
        else {
            wireObj7.setUid(localObj9.getUid());
        }
        wireVal.setTestInstance(wireObj7);
        return wireVal;
    }

    public static ActivityManagement.TestResultsInputInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo value, PopulateModel modelManager)
    {
        ActivityManagement.TestResultsInputInfo localVal = new ActivityManagement.TestResultsInputInfo();
        localVal.clientId = value.getClientId();
        // Each reference goes through the model manager, so the returned structure points at
        // objects in the client data model rather than at raw wire objects.
        localVal.testActivity = modelManager.loadObjectData(value.getTestActivity());
        localVal.testInstance = modelManager.loadObjectData(value.getTestInstance());

        return localVal;
    }

    public static com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput toWire(ActivityManagement.TestResultsOutput value)
    {
        com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput wireVal = null;
        ActivityManagement.TestResultsOutput localVal = value;

        wireVal = activityManagementFactory.createTestResultsOutput();
        wireVal.setClientId(localVal.clientId);
        List list3 = wireVal.getTestResults();
        // A null testResults array throws NullPointerException; an empty array yields an empty
        // wire list. Null entries become the fixed placeholder UID, so list order and length match
        // the input.
        for ( int i3 = 0; i3 < localVal.testResults.length; i3++ ) {
            com.teamcenter.schemas.soa._2006_03.base.ModelObject wireObj5 = null;
            wireObj5 = baseFactory.createModelObject();
            com.teamcenter.soa.client.model.ModelObject localObj7 = null;
            localObj7 = localVal.testResults[i3];
            if (localObj7 == null) {
                wireObj5.setUid("AAAAAAAAAAAAAA");
            }
            else {
                wireObj5.setUid(localObj7.getUid());
            }
            list3.add(wireObj5);
        }
        return wireVal;
    }

    public static ActivityManagement.TestResultsOutput toLocal(com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput value, PopulateModel modelManager)
    {
        ActivityManagement.TestResultsOutput localVal = new ActivityManagement.TestResultsOutput();
        localVal.clientId = value.getClientId();
        List<ModelObject> listObj3 = value.getTestResults();
        // The array length equals the wire list size, so an empty list gives a zero-length array
        // and positions match the wire order one to one.
        localVal.testResults = new com.teamcenter.soa.client.model.ModelObject[listObj3.size()];
        for ( int i3 = 0; i3 < listObj3.size(); i3++ ) {
            localVal.testResults[i3] = modelManager.loadObjectData(listObj3.get(i3));
        }

        return localVal;
    }

    public static ActivityManagement.TestResultsResponse toLocal(com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsResponse value, PopulateModel modelManager)
    {
        ActivityManagement.TestResultsResponse localVal = new ActivityManagement.TestResultsResponse();
        // Service data is loaded before the outputs, so the objects it carries are already in the
        // model when each output's references are resolved.
        localVal.srvcData = modelManager.loadServiceData(value.getServiceData());
        List<com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput> listObj3 = value.getTestResultsOutput();
        localVal.testResultsOutput = new ActivityManagement.TestResultsOutput[listObj3.size()];
        for ( int i3 = 0; i3 < listObj3.size(); i3++ ) {
            localVal.testResultsOutput[i3] = toLocal(listObj3.get(i3), modelManager);
        }

        return localVal;
    }

    public ActivityManagementRestBindingStub(Connection connection)
    {
        localConnection = connection;
        restSender = localConnection.getSender();
        modelManager = (PopulateModel) localConnection.getModelManager();

        // Registers the strong model object types before any response is loaded, so loadObjectData
        // can build typed objects.
        StrongObjectFactory.init();
    }

    @Override
    public ActivityManagement.TestResultsResponse getTestResults(ActivityManagement.TestResultsInputInfo[] testActivityInputInfo)
    {
        try
        {
            // Pairs with popRequestId in the finally block; the push must come first so every exit
            // path stays balanced.
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults");

            // perform local to wire conversion
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.localToWire");
            ActivityManagement.TestResultsInputInfo[] localVal1 = testActivityInputInfo;

            GetTestResultsInput wireVal2 = null;
            wireVal2 = activityManagementFactory.createGetTestResultsInput();
            List list2 = wireVal2.getInputs();
            // A null input array throws here, before anything is sent; an empty array sends a
            // request with no inputs.
            for ( int i2 = 0; i2 < localVal1.length; i2++ ) {
                com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo wireObj3 = null;
                wireObj3 = toWire(localVal1[i2]);
                list2.add(wireObj3);
            }
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.localToWire");

            /** Invoke the rest method **/
            Object retVal = restSender.invoke2("Internal-TestManagement-2014-12-ActivityManagement",
            		  "getTestResults",
            		  wireVal2,
            		  "com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement:com.teamcenter.schemas.soa._2006_03.base",
            		  "com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement:com.teamcenter.schemas.soa._2006_03.base");

            // The model stays locked from here until the finally block, which unlocks it on every
            // exit, including a failed conversion. If invoke2 throws, unlockModel still runs even
            // though lockModel did not.
            modelManager.lockModel();

            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.wireToLocal");
            // Load the objects into the model.
            com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsResponse wireVal4 = (com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsResponse) retVal;
            ActivityManagement.TestResultsResponse localVal4 = toLocal(wireVal4, modelManager);

            // Calls equals on the option value, so the OPT_CACHE_MODEL_OBJECTS option must be set
            // on the connection, or this throws NullPointerException. Any value other than exactly
            // "true" clears the model.
            if (!(localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))) {
                // Clear the client data model unless model objects are cached.
                localConnection.getClientDataModel().removeAllObjects();
            }

            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.wireToLocal");
            // These markEnd calls are skipped when an exception is thrown, so the Monitor start
            // marks are left unmatched on failure.
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults");

            return localVal4;
        }
        finally
        {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }
}
