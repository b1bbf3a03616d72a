/*
 * Checked exception that adds no fields or logic; every constructor forwards its arguments
 * unchanged to the matching Exception constructor.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util;

public class InsufficientFlightInformation extends Exception {

    public InsufficientFlightInformation() {
        super();
    }

    public InsufficientFlightInformation(String message) {
        super(message);
    }

    public InsufficientFlightInformation(String message, Throwable cause) {
        super(message, cause);
    }

    public InsufficientFlightInformation(Throwable cause) {
        super(cause);
    }

    /**
     * False for writableStackTrace skips capturing the stack trace; false for enableSuppression
     * makes addSuppressed ignore added exceptions.
     */
    public InsufficientFlightInformation(String message, Throwable cause,
                                            boolean enableSuppression,
                                            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
