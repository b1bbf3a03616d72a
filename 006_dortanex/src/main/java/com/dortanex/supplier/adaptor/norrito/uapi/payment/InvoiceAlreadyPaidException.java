package com.dortanex.supplier.adaptor.norrito.uapi.payment;

/**
 * Thrown to signal that an invoice is already settled
 */
public class InvoiceAlreadyPaidException extends Exception {

	InvoiceAlreadyPaidException(String message) {
		super(message);
	}

}
