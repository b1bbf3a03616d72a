/*
 * JAXB binding for an amenity preference that holds only a PreferLevel attribute; with field
 * access JAXB reads the field directly, and a null level leaves the attribute out of the XML.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomAmenityPrefType")
public class RoomAmenityPrefType {

    @XmlAttribute(name = "PreferLevel")
    protected PreferLevelType preferLevel;

    public PreferLevelType getPreferLevel() {
        return preferLevel;
    }

    public void setPreferLevel(PreferLevelType value) {
        this.preferLevel = value;
    }
}
