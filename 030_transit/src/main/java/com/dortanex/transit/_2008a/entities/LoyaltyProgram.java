package com.dortanex.transit._2008a.entities;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's membership of a loyalty programme of one or more providers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgram", propOrder = {
    "provider",
    "loyaltyNumber"
})
public class LoyaltyProgram extends Affiliation {

    protected List<String> provider;
    protected String loyaltyNumber;

    /**
     * The live list of provider: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getProvider() {
        if (provider == null) {
            provider = new ArrayList<String>();
        }
        return this.provider;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public void setLoyaltyNumber(String value) {
        this.loyaltyNumber = value;
    }

}
