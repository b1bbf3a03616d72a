/*
 * Maps a supplier cancel response back to a confirmation. It keeps the booking from the original
 * instruction and uses the first UniqueID's ID as the supplier reference.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dornefen.wspnrcancel.OTACancelRS;

public class ResponseBuilder {
	public static CancellationConfirmation buildCancellationConfirmation(final CancellationInstruction cancellationInstruction, OTACancelRS res) {
		CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
		cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
		// Expects at least one UniqueID in the response: an empty list makes get(0) throw
		// IndexOutOfBoundsException, and any entries after the first are ignored.
		cancellationConfirmation.setSupplierReference(res.getUniqueID().get(0).getID());
		return cancellationConfirmation; 
	}
}
