/*
 * Request wrapper for the hotel information operation: a root element wmHotelInfo with a single
 * HotelCode string child. The port's RequestWrapper builds it from the method's hotelCode
 * argument.
 */
package com.dornefen.wshotelinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"hotelCode"})
@XmlRootElement(name = "wmHotelInfo")
public class WmHotelInfo {

    @XmlElement(name = "HotelCode")
    protected String hotelCode;

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String value) {
        this.hotelCode = value;
    }

}
