/*
 * One rate entry in a response: it wraps a single optional RateQualifier element, and VehAvailCore
 * keeps a list of these entries.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RentalRate", propOrder = {"rateQualifier"})
public class RentalRate {

    @XmlElement(name = "RateQualifier")
    protected RateQualifier rateQualifier;

    public RateQualifier getRateQualifier() {
        return rateQualifier;
    }

    public void setRateQualifier(RateQualifier value) {
        this.rateQualifier = value;
    }

}
