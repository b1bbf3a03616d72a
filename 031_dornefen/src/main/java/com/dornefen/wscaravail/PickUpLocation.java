/*
 * Carries the pick-up location as a single LocationCode attribute; with an empty propOrder there
 * are no child elements to order, and a null code leaves the attribute out.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PickUpLocation", propOrder = {})
public class PickUpLocation {

    @XmlAttribute(name = "LocationCode")
    protected String locationCode;

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String value) {
        this.locationCode = value;
    }

}
