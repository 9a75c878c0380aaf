/*
 * Implements the activity-management operations over the REST binding. Each of the four operations
 * converts its client-side argument array into generated wire request objects with the static
 * toWire overloads, then sends them through the connection's Sender under one port name and schema
 * context path. It converts the reply back with the toLocal overloads, which resolve every wire
 * model-object reference through the connection's PopulateModel. Client model objects travel as
 * wire objects that carry only their UID, and a null reference is sent as a fixed placeholder UID.
 * The Sender, model manager and connection are captured once in the constructor and shared by all
 * operations. Each operation pushes a request id before sending, locks the model before converting
 * the reply, and in finally pops the id and unlocks the model.
 */
package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import com.teamcenter.soa.internal.client.model.TcServerDate;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityManagementRestBindingStub extends ActivityManagementService {
    /**
     * Sender taken from the connection in the constructor; every operation pushes and pops its
     * request id and calls invoke2 on it.
     */
    private Sender restSender;

    /**
     * Model manager that turns wire model objects and service data into client objects; operations
     * lock it around reply conversion.
     */
    private PopulateModel modelManager;

    /**
     * Connection kept to read the OPT_CACHE_MODEL_OBJECTS option and to reach the client data
     * model after each reply.
     */
    private Connection localConnection;

    /**
     * Static, so one factory for base-schema wire objects is shared by every stub instance and by
     * the static toWire methods.
     */
    static com.teamcenter.schemas.soa._2006_03.base.ObjectFactory baseFactory = new com.teamcenter.schemas.soa._2006_03.base.ObjectFactory();

    /**
     * Static factory for the activity-management wire types, used by all the toWire overloads and
     * by the operations to build request inputs.
     */
    static com.tm0.schemas.testmanagement._2014_06.activitymanagement.ObjectFactory activityManagementFactory = new com.tm0.schemas.testmanagement._2014_06.activitymanagement.ObjectFactory();

    /**
     * Port name passed as the first argument to every invoke2 call in this class.
     */
    static final String ACTIVITYMANAGEMENT_201406_PORT_NAME = "TestManagement-2014-06-ActivityManagement";

    /**
     * Colon-separated list of two schema packages, so one context covers both the
     * activity-management types and the base types such as ModelObject and ServiceData.
     */
    static final String ACTIVITYMANAGEMENT_201406_CONTEXT_PATH = "com.tm0.schemas.testmanagement._2014_06.activitymanagement:com.teamcenter.schemas.soa._2006_03.base";

    public ActivityManagementRestBindingStub(Connection connection)
    {
        localConnection = connection;
        restSender = connection.getSender();
        // The cast throws ClassCastException if the connection's model manager is not a
        // PopulateModel.
        modelManager = (PopulateModel) localConnection.getModelManager();
        // Runs in the constructor, so it has happened before any operation on this stub can be
        // called.
        StrongObjectFactory.init();
    }
    /**
     * Copies clientId, reduces testInstance to a UID-only wire object and converts each nested
     * activity with the TestActivityInfo overload. For example, an input with three activities
     * yields a wire object whose activity list has three entries in the same order. A null
     * activityInfoList throws NullPointerException; an empty one gives an empty list.
     */
    public static com.tm0.schemas.testmanagement._2014_06.activitymanagement.CreateTestActivityInfo toWire(ActivityManagement.CreateTestActivityInfo o)
    {
        @SuppressWarnings("unused")
        com.tm0.schemas.testmanagement._2014_06.activitymanagement.CreateTestActivityInfo m = null;
        m = activityManagementFactory.createCreateTestActivityInfo();
        m.setClientId(o.clientId);
        @SuppressWarnings("unused")
        com.teamcenter.schemas.soa._2006_03.base.ModelObject n = null;
        n = baseFactory.createModelObject();
        // A null test instance is still sent as a wire object, carrying the fixed placeholder UID
        // instead of a real one.
        if (o.testInstance == null)
        {
            n.setUid("AAAAAAAAAAAAAA");
        }
        else
        {
            n.setUid(o.testInstance.getUid());
        }
        m.setTestInstance(n);
        // Entries are appended to the list the getter returns; no setter is called, so the wire
        // object must hand back its own list.
        List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivityInfo> v = m.getActivityInfoList();
        for (int i = 0; i < o.activityInfoList.length; i++)
        {
            v.add(toWire(o.activityInfoList[i]));
        }
        return m;
    }
    /**
     * Each wire reference is resolved through loadObjectData into a client ModelObject; the array
     * is sized from the wire list, so order and count match what the server sent.
     */
    public static ActivityManagement.CreateTestActivityInfo toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.CreateTestActivityInfo m, PopulateModel modelMgr)
    {
        ActivityManagement.CreateTestActivityInfo o = new ActivityManagement.CreateTestActivityInfo();
        o.clientId = m.getClientId();
        o.testInstance = modelMgr.loadObjectData(m.getTestInstance());
        List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivityInfo> v = m.getActivityInfoList();
        o.activityInfoList = new ActivityManagement.TestActivityInfo[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            o.activityInfoList[i] = toLocal(v.get(i), modelMgr);
        }
        return o;
    }
    /**
     * Each entry of testActivities becomes its own UID-only wire object, and a null entry becomes
     * the placeholder UID, so the wire list keeps the array's length and positions. A null array
     * throws NullPointerException.
     */
    public static com.tm0.schemas.testmanagement._2014_06.activitymanagement.DeleteTestActivityInfo toWire(ActivityManagement.DeleteTestActivityInfo o)
    {
        @SuppressWarnings("unused")
        com.tm0.schemas.testmanagement._2014_06.activitymanagement.DeleteTestActivityInfo m = null;
        m = activityManagementFactory.createDeleteTestActivityInfo();
        @SuppressWarnings("unused")
        com.teamcenter.schemas.soa._2006_03.base.ModelObject n = null;
        n = baseFactory.createModelObject();
        if (o.testInstance == null)
        {
            n.setUid("AAAAAAAAAAAAAA");
        }
        else
        {
            n.setUid(o.testInstance.getUid());
        }
        m.setTestInstance(n);
        List<com.teamcenter.schemas.soa._2006_03.base.ModelObject> v = m.getTestActivities();
        for (int i = 0; i < o.testActivities.length; i++)
        {
            @SuppressWarnings("unused")
            com.teamcenter.schemas.soa._2006_03.base.ModelObject s = null;
            s = baseFactory.createModelObject();
            if (o.testActivities[i] == null)
            {
                s.setUid("AAAAAAAAAAAAAA");
            }
            else
            {
                s.setUid(o.testActivities[i].getUid());
            }
            v.add(s);
        }
        return m;
    }
    /**
     * Rebuilds the instance reference and the activity array from the wire references, one
     * loadObjectData call each, keeping wire order.
     */
    public static ActivityManagement.DeleteTestActivityInfo toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.DeleteTestActivityInfo m, PopulateModel modelMgr)
    {
        ActivityManagement.DeleteTestActivityInfo o = new ActivityManagement.DeleteTestActivityInfo();
        o.testInstance = modelMgr.loadObjectData(m.getTestInstance());
        List<com.teamcenter.schemas.soa._2006_03.base.ModelObject> v = m.getTestActivities();
        o.testActivities = new com.teamcenter.soa.client.model.ModelObject[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            o.testActivities[i] = modelMgr.loadObjectData(v.get(i));
        }
        return o;
    }
    /**
     * Copies the scalar fields as they are; only the activity date is converted, through
     * TcServerDate.toWire. No model references appear here, so no placeholder UID is needed.
     */
    public static com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivityInfo toWire(ActivityManagement.TestActivityInfo o)
    {
        @SuppressWarnings("unused")
        com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivityInfo m = null;
        m = activityManagementFactory.createTestActivityInfo();
        m.setActivityId(o.activityId);
        m.setActivityType(o.activityType);
        m.setActivityComment(o.activityComment);
        m.setExecutionResultStatus(o.executionResultStatus);
        m.setActivityDate(TcServerDate.toWire(o.activityDate));
        m.setTransientFileTickets(o.transientFileTickets);
        return m;
    }
    /**
     * Mirror of the TestActivityInfo toWire; the date comes back through TcServerDate.toLocal and
     * the other fields are copied from the getters.
     */
    public static ActivityManagement.TestActivityInfo toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivityInfo m, PopulateModel modelMgr)
    {
        ActivityManagement.TestActivityInfo o = new ActivityManagement.TestActivityInfo();
        o.activityId = m.getActivityId();
        o.activityType = m.getActivityType();
        o.activityComment = m.getActivityComment();
        o.executionResultStatus = m.getExecutionResultStatus();
        o.activityDate = TcServerDate.toLocal(m.getActivityDate());
        o.transientFileTickets = m.getTransientFileTickets();
        return o;
    }
    /**
     * Reduces testActivity to a UID-only reference, with the placeholder UID for null, and
     * converts the nested new activity info with the matching toWire overload. A null
     * newActivityInfo throws when that overload reads its fields.
     */
    public static com.tm0.schemas.testmanagement._2014_06.activitymanagement.EditTestActivityInfo toWire(ActivityManagement.EditTestActivityInfo o)
    {
        @SuppressWarnings("unused")
        com.tm0.schemas.testmanagement._2014_06.activitymanagement.EditTestActivityInfo m = null;
        m = activityManagementFactory.createEditTestActivityInfo();
        m.setClientId(o.clientId);
        @SuppressWarnings("unused")
        com.teamcenter.schemas.soa._2006_03.base.ModelObject n = null;
        n = baseFactory.createModelObject();
        if (o.testActivity == null)
        {
            n.setUid("AAAAAAAAAAAAAA");
        }
        else
        {
            n.setUid(o.testActivity.getUid());
        }
        m.setTestActivity(n);
        m.setNewActivityInfo(toWire(o.newActivityInfo));
        return m;
    }
    /**
     * Resolves the edited activity through the model manager and converts the nested new activity
     * info with the matching toLocal overload.
     */
    public static ActivityManagement.EditTestActivityInfo toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.EditTestActivityInfo m, PopulateModel modelMgr)
    {
        ActivityManagement.EditTestActivityInfo o = new ActivityManagement.EditTestActivityInfo();
        o.clientId = m.getClientId();
        o.testActivity = modelMgr.loadObjectData(m.getTestActivity());
        o.newActivityInfo = toLocal(m.getNewActivityInfo(), modelMgr);
        return o;
    }
    /**
     * Builds two independent references, testInstance and searchScope; either one alone may be
     * null and is then sent as the placeholder UID. The created-before date goes through
     * TcServerDate.toWire.
     */
    public static com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchCriteria toWire(ActivityManagement.TestActivitySearchCriteria o)
    {
        @SuppressWarnings("unused")
        com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchCriteria m = null;
        m = activityManagementFactory.createTestActivitySearchCriteria();
        m.setClientId(o.clientId);
        @SuppressWarnings("unused")
        com.teamcenter.schemas.soa._2006_03.base.ModelObject n = null;
        n = baseFactory.createModelObject();
        if (o.testInstance == null)
        {
            n.setUid("AAAAAAAAAAAAAA");
        }
        else
        {
            n.setUid(o.testInstance.getUid());
        }
        m.setTestInstance(n);
        @SuppressWarnings("unused")
        com.teamcenter.schemas.soa._2006_03.base.ModelObject u = null;
        u = baseFactory.createModelObject();
        if (o.searchScope == null)
        {
            u.setUid("AAAAAAAAAAAAAA");
        }
        else
        {
            u.setUid(o.searchScope.getUid());
        }
        m.setSearchScope(u);
        m.setCreatedBeforeDate(TcServerDate.toWire(o.createdBeforeDate));
        m.setActivityType(o.activityType);
        return m;
    }
    /**
     * Resolves both references with loadObjectData and converts the date back with
     * TcServerDate.toLocal; clientId and activityType are copied directly.
     */
    public static ActivityManagement.TestActivitySearchCriteria toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchCriteria m, PopulateModel modelMgr)
    {
        ActivityManagement.TestActivitySearchCriteria o = new ActivityManagement.TestActivitySearchCriteria();
        o.clientId = m.getClientId();
        o.testInstance = modelMgr.loadObjectData(m.getTestInstance());
        o.searchScope = modelMgr.loadObjectData(m.getSearchScope());
        o.createdBeforeDate = TcServerDate.toLocal(m.getCreatedBeforeDate());
        o.activityType = m.getActivityType();
        return o;
    }
    /**
     * Loads the service data first, then converts each search result in wire order; an empty
     * result list gives a zero-length array.
     */
    public static ActivityManagement.TestActivitySearchResponse toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResponse m, PopulateModel modelMgr)
    {
        ActivityManagement.TestActivitySearchResponse o = new ActivityManagement.TestActivitySearchResponse();
        o.srvcData = modelMgr.loadServiceData(m.getServiceData());
        List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResult> v = m.getSearchResults();
        o.searchResults = new ActivityManagement.TestActivitySearchResult[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            o.searchResults[i] = toLocal(v.get(i), modelMgr);
        }
        return o;
    }
    /**
     * Each activity is reduced to a UID-only wire object, with the placeholder UID for a null
     * entry, so the list keeps the array's positions. A null testActivities array throws
     * NullPointerException.
     */
    public static com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResult toWire(ActivityManagement.TestActivitySearchResult o)
    {
        @SuppressWarnings("unused")
        com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResult m = null;
        m = activityManagementFactory.createTestActivitySearchResult();
        m.setClientId(o.clientId);
        List<com.teamcenter.schemas.soa._2006_03.base.ModelObject> v = m.getTestActivities();
        for (int i = 0; i < o.testActivities.length; i++)
        {
            @SuppressWarnings("unused")
            com.teamcenter.schemas.soa._2006_03.base.ModelObject s = null;
            s = baseFactory.createModelObject();
            if (o.testActivities[i] == null)
            {
                s.setUid("AAAAAAAAAAAAAA");
            }
            else
            {
                s.setUid(o.testActivities[i].getUid());
            }
            v.add(s);
        }
        return m;
    }
    /**
     * Resolves every wire activity reference with loadObjectData into an array of the same length
     * and order.
     */
    public static ActivityManagement.TestActivitySearchResult toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResult m, PopulateModel modelMgr)
    {
        ActivityManagement.TestActivitySearchResult o = new ActivityManagement.TestActivitySearchResult();
        o.clientId = m.getClientId();
        List<com.teamcenter.schemas.soa._2006_03.base.ModelObject> v = m.getTestActivities();
        o.testActivities = new com.teamcenter.soa.client.model.ModelObject[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            o.testActivities[i] = modelMgr.loadObjectData(v.get(i));
        }
        return o;
    }
    /**
     * Loads the service data, then rebuilds the instance-to-activities map from the list of wire
     * entries.
     */
    public static ActivityManagement.TestInstanceActivitiesResponse toLocal(com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstanceActivitiesResponse m, PopulateModel modelMgr)
    {
        ActivityManagement.TestInstanceActivitiesResponse o = new ActivityManagement.TestInstanceActivitiesResponse();
        o.srvcData = modelMgr.loadServiceData(m.getServiceData());
        o.testInst2ActivsMap = toLocalTestInstance2ActivitiesMap(m.getTestInst2ActivsMap(), modelMgr);
        return o;
    }
    /**
     * Walks keys and values through two separate toArray snapshots and relies on both following
     * the map's iteration order, so index i pairs a key with its own value. A null key or a null
     * activity inside a value array becomes the placeholder UID. A null value array throws.
     */
    public static void toWireTestInstance2ActivitiesMap(Map<com.teamcenter.soa.client.model.ModelObject, com.teamcenter.soa.client.model.ModelObject[]> o, List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstance2ActivitiesMap> m)
    {
        Object[] keys = o.keySet().toArray();
        Object[] values = o.values().toArray();
        for (int i = 0; i < o.size(); i++)
        {
            @SuppressWarnings("unused")
            com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstance2ActivitiesMap p = null;
            p = activityManagementFactory.createTestInstance2ActivitiesMap();
            @SuppressWarnings("unused")
            com.teamcenter.schemas.soa._2006_03.base.ModelObject k = null;
            k = baseFactory.createModelObject();
            if (keys[i] == null)
            {
                k.setUid("AAAAAAAAAAAAAA");
            }
            else
            {
                k.setUid(((com.teamcenter.soa.client.model.ModelObject) keys[i]).getUid());
            }
            p.setKey(k);
            List<com.teamcenter.schemas.soa._2006_03.base.ModelObject> v = p.getValue();
            com.teamcenter.soa.client.model.ModelObject activities[] = ((com.teamcenter.soa.client.model.ModelObject[]) values[i]);
            for (int j = 0; j < activities.length; j++)
            {
                @SuppressWarnings("unused")
                com.teamcenter.schemas.soa._2006_03.base.ModelObject s = null;
                s = baseFactory.createModelObject();
                if (activities[j] == null)
                {
                    s.setUid("AAAAAAAAAAAAAA");
                }
                else
                {
                    s.setUid(activities[j].getUid());
                }
                v.add(s);
            }
            // One wire entry per map key is appended to the caller's list; the list is not cleared
            // first, so entries already in it are kept. For example, a map with two keys adds two
            // entries.
            m.add(p);
        }
    }
    /**
     * Puts each wire entry into a new HashMap, so the returned map does not keep the wire order.
     * If two entries resolve to keys that are equal under ModelObject's equals and hashCode, the
     * later put replaces the earlier one's activities.
     */
    public static Map<com.teamcenter.soa.client.model.ModelObject, com.teamcenter.soa.client.model.ModelObject[]> toLocalTestInstance2ActivitiesMap(List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstance2ActivitiesMap> m, PopulateModel modelMgr)
    {
        Map<com.teamcenter.soa.client.model.ModelObject, com.teamcenter.soa.client.model.ModelObject[]> o = new HashMap<>();

        for (int i = 0; i < m.size(); i++)
        {
            com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstance2ActivitiesMap p = m.get(i);
            com.teamcenter.soa.client.model.ModelObject k = modelMgr.loadObjectData(p.getKey());
            List<com.teamcenter.schemas.soa._2006_03.base.ModelObject> v = p.getValue();
            com.teamcenter.soa.client.model.ModelObject[] activities = new com.teamcenter.soa.client.model.ModelObject[v.size()];
            for (int j = 0; j < v.size(); j++)
            {
                activities[j] = modelMgr.loadObjectData(v.get(j));
            }
            o.put(k, activities);
        }
        return o;
    }

    /**
     * Sends all create requests in one call: each CreateTestActivityInfo is converted with toWire
     * and added to a single input object, and the reply is converted into instance-to-activities
     * data. A null argument array throws NullPointerException before anything is sent.
     */
    @Override
    public ActivityManagement.TestInstanceActivitiesResponse createTestActivities(ActivityManagement.CreateTestActivityInfo[] activityInfoList)
    {
        try
        {
            // Pushed before any work, and the matching pop in finally runs on every exit path,
            // even if conversion or the call throws.
            restSender.pushRequestId();
            String localOperationName = "createTestActivities";

            // Start and end marks use the same label string, so the outer operation mark encloses
            // the nested localToWire and wireToLocal marks.
            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            // (1) processing input
            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            @SuppressWarnings("unused")
            com.tm0.schemas.testmanagement._2014_06.activitymanagement.CreateTestActivitiesInput ii = null;
            ii = activityManagementFactory.createCreateTestActivitiesInput();
            List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.CreateTestActivityInfo> iv = ii.getInputs();
            for (int ix = 0; ix < activityInfoList.length; ix++)
                iv.add(toWire(activityInfoList[ix]));

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            // (2) invoking a service.
            // The same context path is used to marshal the request and to unmarshal the reply.
            Object output = restSender.invoke2(ACTIVITYMANAGEMENT_201406_PORT_NAME, localOperationName, ii, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH);
            // (3) populate local objects.
            modelManager.lockModel();

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            ActivityManagement.TestInstanceActivitiesResponse retv = null;
            // The reply is cast to the response type expected for this operation; any other type
            // throws ClassCastException.
            retv = toLocal((com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstanceActivitiesResponse) output, modelManager);
            // Unless the option reads exactly "true", the client data model is emptied. This runs
            // after the conversion, so the response is built while the loaded objects are still in
            // the model.
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            return retv;
        }
        finally
        {
            // Runs on every exit, including when an exception is thrown before lockModel is
            // reached.
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }

    /**
     * Same request flow as createTestActivities, but the reply is plain service data, which is
     * loaded directly instead of going through a toLocal overload.
     */
    @Override
    public ServiceData deleteTestActivities(ActivityManagement.DeleteTestActivityInfo[] deleteInfoList)
    {
        try
        {
            restSender.pushRequestId();
            String localOperationName = "deleteTestActivities";

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            // (1) processing input
            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            @SuppressWarnings("unused")
            com.tm0.schemas.testmanagement._2014_06.activitymanagement.DeleteTestActivitiesInput ii = null;
            ii = activityManagementFactory.createDeleteTestActivitiesInput();
            List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.DeleteTestActivityInfo> iv = ii.getInputs();
            for (int ix = 0; ix < deleteInfoList.length; ix++)
                iv.add(toWire(deleteInfoList[ix]));

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            // (2) invoking a service.
            Object output = restSender.invoke2(ACTIVITYMANAGEMENT_201406_PORT_NAME, localOperationName, ii, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH);
            // (3) populate local objects.
            modelManager.lockModel();

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            ServiceData retv = null;
            // The reply is cast to the base-schema ServiceData, the type this operation expects
            // back.
            com.teamcenter.schemas.soa._2006_03.base.ServiceData data = (com.teamcenter.schemas.soa._2006_03.base.ServiceData) output;
            retv = modelManager.loadServiceData(data);
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            return retv;
        }
        finally
        {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }

    /**
     * Same flow as createTestActivities with EditTestActivityInfo inputs; the reply has the same
     * instance-to-activities response type.
     */
    @Override
    public ActivityManagement.TestInstanceActivitiesResponse editTestActivities(ActivityManagement.EditTestActivityInfo[] activitiesEditInfo)
    {
        try
        {
            restSender.pushRequestId();
            String localOperationName = "editTestActivities";

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            // (1) processing input
            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            @SuppressWarnings("unused")
            com.tm0.schemas.testmanagement._2014_06.activitymanagement.EditTestActivitiesInput ii = null;
            ii = activityManagementFactory.createEditTestActivitiesInput();
            List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.EditTestActivityInfo> iv = ii.getInputs();
            for (int ix = 0; ix < activitiesEditInfo.length; ix++)
                iv.add(toWire(activitiesEditInfo[ix]));

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            // (2) invoking a service.
            Object output = restSender.invoke2(ACTIVITYMANAGEMENT_201406_PORT_NAME, localOperationName, ii, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH);
            // (3) populate local objects.
            modelManager.lockModel();

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            ActivityManagement.TestInstanceActivitiesResponse retv = null;
            retv = toLocal((com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestInstanceActivitiesResponse) output, modelManager);
            // As in the other operations, the client data model is emptied unless
            // OPT_CACHE_MODEL_OBJECTS is exactly "true".
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            return retv;
        }
        finally
        {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }

    /**
     * Same flow with search criteria as inputs; each criteria entry is converted with its toWire
     * overload, and the reply is converted into a search response holding one result per returned
     * entry.
     */
    @Override
    public ActivityManagement.TestActivitySearchResponse getTestActivities(ActivityManagement.TestActivitySearchCriteria[] inputCriteria)
    {
        try
        {
            restSender.pushRequestId();
            String localOperationName = "getTestActivities";

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            // (1) processing input
            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            @SuppressWarnings("unused")
            com.tm0.schemas.testmanagement._2014_06.activitymanagement.GetTestActivitiesInput ii = null;
            ii = activityManagementFactory.createGetTestActivitiesInput();
            List<com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchCriteria> iv = ii.getInputs();
            for (int ix = 0; ix < inputCriteria.length; ix++)
                iv.add(toWire(inputCriteria[ix]));

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".localToWire");

            // (2) invoking a service.
            Object output = restSender.invoke2(ACTIVITYMANAGEMENT_201406_PORT_NAME, localOperationName, ii, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH, ACTIVITYMANAGEMENT_201406_CONTEXT_PATH);
            // (3) populate local objects.
            modelManager.lockModel();

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            ActivityManagement.TestActivitySearchResponse retv = null;
            // The cast expects a search response; that toLocal loads the service data first and
            // then each result.
            retv = toLocal((com.tm0.schemas.testmanagement._2014_06.activitymanagement.TestActivitySearchResponse) output, modelManager);
            if (!localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true"))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName + ".wireToLocal");

            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub." + localOperationName);

            return retv;
        }
        finally
        {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }
}
