/*
 * A telephone number as a CommunicationChannel subtype: the same number parts as Facsimile plus a
 * role and an internal extension, all stored as unchecked strings.
 */
package com.dortanex.transit._2008a.contact;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A telephone number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Telephone", propOrder = {
    "areaCode",
    "localNumber",
    "countryCode",
    "role",
    "internalExtensionNumber"
})
public class Telephone extends CommunicationChannel {

    // The XML element order comes from propOrder (area code, local number, country code, role,
    // extension), not from these declarations. Reordering propOrder changes the wire format.
    protected String areaCode;
    protected String localNumber;
    protected String countryCode;
    protected String role;
    protected String internalExtensionNumber;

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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String value) {
        this.role = value;
    }

    // Optional; when null, no extension element is written.
    public String getInternalExtensionNumber() {
        return internalExtensionNumber;
    }

    public void setInternalExtensionNumber(String value) {
        this.internalExtensionNumber = value;
    }

}
