package com.dortanex.transit._2008a.location;

import com.dortanex.transit._2008a.Locator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An address named by its parts; the country as its ISO code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamedAddress", propOrder = {
    "country"
})
public class NamedAddress extends Locator {

    protected String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

}
