/*
 * Carries a status for a short message exchange: the exchange id, the SMS status and a free-text
 * description. It implements Serializable with a fixed version.
 */
package com.dortanex.supplier.clickatell.adaptor.updatemessagestatus;

import java.io.Serializable;

import com.dortanex.communication.gsm.sms.Status;

/**
 * The status stored on a short message exchange.
 */
public class UpdatedMessageStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private String messageExchangeId;
	private Status status;
	/**
	 * Text that goes with status; nothing here ties the two together, and either may be null.
	 */
	private String statusDescription;

	public String getMessageExchangeId() {
		return messageExchangeId;
	}

	public void setMessageExchangeId(String messageExchangeId) {
		this.messageExchangeId = messageExchangeId;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}
}
