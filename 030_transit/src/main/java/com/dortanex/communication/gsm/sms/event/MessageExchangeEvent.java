package com.dortanex.communication.gsm.sms.event;

import java.util.Calendar;

import net.jini.core.entry.Entry;

/**
 * Something that happened to a short message exchange.
 */
public abstract class MessageExchangeEvent implements Entry {

    private static final long serialVersionUID = 1L;

    /**
     * Public object fields are what the space matches on; a null field in a template matches any
     * value.
     */
    public String messageExchangeId;
    public Calendar occurredAt;
}
