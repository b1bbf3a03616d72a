/*
 * Binds the hotel availability request as a POS element followed by the AvailRequestSegments
 * wrapper, in that order. Callers build a POS and an ArrayOfAvailRequestSegment filled with
 * segments, then set both here.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_HotelAvailRQ", propOrder = {"pos", "availRequestSegments"})
public class OTAHotelAvailRQ {

    @XmlElement(name = "POS")
    protected POS pos;
    @XmlElement(name = "AvailRequestSegments")
    protected ArrayOfAvailRequestSegment availRequestSegments;

    // The accessor names use the uppercase POS, matching the type name rather than the lowercase
    // field.
    public POS getPOS() {
        return pos;
    }

    public void setPOS(POS value) {
        this.pos = value;
    }

    public ArrayOfAvailRequestSegment getAvailRequestSegments() {
        return availRequestSegments;
    }

    public void setAvailRequestSegments(ArrayOfAvailRequestSegment value) {
        this.availRequestSegments = value;
    }

}
