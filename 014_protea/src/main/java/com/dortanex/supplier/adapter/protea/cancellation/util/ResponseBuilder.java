/*
 * Turns a cancel response into a confirmation: the booking comes from the original instruction and
 * the supplier reference from the response's first UniqueID.
 */
package com.dortanex.supplier.adapter.protea.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import org.opentravel.ota._2003._05.OTACancelRS;
import org.opentravel.ota._2003._05.UniqueIDType;

public class ResponseBuilder {

	public static CancellationConfirmation buildCancellationConfirmation(
			final CancellationInstruction cancellationInstruction, final OTACancelRS res) {
		final CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();

		cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
		// Only the first UniqueID is read; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		cancellationConfirmation.setSupplierReference(((UniqueIDType) res.getUniqueID().get(0)).getID());

		return cancellationConfirmation;
	}
}
