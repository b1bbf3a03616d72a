/*
 * JAXB root element sendMessageRequest, wrapping one ShortMessageInfo. It is the whole SOAP body
 * of the bare sendMessage operation.
 */
package com.dortanex.communication.gsm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks the short message service to send one message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendMessageRequest", propOrder = {"message"})
@XmlRootElement(name = "sendMessageRequest")
public class SendMessageRequest {

    // When this is null, JAXB writes no message element.
    protected ShortMessageInfo message;

    public ShortMessageInfo getMessage() {
        return message;
    }

    public void setMessage(ShortMessageInfo value) {
        this.message = value;
    }

}
