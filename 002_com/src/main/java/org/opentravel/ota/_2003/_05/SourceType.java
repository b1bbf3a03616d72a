/*
 * JAXB binding for the source of a message: a RequestorID identifier followed by a BookingChannel
 * element whose only content is a Type attribute. Both children are optional and are left out when
 * null.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceType", propOrder = {
    "requestorID",
    "bookingChannel"
})
public class SourceType {

    // Reuses UniqueIDType, so the requestor is identified by its Type, ID, Instance and ID_Context
    // attributes.
    @XmlElement(name = "RequestorID")
    protected UniqueIDType requestorID;
    @XmlElement(name = "BookingChannel")
    protected SourceType.BookingChannel bookingChannel;

    public UniqueIDType getRequestorID() {
        return requestorID;
    }

    public void setRequestorID(UniqueIDType value) {
        this.requestorID = value;
    }

    public SourceType.BookingChannel getBookingChannel() {
        return bookingChannel;
    }

    public void setBookingChannel(SourceType.BookingChannel value) {
        this.bookingChannel = value;
    }

    // The empty propOrder gives this nested type no child elements; its Type attribute is its
    // whole content.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class BookingChannel {

        @XmlAttribute(name = "Type")
        protected String type;

        public String getType() {
            return type;
        }

        public void setType(String value) {
            this.type = value;
        }
    }
}
