/*
 * Maps an AirSegmentError element that pairs one segment with an error message.
 * AvailabilityErrorInfo lists these, and only getters exist because the values come from
 * unmarshalling.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirSegmentError")
public class AirSegmentError {

    @XmlElement(name = "AirSegment")
    protected TypeBaseAirSegment airSegment;

    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;

    public TypeBaseAirSegment getAirSegment() {
        return airSegment;
    }

    /**
     * ErrorMessage is a child element, not an attribute, and is null when it is missing.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
