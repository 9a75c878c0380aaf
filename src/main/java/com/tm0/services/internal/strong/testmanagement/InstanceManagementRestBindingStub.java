/*
 * Converts client-side test-management structures to and from generated wire objects, and sends
 * five internal instance-management operations through the connection's sender. Each public
 * operation builds a wire input by passing every array element through a static toWire overload,
 * then calls invoke2 with the operation name and the shared port and context path. It then locks
 * the model manager and rebuilds the reply through the matching toLocal overloads. Outgoing object
 * references are wire ModelObjects with only a UID set, and incoming ones are resolved through the
 * model manager's loadObjectData. The two static factories are shared by all instances and by the
 * static converters, while the sender, model manager and connection belong to each stub.
 */
package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.schemas.testmanagement._2014_06.instancemanagement.TestInstancesResponse;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement;

import java.util.List;

/**
 * Every public method here overrides an operation of InstanceManagementService and follows the
 * same sequence. The sequence is: push a request id, convert the inputs, invoke, lock, convert the
 * reply, optionally clear the client data model, and finally pop the id and unlock. Keep new
 * operations in that order so the finally block always undoes what the try block began.
 */
public class InstanceManagementRestBindingStub extends InstanceManagementService {
    /**
     * Used by every operation for request id bookkeeping and for invoke2. It is read from the
     * connection once, in the constructor, so a later replacement of the connection's sender is
     * not picked up by this stub.
     */
    private Sender restSender;
    /**
     * The connection's model manager, cast to PopulateModel. It turns wire references and service
     * data into client objects, and each operation locks it while converting a reply.
     */
    private PopulateModel modelManager;
    /**
     * Kept so every operation can read the OPT_CACHE_MODEL_OBJECTS option and reach the client
     * data model after the reply is converted.
     */
    private Connection localConnection;

    /**
     * Static so the static toWire methods can build wire ModelObject references without a stub
     * instance. One factory serves every stub in the process.
     */
    static com.teamcenter.schemas.soa._2006_03.base.ObjectFactory
            base_Factory = new com.teamcenter.schemas.soa._2006_03.base.ObjectFactory();
    /**
     * Creates every 2014-12 wire structure and each operation's input wrapper used below. It is
     * static for the same reason as the base factory.
     */
    static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.ObjectFactory
            InstanceManagement_201412Factory = new com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.ObjectFactory();
    /**
     * Port name given to every invoke2 call in this class. All five operations share it and differ
     * only in the operation name string.
     */
    static final String INSTANCEMANAGEMENT_201412_PORT_NAME = "Internal-TestManagement-2014-12-InstanceManagement";
    /**
     * Colon-separated list of the three schema packages whose types appear in these requests and
     * replies: the internal 2014-12 structures, the 2014-06 package holding TestInstancesResponse,
     * and the base package holding ModelObject. It is passed as both of the last two invoke2
     * arguments.
     */
    static final String INSTANCEMANAGEMENT_201412_CONTEXT_PATH =
            "com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement:com.tm0.schemas.testmanagement._2014_06.instancemanagement:com.teamcenter.schemas.soa._2006_03.base";

    /**
     * The cast requires the connection's model manager to be a PopulateModel, otherwise
     * construction fails with ClassCastException. StrongObjectFactory.init runs on every
     * construction, before any operation on this stub can be called.
     */
    public InstanceManagementRestBindingStub(Connection connection) {
        super();
        localConnection = connection;
        this.restSender = localConnection.getSender();
        this.modelManager = (PopulateModel) localConnection.getModelManager();
        StrongObjectFactory.init();
    }

