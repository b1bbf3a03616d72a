/*
 * Wraps a repeated CitizenCountryName element, the only content bound in this type.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primary", propOrder = {"citizenCountryName"})
public class Primary {

    @XmlElement(name = "CitizenCountryName")
    protected List<CitizenCountryName> citizenCountryName;

    // Lazily creates and returns the live list, never null; entries are added through it because
    // there is no setter, and list order is the order written to XML.
    public List<CitizenCountryName> getCitizenCountryName() {
        if (citizenCountryName == null) {
            citizenCountryName = new ArrayList<CitizenCountryName>();
        }
        return this.citizenCountryName;
    }

}
