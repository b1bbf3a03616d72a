/*
 * Identifies the requestor with Type, ID and URL attributes only. All three are optional strings
 * with no format checks, and the element sits inside Source ahead of BookingChannel.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestorID", propOrder = {})
public class RequestorID {

    @XmlAttribute(name = "Type")
    protected String type;
    @XmlAttribute(name = "ID")
    protected String id;
    @XmlAttribute(name = "URL")
    protected String url;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    // The accessors use upper-case ID and URL while the fields are lower-case; JAXB binds the
    // fields, so renaming the accessors leaves the XML unchanged.
    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

    public String getURL() {
        return url;
    }

    public void setURL(String value) {
        this.url = value;
    }

}
