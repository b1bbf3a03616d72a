/*
 * Maps the AirCancelReq request, which extends BaseReq with an optional continuity-check override,
 * a locator-code element, a repeated air-segment element and a Version attribute. Fields are bound
 * directly, so each setter only stores the value that the marshaller later emits. A field left
 * null produces no element or attribute.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.air_v30_0.AirReservationLocatorCode;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.BaseReq;
import com.norrito.schema.common_v30_0.ContinuityCheckOverride;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirCancelReq")
public class AirCancelReq extends BaseReq {

    @XmlElement(name = "ContinuityCheckOverride")
    protected ContinuityCheckOverride continuityCheckOverride;

    @XmlElement(name = "AirReservationLocatorCode")
    protected AirReservationLocatorCode airReservationLocatorCode;

    @XmlElement(name = "AirSegment")
    protected List<TypeBaseAirSegment> airSegment;

    /**
     * Held as a BigInteger so the XML integer value is not limited to the range of a Java int or
     * long.
     */
    @XmlAttribute(name = "Version")
    protected BigInteger version;

    public void setContinuityCheckOverride(ContinuityCheckOverride value) {
        this.continuityCheckOverride = value;
    }

    public AirReservationLocatorCode getAirReservationLocatorCode() {
        return airReservationLocatorCode;
    }

    public void setAirReservationLocatorCode(AirReservationLocatorCode value) {
        this.airReservationLocatorCode = value;
    }

    /**
     * Lazily creates the list and returns it live. Entries are added to it directly, since there
     * is no setter.
     */
    public List<TypeBaseAirSegment> getAirSegment() {
        if (airSegment == null) {
            airSegment = new ArrayList<TypeBaseAirSegment>();
        }
        return this.airSegment;
    }

    public void setVersion(BigInteger value) {
        this.version = value;
    }
}
