/*
 * Holds the booking the reply confirms: its id, the stay dates as unparsed strings, the night
 * count and the money amounts.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * The booking made, as the booking reply gives it.
 */
public class BookingInfo {

	/**
	 * Integer, so a reply without an id leaves it null instead of 0.
	 */
	private Integer bookingid;
	private String startdate;
	private String enddate;
	private Integer nights;
	private Double deposit;
	private Double totalamount;

	public Integer getBookingid() {
		return bookingid;
	}

	public void setBookingid(Integer bookingid) {
		this.bookingid = bookingid;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setNights(Integer nights) {
		this.nights = nights;
	}

	public void setDeposit(Double deposit) {
		this.deposit = deposit;
	}

	/**
	 * Boxed Double that is null when not set, so unboxing it into a double throws
	 * NullPointerException.
	 */
	public Double getTotalamount() {
		return totalamount;
	}

	public void setTotalamount(Double totalamount) {
		this.totalamount = totalamount;
	}
}
