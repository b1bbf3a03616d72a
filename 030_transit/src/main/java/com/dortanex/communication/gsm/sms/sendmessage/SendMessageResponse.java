/*
 * Answer to a send request: a SentMessage on success, or the SendMessagePrecondition values it
 * violated.
 */
package com.dortanex.communication.gsm.sms.sendmessage;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(SendMessageRequest.class)
public class SendMessageResponse extends ServiceResponseEntry<SentMessage, SendMessagePrecondition> {

    private static final long serialVersionUID = 1L;
}
