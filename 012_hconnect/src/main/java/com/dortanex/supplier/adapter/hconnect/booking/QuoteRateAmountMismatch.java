package com.dortanex.supplier.adapter.hconnect.booking;

/**
 * Exception thrown when there is a difference between the quoted price and the booked price
 *
 */
public class QuoteRateAmountMismatch extends Exception {

	/**
	 * Checked, so callers must decide whether a price difference fails the booking or only adds a
	 * note.
	 */
	public QuoteRateAmountMismatch() {
		super();
	}
	
	public QuoteRateAmountMismatch(String msg) {
		super(msg);
	}
}
