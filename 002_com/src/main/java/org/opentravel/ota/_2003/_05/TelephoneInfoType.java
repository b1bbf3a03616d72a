/*
 * JAXB binding for telephone information carried as two string attributes, PhoneTechType and
 * PhoneNumber. Neither value is checked for format here, and a null field drops its attribute from
 * the marshalled XML.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TelephoneInfoType")
public class TelephoneInfoType {

    @XmlAttribute(name = "PhoneTechType")
    protected String phoneTechType;
    @XmlAttribute(name = "PhoneNumber")
    protected String phoneNumber;

    public String getPhoneTechType() {
        return phoneTechType;
    }

    public void setPhoneTechType(String value) {
        this.phoneTechType = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }
}
