package com.dortanex.transIT.tools.clock;

/**
 * Source of the current time.
 */
public interface Clock {

    /**
     * The current time as a GregorianCalendar or an XMLGregorianCalendar.
     *
     * @throws IllegalArgumentException for any other type
     */
    <T> T getNow(Class<T> type);
}
