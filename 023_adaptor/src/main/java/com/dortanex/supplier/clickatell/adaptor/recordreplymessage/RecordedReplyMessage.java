/*
 * Serializable result holding the exchange ID and reply text that were recorded. Both are marked
 * NotNull, which takes effect only when a Bean Validation validator checks the object.
 */
package com.dortanex.supplier.clickatell.adaptor.recordreplymessage;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class RecordedReplyMessage implements Serializable {
	private static final long serialVersionUID = -3729988658291012582L;

	@NotNull
	private String messageExchangeId;
	@NotNull
	private String replyMessage;

	/**
	 * The exchange ID accessors are final, so subclasses cannot override them, unlike the reply
	 * text accessors.
	 */
	public final String getMessageExchangeId() {
		return messageExchangeId;
	}
	public final void setMessageExchangeId(String messageExchangeId) {
		this.messageExchangeId = messageExchangeId;
	}
	public String getReplyMessage() {
		return replyMessage;
	}
	public void setReplyMessage(String replyMessage) {
		this.replyMessage = replyMessage;
	}

	@Override
	public String toString() {
		return "Recorded Reply Message (Message Exchange ID: " + messageExchangeId + ", Reply Message: " + replyMessage + ")";
	}
}
