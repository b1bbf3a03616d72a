/*
 * Maps the AvailabilityErrorInfo element and extends TypeErrorInfo with a repeatable list of
 * AirSegmentError entries, each pairing a segment with its message.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.TypeErrorInfo;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AvailabilityErrorInfo")
public class AvailabilityErrorInfo extends TypeErrorInfo {

    @XmlElement(name = "AirSegmentError")
    protected List<AirSegmentError> airSegmentError;

    /**
     * Returns an empty list rather than null when the element had no AirSegmentError children.
     */
    public List<AirSegmentError> getAirSegmentError() {
        if (airSegmentError == null) {
            airSegmentError = new ArrayList<AirSegmentError>();
        }
        return this.airSegmentError;
    }
}
