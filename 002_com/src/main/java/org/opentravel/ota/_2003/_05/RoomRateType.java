/*
 * JAXB binding for one room rate: an optional Rates child element and three attributes naming the
 * rate plan, the room type and a unit count. With field access JAXB reads and writes the fields
 * directly, so the getters and setters serve application code, not the marshaller.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomRateType", propOrder = {
    "rates"
})
public class RoomRateType {

    @XmlElement(name = "Rates")
    protected RateType rates;
    @XmlAttribute(name = "RatePlanCode")
    protected String ratePlanCode;
    @XmlAttribute(name = "RoomTypeCode")
    protected String roomTypeCode;
    // Boxed Integer, so a missing NumberOfUnits attribute unmarshals as null rather than 0;
    // unboxing it without a null check throws NullPointerException.
    @XmlAttribute(name = "NumberOfUnits")
    protected Integer numberOfUnits;

    public RateType getRates() {
        return rates;
    }

    public void setRates(RateType value) {
        this.rates = value;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public void setRatePlanCode(String value) {
        this.ratePlanCode = value;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String value) {
        this.roomTypeCode = value;
    }

    public Integer getNumberOfUnits() {
        return numberOfUnits;
    }

    public void setNumberOfUnits(Integer value) {
        this.numberOfUnits = value;
    }
}
