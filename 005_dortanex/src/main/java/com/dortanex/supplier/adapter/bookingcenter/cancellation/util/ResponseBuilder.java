/*
 * Builds the confirmation for a finished cancellation by copying the booking from the instruction
 * and setting the given supplier reference.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

public class ResponseBuilder{
	public static CancellationConfirmation buildCancellationConfirmation(CancellationInstruction cancellationInstruction, String supplierReference){
		CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
		cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
		cancellationConfirmation.setSupplierReference(supplierReference);
		
		return cancellationConfirmation;
	}
}
