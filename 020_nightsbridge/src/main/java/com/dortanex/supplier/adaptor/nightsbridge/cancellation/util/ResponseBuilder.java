package com.dortanex.supplier.adaptor.nightsbridge.cancellation.util;

import com.dortanex.integration.supplier.nightsbridge.parser.CancelRS;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationResult;

/**
 * Turns supplier replies and failures into CancellationResult objects.
 */
public class ResponseBuilder 
{
	/**
     *  Converts a supplier cancellation response into a CancellationResult.
     *  @param cancelRS The cancellation response received from the supplier.
     *  @param bookingConfirmation The booking confirmation that was processed
     *  and is now being cancelled.
     */
    public static CancellationResult createCancellationResult(CancelRS cancelRS, 
    		BookingConfirmation bookingConfirmation)
    {
    	// The result counts as a confirmation only if the reply reports success and includes a
    	// booking id; any other case gives an exception result.
    	if(cancelRS != null && 
    			cancelRS.getData() != null && cancelRS.getData().getBookingid() != null
    			&& cancelRS.isSuccess()){
    		CancellationConfirmation confirmation = new CancellationConfirmation();
        	//  The supplier reference was checked above (no further validation necessary).
            confirmation.setSupplierReference(String.valueOf(cancelRS.getData().getBookingid()));
            //  Associate with the original booking
            if (bookingConfirmation != null)
                confirmation.setBooking(bookingConfirmation.getUri());
            return confirmation;
    	}            
    	
    	// The same "no response" text is used for a missing reply, a supplier error and a success
    	// without data, and the supplier's error code is not copied over.
    	CancellationException cex = new CancellationException();
    	//  Error responses carry no booking data.
        if (cancelRS != null && cancelRS.getData() != null && cancelRS.getData().getBookingid() != null)
            cex.setSupplierReference(String.valueOf(cancelRS.getData().getBookingid()));
        cex.setName("No response received from supplier");
        cex.setDescription("The supplier may or may not have cancelled the booking (no response received). Please contact support.");
        if (bookingConfirmation != null)
            cex.setBooking(bookingConfirmation.getUri());
        return cex;
    }
    
    /**
     *  Converts an exception that occurred during cancellation into a
     *  cancellation exception.
     *  @param e The exception that occurred during the cancellation process.
     *  @param bookingConfirmation The booking confirmation that was processed
     *  and is now being cancelled.
     */
    public static CancellationResult createCancellationException(Exception e, BookingConfirmation bookingConfirmation)
    {
    	// A null exception gives a null result, which the controller would add to the response
    	// list as is.
    	if (e != null)
        {
            CancellationException cex = new CancellationException();
            // When a booking confirmation is present, only the booking URI is set and the
            // description is left empty.
            if (bookingConfirmation != null)
            {
                cex.setBooking(bookingConfirmation.getUri());
            }
            else if (e instanceof BookingDoesNotExist)
            {
                //  We were unable to locate the booking
                cex.setDescription("Dortanex could not locate the booking locally (supplier will not be contacted)");
            }
            else
            {
                //  General exception.
                cex.setDescription(e.getMessage());
            }

            return cex;
        }
        
        return null;
    }
}
