/*
 * JAXB bean for one message recipient, marshalled by field as a single msisdn element; JAXB uses
 * the no-argument constructor, and callers use the other one.
 */
package com.dortanex.communication.gsm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A recipient of a short message, by mobile number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MobileUserInfo", propOrder = {"msisdn"})
public class MobileUserInfo {

    protected String msisdn;

    public MobileUserInfo() {
    }

    public MobileUserInfo(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return msisdn;
    }

}
