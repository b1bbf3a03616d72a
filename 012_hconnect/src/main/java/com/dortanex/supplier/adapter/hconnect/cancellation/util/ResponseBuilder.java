/*
 * Maps the supplier's cancel response, or an exception thrown during cancellation, onto the
 * CancellationResult subtypes the caller returns. createCancellationResult picks a confirmation
 * when the response carries a cancellation value, and an exception result otherwise.
 * createCancellationException turns a caught exception into a result whose description depends on
 * the exception's type. Both attach the booking URI whenever a confirmation is given.
 */
package com.dortanex.supplier.adapter.hconnect.cancellation.util;

import com.dortanex.supplier.adapter.hconnect.FailureMessageUtility;
import com.dortanex.supplier.adapter.hconnect.HConnectExeption;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationResult;

import za.co.hsolutions.hconnect.CancelBookingResponse;

public class ResponseBuilder {

    public static CancellationResult createCancellationResult(
            CancelBookingResponse cancelBookingResponse,
            BookingConfirmation bookingConfirmation) {

        // A missing response and a response without a cancellation value are treated alike, since
        // in either case the outcome at the supplier is unknown.
        if (cancelBookingResponse == null || cancelBookingResponse.getCancellation()==null) {

            CancellationException cex = new CancellationException();
            cex.setSupplierReference(cancelBookingResponse != null ? cancelBookingResponse.getCancellation() : null);
            cex.setName("No response received from supplier");
            cex.setDescription("The supplier may or may not have cancelled the booking (no response received). Please contact support.");
            
            if(bookingConfirmation != null) {
                cex.setBooking(bookingConfirmation.getUri());
            }
            
            return cex;
        } else {
            CancellationConfirmation cex = new CancellationConfirmation();
            // The supplier's cancellation value is what identifies the cancellation on the
            // supplier side.
            cex.setSupplierReference(cancelBookingResponse.getCancellation());
            
            if(bookingConfirmation != null) {
                cex.setBooking(bookingConfirmation.getUri());
            }
            
            return cex;
        }
    }
    
    public static CancellationResult createCancellationException(Exception e, BookingConfirmation bookingConfirmation){
        if (e != null) {
            CancellationException cex = new CancellationException(); 
            if(bookingConfirmation != null) {
                cex.setBooking(bookingConfirmation.getUri());
            }
            
            // Supplier errors go through FailureMessageUtility to become client-facing text. A
            // missing local booking gets a fixed message. Any other exception passes its own
            // message through, and that message may be null.
            if(e instanceof HConnectExeption){
                HConnectExeption he = (HConnectExeption)e;
                cex.setDescription(FailureMessageUtility.buildFailureMessageForClient(he.getError()));
            }else if(e instanceof BookingDoesNotExist){
                cex.setDescription("Dortanex could not locate the booking locally (supplier will not be contacted)");
            }else {
                cex.setDescription(e.getMessage());
            }
            return cex;
        }else {
            // A null exception gives a null result, not an empty CancellationException.
            return null;
        }
    }

}
