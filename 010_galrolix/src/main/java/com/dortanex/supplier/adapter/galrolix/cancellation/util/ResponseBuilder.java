package com.dortanex.supplier.adapter.galrolix.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import org.opentravel.ota._2003._05.OTACancelRS;
import org.opentravel.ota._2003._05.UniqueIDType;

/**
 * Maps a supplier cancellation response onto the internal confirmation, keeping the booking from
 * the instruction.
 */
public class ResponseBuilder {
	
	/*
	 * Method called to create a cancellation confirmation from information
	 * provided by the OTACancelRS.
	 * @param cancellationInstruction
	 * @param OTACancelRS res
	 * @return CancellationConfirmation cancellationConfirmation
	 */
	public static CancellationConfirmation buildCancellationConfirmation(
			CancellationInstruction cancellationInstruction, OTACancelRS res) {
		CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
		cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
		// Only the first UniqueID of the response is read, so a response with no UniqueID throws
		// IndexOutOfBoundsException.
		cancellationConfirmation.setSupplierReference(((UniqueIDType) res.getUniqueID().get(0)).getID());
		return cancellationConfirmation;
	}
}
