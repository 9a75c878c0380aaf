package com.teamcenter.soa.internal.common;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the SOA client framework's timing monitor: markStart records the time under a
 * name, markEnd logs the time elapsed since (java.util.logging, FINE).
 */
public final class Monitor
{
    private static final Logger LOGGER = Logger.getLogger( Monitor.class.getName() );
    private static final ThreadLocal<Map<String, Long>> STARTS = ThreadLocal.withInitial( HashMap::new );

    private Monitor()
    {
    }

    public static void markStart( String name )
    {
        STARTS.get().put( name, System.nanoTime() );
    }

    public static void markEnd( String name )
    {
        Long start = STARTS.get().remove( name );
        if ( start != null && LOGGER.isLoggable( Level.FINE ) ) {
            LOGGER.fine( name + ": " + ( System.nanoTime() - start ) / 1000 + " us" );
        }
    }
}
