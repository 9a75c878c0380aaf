package com.tm0.services.internal.strong.testmanagement._2014_12;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

/**
 * This service is responsible for Test Activity services.This action will return
 * the test results associated with Test Activity.
 **/
public interface ActivityManagement
{
    /**
     * Returns one TestResultsOutput per input; clientId is how a caller matches outputs to inputs.
     */
    public TestResultsResponse getTestResults(TestResultsInputInfo[] testActivityInputInfo);

    /** contains input information for getTestResults **/
    static class TestResultsInputInfo
    {
        public String      clientId     = "";
        /**
         * A null reference here is still sent, using a fixed placeholder UID instead of being
         * omitted.
         */
        public ModelObject testActivity = null;
        public ModelObject testInstance = null;
    };

    /** returns the test results for one input **/
    static class TestResultsOutput
    {
        /**
         * The client id is a parameter so that the caller may use it to
         * correlate ids on the client (input values) to the created ids
         * (returned outputs) from the operation on the server.
         **/
        public String      clientId    = "";
        /**
         * Never null by default, so an output with no results has a zero-length array.
         */
        public ModelObject testResults[] = new ModelObject[0];
    };

    /** return type for getTestResults **/
    static class TestResultsResponse
    {
        /**
         * Defaults to an empty array. srvcData starts out null until a response is loaded.
         */
        public TestResultsOutput testResultsOutput[] = new TestResultsOutput[0];
        public ServiceData       srvcData;
    };

}
