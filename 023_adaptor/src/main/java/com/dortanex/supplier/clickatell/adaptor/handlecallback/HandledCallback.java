/*
 * Serializable result type of HandleCallbackResponse, holding up to two follow-up requests: one to
 * update a message status and one to record a reply message. Either field may be null, and
 * toString then prints null for the unset one through string concatenation.
 */
package com.dortanex.supplier.clickatell.adaptor.handlecallback;

import com.dortanex.supplier.clickatell.adaptor.recordreplymessage.RecordReplyMessageRequest;
import com.dortanex.supplier.clickatell.adaptor.updatemessagestatus.UpdateMessageStatusRequest;

import java.io.Serializable;

public class HandledCallback implements Serializable {
	private static final long serialVersionUID = 3980847263030072816L;

	/**
	 * Both referenced request types must themselves be serializable, or serializing this object
	 * throws NotSerializableException.
	 */
	private UpdateMessageStatusRequest updateMessageStatusRequest;
	private RecordReplyMessageRequest recordReplyMessageRequest;

	public UpdateMessageStatusRequest getUpdateMessageStatusRequest() {
		return updateMessageStatusRequest;
	}
	public void setUpdateMessageStatusRequest(UpdateMessageStatusRequest updateMessageStatusRequest) {
		this.updateMessageStatusRequest = updateMessageStatusRequest;
	}
	public RecordReplyMessageRequest getRecordReplyMessageRequest() {
		return recordReplyMessageRequest;
	}
	public void setRecordReplyMessageRequest(RecordReplyMessageRequest recordReplyMessageRequest) {
		this.recordReplyMessageRequest = recordReplyMessageRequest;
	}

	@Override
	public String toString() {
		return "Handled Callback (Update Message Status Request: " + updateMessageStatusRequest + ", Record Reply " + "Message Request: " + recordReplyMessageRequest + ")";
	}
}
