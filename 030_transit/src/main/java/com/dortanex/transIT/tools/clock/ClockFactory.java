/*
 * Holds one stateless anonymous Clock that every caller shares. Each getNow call builds a new
 * GregorianCalendar, so two calls give two separate times.
 */
package com.dortanex.transIT.tools.clock;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Gives the clock that the platform's time-dependent rules (quote expiry, settlement) read; it
 * tells the system time in the default time zone.
 */
public class ClockFactory {

    private static final Clock SYSTEM_CLOCK = new Clock() {
        @Override
        public <T> T getNow(Class<T> type) {
            GregorianCalendar now = new GregorianCalendar();
            // isAssignableFrom also accepts supertypes, so asking for Calendar.class or
            // Object.class returns the GregorianCalendar too.
            if (type.isAssignableFrom(GregorianCalendar.class)) {
                return type.cast(now);
            }
            // Only the exact XMLGregorianCalendar class matches here, and a new DatatypeFactory is
            // created on each call.
            if (type == XMLGregorianCalendar.class) {
                try {
                    return type.cast(DatatypeFactory.newInstance().newXMLGregorianCalendar(now));
                } catch (DatatypeConfigurationException e) {
                    throw new IllegalStateException("No XML date type support", e);
                }
            }
            // For example, asking for java.util.Date ends here.
            throw new IllegalArgumentException("The clock cannot tell the time as " + type.getName());
        }
    };

    private ClockFactory() {
    }

    public static Clock getClock() {
        return SYSTEM_CLOCK;
    }
}
