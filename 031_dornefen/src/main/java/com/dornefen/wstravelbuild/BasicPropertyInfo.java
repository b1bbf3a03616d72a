/*
 * Carries the HotelCode and ChainCode attributes that identify a property. Both are plain strings
 * with no format check, and either one left null is left out of the XML.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BasicPropertyInfo", propOrder = {})
public class BasicPropertyInfo {

    // The type has only attributes and no child elements, which is why propOrder is empty.
    @XmlAttribute(name = "HotelCode")
    protected String hotelCode;
    @XmlAttribute(name = "ChainCode")
    protected String chainCode;

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String value) {
        this.hotelCode = value;
    }

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String value) {
        this.chainCode = value;
    }

}
