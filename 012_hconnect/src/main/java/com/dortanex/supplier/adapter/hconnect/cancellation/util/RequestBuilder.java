/*
 * Turns a cancellation instruction and its booking confirmation into a CancelBookingRequestWrapper
 * for the HConnect supplier. The booking's supplier reference becomes the request's confirmation
 * value, and CredentialBuilder turns the credential object into the header.
 */
package com.dortanex.supplier.adapter.hconnect.cancellation.util;

import com.dortanex.supplier.adapter.hconnect.util.CredentialBuilder;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import za.co.hsolutions.hconnect.CancelBookingRequest;

public class RequestBuilder {

    public static CancelBookingRequestWrapper createCancelRequest(
            CancellationInstruction cancellationInstruction,
            BookingConfirmation bookingConfirmation, 
            Object credential,
            String hotelCode){
        
        /* Build the header from the credential data and wrap it
         * together with the request and the hotel code
         */
        if (cancellationInstruction != null) {
            CancelBookingRequest cancelBookingRequest = new CancelBookingRequest();
            cancelBookingRequest.setConfirmation(bookingConfirmation.getSupplierReference());
            
            // The header is null when the credential is null, because buildHeader returns null for
            // it.
            return new CancelBookingRequestWrapper(CredentialBuilder.buildHeader(credential), cancelBookingRequest, hotelCode);
        }

        // A null instruction yields null rather than a wrapper; the instruction is only tested,
        // never read, so its content does not shape the request.
        return null;

    }

}
