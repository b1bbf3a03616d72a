/*
 * Space event that delivery failed, adding the failure reason as free text.
 */
package com.dortanex.communication.gsm.sms.event;

public class MessageDeliveryFailedEvent extends MessageExchangeEvent {

    private static final long serialVersionUID = 1L;

    public String failureReason;
}
