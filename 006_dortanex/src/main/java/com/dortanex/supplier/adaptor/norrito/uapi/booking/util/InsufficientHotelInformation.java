/*
 * Checked exception with no state beyond Exception's; each of the five constructors simply
 * delegates to the same-signature superclass constructor.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util;

public class InsufficientHotelInformation extends Exception {
    public InsufficientHotelInformation() {
        super();
    }

    public InsufficientHotelInformation(String message) {
        super(message);
    }

    public InsufficientHotelInformation(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Uses the cause's toString as the message when the cause is non-null; otherwise the message
     * is null.
     */
    public InsufficientHotelInformation(Throwable cause) {
        super(cause);
    }

    public InsufficientHotelInformation(String message, Throwable cause,
                                            boolean enableSuppression,
                                            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
