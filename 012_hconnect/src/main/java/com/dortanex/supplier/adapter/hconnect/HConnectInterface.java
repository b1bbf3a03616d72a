package com.dortanex.supplier.adapter.hconnect;

import com.dortanex.supplier.adapter.hconnect.availability.util.FetchAvailabilityRequest;
import com.dortanex.supplier.adapter.hconnect.availability.util.FetchAvailabilityResponse;
import com.dortanex.supplier.adapter.hconnect.booking.util.CreateBookingRequestWrapper;
import com.dortanex.supplier.adapter.hconnect.booking.util.CreateBookingResponseWrapper;
import com.dortanex.supplier.adapter.hconnect.cancellation.util.CancelBookingRequestWrapper;

import za.co.hsolutions.hconnect.CancelBookingResponse;

/**
 * Wrapper for HConnect web service invocation.
 */
public interface HConnectInterface {


    /**
     * Fetch availability from the supplier.
     *
     * @param fetchAvailabilityRequest
     * @return
     * @throws HConnectExeption
     */
    public FetchAvailabilityResponse fetchAvailability(FetchAvailabilityRequest fetchAvailabilityRequest)
            throws HConnectExeption;

    /**
     * Creates a booking with the supplier.
     *
     * @param createBookingRequest
     * @return
     * @throws HConnectExeption
     */
    public CreateBookingResponseWrapper createBooking(CreateBookingRequestWrapper createBookingRequest)
            throws HConnectExeption;

    /**
     * Cancels a booking with the specified booking cancellation request.
     *
     * @param cancelBookingRequest
     * @return
     * @throws HConnectExeption
     */
    public CancelBookingResponse cancelBooking(CancelBookingRequestWrapper cancelBookingRequest)
            throws HConnectExeption;
}
