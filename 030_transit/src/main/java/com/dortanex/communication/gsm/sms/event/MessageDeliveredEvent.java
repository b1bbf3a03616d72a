/*
 * Space event that an exchange was delivered; it adds nothing to its parent's fields.
 */
package com.dortanex.communication.gsm.sms.event;

public class MessageDeliveredEvent extends MessageExchangeEvent {

    private static final long serialVersionUID = 1L;
}
