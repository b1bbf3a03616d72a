package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * Reply to a cancellation request: its data, or the error.
 */
public class CancelRS {

	/**
	 * False until set, so a reply that never sets it reads as failed.
	 */
	private boolean success;
	private CancelData data;
	private MessageError error;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public CancelData getData() {
		return data;
	}

	public void setData(CancelData data) {
		this.data = data;
	}

	public void setError(MessageError error) {
		this.error = error;
	}
}
