package com.dortanex.transIT.tools.events_timeframes;

/**
 * An event that a rule needs has no time in the event context.
 */
public class UnboundEventException extends Exception {

    /**
     * Takes the event name, not a message. The name is quoted in the text.
     */
    public UnboundEventException(String event) {
        super("The event '" + event + "' has no time in the context");
    }
}
