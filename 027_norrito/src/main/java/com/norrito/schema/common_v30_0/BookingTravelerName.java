/*
 * Holds a traveler's name as the First and Last attributes of the BookingTravelerName element,
 * which BookingTraveler carries as its single name child. The accessors simply read and write the
 * fields, and a null value leaves that attribute out when marshalled.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BookingTravelerName")
public class BookingTravelerName {

    @XmlAttribute(name = "First")
    protected String first;

    @XmlAttribute(name = "Last")
    protected String last;

    public String getFirst() {
        return first;
    }

    public void setFirst(String value) {
        this.first = value;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String value) {
        this.last = value;
    }
}
