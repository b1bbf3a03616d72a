/*
 * Space entry naming a message exchange and a reply text, both marked NotNull for Bean Validation,
 * plus a sender number that has no constraint.
 */
package com.dortanex.supplier.clickatell.adaptor.recordreplymessage;

import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;

import javax.validation.constraints.NotNull;

public class RecordReplyMessageRequest extends ServiceRequestEntry {
	private static final long serialVersionUID = -7596711530470750347L;

	@NotNull
	public String messageExchangeId;
	public String fromMobileNumber;
	@NotNull
	public String replyMessage;

	@Override
	public String toString() {
		return "Record Reply Message Request (Message ID: " + messageExchangeId + ", Reply Message: " + replyMessage + ", From Mobile Number: " + fromMobileNumber + ")";
	}
}
