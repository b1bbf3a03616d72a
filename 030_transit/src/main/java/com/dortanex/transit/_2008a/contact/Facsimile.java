/*
 * A fax number as a CommunicationChannel subtype, split into country code, area code and local
 * number strings and written in that order.
 */
package com.dortanex.transit._2008a.contact;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A fax number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Facsimile", propOrder = {"countryCode", "areaCode", "localNumber"})
public class Facsimile extends CommunicationChannel {

    // The parts are strings, so leading zeros are kept and nothing checks the digits; a null part
    // is simply omitted from the XML.
    protected String countryCode;
    protected String areaCode;
    protected String localNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String value) {
        this.areaCode = value;
    }

    public String getLocalNumber() {
        return localNumber;
    }

    public void setLocalNumber(String value) {
        this.localNumber = value;
    }

}
