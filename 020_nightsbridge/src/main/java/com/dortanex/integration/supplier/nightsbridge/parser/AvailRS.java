package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * Reply to an availability request: its data, or the error.
 */
public class AvailRS {

	private AvailResponseData data;
	private MessageError error;

	/** Successful when it holds data and no error. */
	public boolean isSuccess() {
		// A reply with both data and an error counts as failed, and so does one with neither.
		return data != null && error == null;
	}

	public AvailResponseData getData() {
		return data;
	}

	public void setData(AvailResponseData data) {
		this.data = data;
	}

	public void setError(MessageError error) {
		this.error = error;
	}
}
