/*
 * Answer to a status query: a MessageStatus on success, or the QueryMessageStatusPrecondition
 * values it violated. InContextOf names its request type.
 */
package com.dortanex.communication.gsm.sms.querymessagestatus;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(QueryMessageStatusRequest.class)
public class QueryMessageStatusResponse extends ServiceResponseEntry<MessageStatus, QueryMessageStatusPrecondition> {

    private static final long serialVersionUID = 1L;
}
