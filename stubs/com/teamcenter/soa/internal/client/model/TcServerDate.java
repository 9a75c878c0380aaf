package com.teamcenter.soa.internal.client.model;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for the SOA client framework's date conversion: a Calendar goes on the wire as
 * ISO-8601 text with its zone offset, and comes back from it; null stays null.
 */
public final class TcServerDate
{
    private TcServerDate()
    {
    }

    public static String toWire( Calendar date )
    {
        if ( date == null ) {
            return null;
        }
        return OffsetDateTime.ofInstant( date.toInstant(), date.getTimeZone().toZoneId() )
                .format( DateTimeFormatter.ISO_OFFSET_DATE_TIME );
    }

    public static Calendar toLocal( String date )
    {
        if ( date == null ) {
            return null;
        }
        return GregorianCalendar.from( OffsetDateTime.parse( date ).toZonedDateTime() );
    }
}
