package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The seats of a flight that are offered or booked: their class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatConfiguration", propOrder = {
    "clazz"
})
public class SeatConfiguration {

    // class is a Java keyword, so the field is clazz and XmlElement keeps the XML name class.
    @XmlElement(name = "class")
    protected SeatClass clazz;

    public SeatClass getClazz() {
        return clazz;
    }

    public void setClazz(SeatClass value) {
        this.clazz = value;
    }

}
