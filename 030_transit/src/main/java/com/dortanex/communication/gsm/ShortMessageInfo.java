/*
 * JAXB bean for one short message, marshalled by field in the order message, to, replyExpected.
 */
package com.dortanex.communication.gsm;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A short message, its recipients and whether a reply is expected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShortMessageInfo", propOrder = {"message", "to", "replyExpected"})
public class ShortMessageInfo {

    protected String message;
    protected List<MobileUserInfo> to;
    // A primitive, so it defaults to false and is always marshalled.
    protected boolean replyExpected;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    // Creates the list on the first call and returns the live list, so callers add recipients
    // through it; without a setter, this is the only way to fill it.
    public List<MobileUserInfo> getTo() {
        if (to == null) {
            to = new ArrayList<MobileUserInfo>();
        }
        return this.to;
    }

    public boolean isReplyExpected() {
        return replyExpected;
    }

    public void setReplyExpected(boolean value) {
        this.replyExpected = value;
    }

}
