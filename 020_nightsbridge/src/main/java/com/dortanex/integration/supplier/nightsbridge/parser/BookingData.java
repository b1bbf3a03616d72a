/*
 * Holds the hotel's details and the booking from a successful booking reply. Most fields can only
 * be written; the currency code and the nested BookingInfo are the only values that can be read
 * back.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * The data of a successful booking reply: the hotel and the booking.
 */
public class BookingData {

	private Integer bbid;
	private String name;
	private String currencycode;
	private String contacts;
	private String phoneno;
	private String email;
	private String website;
	private String address;
	/**
	 * Boxed, so a coordinate the reply leaves out stays null rather than reading as 0.0.
	 */
	private Double lat;
	private Double lng;
	private String directions;
	private BookingInfo booking;

	public void setBbid(Integer bbid) {
		this.bbid = bbid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCurrencycode() {
		return currencycode;
	}

	public void setCurrencycode(String currencycode) {
		this.currencycode = currencycode;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public void setDirections(String directions) {
		this.directions = directions;
	}

	/**
	 * Returns null until setBooking is called, so callers reaching into the booking's id or totals
	 * must check for that first.
	 */
	public BookingInfo getBooking() {
		return booking;
	}

	public void setBooking(BookingInfo booking) {
		this.booking = booking;
	}
}
