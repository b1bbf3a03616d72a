package com.dortanex.supplier.adapter.drataza.booking.util;

import za.co.drataza.BookTicketRequest;

/**
 * Builds a supplier booking request from the gathered booking inputs.
 */
public interface RequestBuilder {

    /**
     * This method is responsible for creating a booking request
     *
     * @param createBookingRequest
     * @return
     */
    BookTicketRequest createBookingRequest(CreateBookingRequest createBookingRequest);

}
