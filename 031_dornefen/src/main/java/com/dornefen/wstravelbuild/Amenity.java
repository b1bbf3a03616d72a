/*
 * Binds an XML type with one optional PreferLevel attribute. JAXB reads and writes the field
 * directly, and a null preferLevel means the attribute is absent.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amenity", propOrder = {})
public class Amenity {

    @XmlAttribute(name = "PreferLevel")
    protected AmenityPreferLevel preferLevel;

    public AmenityPreferLevel getPreferLevel() {
        return preferLevel;
    }

    public void setPreferLevel(AmenityPreferLevel value) {
        this.preferLevel = value;
    }

}
