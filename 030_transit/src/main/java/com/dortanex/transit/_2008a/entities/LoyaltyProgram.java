/*
 * An Affiliation subtype that holds a loyalty programme's provider and the member's number as two
 * strings; JAXB binds the fields directly, provider first.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's membership number in a loyalty programme, named by its provider's URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgram", propOrder = {
    "provider",
    "loyaltyNumber"
})
public class LoyaltyProgram extends Affiliation {

    // Stored as given: nothing here checks that it is a URI, and null is kept.
    protected String provider;
    protected String loyaltyNumber;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String value) {
        this.provider = value;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public void setLoyaltyNumber(String value) {
        this.loyaltyNumber = value;
    }

}
