/*
 * Lists the three precondition values available to RecordReplyMessageResponse.
 */
package com.dortanex.supplier.clickatell.adaptor.recordreplymessage;

public enum RecordReplyMessagePrecondition {
	ValidRequest,
	ShortMessageExchangeExists,
	ReplyIdReserved,
}
