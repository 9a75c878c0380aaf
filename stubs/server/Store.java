package server;

import com.teamcenter.schemas.soa._2006_03.base.ModelObject;
import com.teamcenter.schemas.soa._2006_03.base.PartialError;
import com.teamcenter.schemas.soa._2006_03.base.ServiceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's objects, in memory for the server's life: test instances, test cases,
 * activities with their results, and BOM lines. Part of the stand-in for the PLM server.
 */
class Store
{
    /** The uid the client sends for no object. */
    static final String NULL_UID = "AAAAAAAAAAAAAA";

    final Map<String, Instance> instances = new LinkedHashMap<>();
    /** Test cases by item uid (the newest revision) and by revision uid. */
    final Map<String, TestCase> testCases = new HashMap<>();
    /** Test case revisions by itemId/revisionId. */
    final Map<String, TestCase> revisions = new HashMap<>();
    /** Item uids by itemId. */
    final Map<String, String> items = new HashMap<>();
    final Map<String, Activity> activities = new LinkedHashMap<>();
    /** BOM line uids by window uid and clone stable id chain prefix. */
    final Map<String, String> bomLines = new HashMap<>();
    private long lastUid;

    /** A new unique 14-character uid. */
    String mint()
    {
        return String.format( "TM%012d", ++lastUid );
    }

    Instance newInstance()
    {
        Instance instance = new Instance();
        instance.uid = mint();
        instances.put( instance.uid, instance );
        return instance;
    }

    /**
     * The edit both InstanceManagement ports share: the named instance with each non-empty string
     * and a set owning object put in place; null when the uid names no test instance.
     */
    Instance editInstance( String uid, String name, String type, String system, String scope, ModelObject owningObject )
    {
        Instance instance = instances.get( uid );
        if ( instance != null ) {
            instance.name = or( name, instance.name );
            instance.type = or( type, instance.type );
            instance.system = or( system, instance.system );
            instance.scope = or( scope, instance.scope );
            if ( uidOf( owningObject ) != null ) {
                instance.owningObject = uidOf( owningObject );
            }
        }
        return instance;
    }

    /** Removes the instance with its activities and their results. */
    void deleteInstance( String uid )
    {
        instances.remove( uid );
        activities.values().removeIf( activity -> activity.instance.equals( uid ) );
    }

    /** The uid a wire reference names, or null for none. */
    static String uidOf( ModelObject reference )
    {
        return reference == null || reference.getUid() == null || NULL_UID.equals( reference.getUid() ) ? null
                : reference.getUid();
    }

    static ModelObject ref( String uid )
    {
        ModelObject reference = new ModelObject();
        reference.setUid( uid == null ? NULL_UID : uid );
        return reference;
    }

    static List<ModelObject> refs( List<String> uids )
    {
        List<ModelObject> references = new ArrayList<>();
        for ( String uid : uids ) {
            references.add( ref( uid ) );
        }
        return references;
    }

    static void error( ServiceData serviceData, String clientId, String message )
    {
        PartialError error = new PartialError();
        error.setClientId( clientId );
        error.setMessage( message );
        serviceData.getPartialErrors().add( error );
    }

    static boolean isSet( String value )
    {
        return value != null && !value.isEmpty();
    }

    static String or( String value, String otherwise )
    {
        return isSet( value ) ? value : otherwise;
    }

    /** A step of a test instance: text, with the placemarks of a structured step. */
    static class Step
    {
        String desc = "";
        String allowedTypes = "";
        boolean multipleObjects;
        List<String> placemarks = new ArrayList<>();

        Step copy()
        {
            Step step = new Step();
            step.desc = desc;
            step.allowedTypes = allowedTypes;
            step.multipleObjects = multipleObjects;
            step.placemarks = new ArrayList<>( placemarks );
            return step;
        }
    }

    static class Instance
    {
        String uid;
        String name = "";
        String type = "";
        String system = "";
        String scope = "";
        String owningObject;
        String owningUserName = "";
        String template;
        String testCase;
        /** The steps text; for structured steps, their descriptions joined by new lines. */
        String stepsText = "";
        List<Step> steps = new ArrayList<>();

        void setSteps( List<Step> structured )
        {
            steps = structured;
            List<String> descriptions = new ArrayList<>();
            for ( Step step : structured ) {
                descriptions.add( step.desc );
            }
            stepsText = String.join( "\n", descriptions );
        }

        /** Text steps: one step per non-empty line. */
        void setSteps( String text )
        {
            stepsText = text;
            steps = textSteps( text );
        }
    }

    static List<Step> textSteps( String text )
    {
        List<Step> steps = new ArrayList<>();
        for ( String line : text.split( "\n" ) ) {
            if ( !line.trim().isEmpty() ) {
                Step step = new Step();
                step.desc = line;
                steps.add( step );
            }
        }
        return steps;
    }

    static class TestCase
    {
        String itemUid;
        String revisionUid;
        String name;
        String type;
        String system;
        String expectedResult;
        String stepsText;
    }

    static class Activity
    {
        String uid;
        String instance;
        String activityId = "";
        String type = "";
        String comment = "";
        String status = "";
        String date;
        List<String> results = new ArrayList<>();
    }
}
