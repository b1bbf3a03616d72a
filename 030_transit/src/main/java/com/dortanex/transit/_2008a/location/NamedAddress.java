/*
 * A Locator made of the named parts of an address, from place name down to area code, each kept as
 * a plain string. Only country has a setter; the other fields are filled by JAXB's direct field
 * access when XML is read, or by subclasses and classes in this package, since the fields are
 * protected.
 */
package com.dortanex.transit._2008a.location;

import com.dortanex.transit._2008a.Locator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A postal address of a location, by its parts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamedAddress", propOrder = {
    "placeName",
    "street",
    "suburb",
    "town",
    "city",
    "stateOrProvince",
    "country",
    "areaCode"
})
public class NamedAddress extends Locator {

    protected String placeName;
    protected String street;
    protected String suburb;
    protected String town;
    protected String city;
    protected String stateOrProvince;
    protected String country;
    protected String areaCode;

    public String getPlaceName() {
        return placeName;
    }

    public String getStreet() {
        return street;
    }

    public String getSuburb() {
        return suburb;
    }

    public String getTown() {
        return town;
    }

    public String getCity() {
        return city;
    }

    public String getStateOrProvince() {
        return stateOrProvince;
    }

    public String getCountry() {
        return country;
    }

    // This is the only setter, so country is the one part that code outside this package can set
    // without subclassing.
    public void setCountry(String value) {
        this.country = value;
    }

    public String getAreaCode() {
        return areaCode;
    }

}
