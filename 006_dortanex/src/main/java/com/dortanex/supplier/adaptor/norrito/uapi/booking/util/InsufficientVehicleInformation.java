/*
 * Checked exception identical in shape to the other insufficient-information exceptions: no
 * fields, and constructors that only forward to Exception's.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util;

public class InsufficientVehicleInformation extends Exception{
    /**
     * Leaves both message and cause null; a later initCause call may set the cause once.
     */
    public InsufficientVehicleInformation() {
        super();
    }

    public InsufficientVehicleInformation(String message) {
        super(message);
    }

    public InsufficientVehicleInformation(String message, Throwable cause) {
        super(message, cause);
    }

    public InsufficientVehicleInformation(Throwable cause) {
        super(cause);
    }

    public InsufficientVehicleInformation(String message, Throwable cause,
                                           boolean enableSuppression,
                                           boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
