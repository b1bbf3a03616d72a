/*
 * Turns a successful supplier cancellation into a CancellationConfirmation. It carries the
 * instruction's booking URI and, as the supplier reference, the existing reservation number that
 * was sent in the cancel request.
 */
package com.dortanex.supplier.adapter.firstcar.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;

import za.co.nordalix.cancellation.CancelBooking;

public class ResponseBuilder {

    public static CancellationResult buildCancellationConfirmation(CancellationInstruction cancellationInstruction, CancelBooking request) {

        CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();

        cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
        cancellationConfirmation.setSupplierReference(request.getExistingResNo());

        return cancellationConfirmation;
    }

}