    /**
     * Builds one wire entry for getBOMLinesFromCloneStableIdChain. The client id and the stable id
     * chain go to their setters unchanged, while the BOM window becomes a new wire ModelObject
     * carrying only a UID.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainInputInfo toWire(InstanceManagement.BOMLineCloneStableIdChainInputInfo info){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainInputInfo wireInfo= InstanceManagement_201412Factory.createBOMLineCloneStableIdChainInputInfo();
        wireInfo.setClientId(info.clientId);
        wireInfo.setCloneStableIdChain(info.cloneStableIdChain);
        // A new wire reference is created on each call and is never shared between entries. Only
        // its UID is set before it is attached.
        com.teamcenter.schemas.soa._2006_03.base.ModelObject wb=null;
        wb = base_Factory.createModelObject();
        // a missing reference is sent as the null UID
        if(info.bomWindow==null) {
            wb.setUid("AAAAAAAAAAAAAA");
        } else {
            wb.setUid(info.bomWindow.getUid());
        }
        wireInfo.setBomWindow(wb);
        return wireInfo;
    }

    /**
     * Inverse of the toWire above. The client id and chain are read back with their getters, and
     * the BOM window is resolved from its wire reference through the model manager.
     */
    public static InstanceManagement.BOMLineCloneStableIdChainInputInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainInputInfo info, PopulateModel modelMgr){
        InstanceManagement.BOMLineCloneStableIdChainInputInfo localInfo = new InstanceManagement.BOMLineCloneStableIdChainInputInfo();
        localInfo.clientId = info.getClientId();
        localInfo.cloneStableIdChain = info.getCloneStableIdChain();
        // The result holds whatever client object loadObjectData returns for this wire reference,
        // so the model manager must belong to the same connection that produced the reply.
        localInfo.bomWindow = modelMgr.loadObjectData(info.getBomWindow());
        return localInfo;
    }

    /**
     * Converts one BOM-line output entry to wire form. Each array slot yields exactly one wire
     * ModelObject, so positions are preserved. For bomLines [a, null, c] the list receives three
     * references, and the second carries the fixed null UID. bomLines must be non-null, and an
     * empty array yields an empty list.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainOutput toWire(InstanceManagement.BOMLineCloneStableIdChainOutput output){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainOutput wireOutput= InstanceManagement_201412Factory.createBOMLineCloneStableIdChainOutput();
        wireOutput.setClientId(output.clientId);
        // getBomLines returns the wire object's own list and no setter is called, so the
        // references reach the wire object only by being added to this list.
        List bomlinesItemList = wireOutput.getBomLines();
        for(int iL = 0; iL < output.bomLines.length; iL ++) {
            com.teamcenter.schemas.soa._2006_03.base.ModelObject bl=null;
            bl = base_Factory.createModelObject();
            if(output.bomLines[iL]==null) {
                bl.setUid("AAAAAAAAAAAAAA");
            } else {
                bl.setUid(output.bomLines[iL].getUid());
            }
            bomlinesItemList.add(bl);
        }
        return wireOutput;
    }

    /**
     * The client array is sized from the wire list before filling, so it has one slot per wire
     * entry in the same order. An empty list gives a zero-length array rather than null.
     */
    public static InstanceManagement.BOMLineCloneStableIdChainOutput toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainOutput output, PopulateModel modelMgr){
        InstanceManagement.BOMLineCloneStableIdChainOutput localOutput = new InstanceManagement.BOMLineCloneStableIdChainOutput();
        localOutput.clientId = output.getClientId();
        List bomlinesItemList = output.getBomLines();
        localOutput.bomLines = new com.teamcenter.soa.client.model.ModelObject[bomlinesItemList.size()];
        for(int iL = 0; iL < bomlinesItemList.size(); iL ++) {
            // The cast is needed because the list is raw and returns Object; each element must be
            // a base ModelObject or the loop throws ClassCastException.
            localOutput.bomLines[iL] = modelMgr.loadObjectData((com.teamcenter.schemas.soa._2006_03.base.ModelObject) bomlinesItemList.get(iL));
        }
        return localOutput;
    }

    /**
     * Converts the whole getBOMLinesFromCloneStableIdChain reply. Service data is loaded first,
     * then each output entry goes through the output overload of toLocal, which resolves that
     * entry's BOM lines in turn.
     */
    public static InstanceManagement.BOMLineCloneStableIdChainResponse toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainResponse response, PopulateModel modelMgr){
        InstanceManagement.BOMLineCloneStableIdChainResponse localResponse = new InstanceManagement.BOMLineCloneStableIdChainResponse();
        localResponse.srvcData = modelMgr.loadServiceData(response.getServiceData());
        List bomlinesItemList = response.getBomLinesOutput();
        localResponse.bomLinesOutput = new InstanceManagement.BOMLineCloneStableIdChainOutput[bomlinesItemList.size()];
        for(int iL = 0; iL < bomlinesItemList.size(); iL ++) {
            // The cast selects the BOMLineCloneStableIdChainOutput overload at compile time.
            // Without it the raw list element is an Object and no toLocal overload would apply.
            localResponse.bomLinesOutput[iL] = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainOutput) bomlinesItemList.get(iL),modelMgr);
        }
        return localResponse;
    }

    /**
     * Builds one wire entry for editTestInstances. The test instance and the owning object each
     * become a UID-only reference, using the fixed null UID when either is null. The name, type,
     * execution system, scope, steps and owning user name pass through unchanged.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.EditTestInstanceInfo toWire(InstanceManagement.EditTestInstanceInfo info){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.EditTestInstanceInfo wireInfo= InstanceManagement_201412Factory.createEditTestInstanceInfo();
        wireInfo.setClientId(info.clientId);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject ti=null;
        ti = base_Factory.createModelObject();
        if(info.testInstance==null) {
            ti.setUid("AAAAAAAAAAAAAA");
        } else {
            ti.setUid(info.testInstance.getUid());
        }
        wireInfo.setTestInstance(ti);
        wireInfo.setTestName(info.testName);
        wireInfo.setTestType(info.testType);
        wireInfo.setExecutionSystem(info.executionSystem);
        wireInfo.setExecutionScope(info.executionScope);
        wireInfo.setTestSteps(info.testSteps);
        // This is a separate reference from the test instance one above, so the owning object is
        // encoded independently. When both are null, the entry carries two references with the
        // same fixed UID.
        com.teamcenter.schemas.soa._2006_03.base.ModelObject oo=null;
        oo = base_Factory.createModelObject();
        if(info.owningObject==null) {
            oo.setUid("AAAAAAAAAAAAAA");
        } else {
            oo.setUid(info.owningObject.getUid());
        }
        wireInfo.setOwningObject(oo);
        wireInfo.setOwningUserName(info.owningUserName);
        return wireInfo;
    }

    /**
     * Mirror of the toWire above. Both references are resolved through loadObjectData, and every
     * other field is read back with its getter in the same order.
     */
    public static InstanceManagement.EditTestInstanceInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.EditTestInstanceInfo info, PopulateModel modelMgr){
        InstanceManagement.EditTestInstanceInfo localInfo = new InstanceManagement.EditTestInstanceInfo();
        localInfo.clientId = info.getClientId();
        localInfo.testInstance = modelMgr.loadObjectData(info.getTestInstance());
        localInfo.testName = info.getTestName();
        localInfo.testType = info.getTestType();
        localInfo.executionSystem = info.getExecutionSystem();
        localInfo.executionScope = info.getExecutionScope();
        localInfo.testSteps = info.getTestSteps();
        localInfo.owningObject = modelMgr.loadObjectData(info.getOwningObject());
        localInfo.owningUserName = info.getOwningUserName();
        return localInfo;
    }

    /**
     * Builds one wire entry for createTestCases. Unlike the other inputs it carries no object
     * references, so no wire ModelObject is created; the identifiers, name, type, execution
     * system, expected result and steps are copied as they are.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseInputInfo toWire(InstanceManagement.TestCaseInputInfo info){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseInputInfo wireInfo= InstanceManagement_201412Factory.createTestCaseInputInfo();
        wireInfo.setClientId(info.clientId);
        wireInfo.setItemId(info.itemId);
        wireInfo.setRevisionId(info.revisionId);
        wireInfo.setTestCaseName(info.testCaseName);
        wireInfo.setTestType(info.testType);
        wireInfo.setExecutionSystem(info.executionSystem);
        wireInfo.setExpectedResult(info.expectedResult);
        wireInfo.setSteps(info.steps);
        return wireInfo;
    }

    /**
     * Copies each of the eight fields back through its getter. None of them is an object
     * reference, so nothing is resolved through the model manager.
     */
    public static InstanceManagement.TestCaseInputInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseInputInfo info, PopulateModel modelMgr){
        InstanceManagement.TestCaseInputInfo localInfo = new InstanceManagement.TestCaseInputInfo();
        localInfo.clientId = info.getClientId();
        localInfo.itemId = info.getItemId();
        localInfo.revisionId = info.getRevisionId();
        localInfo.testCaseName = info.getTestCaseName();
        localInfo.testType = info.getTestType();
        localInfo.executionSystem = info.getExecutionSystem();
        localInfo.expectedResult = info.getExpectedResult();
        localInfo.steps = info.getSteps();
        return localInfo;
    }

    /**
     * Converts a test case result to wire form with two references, testCaseItem and testCaseRev.
     * Each is reduced to its UID, or to the fixed null UID when absent.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseResult toWire(InstanceManagement.TestCaseResult result){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseResult wireResult= InstanceManagement_201412Factory.createTestCaseResult();
        wireResult.setClientId(result.clientId);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject tci=null;
        tci = base_Factory.createModelObject();
        if(result.testCaseItem==null) {
            tci.setUid("AAAAAAAAAAAAAA");
        } else {
            tci.setUid(result.testCaseItem.getUid());
        }
        wireResult.setTestCaseItem(tci);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject tcr=null;
        tcr = base_Factory.createModelObject();
        if(result.testCaseRev==null) {
            tcr.setUid("AAAAAAAAAAAAAA");
        } else {
            tcr.setUid(result.testCaseRev.getUid());
        }
        wireResult.setTestCaseRev(tcr);
        return wireResult;
    }

    /**
     * Resolves testCaseItem and then testCaseRev through loadObjectData. Each reference is handled
     * on its own, so one can be resolved even when the other wire reference carries the null UID.
     */
    public static InstanceManagement.TestCaseResult toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseResult result, PopulateModel modelMgr){
        InstanceManagement.TestCaseResult localResult = new InstanceManagement.TestCaseResult();
        localResult.clientId = result.getClientId();
        localResult.testCaseItem = modelMgr.loadObjectData(result.getTestCaseItem());
        localResult.testCaseRev = modelMgr.loadObjectData(result.getTestCaseRev());
        return localResult;
    }

    /**
     * Converts the createTestCases reply. Service data is loaded first, then each TestCaseResult
     * is converted in list order. For two results the array has length two, and index 0 holds the
     * conversion of the first wire entry.
     */
    public static InstanceManagement.TestCasesResponse toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCasesResponse response, PopulateModel modelMgr){
        InstanceManagement.TestCasesResponse localResponse = new InstanceManagement.TestCasesResponse();
        localResponse.srvcData = modelMgr.loadServiceData(response.getServiceData());
        List testcaseresultsItemList = response.getTestCaseResults();
        localResponse.testCaseResults = new InstanceManagement.TestCaseResult[testcaseresultsItemList.size()];
        for(int iL = 0; iL < testcaseresultsItemList.size(); iL ++) {
            localResponse.testCaseResults[iL] = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCaseResult) testcaseresultsItemList.get(iL),modelMgr);
        }
        return localResponse;
    }

    /**
     * Builds one wire entry for createTestInstancesFromTestCase. The text fields are copied first,
     * then the test case and the owning object are each reduced to a UID-only reference.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestInstFromTestCaseInfo toWire(InstanceManagement.TestInstFromTestCaseInfo info){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestInstFromTestCaseInfo wireInfo= InstanceManagement_201412Factory.createTestInstFromTestCaseInfo();
        wireInfo.setClientId(info.clientId);
        wireInfo.setTestName(info.testName);
        wireInfo.setTestType(info.testType);
        wireInfo.setExecutionSystem(info.executionSystem);
        wireInfo.setExecutionScope(info.executionScope);
        wireInfo.setTestSteps(info.testSteps);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject tc=null;
        tc = base_Factory.createModelObject();
        if(info.testCase==null) {
            tc.setUid("AAAAAAAAAAAAAA");
        } else {
            tc.setUid(info.testCase.getUid());
        }
        wireInfo.setTestCase(tc);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject oo=null;
        oo = base_Factory.createModelObject();
        if(info.owningObject==null) {
            oo.setUid("AAAAAAAAAAAAAA");
        } else {
            oo.setUid(info.owningObject.getUid());
        }
        wireInfo.setOwningObject(oo);
        wireInfo.setOwningUserName(info.owningUserName);
        return wireInfo;
    }

    /**
     * Inverse of the TestInstFromTestCaseInfo toWire. The test case and the owning object are
     * resolved through loadObjectData, and the remaining fields are read back with their getters.
     */
    public static InstanceManagement.TestInstFromTestCaseInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestInstFromTestCaseInfo info, PopulateModel modelMgr){
        InstanceManagement.TestInstFromTestCaseInfo localInfo = new InstanceManagement.TestInstFromTestCaseInfo();
        localInfo.clientId = info.getClientId();
        localInfo.testName = info.getTestName();
        localInfo.testType = info.getTestType();
        localInfo.executionSystem = info.getExecutionSystem();
        localInfo.executionScope = info.getExecutionScope();
        localInfo.testSteps = info.getTestSteps();
        localInfo.testCase = modelMgr.loadObjectData(info.getTestCase());
        localInfo.owningObject = modelMgr.loadObjectData(info.getOwningObject());
        localInfo.owningUserName = info.getOwningUserName();
        return localInfo;
    }

    /**
     * Wraps a test step as an ordered list of content segments, converting each one through the
     * TextSegmentOrPlaceMarkInfo toWire. contents must be non-null, and the list keeps the array's
     * order.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepInfo toWire(InstanceManagement.TestStepInfo info){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepInfo wireInfo= InstanceManagement_201412Factory.createTestStepInfo();
        // Segments are added to the list returned by getContents; that live list is the only way
        // this code fills the wire step.
        List contentsItemList = wireInfo.getContents();
        for(int iL = 0; iL < info.contents.length; iL ++) {
            contentsItemList.add(toWire(info.contents[iL]));
        }
        return wireInfo;
    }

    /**
     * Rebuilds a step's content array in wire order. Each element goes through the
     * TextSegmentOrPlaceMarkInfo toLocal, which resolves that segment's BOM lines with the same
     * model manager.
     */
    public static InstanceManagement.TestStepInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepInfo info, PopulateModel modelMgr){
        InstanceManagement.TestStepInfo localInfo = new InstanceManagement.TestStepInfo();
        List contentsItemList = info.getContents();
        localInfo.contents = new InstanceManagement.TextSegmentOrPlaceMarkInfo[contentsItemList.size()];
        for(int iL = 0; iL < contentsItemList.size(); iL ++) {
            localInfo.contents[iL] = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TextSegmentOrPlaceMarkInfo) contentsItemList.get(iL),modelMgr);
        }
        return localInfo;
    }

    /**
     * Builds one wire entry for getTestSteps with two references, bomLineScope and testObject.
     * Each is reduced to its UID, or to the fixed null UID when absent.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsInputInfo toWire(InstanceManagement.TestStepsInputInfo info){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsInputInfo wireInfo= InstanceManagement_201412Factory.createTestStepsInputInfo();
        wireInfo.setClientId(info.clientId);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject bl=null;
        bl = base_Factory.createModelObject();
        if(info.bomLineScope==null) {
            bl.setUid("AAAAAAAAAAAAAA");
        } else {
            bl.setUid(info.bomLineScope.getUid());
        }
        wireInfo.setBomLineScope(bl);
        com.teamcenter.schemas.soa._2006_03.base.ModelObject to=null;
        to = base_Factory.createModelObject();
        if(info.testObject==null) {
            to.setUid("AAAAAAAAAAAAAA");
        } else {
            to.setUid(info.testObject.getUid());
        }
        wireInfo.setTestObject(to);
        return wireInfo;
    }

    /**
     * Copies the client id and resolves both references back through loadObjectData, first the BOM
     * line scope and then the test object.
     */
    public static InstanceManagement.TestStepsInputInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsInputInfo info, PopulateModel modelMgr){
        InstanceManagement.TestStepsInputInfo localInfo = new InstanceManagement.TestStepsInputInfo();
        localInfo.clientId = info.getClientId();
        localInfo.bomLineScope = modelMgr.loadObjectData(info.getBomLineScope());
        localInfo.testObject = modelMgr.loadObjectData(info.getTestObject());
        return localInfo;
    }

    /**
     * Top of the getTestSteps reply conversion, which descends four levels. Each TestStepsResult
     * holds TestStepInfo entries, each step holds content segments, and each segment may list BOM
     * line references. For one result with two steps of three segments each, six segment
     * conversions run, and each resolves its own BOM lines.
     */
    public static InstanceManagement.TestStepsResponse toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResponse response, PopulateModel modelMgr){
        InstanceManagement.TestStepsResponse localResponse = new InstanceManagement.TestStepsResponse();
        // Service data is loaded before any result is converted. The nested conversions below then
        // run under the same model lock taken by the caller.
        localResponse.srvcData = modelMgr.loadServiceData(response.getServiceData());
        List stepresultsItemList = response.getStepResults();
        localResponse.stepResults = new InstanceManagement.TestStepsResult[stepresultsItemList.size()];
        for(int iL = 0; iL < stepresultsItemList.size(); iL ++) {
            localResponse.stepResults[iL] = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResult) stepresultsItemList.get(iL),modelMgr);
        }
        return localResponse;
    }

    /**
     * Converts a steps result to wire form. It copies the client id and description, then converts
     * every step in order through the TestStepInfo toWire. steps must be non-null.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResult toWire(InstanceManagement.TestStepsResult result){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResult wireResult= InstanceManagement_201412Factory.createTestStepsResult();
        wireResult.setClientId(result.clientId);
        wireResult.setStepsDescription(result.stepsDescription);
        // getSteps returns the wire result's own list; the converted steps become part of the wire
        // result only by being added here.
        List stepsItemList = wireResult.getSteps();
        for(int iL = 0; iL < result.steps.length; iL ++) {
            stepsItemList.add(toWire(result.steps[iL]));
        }
        return wireResult;
    }

    /**
     * Inverse of the toWire above. The step array is sized from the wire list first, then each
     * entry is converted in place at the same index.
     */
    public static InstanceManagement.TestStepsResult toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResult result, PopulateModel modelMgr){
        InstanceManagement.TestStepsResult localResult = new InstanceManagement.TestStepsResult();
        localResult.clientId = result.getClientId();
        localResult.stepsDescription = result.getStepsDescription();
        List stepsItemList = result.getSteps();
        localResult.steps = new InstanceManagement.TestStepInfo[stepsItemList.size()];
        for(int iL = 0; iL < stepsItemList.size(); iL ++) {
            localResult.steps[iL] = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepInfo) stepsItemList.get(iL),modelMgr);
        }
        return localResult;
    }

    /**
     * Converts one content segment. The element type, value, allowed types and multiple-objects
     * flag pass through unchanged, and every BOM line becomes a UID-only reference in the same
     * position, including null slots.
     */
    public static com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TextSegmentOrPlaceMarkInfo toWire(InstanceManagement.TextSegmentOrPlaceMarkInfo info){
        com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TextSegmentOrPlaceMarkInfo wireInfo= InstanceManagement_201412Factory.createTextSegmentOrPlaceMarkInfo();
        wireInfo.setElementType(info.elementType);
        wireInfo.setTextSegOrPlaceMarkValue(info.textSegOrPlaceMarkValue);
        wireInfo.setAllowedTypes(info.allowedTypes);
        wireInfo.setMultipleObjects(info.multipleObjects);
        // The list returned by getBomlines is filled directly; bomlines must be non-null, and an
        // empty array leaves the list empty.
        List bomlinesItemList = wireInfo.getBomlines();
        for(int iL = 0; iL < info.bomlines.length; iL ++) {
            com.teamcenter.schemas.soa._2006_03.base.ModelObject bl=null;
            bl = base_Factory.createModelObject();
            if(info.bomlines[iL]==null) {
                bl.setUid("AAAAAAAAAAAAAA");
            } else {
                bl.setUid(info.bomlines[iL].getUid());
            }
            bomlinesItemList.add(bl);
        }
        return wireInfo;
    }

    /**
     * Inverse of the toWire above. The flag is read with isMultipleObjects, the bean-style getter
     * for a boolean property, and each BOM line is resolved through loadObjectData in list order.
     */
    public static InstanceManagement.TextSegmentOrPlaceMarkInfo toLocal(com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TextSegmentOrPlaceMarkInfo info, PopulateModel modelMgr){
        InstanceManagement.TextSegmentOrPlaceMarkInfo localInfo = new InstanceManagement.TextSegmentOrPlaceMarkInfo();
        localInfo.elementType = info.getElementType();
        localInfo.textSegOrPlaceMarkValue = info.getTextSegOrPlaceMarkValue();
        localInfo.allowedTypes = info.getAllowedTypes();
        localInfo.multipleObjects = info.isMultipleObjects();
        List bomlinesItemList = info.getBomlines();
        localInfo.bomlines = new com.teamcenter.soa.client.model.ModelObject[bomlinesItemList.size()];
        for(int iL = 0; iL < bomlinesItemList.size(); iL ++) {
            localInfo.bomlines[iL] = modelMgr.loadObjectData((com.teamcenter.schemas.soa._2006_03.base.ModelObject) bomlinesItemList.get(iL));
        }
        return localInfo;
    }

    /**
     * Sends test case definitions and returns the converted results. The other four operations
     * below repeat this exact sequence with their own input and reply types.
     */
    @Override
    public InstanceManagement.TestCasesResponse createTestCases(InstanceManagement.TestCaseInputInfo[] inputs){
        try {
            // The request id is pushed before any conversion, so the pop in the finally block
            // pairs with it when conversion, the call or the reply handling fails later.
            restSender.pushRequestId();
            // The outer timing span covers the whole operation, and the inner span covers only the
            // local-to-wire conversion. The network call falls between the two inner spans.
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases");
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases.localToWire");
            com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.CreateTestCasesInput wireInput = null;
            wireInput = InstanceManagement_201412Factory.createCreateTestCasesInput();
            // Each converted input is appended to the wire input's own list. inputs must be
            // non-null, and an empty array sends an empty request list.
            List inputsList = wireInput.getInputs();
            for (int i = 0; i < inputs.length; i++) {
                inputsList.add(toWire(inputs[i]));
            }
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases.localToWire");
            // invoke2 returns an untyped object, which is cast to the response type expected for
            // this operation. A different response type would throw ClassCastException after the
            // model is locked, and the finally block unlocks it.
            Object wireResponse =
                            restSender.invoke2(
                                    INSTANCEMANAGEMENT_201412_PORT_NAME,
                                    "createTestCases",
                                    wireInput,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH
                            );
            // The lock is taken only after the reply arrives, so the model is not held during the
            // network call. Both the conversion and the optional cache clear run under the lock.
            modelManager.lockModel();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases.wireToLocal");
            InstanceManagement.TestCasesResponse localResponse = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestCasesResponse) wireResponse, modelManager);
            // Unless OPT_CACHE_MODEL_OBJECTS is exactly "true", every object is removed from the
            // client data model once the reply is converted. The response built above keeps its
            // own references to the converted objects.
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases.wireToLocal");
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases");
            return localResponse;
        }
        finally {
            // Runs on success and on any exception, releasing the request id and then the model
            // lock.
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }

    /**
     * Follows the same sequence as createTestCases, but the reply is the 2014-06
     * TestInstancesResponse. Its conversion is handed to the toLocal of the
     * InstanceManagementRestBindingStub in the non-internal testmanagement package.
     */
    @Override
    public com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse createTestInstancesFromTestCase(InstanceManagement.TestInstFromTestCaseInfo[] inputs){
        try {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase");
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase.localToWire");
            com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.CreateTestInstancesFromTestCaseInput wireInput = null;
            wireInput = InstanceManagement_201412Factory.createCreateTestInstancesFromTestCaseInput();
            List inputsList = wireInput.getInputs();
            for (int i = 0; i < inputs.length; i++) {
                inputsList.add(toWire(inputs[i]));
            }
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase.localToWire");
            Object wireResponse =
                            restSender.invoke2(
                                    INSTANCEMANAGEMENT_201412_PORT_NAME,
                                    "createTestInstancesFromTestCase",
                                    wireInput,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH
                            );
            modelManager.lockModel();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase.wireToLocal");
            // The short name TestInstancesResponse in the cast refers to the imported 2014-06 wire
            // type, not to the client response class named in the return type.
            com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse localResponse =
                    com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.toLocal((TestInstancesResponse) wireResponse, modelManager);
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase.wireToLocal");
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase");
            return localResponse;
        }
        finally {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }

    /**
     * Sends edits to existing test instances. It shares the 2014-06 reply type and its converter
     * with createTestInstancesFromTestCase, so a change to that converter affects both operations.
     */
    @Override
    public com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse editTestInstances(InstanceManagement.EditTestInstanceInfo[] inputs){
        try {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.localToWire");
            com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.EditTestInstancesInput wireInput = null;
            wireInput = InstanceManagement_201412Factory.createEditTestInstancesInput();
            List inputsList = wireInput.getInputs();
            // Each EditTestInstanceInfo goes through its own toWire overload, which encodes both
            // references as UIDs before they are sent.
            for (int i = 0; i < inputs.length; i++) {
                inputsList.add(toWire(inputs[i]));
            }
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.localToWire");
            Object wireResponse =
                            restSender.invoke2(
                                    INSTANCEMANAGEMENT_201412_PORT_NAME,
                                    "editTestInstances",
                                    wireInput,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH
                            );
            modelManager.lockModel();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.wireToLocal");
            com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse localResponse =
                    com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.toLocal((TestInstancesResponse) wireResponse, modelManager);
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances.wireToLocal");
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
            return localResponse;
        }
        finally {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }

    /**
     * Looks up BOM lines from clone stable id chains. The reply's bomLinesOutput entries are
     * converted through the output overload, which resolves every BOM line reference while the
     * model is locked.
     */
    @Override
    public InstanceManagement.BOMLineCloneStableIdChainResponse getBOMLinesFromCloneStableIdChain(InstanceManagement.BOMLineCloneStableIdChainInputInfo[] inputs){
        try {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain");
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain.localToWire");
            com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.GetBOMLinesFromCloneStableIdChainInput wireInput = null;
            wireInput = InstanceManagement_201412Factory.createGetBOMLinesFromCloneStableIdChainInput();
            List inputsList = wireInput.getInputs();
            // Each input entry carries its BOM window as a UID-only reference, built by the
            // BOMLineCloneStableIdChainInputInfo toWire.
            for (int i = 0; i < inputs.length; i++) {
                inputsList.add(toWire(inputs[i]));
            }
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain.localToWire");
            Object wireResponse =
                            restSender.invoke2(
                                    INSTANCEMANAGEMENT_201412_PORT_NAME,
                                    "getBOMLinesFromCloneStableIdChain",
                                    wireInput,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH
                            );
            modelManager.lockModel();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain.wireToLocal");
            InstanceManagement.BOMLineCloneStableIdChainResponse localResponse = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.BOMLineCloneStableIdChainResponse) wireResponse, modelManager);
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain.wireToLocal");
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain");
            return localResponse;
        }
        finally {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }

    /**
     * Fetches test steps for each pair of BOM line scope and test object. The reply goes through
     * the nested steps conversion, so every BOM line in every segment is resolved while the model
     * is locked.
     */
    @Override
    public InstanceManagement.TestStepsResponse getTestSteps(InstanceManagement.TestStepsInputInfo[] inputs){
        try {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps");
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps.localToWire");
            com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.GetTestStepsInput wireInput = null;
            wireInput = InstanceManagement_201412Factory.createGetTestStepsInput();
            List inputsList = wireInput.getInputs();
            for (int i = 0; i < inputs.length; i++) {
                inputsList.add(toWire(inputs[i]));
            }
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps.localToWire");
            Object wireResponse =
                            restSender.invoke2(
                                    INSTANCEMANAGEMENT_201412_PORT_NAME,
                                    "getTestSteps",
                                    wireInput,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH,
                                    INSTANCEMANAGEMENT_201412_CONTEXT_PATH
                            );
            modelManager.lockModel();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps.wireToLocal");
            // The cast picks the TestStepsResponse overload, which starts the four-level descent
            // through results, steps and segments.
            InstanceManagement.TestStepsResponse localResponse = toLocal((com.tm0.schemas.internal.testmanagement._2014_12.instancemanagement.TestStepsResponse) wireResponse, modelManager);
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps.wireToLocal");
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps");
            return localResponse;
        }
        finally {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }
}
