package com.dortanex.integration.supplier.nightsbridge.parser;

import com.google.gson.Gson;

/**
 * Availability request for a list of hotels and a stay; its text form is the message sent.
 */
public class AvailRQ {

	private String messagename;
	private Credentials credentials;
	private Bblist bblist;
	private String startdate;
	private String enddate;

	public AvailRQ(Credentials credentials, Bblist bblist, String startdate, String enddate) {
		// Fixed message name, written into the JSON by Gson along with the other fields.
		this.messagename = "AvailRQ";
		this.credentials = credentials;
		this.bblist = bblist;
		this.startdate = startdate;
		this.enddate = enddate;
	}

	/** The message as sent to Nightsbridge (JSON). */
	@Override
	public String toString() {
		// Gson leaves out null fields, so a null bblist or date is simply absent from the message.
		return new Gson().toJson(this);
	}
}
