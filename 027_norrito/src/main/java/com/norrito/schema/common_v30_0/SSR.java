/*
 * Maps an SSR element made only of the string attributes SegmentRef, Type, Status, Carrier and
 * FreeText; BookingTraveler gathers these in its SSR list. Every attribute except SegmentRef has a
 * getter, so entries read from XML expose all of them but the segment reference.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SSR")
public class SSR {

    @XmlAttribute(name = "SegmentRef")
    protected String segmentRef;

    @XmlAttribute(name = "Type")
    protected String type;

    @XmlAttribute(name = "Status")
    protected String status;

    @XmlAttribute(name = "Carrier")
    protected String carrier;

    /**
     * Because FreeText is written as an attribute, JAXB escapes characters such as quotes,
     * ampersands and angle brackets in its value when marshalling.
     */
    @XmlAttribute(name = "FreeText")
    protected String freeText;

    public void setSegmentRef(String value) {
        this.segmentRef = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String value) {
        this.carrier = value;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String value) {
        this.freeText = value;
    }
}
