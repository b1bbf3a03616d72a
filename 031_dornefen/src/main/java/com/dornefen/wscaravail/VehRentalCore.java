/*
 * Rental core used by both request and response: pick-up and return locations as child elements,
 * with pick-up and return times as xs:dateTime attributes. Nothing here checks that the return
 * time follows the pick-up time or that either location is set.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehRentalCore", propOrder = {"pickUpLocation", "returnLocation"})
public class VehRentalCore {

    @XmlElement(name = "PickUpLocation")
    protected PickUpLocation pickUpLocation;
    @XmlElement(name = "ReturnLocation")
    protected ReturnLocation returnLocation;
    // Written in xs:dateTime lexical form; XMLGregorianCalendar includes a timezone only when one
    // is set on the calendar.
    @XmlAttribute(name = "PickUpDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar pickUpDateTime;
    @XmlAttribute(name = "ReturnDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar returnDateTime;

    public PickUpLocation getPickUpLocation() {
        return pickUpLocation;
    }

    public void setPickUpLocation(PickUpLocation value) {
        this.pickUpLocation = value;
    }

    public ReturnLocation getReturnLocation() {
        return returnLocation;
    }

    public void setReturnLocation(ReturnLocation value) {
        this.returnLocation = value;
    }

    // Returns the stored calendar itself, not a copy; XMLGregorianCalendar is mutable, so a
    // caller's changes alter this object's value.
    public XMLGregorianCalendar getPickUpDateTime() {
        return pickUpDateTime;
    }

    public void setPickUpDateTime(XMLGregorianCalendar value) {
        this.pickUpDateTime = value;
    }

    public XMLGregorianCalendar getReturnDateTime() {
        return returnDateTime;
    }

    public void setReturnDateTime(XMLGregorianCalendar value) {
        this.returnDateTime = value;
    }

}
