/*
 * Holds a booking reply. Success is a stored flag, false by default and read back as set, and
 * nothing here ties it to whether data or messageError is present.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * Reply to a booking request: its data, or the error.
 */
public class BookingRS {

	private boolean success;
	private BookingData data;
	private MessageError messageError;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public BookingData getData() {
		return data;
	}

	public void setData(BookingData data) {
		this.data = data;
	}

	public MessageError getMessageError() {
		return messageError;
	}

	public void setMessageError(MessageError messageError) {
		this.messageError = messageError;
	}
}
