package com.tm0.services.internal.strong.testmanagement._2014_12;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

/**
 * This service is responsible for Test Instance services.
 **/
public interface InstanceManagement
{
    /**
     * Takes one input per lookup; each output's clientId matches it to the input that produced it.
     */
    public BOMLineCloneStableIdChainResponse getBOMLinesFromCloneStableIdChain(BOMLineCloneStableIdChainInputInfo[] bomlineInputInfo);

    /**
     * The response type comes from the 2014_06 InstanceManagement interface, not from this one.
     */
    public com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse createTestInstancesFromTestCase(TestInstFromTestCaseInfo[] testInput);

    /** return type for getBOMLinesFromCloneStableIdChain **/
    static class BOMLineCloneStableIdChainResponse
    {
        /**
         * Starts as an empty array, so callers can iterate over it without a null check.
         */
        public BOMLineCloneStableIdChainOutput bomLinesOutput[] = new BOMLineCloneStableIdChainOutput[0];
        public ServiceData                     srvcData;
    };

    /** contains input information for the operation **/
    static class BOMLineCloneStableIdChainInputInfo
    {
        public String      clientId            = "";
        /**
         * Empty by default; the chain is passed as a single string, and this interface does not
         * define its format.
         */
        public String      cloneStableIdChain = "";
        public ModelObject bomWindow           = null;
    };

    /** returns the BOM Lines found for one input **/
    static class BOMLineCloneStableIdChainOutput
    {
        /**
         * The client id is a parameter so that the caller may use it to
         * correlate ids on the client (input values) to the created ids
         * (returned outputs) from the operation on the server.
         **/
        public String      clientId    = "";
        /**
         * Zero-length by default, so a lookup that finds no BOM lines can return an empty array
         * rather than null.
         */
        public ModelObject bomLines[] = new ModelObject[0];
    };
    
    /** The data structure to contain information for creating test instance from TestCase. **/
    static class TestInstFromTestCaseInfo
    {
      public String clientId = "";
      public String testName = "";
      public String testType = "";
      public String executionSystem = "";
      public String executionScope = "";
      public String testSteps = "";
      public ModelObject testCase = null;
      /**
       * Null by default, like testCase; owningObject and owningUserName are independent fields,
       * and both can be set at once.
       */
      public ModelObject owningObject = null;
      public String owningUserName = "";
    };
    
    /**
       *  This action will Return test steps from test instance or from test case depending on the depended object passed.*/

          public TestStepsResponse getTestSteps(TestStepsInputInfo[] testStepsInpInfo);
    
    
    /**
     * The data structure to contain information for getting test steps from test instance and from
       test case.*/
         static class TestStepsInputInfo
         {
           public String clientId = "";
           public ModelObject bomLineScope = null;
           /**
            * Which kind of object this is decides whether steps come from the test instance or the
            * test case.
            */
           public ModelObject testObject = null;
         };
    
        
	    /** Contains the test steps information **/
	      static class  TestStepsResponse
	      {
           /**
            * Defaults to an empty array; each result carries the clientId of its input.
            */
           public TestStepsResult[]  stepResults = new TestStepsResult[0];
           public ServiceData srvcData;
	       }
	    
	    static class TestStepsResult
	    {
	       public String clientId = "";
	       public String stepsDescription = "";
	       /**
	        * Each step is a sequence of contents mixing text segments and place marks, kept in
	        * order.
	        */
	       public TestStepInfo[] steps = new TestStepInfo[0];
	    }
	    
	    static class TestStepInfo
	    {
	       public TextSegmentOrPlaceMarkInfo[] contents = new TextSegmentOrPlaceMarkInfo[0];
	    }
	    
	    static class TextSegmentOrPlaceMarkInfo
	    {
	       /**
	        * Empty by default. Together with elementType, allowedTypes, multipleObjects and
	        * bomlines, it describes either a text segment or a place mark.
	        */
	       public String elementType = "";
           public String textSegOrPlaceMarkValue = "";
	       public String allowedTypes = "";
	       public boolean multipleObjects = false;
	       /**
	        * Zero-length by default, not null, even when multipleObjects is false.
	        */
	       public ModelObject[] bomlines = new ModelObject[0];
	    }
	    
	    /**
   This action will create new Test Cases.
   One or more test cases can be created based on the input parameters.*/

         public TestCasesResponse createTestCases(TestCaseInputInfo[] testCaseInput);
    

           static class TestCasesResponse
           {
		     /**
		      * Defaults to an empty array. Each result returns both the created item and its
		      * revision.
		      */
		     public TestCaseResult[] testCaseResults = new  TestCaseResult[0];
	         public ServiceData srvcData;
		    }
	    
	       static class TestCaseResult
	       {
	      	 public String clientId = "";
	      	 public ModelObject testCaseItem = null;
	      	 public ModelObject testCaseRev = null;
	      }
	    
	    
	       static class TestCaseInputInfo
	       {
	  	      public String clientId = "";
	  	      /**
	  	       * itemId and revisionId default to empty strings; this interface does not say how
	  	       * empty values are handled.
	  	       */
	  	      public String itemId = "";
	  	      public String revisionId = "";
	  	      public String testCaseName = "";
	  	      public String testType = "";
	  	      public String executionSystem = "";
	  	      public String expectedResult = "";
	  	      public String steps = "";
	       }

/**
This action changes attributes of existing Test Instances.
* @param editTestInst : This holds the test instances for which  Attributes has to be modified.
* */

         public com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse editTestInstances(EditTestInstanceInfo[] editTestInst);

	    /**
	     * testInstance selects which existing instance is edited; the other fields carry the new
	     * attribute values.
	     */
	    static class EditTestInstanceInfo
	    {
	      public String clientId = "";
	      /**
	       * Null by default; this is the reference that identifies the instance to modify.
	       */
	      public ModelObject testInstance = null;
	      public String testName = "";
	      public String testType = "";
	      public String executionSystem = "";
	      public String executionScope = "";
	      public String testSteps = "";
	      public ModelObject owningObject = null;
	      public String owningUserName = "";
	    }
}
