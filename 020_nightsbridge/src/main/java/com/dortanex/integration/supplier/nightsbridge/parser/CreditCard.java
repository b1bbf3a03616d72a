/*
 * Holds the card details a BookingRQ carries. Gson writes them under the all-lowercase field
 * names, not the setter names, and leaves out any value never set.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * The card that guarantees a booking.
 */
public class CreditCard {

	private String cardholder;
	private String cardnumber;
	private String cardtype;
	private String cvc;
	private String expiry;

	public void setCardHolder(String cardholder) {
		this.cardholder = cardholder;
	}

	public void setCardNumber(String cardnumber) {
		this.cardnumber = cardnumber;
	}

	public void setCardType(String cardtype) {
		this.cardtype = cardtype;
	}

	public void setCvc(String cvc) {
		this.cvc = cvc;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}
}
