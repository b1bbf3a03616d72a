package com.dortanex.transIT.tools.service.timeframe;

/**
 * A service lacks the commence or completion time that a duration needs.
 */
public class UnableToCalulateDurationBetweenServicesException extends Exception {

    public UnableToCalulateDurationBetweenServicesException(String message) {
        super(message);
    }
}
