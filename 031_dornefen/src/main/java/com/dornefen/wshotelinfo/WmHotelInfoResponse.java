/*
 * Response wrapper for the hotel information operation: a root element wmHotelInfoResponse holding
 * a HotelName string. The port's ResponseWrapper unwraps it, so the call returns the name as a
 * plain String.
 */
package com.dornefen.wshotelinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"hotelName"})
@XmlRootElement(name = "wmHotelInfoResponse")
public class WmHotelInfoResponse {

    @XmlElement(name = "HotelName")
    protected String hotelName;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String value) {
        this.hotelName = value;
    }

}
