/*
 * Answer to a get-reply request: a ReplyMessage on success, or the GetReplyMessagePrecondition
 * values it violated; InContextOf names its request type.
 */
package com.dortanex.communication.gsm.sms.getreplymessage;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(GetReplyMessageRequest.class)
public class GetReplyMessageResponse extends ServiceResponseEntry<ReplyMessage, GetReplyMessagePrecondition> {

    private static final long serialVersionUID = 1L;
}
