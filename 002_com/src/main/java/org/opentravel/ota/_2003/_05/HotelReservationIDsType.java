/*
 * Lists the identifiers under which a reservation is known. Each entry pairs a ResID_Type
 * attribute with a ResID_Value attribute. One reservation can carry several identifiers, one entry
 * each.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelReservationIDsType", propOrder = {
    "hotelReservationID"
})
public class HotelReservationIDsType {

    @XmlElement(name = "HotelReservationID")
    protected List<HotelReservationIDsType.HotelReservationID> hotelReservationID;

    /**
     * The live list of hotelReservationID: changes to it are changes to this object. Created on first use, never null.
     */
    public List<HotelReservationIDsType.HotelReservationID> getHotelReservationID() {
        if (hotelReservationID == null) {
            hotelReservationID = new ArrayList<HotelReservationIDsType.HotelReservationID>();
        }
        return this.hotelReservationID;
    }

    // The Java names drop the underscore of the XML attribute names. The annotations, not the
    // field names, therefore define the wire format: resIDType maps to ResID_Type and resIDValue
    // to ResID_Value.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class HotelReservationID {

        // Both attributes are optional strings, and a null value leaves the attribute off.
        @XmlAttribute(name = "ResID_Type")
        protected String resIDType;
        @XmlAttribute(name = "ResID_Value")
        protected String resIDValue;

        public String getResIDType() {
            return resIDType;
        }

        public void setResIDType(String value) {
            this.resIDType = value;
        }

        public String getResIDValue() {
            return resIDValue;
        }

        public void setResIDValue(String value) {
            this.resIDValue = value;
        }
    }
}
