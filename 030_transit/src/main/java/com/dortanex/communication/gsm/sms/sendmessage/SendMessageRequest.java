package com.dortanex.communication.gsm.sms.sendmessage;

import com.dortanex.communication.gsm.sms.MobileUser;
import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;

import java.util.Calendar;
import javax.validation.constraints.NotNull;

/**
 * Asks for a short message to be sent; where a reply is expected, the message carries the
 * {@link Placeholder#REPLY_ID} placeholder.
 */
public class SendMessageRequest extends ServiceRequestEntry {

    private static final long serialVersionUID = 1L;

    @NotNull
    public MobileUser fromMobileUser;
    @NotNull
    public MobileUser toMobileUser;
    @NotNull
    public String message;
    /**
     * Boxed so NotNull demands an explicit answer; true means the message carries the reply-id
     * placeholder.
     */
    @NotNull
    public Boolean replyExpected;
    /**
     * Optional: no NotNull, so null is allowed.
     */
    public Calendar relevantUntil;
}
