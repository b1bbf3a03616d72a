/*
 * Checked exception signalling that an invoice may already be settled.
 */
package com.dortanex.supplier.adaptor.nightsbridge.payment;

public class InvoiceAlreadyPaidException extends Exception {

	/**
	 * Package-private, so only code in this package can create it.
	 */
	InvoiceAlreadyPaidException(String message) {
		super(message);
	}
}
