/*
 * Builds the booking message: fields are filled through setters, and toString turns the whole
 * object into JSON with Gson. Gson uses each field's name as the key and leaves out fields that
 * are still null. The constructor fixes messagename, so every message carries the same name
 * whatever else is set.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * Booking request for rooms on a hotel for a stay, in the lead guest's name; its text form is the message sent.
 */
public class BookingRQ {

	private String messagename;
	private Credentials credentials;
	private Integer bbid;
	private String startdate;
	private String enddate;
	/**
	 * Each RoomAllocation names a rate and its party, and Gson writes the list as a JSON array
	 * under roomtypes.
	 */
	private ArrayList<RoomAllocation> roomtypes;
	private String firstname;
	private String surname;
	private String title;
	private String email;
	private String phoneno;
	private CreditCard creditcard;

	public BookingRQ() {
		this.messagename = "BookingRQ";
	}

	/** The message as sent to Nightsbridge (JSON). */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	public void setBbid(Integer bbid) {
		this.bbid = bbid;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setRoomtypes(ArrayList<RoomAllocation> roomtypes) {
		this.roomtypes = roomtypes;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	/**
	 * The setter's name differs from the field's, but Gson reads the field, so the key stays
	 * creditcard.
	 */
	public void setCreditCard(CreditCard creditcard) {
		this.creditcard = creditcard;
	}
}
