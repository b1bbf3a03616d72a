package com.dortanex.transIT.tools.events_timeframes;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The times of the events that time-dependent rules refer to, such as when a quote was made and
 * when its first service commences. An event that has not happened or is unknown has no time.
 */
public class EventContext {

    /** The moment the quote (or booking) is made. */
    public static final String NOW = "now";
    /** The commencement of the earliest service. */
    public static final String FIRST_SERVICE_COMMENCES = "firstServiceCommences";

    /**
     * Keyed by event name. Storing a null time makes the event unknown again, since get then
     * returns null.
     */
    private final Map<String, GregorianCalendar> eventTimes = new HashMap<String, GregorianCalendar>();

    public EventContext() {
    }

    /** The time of an event, or null when it is not known. */
    public GregorianCalendar getEventTime(String event) {
        // An unknown name gives null, the same as an unset event.
        return eventTimes.get(event);
    }

    public void setEventTime(String event, GregorianCalendar time) {
        eventTimes.put(event, time);
    }
}
