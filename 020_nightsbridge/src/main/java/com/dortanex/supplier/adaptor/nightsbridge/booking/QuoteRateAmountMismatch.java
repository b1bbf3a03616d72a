package com.dortanex.supplier.adaptor.nightsbridge.booking;

/**
 * This exception should be thrown by booking service executors when the booking
 * amount differs from the quote rate amount
 * 
 */
public class QuoteRateAmountMismatch extends Exception {

	/**
	 * Create a quote rate mismatch exception
	 */
	public QuoteRateAmountMismatch() {
		// Intentionally left blank
	}

	/**
	 * Create a quote rate mismatch exception with the supplied message
	 * 
	 * @param message
	 *            The exception message
	 */
	public QuoteRateAmountMismatch(final String message) {
		// Callers can carry both amounts in the message, since this type holds no other detail
		// than the message.
		super(message);
	}

}
