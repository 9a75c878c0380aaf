/*
 * Sends ActivityManagement getTestResults requests over a REST connection, converting between
 * client-side structures and the generated wire schema types. getTestResults turns each input into
 * a wire TestResultsInputInfo with toWire and wraps them in one GetTestResultsInput for the
 * connection's Sender. It then rebuilds the reply with the toLocal overloads, which resolve wire
 * model objects through the shared PopulateModel. The Sender, model manager and Connection are
 * taken once in the constructor and reused by every call. Around each call the request id is
 * pushed and popped, and the model is locked while the response is loaded.
 */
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

public class ActivityManagementRestBindingStub extends ActivityManagementService {
    /**
     * Port name passed to the sender so the request reaches the 2014-12 ActivityManagement
     * endpoint.
     */
    static final String ACTIVITYMANAGEMENT_201412_PORT_NAME = "Internal-TestManagement-2014-12-ActivityManagement";
    /**
     * Colon-separated list of schema packages; invoke2 receives it twice, once for the request and
     * once for the response, so both map to the activitymanagement and base schema types.
     */
    static final String ACTIVITYMANAGEMENT_201412_CONTEXT_PATH = "com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement:com.teamcenter.schemas.soa._2006_03.base";

    private Sender restSender;
    /**
     * Static factories are shared by the static toWire methods, so conversions need no stub
     * instance.
     */
    static ObjectFactory baseFactory = new ObjectFactory();

    static com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.ObjectFactory activityManagementFactory = new com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.ObjectFactory();
    private PopulateModel modelManager;
    private Connection   localConnection;

