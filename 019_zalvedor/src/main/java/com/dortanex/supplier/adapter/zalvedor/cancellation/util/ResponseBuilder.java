/*
 * Turns a successful supplier cancellation response into a CancellationConfirmation that carries
 * the reservation id the supplier returned and the instruction's booking. The caller must already
 * have checked that res and its data are non-null, because both are dereferenced here without
 * checks.
 */
package com.dortanex.supplier.adapter.zalvedor.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;

import org.tempuri.CancelResOutput;

public class ResponseBuilder {

	public static CancellationResult buildCancellationConfirmation( 
			CancellationInstruction cancellationInstruction, CancelResOutput res){

		/**
		 *  Cancellation successful, create and return. 
		 */
		CancellationConfirmation cancellationConfirmation = 
				new CancellationConfirmation();

		/**
		 * Add supplier reference to the response
		 */
		cancellationConfirmation.setSupplierReference( res.getData().getResId() );
		
		/**
		 * Add booking reference to the response
		 */
		cancellationConfirmation.setBooking(cancellationInstruction.getBooking());
		
		return cancellationConfirmation;
	}
}
