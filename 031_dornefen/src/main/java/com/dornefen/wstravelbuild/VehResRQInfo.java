/*
 * JAXB binding for extra vehicle reservation details: any number of SpecialReqPref elements
 * followed by one optional RentalPaymentPref.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehResRQInfo", propOrder = {"specialReqPref", "rentalPaymentPref"})
public class VehResRQInfo {

    @XmlElement(name = "SpecialReqPref")
    protected List<SpecialReqPref> specialReqPref;
    @XmlElement(name = "RentalPaymentPref")
    protected RentalPaymentPref rentalPaymentPref;

    // Creates the list on first call and returns the live list, so requests are added to it and it
    // is never null. An empty list writes no SpecialReqPref element.
    public List<SpecialReqPref> getSpecialReqPref() {
        if (specialReqPref == null) {
            specialReqPref = new ArrayList<SpecialReqPref>();
        }
        return this.specialReqPref;
    }

    public RentalPaymentPref getRentalPaymentPref() {
        return rentalPaymentPref;
    }

    public void setRentalPaymentPref(RentalPaymentPref value) {
        this.rentalPaymentPref = value;
    }

}
