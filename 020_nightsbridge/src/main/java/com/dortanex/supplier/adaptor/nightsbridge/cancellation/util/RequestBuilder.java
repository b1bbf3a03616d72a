/*
 * Builds the supplier cancel request from a stored booking confirmation and the credential that
 * made the booking.
 */
package com.dortanex.supplier.adaptor.nightsbridge.cancellation.util;

import com.dortanex.integration.supplier.nightsbridge.parser.CancelRQ;
import com.dortanex.integration.supplier.nightsbridge.parser.Credentials;
import com.dortanex.supplier.adaptor.nightsbridge.credentials.CredentialParser;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

public class RequestBuilder 
{
		
	/**
     * Creates and returns a cancellation request
     *
     */
    public static CancelRQ createCancelRequest(BookingConfirmation bookingConfirmation, 
    		CredentialInfo credentialInfo)
    {
        //  Grab the supplier credentials
        Credentials credentials = CredentialParser.getCredentials(credentialInfo);
        CancelRQ cancelRQ = new CancelRQ();
        cancelRQ.setCredentials(credentials);
        // The supplier reference must be a decimal integer. "4821" becomes bookingid 4821, while
        // "AB12" or null throws NumberFormatException.
        cancelRQ.setBookingid(Integer.parseInt(bookingConfirmation.getSupplierReference()));
        return cancelRQ;
    }
}
