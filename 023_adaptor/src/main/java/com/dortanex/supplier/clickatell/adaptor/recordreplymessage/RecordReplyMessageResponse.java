/*
 * Response entry for RecordReplyMessageRequest, bound to it by InContextOf, whose result is either
 * a RecordedReplyMessage or a RecordReplyMessagePrecondition; it declares nothing else.
 */
package com.dortanex.supplier.clickatell.adaptor.recordreplymessage;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(RecordReplyMessageRequest.class)
public class RecordReplyMessageResponse extends ServiceResponseEntry<RecordedReplyMessage, RecordReplyMessagePrecondition> {
	private static final long serialVersionUID = 5935064969193133951L;
}
