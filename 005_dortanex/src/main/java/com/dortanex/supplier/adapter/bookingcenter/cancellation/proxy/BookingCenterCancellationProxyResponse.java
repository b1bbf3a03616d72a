package com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy;

/**
 * What the cancellation server answered: its text and whether it counts as success.
 */
public class BookingCenterCancellationProxyResponse {

	/**
	 * These fields are package-private, so classes in this package can set them directly without
	 * the setters.
	 */
	String responseMessage;
	/**
	 * The type is null until set; nothing here gives it a default.
	 */
	BookingCenterCancellationResponseType responseType;

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public BookingCenterCancellationResponseType getResponseType() {
		return responseType;
	}

	public void setResponseType(BookingCenterCancellationResponseType responseType) {
		this.responseType = responseType;
	}
}
