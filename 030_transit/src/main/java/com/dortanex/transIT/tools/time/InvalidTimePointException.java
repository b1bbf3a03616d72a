package com.dortanex.transIT.tools.time;

/**
 * A time point that does not name a moment.
 */
public class InvalidTimePointException extends Exception {

    /**
     * Checked, so any method letting it through must declare it.
     */
    public InvalidTimePointException(String message) {
        super(message);
    }
}
