/*
 * Pairs a standard cabin class from IndustrySeatClass with the provider's own booking class code,
 * so a seat can be read both ways; JAXB binds both fields directly, in that order.
 */
package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A class of seats: the industry class and the airline's own booking class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatClass", propOrder = {
    "industryClass",
    "providerSpecificClass"
})
public class SeatClass {

    protected IndustrySeatClass industryClass;
    // Free text from the provider; it is not checked against industryClass.
    protected String providerSpecificClass;

    public IndustrySeatClass getIndustryClass() {
        return industryClass;
    }

    public void setIndustryClass(IndustrySeatClass value) {
        this.industryClass = value;
    }

    public String getProviderSpecificClass() {
        return providerSpecificClass;
    }

    public void setProviderSpecificClass(String value) {
        this.providerSpecificClass = value;
    }

}
