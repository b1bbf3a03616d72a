/*
 * Narrows a search to one hotel through an optional HotelRef child that holds a HotelCode
 * attribute.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemSearchCriterionType", propOrder = {
    "hotelRef"
})
public class ItemSearchCriterionType {

    // HotelSearchCriterionType inherits this field, so each entry of HotelSearchCriteriaType
    // carries its hotel reference here.
    @XmlElement(name = "HotelRef")
    protected ItemSearchCriterionType.HotelRef hotelRef;

    public ItemSearchCriterionType.HotelRef getHotelRef() {
        return hotelRef;
    }

    public void setHotelRef(ItemSearchCriterionType.HotelRef value) {
        this.hotelRef = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class HotelRef {

        // A null hotelRef and a null hotelCode both mean that no hotel was named.
        @XmlAttribute(name = "HotelCode")
        protected String hotelCode;

        public String getHotelCode() {
            return hotelCode;
        }

        public void setHotelCode(String value) {
            this.hotelCode = value;
        }
    }
}
