package com.dortanex.transit._2008a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * What a vehicle (or room) can contain, e.g. a group of persons.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Capacity", propOrder = {
    "contain"
})
public class Capacity {

    // A single entity; a group of persons goes in as one Persons value. JAXB reads this field
    // directly, because access is by field.
    protected Entity contain;

    public Entity getContain() {
        return contain;
    }

    public void setContain(Entity value) {
        this.contain = value;
    }

}
