package com.dortanex.supplier.adapter.drataza.booking.util;

import com.dortanex.transit._2008a.booking.BookingConfirmation;

/**
 * Turns a completed booking into the confirmation returned to the client.
 */
public interface ResponseBuilder {

    /**
     * This method is responsible for generating the booking response
     *
     * @param buildBookingConfirmationRequest  the original booking instruction together with the booked quote
     * @return
     */
    BookingConfirmation buildBookingResponse(BuildBookingConfirmationRequest buildBookingConfirmationRequest);

}
