package com.dortanex.communication.gsm.sms.sendmessage;

import java.io.Serializable;

/**
 * A sent message: its exchange and, where a reply is expected, the reply id it carries.
 */
public class SentMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageExchangeId;
    /**
     * Null unless a reply is expected, as the class comment has it; it is the id that replaced the
     * placeholder.
     */
    private String replyId;

    public String getMessageExchangeId() {
        return messageExchangeId;
    }

    public void setMessageExchangeId(String messageExchangeId) {
        this.messageExchangeId = messageExchangeId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
