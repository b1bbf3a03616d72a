package com.dortanex.communication.gsm.sms.sendmessage;

/**
 * Placeholders that a message may carry, replaced before it is sent.
 */
public enum Placeholder {
    /**
     * Matched literally in the message text; the dollar sign and braces are part of the token.
     */
    REPLY_ID("${replyId}");

    private final String token;

    Placeholder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
