package com.dortanex.transIT.tools.events_timeframes.impl;

import com.dortanex.transIT.tools.events_timeframes.EventContext;
import com.dortanex.transIT.tools.events_timeframes.UnboundEventException;

import java.util.GregorianCalendar;

/**
 * Evaluates time constraints against an event context.
 */
public class BasicConstraintEvaluator {

    private BasicConstraintEvaluator() {
    }

    /**
     * Completes a context given by a user: "now" is the present when not given; the first
     * service's commencement must be given.
     */
    public static EventContext expandUserProvidedContext(EventContext context) throws UnboundEventException {
        // Checked first, so a failing call leaves the context unchanged.
        if (context.getEventTime(EventContext.FIRST_SERVICE_COMMENCES) == null) {
            throw new UnboundEventException(EventContext.FIRST_SERVICE_COMMENCES);
        }
        if (context.getEventTime(EventContext.NOW) == null) {
            // The present, in the default zone and locale. The given context is changed and
            // returned, not copied.
            context.setEventTime(EventContext.NOW, new GregorianCalendar());
        }
        return context;
    }
}
