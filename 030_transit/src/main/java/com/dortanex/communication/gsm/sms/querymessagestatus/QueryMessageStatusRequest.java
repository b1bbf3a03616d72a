/*
 * A space request asking for the current status of one exchange, named by its id.
 */
package com.dortanex.communication.gsm.sms.querymessagestatus;

import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;

import javax.validation.constraints.NotNull;

public class QueryMessageStatusRequest extends ServiceRequestEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Required under bean validation; it is the query's only input.
     */
    @NotNull
    public String messageExchangeId;
}
