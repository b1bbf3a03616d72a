package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * Reply to an allocation request (or a room priced locally): its data, or the error.
 */
public class AllocRS {

	private boolean success;
	private AllocResponseData data;
	private MessageError error;

	public AllocRS() {
	}

	/** A room priced locally from the availability reply. */
	public AllocRS(AllocResponseData data) {
		// The no-argument form leaves success false until it is set; this form marks the room as
		// priced and leaves error null.
		this.success = true;
		this.data = data;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public AllocResponseData getData() {
		return data;
	}

	public void setData(AllocResponseData data) {
		this.data = data;
	}

	public MessageError getError() {
		return error;
	}

	public void setError(MessageError error) {
		this.error = error;
	}
}
