package com.dortanex.integration.supplier.nightsbridge.parser;

import com.google.gson.Gson;

/**
 * Cancellation request for a booking; its text form is the message sent.
 */
public class CancelRQ {

	private String messagename;
	private Credentials credentials;
	/**
	 * An unset id stays null and Gson leaves it out of the message.
	 */
	private Integer bookingid;

	public CancelRQ() {
		// Fixed message name, serialized with the other fields.
		this.messagename = "CancelRQ";
	}

	/** The message as sent to Nightsbridge (JSON). */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	public void setBookingid(Integer bookingid) {
		this.bookingid = bookingid;
	}
}
