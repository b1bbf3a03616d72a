/*
 * Checked exception that carries only a message string and no other state.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.payment;

public class InsufficientPaymentInformation extends Exception {

	/**
	 * Package-private, so only classes in this package can create it.
	 */
	InsufficientPaymentInformation(String message) {
		super(message);
	}

}
