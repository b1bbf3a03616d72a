/*
 * Binds a reference to one hotel by its HotelCode attribute, used inside a Criterion's HotelRef
 * list. A null code leaves the element with no attribute.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelRef", propOrder = {})
public class HotelRef {

    @XmlAttribute(name = "HotelCode")
    protected String hotelCode;

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String value) {
        this.hotelCode = value;
    }

}
