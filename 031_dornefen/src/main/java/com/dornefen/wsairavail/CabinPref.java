/*
 * JAXB-bound element with one Cabin attribute typed by the CabinPrefCabin enum.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CabinPref", propOrder = {})
public class CabinPref {

    // The attribute text is mapped through CabinPrefCabin's XmlEnumValue strings, not the constant
    // names.
    @XmlAttribute(name = "Cabin")
    protected CabinPrefCabin cabin;

    public CabinPrefCabin getCabin() {
        return cabin;
    }

    public void setCabin(CabinPrefCabin value) {
        this.cabin = value;
    }

}
