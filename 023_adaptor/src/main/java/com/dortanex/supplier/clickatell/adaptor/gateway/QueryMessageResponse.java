/*
 * Holds the gateway's answer to a message query: the message id and its status. Both are null
 * until set.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

import java.io.Serializable;

/**
 * Holds the message id and status the gateway returns.
 */
public class QueryMessageResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Left null when the answer was never given a status.
	 */
	private MessageStatus messageStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public MessageStatus getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(MessageStatus messageStatus) {
		this.messageStatus = messageStatus;
	}
}
