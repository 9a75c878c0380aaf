/*
 * Declares the test activity operations of the test management service as four batch methods, each
 * taking an array of request structures, plus the plain data classes they exchange. Create and
 * edit both return TestInstanceActivitiesResponse, delete returns only service data, and search
 * returns an array of result groups, each tagged with a clientId. String and array fields start as
 * empty values rather than null, while Calendar, ModelObject and service data fields start as null
 * until set.
 */
package com.tm0.services.strong.testmanagement._2014_06;

import com.teamcenter.soa.client.model.ModelObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public interface ActivityManagement
{
    public static class TestActivityInfo
    {
        public Calendar activityDate;
        public String activityType = "";
        public String activityComment = "";
        public String activityId = "";
        public String executionResultStatus = "";
        public String transientFileTickets = "";
    }

    public static class TestActivitySearchCriteria
    {
        public String clientId = "";
        public String activityType = "";
        public Calendar createdBeforeDate;
        public ModelObject testInstance = null;
        public ModelObject searchScope = null;
    }

    public static class CreateTestActivityInfo
    {
        public String clientId = "";
        /**
         * Starts as an empty array, so a request that adds no activities holds an empty array
         * rather than null.
         */
        public TestActivityInfo activityInfoList[] = new TestActivityInfo[0];
        public ModelObject testInstance = null;
    }

    public static class EditTestActivityInfo
    {
        public String clientId = "";
        public ModelObject testActivity = null;
        /**
         * Each edit request gets its own fresh TestActivityInfo, so a caller can set its fields
         * directly without creating one first.
         */
        public TestActivityInfo newActivityInfo = new TestActivityInfo();
    }

    public static class TestActivitySearchResult
    {
        public String clientId = "";
        public ModelObject[] testActivities = new ModelObject[0];
    }

    public static class TestInstanceActivitiesResponse
    {
        /**
         * Raw Map with no declared key or value types, so callers must cast what they read from
         * it.
         */
        public Map testInst2ActivsMap = new HashMap();
        public com.teamcenter.soa.client.model.ServiceData srvcData;
    }

    public static class DeleteTestActivityInfo
    {
        public ModelObject testInstance = null;
        public ModelObject[] testActivities = new ModelObject[0];
    }

    public static class TestActivitySearchResponse
    {
        public TestActivitySearchResult[] searchResults = new TestActivitySearchResult[0];
        public com.teamcenter.soa.client.model.ServiceData srvcData;
    }

    public TestInstanceActivitiesResponse createTestActivities(CreateTestActivityInfo testActivityInfo[]);

    public TestInstanceActivitiesResponse editTestActivities(EditTestActivityInfo actInfo[]);

    /**
     * Unlike create and edit, this returns no response wrapper, only the service data.
     */
    public com.teamcenter.soa.client.model.ServiceData deleteTestActivities(DeleteTestActivityInfo testActivityInfo[]);

    public TestActivitySearchResponse getTestActivities(TestActivitySearchCriteria criteria[]);
}
