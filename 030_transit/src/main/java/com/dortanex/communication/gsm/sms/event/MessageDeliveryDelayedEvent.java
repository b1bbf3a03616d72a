/*
 * Space event that an exchange's delivery is delayed; it adds no fields.
 */
package com.dortanex.communication.gsm.sms.event;

public class MessageDeliveryDelayedEvent extends MessageExchangeEvent {

    private static final long serialVersionUID = 1L;
}
