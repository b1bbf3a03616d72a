/*
 * Turns one optimised cancellation instruction into a list of confirmations, one for each
 * cancellation instruction it holds, in the same order.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.cancellation.util;

import com.dortanex.supplier.adaptor.norrito.uapi.cancellation.OptimisedCancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import java.util.ArrayList;

/**
 * Class responsible for building a CancellationConfirmation for each service successfully cancelled
 */
public class ResponseBuilder
{
	public ResponseBuilder()
	{
		
	}
	
	/**
	 * Returns an empty list when the wrapper holds no instructions; it keeps no state between
	 * calls.
	 */
	public ArrayList<CancellationConfirmation> buildCancellationConfirmation(OptimisedCancellationInstruction ci)
	{
		ArrayList<CancellationConfirmation> cancellationConfirmations = new ArrayList<CancellationConfirmation> ();
		
		for(CancellationInstruction cI : ci.getCancellationInstructions())
		{
			CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
			cancellationConfirmation.setBooking(cI.getBooking());
			// The reference comes from the outer wrapper, so every confirmation gets the same
			// locator code, while each booking comes from its own instruction.
			cancellationConfirmation.setSupplierReference(ci.getProviderReservationLocatorCode());
			cancellationConfirmations.add(cancellationConfirmation);
		}
		return cancellationConfirmations;
	}
	
	
}
