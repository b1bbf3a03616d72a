package com.dortanex.transIT.tools.service.timeframe;

/**
 * The time between two services cannot be told (a service lacks a date and time).
 */
public class UnableToCalulateDurationBetweenServicesException extends Exception {

    /**
     * Raised when a service lacks a bounded, resolvable date and time.
     */
    public UnableToCalulateDurationBetweenServicesException(String message) {
        super(message);
    }
}
