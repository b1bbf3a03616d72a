/*
 * JAXB-bound element with a single ResBookDesigCode attribute, kept as text.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingClassAvail", propOrder = {})
public class BookingClassAvail {

    // Null when the attribute is absent; no format is checked.
    @XmlAttribute(name = "ResBookDesigCode")
    protected String resBookDesigCode;

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public void setResBookDesigCode(String value) {
        this.resBookDesigCode = value;
    }

}
