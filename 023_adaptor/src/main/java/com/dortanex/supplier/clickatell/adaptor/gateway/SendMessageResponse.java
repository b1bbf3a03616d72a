package com.dortanex.supplier.clickatell.adaptor.gateway;

import java.io.Serializable;

/**
 * Holds the API message id (and the number) the gateway returns for a sent message.
 */
public class SendMessageResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String apiMessageId;
	/**
	 * The number is kept alongside the id the gateway returned for it.
	 */
	private String to;

	public String getApiMessageId() {
		return apiMessageId;
	}

	public void setApiMessageId(String apiMessageId) {
		this.apiMessageId = apiMessageId;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}
}
