/*
 * Declares the test instance operations of the test management service (create, edit, delete,
 * search and create-from-template), each taking an array so several requests go in one call.
 * Create, edit and create-from-template are marked deprecated and share TestInstancesResponse,
 * delete returns only service data, and search returns result groups each tagged with a clientId.
 * Unset strings and arrays default to empty values, while ModelObject and service data fields
 * default to null.
 */
package com.tm0.services.strong.testmanagement._2014_06;

import com.teamcenter.soa.client.model.ModelObject;

@SuppressWarnings("unused")
public interface InstanceManagement {

    public static class TestStepInfo 
    {
        public String stepDesc = "";
        public String allowedTypes = "";
        /**
         * A primitive boolean, so it is false unless set.
         */
        public boolean multipleObjects;
        public String testPlacemarks[] = new String[0];

    }

    public static class TestInstanceTemplateInfo 
    {
        public String clientId = "";
        public String testName = "";
        public String testType = "";
        public String executionSystem = "";
        public String executionScope = "";
        /**
         * Placemarks are given for the whole instance here, whereas TestInstanceInfo carries them
         * per step inside testSteps.
         */
        public String testPlacemarks[] = new String[0];      
        public ModelObject testTemplate = null;  // Template ModelObject for this testInstance.
        public ModelObject owningObject = null; // Team Center object which this test case is associated to.
    }

    public static class TestInstanceSearchCriteria 
    {
        public String clientId = "";
        public String testName = "";
        public String testType = "";
        public String executionSystem = "";
        public String executionScope = "";
        public ModelObject testTemplate = null;
        public ModelObject searchScope = null;
        /**
         * Empty by default, so criteria that name no referred objects hold an empty array rather
         * than null.
         */
        public ModelObject referredObjects[] = new ModelObject[0];
    }

    public static class TestInstanceSearchResult 
    {
        public String clientId = "";
        public ModelObject testInstances[] = new ModelObject[0];
    }


    public static class TestInstanceSearchResponse 
    {
        public TestInstanceSearchResult searchResults[] = new TestInstanceSearchResult[0];
        public com.teamcenter.soa.client.model.ServiceData srvcData;
    }



    public static class TestInstanceInfo 
    {
        public String clientId = "";
        public String testName = "";
        public String testType = "";
        public String executionSystem = "";
        public String executionScope = "";
        public TestStepInfo testSteps[] = new TestStepInfo[0];
        public ModelObject owningObject = null; // Team Center object which this test case is associated to.
    }

    public static class EditTestInstanceInfo 
    {
        public String clientId = "";
        /**
         * Names the existing instance being edited; the remaining fields mirror those of
         * TestInstanceInfo.
         */
        public ModelObject testInstance = null;
        public String testName = "";
        public String testType = "";
        public String executionSystem = "";
        public String executionScope = "";
        public TestStepInfo testSteps[] = new TestStepInfo[0];
        public ModelObject owningObject = null; // Team Center object which this test case is associated to.
    }

    public static class TestInstancesResponse 
    {
        public ModelObject testInstances[] = new ModelObject[0];
        public com.teamcenter.soa.client.model.ServiceData srvcData;
    }




    @Deprecated TestInstancesResponse createTestInstances(TestInstanceInfo testInstanceInfo[]);
    @Deprecated  TestInstancesResponse editTestInstances(EditTestInstanceInfo instanceInfoList[]);
    /**
     * Takes the instances themselves rather than wrapper structures and reports its outcome only
     * through the returned service data.
     */
    com.teamcenter.soa.client.model.ServiceData deleteTestInstances(ModelObject testInstance[]);
    TestInstanceSearchResponse getTestInstances(TestInstanceSearchCriteria searchCriteria[]);
    @Deprecated TestInstancesResponse createTestInstancesFromTemplate(TestInstanceTemplateInfo instTemplInfoList[]);
}
