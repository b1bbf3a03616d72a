/*
 * Turns an OTA cancel response into a confirmation that keeps the booking from the original
 * instruction and takes the supplier reference from the response.
 */
package com.dortanex.supplier.adapter.selbeza.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import org.opentravel.ota._2003._05.OTACancelRS;

public class ResponseBuilder {

    public static CancellationConfirmation buildCancellationConfirmation (CancellationInstruction cancellationInstruction, OTACancelRS res) {

        CancellationConfirmation cancellationConfirmation = new CancellationConfirmation ();
        cancellationConfirmation.setBooking (cancellationInstruction.getBooking ());

        // Only the first UniqueID is read; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        cancellationConfirmation.setSupplierReference (res.getUniqueID ().get (0).getID ());

        return cancellationConfirmation;
    }
}
