/*
 * Mutable result of a status query: an exchange id, its Status and a text description. Each is set
 * separately, and the object travels as the result of a QueryMessageStatusResponse.
 */
package com.dortanex.communication.gsm.sms.querymessagestatus;

import com.dortanex.communication.gsm.sms.Status;

import java.io.Serializable;

/**
 * The status of a short message exchange, as the gateway tells it.
 */
public class MessageStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageExchangeId;
    /**
     * One of the Status constants; Status.getName gives its readable label.
     */
    private Status status;
    /**
     * Free text kept beside the status; nothing here derives it from the status or checks it
     * against the status.
     */
    private String description;

    public String getMessageExchangeId() {
        return messageExchangeId;
    }

    public void setMessageExchangeId(String messageExchangeId) {
        this.messageExchangeId = messageExchangeId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
