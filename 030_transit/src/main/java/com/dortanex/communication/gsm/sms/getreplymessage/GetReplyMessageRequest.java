/*
 * A space request asking for the reply recorded on one exchange, named by its exchange id.
 */
package com.dortanex.communication.gsm.sms.getreplymessage;

import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;

import javax.validation.constraints.NotNull;

public class GetReplyMessageRequest extends ServiceRequestEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Required under bean validation, since it is the only thing the request carries.
     */
    @NotNull
    public String messageExchangeId;
}