    /**
     * Builds the wire form of one input by copying clientId and only the uid of each referenced
     * object, not its properties; value itself must be non-null.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo toWire(ActivityManagement.TestResultsInputInfo value)
    {
        com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo wireVal = null;

        wireVal = activityManagementFactory.createTestResultsInputInfo();
        wireVal.setClientId(value.clientId);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject wireTestActivity = null;
        wireTestActivity = baseFactory.createModelObject();
        // A null testActivity is still sent as a ModelObject element carrying the constant uid
        // string, so the wire field is never left empty; testInstance below follows the same rule.
        if (value.testActivity == null) {
            wireTestActivity.setUid("AAAAAAAAAAAAAA");
        }
        else {
            wireTestActivity.setUid(value.testActivity.getUid());
        }
        wireVal.setTestActivity(wireTestActivity);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject wireTestInstance = null;
        wireTestInstance = baseFactory.createModelObject();
        if (value.testInstance == null) {
            wireTestInstance.setUid("AAAAAAAAAAAAAA");
        }
        else {
            wireTestInstance.setUid(value.testInstance.getUid());
        }
        wireVal.setTestInstance(wireTestInstance);
        return wireVal;
    }

    /**
     * Rebuilds one input from its wire form; loadObjectData maps each wire ModelObject to a client
     * model object through the given modelManager.
     */
    public static ActivityManagement.TestResultsInputInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsInputInfo value, PopulateModel modelManager)
    {
        ActivityManagement.TestResultsInputInfo localVal = new ActivityManagement.TestResultsInputInfo();
        localVal.clientId = value.getClientId();
        localVal.testActivity = modelManager.loadObjectData(value.getTestActivity());
        localVal.testInstance = modelManager.loadObjectData(value.getTestInstance());

        return localVal;
    }

    /**
     * Copies clientId and each result's uid into the list owned by the wire object; a null entry
     * is sent with the constant uid, so three results with the middle one null still yield three
     * wire objects in the same order.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput toWire(ActivityManagement.TestResultsOutput value)
    {
        com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput wireVal = null;

        wireVal = activityManagementFactory.createTestResultsOutput();
        wireVal.setClientId(value.clientId);
        List wireTestResults = wireVal.getTestResults();
        for ( int i = 0; i < value.testResults.length; i++ ) {
            com.teamcenter.schemas.soa._2006_03.base.ModelObject wireTestResult = null;
            wireTestResult = baseFactory.createModelObject();
            if (value.testResults[i] == null) {
                wireTestResult.setUid("AAAAAAAAAAAAAA");
            }
            else {
                wireTestResult.setUid(value.testResults[i].getUid());
            }
            wireTestResults.add(wireTestResult);
        }
        return wireVal;
    }

    public static ActivityManagement.TestResultsOutput toLocal(com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput value, PopulateModel modelManager)
    {
        ActivityManagement.TestResultsOutput localVal = new ActivityManagement.TestResultsOutput();
        localVal.clientId = value.getClientId();
        // The array is sized to the wire list, so index i of the local array matches index i of
        // the wire list.
        List<ModelObject> wireTestResults = value.getTestResults();
        localVal.testResults = new com.teamcenter.soa.client.model.ModelObject[wireTestResults.size()];
        for ( int i = 0; i < wireTestResults.size(); i++ ) {
            localVal.testResults[i] = modelManager.loadObjectData(wireTestResults.get(i));
        }

        return localVal;
    }

    /**
     * Loads the service data first, then converts each output with the TestResultsOutput overload;
     * output count and order follow the wire response.
     */
    public static ActivityManagement.TestResultsResponse toLocal(com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsResponse value, PopulateModel modelManager)
    {
        ActivityManagement.TestResultsResponse localVal = new ActivityManagement.TestResultsResponse();
        localVal.srvcData = modelManager.loadServiceData(value.getServiceData());
        List<com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsOutput> wireOutputs = value.getTestResultsOutput();
        localVal.testResultsOutput = new ActivityManagement.TestResultsOutput[wireOutputs.size()];
        for ( int i = 0; i < wireOutputs.size(); i++ ) {
            localVal.testResultsOutput[i] = toLocal(wireOutputs.get(i), modelManager);
        }

        return localVal;
    }

    /**
     * The cast requires the connection's model manager to be a PopulateModel; the sender and model
     * manager are read once here and reused by every call.
     */
    public ActivityManagementRestBindingStub(Connection connection)
    {
        localConnection = connection;
        restSender = localConnection.getSender();
        modelManager = (PopulateModel) localConnection.getModelManager();

        // StrongObjectFactory.init runs at construction, before any call on this stub loads model
        // objects.
        StrongObjectFactory.init();
    }

    @Override
    public ActivityManagement.TestResultsResponse getTestResults(ActivityManagement.TestResultsInputInfo[] testActivityInputInfo)
    {
        try
        {
            // The request id pushed here is popped in the finally block, whether the call returns
            // or throws.
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults");

            // perform local to wire conversion
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.localToWire");
            GetTestResultsInput wireInput = null;
            wireInput = activityManagementFactory.createGetTestResultsInput();
            List wireInputs = wireInput.getInputs();
            // Inputs are converted in the caller's array order, and each carries its clientId so
            // outputs can be matched back to inputs.
            for ( int i = 0; i < testActivityInputInfo.length; i++ ) {
                wireInputs.add(toWire(testActivityInputInfo[i]));
            }
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.localToWire");

            /** Invoke the rest method **/
            Object wireResponse = restSender.invoke2(ACTIVITYMANAGEMENT_201412_PORT_NAME,
            		  "getTestResults",
            		  wireInput,
            		  ACTIVITYMANAGEMENT_201412_CONTEXT_PATH,
            		  ACTIVITYMANAGEMENT_201412_CONTEXT_PATH);

            // The model is locked only after the server replies and stays locked through
            // conversion and the optional cache clear; unlockModel in the finally block releases
            // it.
            modelManager.lockModel();

            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.wireToLocal");
            // Load the objects into the model.
            ActivityManagement.TestResultsResponse localResponse = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.activitymanagement.TestResultsResponse) wireResponse, modelManager);

            // Unless the connection option equals "true", every object is removed from the client
            // data model after conversion; the returned response still holds the references
            // toLocal loaded.
            if (!(localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))) {
                // Clear the client data model unless model objects are cached.
                localConnection.getClientDataModel().removeAllObjects();
            }

            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults.wireToLocal");
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults");

            return localResponse;
        }
        finally
        {
            // Runs on success and on any exception from conversion, invoke2 or loading, so the
            // request id stack and the model lock are restored on every exit.
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }
}
