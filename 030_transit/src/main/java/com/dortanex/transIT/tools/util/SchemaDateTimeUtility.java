package com.dortanex.transIT.tools.util;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Arithmetic on XML Schema dates and times.
 */
public class SchemaDateTimeUtility {

    private static final DatatypeFactory FACTORY;

    static {
        try {
            FACTORY = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The same instant as an XML Schema date and time. */
    public static XMLGregorianCalendar newXMLGregorianCalendar(GregorianCalendar calendar) {
        return FACTORY.newXMLGregorianCalendar(calendar);
    }

    /**
     * The time from {@code start} to {@code end} as a day-time duration (days, hours, minutes,
     * seconds; no months), so {@code getDays()} is the number of whole days between them.
     */
    public static Duration calculateDuration(XMLGregorianCalendar end, XMLGregorianCalendar start) {
        return FACTORY.newDurationDayTime(end.toGregorianCalendar().getTimeInMillis() - start.toGregorianCalendar().getTimeInMillis());
    }
}
