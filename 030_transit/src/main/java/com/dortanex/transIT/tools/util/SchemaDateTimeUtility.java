package com.dortanex.transIT.tools.util;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Conversions to the XML schema date and time types.
 */
public class SchemaDateTimeUtility {

    /**
     * Only static helpers, so the constructor is private and the class is never instantiated.
     */
    private SchemaDateTimeUtility() {
    }

    public static XMLGregorianCalendar newXMLGregorianCalendar(GregorianCalendar calendar) {
        try {
            // A new factory is looked up on each call. Its checked configuration failure becomes
            // an unchecked IllegalStateException, so callers need no throws clause.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException("No XML date type support", e);
        }
    }

    /**
     * The time from {@code start} to {@code end} as a day-time duration (days, hours, minutes,
     * seconds; no months), so {@code getDays()} is the number of whole days between them.
     */
    public static Duration calculateDuration(XMLGregorianCalendar end, XMLGregorianCalendar start) {
        try {
            // The value is end minus start in milliseconds, so it is negative when end is earlier.
            // For example, 90,000,000 ms gives P1DT1H.
            return DatatypeFactory.newInstance().newDurationDayTime(end.toGregorianCalendar().getTimeInMillis() - start.toGregorianCalendar().getTimeInMillis());
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException("No XML date type support", e);
        }
    }
}
