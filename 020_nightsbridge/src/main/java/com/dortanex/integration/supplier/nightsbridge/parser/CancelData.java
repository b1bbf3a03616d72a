/*
 * Holds the booking id, cancel id, policy text and status of a cancellation reply. Only the
 * booking id can be read back, and each field stays null until set.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * The data of a successful cancellation reply.
 */
public class CancelData {

	private Integer bookingid;
	private Integer cancelid;
	private String cancellationpolicy;
	private String status;

	public Integer getBookingid() {
		return bookingid;
	}

	public void setBookingid(Integer bookingid) {
		this.bookingid = bookingid;
	}

	public void setCancelid(Integer cancelid) {
		this.cancelid = cancelid;
	}

	public void setCancellationpolicy(String cancellationpolicy) {
		this.cancellationpolicy = cancellationpolicy;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
