/*
 * Mutable result of a get-reply request, pairing an exchange id with the reply text. Both fields
 * are filled through setters.
 */
package com.dortanex.communication.gsm.sms.getreplymessage;

import java.io.Serializable;

/**
 * The reply recorded on a short message exchange.
 */
public class ReplyMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageExchangeId;
    /**
     * Null until it is set; this class never checks that a reply exists.
     */
    private String reply;

    public String getMessageExchangeId() {
        return messageExchangeId;
    }

    public void setMessageExchangeId(String messageExchangeId) {
        this.messageExchangeId = messageExchangeId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
