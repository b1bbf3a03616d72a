package com.dortanex.supplier.adaptor.rci.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

/**
 * Builds the success result for a cancelled RCI reservation.
 */
public class ResponseBuilder
{
	
	/**
	 * Builds a CancellationConfirmation for the booking of the given
	 * cancellation instruction, carrying the RCI reservation number as
	 * supplier reference.
	 * 
	 * @param cancellationInstruction
	 *            the cancellation instruction that was processed
	 * @param reservationNumber
	 *            the RCI reservation number
	 * @return the cancellation confirmation
	 */
	public static CancellationConfirmation buildCancellationConfirmation(
			CancellationInstruction cancellationInstruction, String reservationNumber)
	{
		
		CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
		// The booking reference is copied from the instruction so the caller can match the
		// confirmation to its request.
		cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
		cancellationConfirmation.setSupplierReference(reservationNumber);
		
		return cancellationConfirmation;
	}

}
