/*
 * JAXB bean pairing a mail address with a recipient name, used for the sender and for each
 * recipient list of a send request; both fields start null.
 */
package com.dortanex.communication.email;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddress", propOrder = {
    "address",
    "recipientName"
})
public class EmailAddress {

    // Plain string; nothing here checks its format.
    protected String address;
    protected String recipientName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String value) {
        this.recipientName = value;
    }

}
