/*
 * Carries a single Code attribute on an otherwise empty element. The string is stored as given
 * with no check of its form, and it is null when the attribute is absent.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CitizenCountryName", propOrder = {})
public class CitizenCountryName {

    @XmlAttribute(name = "Code")
    protected String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

}
