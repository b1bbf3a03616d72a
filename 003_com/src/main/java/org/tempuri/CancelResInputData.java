/*
 * Carries one element, ResId, whose String value is stored and returned unchanged, with no format
 * or null check.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor message CancelResInputData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancelResInputData", propOrder = {
    "resId"
})
public class CancelResInputData {

    // The annotation gives the capitalised tag ResId; without it JAXB would use the field name
    // resId.
    @XmlElement(name = "ResId")
    protected String resId;

    public String getResId() {
        return resId;
    }

    public void setResId(String value) {
        this.resId = value;
    }
}
