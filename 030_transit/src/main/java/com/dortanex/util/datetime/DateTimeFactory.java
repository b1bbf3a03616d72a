/*
 * Static helper that builds a calendar at the current moment, shifted by an XML duration.
 */
package com.dortanex.util.datetime;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Creates date-times.
 */
public class DateTimeFactory {

    private DateTimeFactory() {
    }

    /**
     * Now, offset by an ISO-8601 period such as "P7D".
     */
    public static GregorianCalendar newGregorianCalendarOffsetBy(String period) {
        // Starts at the current time, in the default time zone and locale.
        GregorianCalendar calendar = new GregorianCalendar();
        try {
            // addTo shifts the calendar field by field: "P7D" moves it seven days on, "-P1M" one
            // month back; an invalid string makes newDuration throw IllegalArgumentException.
            DatatypeFactory.newInstance().newDuration(period).addTo(calendar);
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException("No XML date type support", e);
        }
        return calendar;
    }
}
