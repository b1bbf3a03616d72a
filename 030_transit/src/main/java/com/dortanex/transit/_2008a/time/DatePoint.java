/*
 * Makes a TimePoint that carries only a calendar date, along with the before and after windows it
 * inherits from TimePoint.
 */
package com.dortanex.transit._2008a.time;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A calendar date.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatePoint", propOrder = {
    "date"
})
public class DatePoint extends TimePoint {

    // Binds the calendar as xs:date, so only its year, month, day and any timezone are written.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;

    public XMLGregorianCalendar getDate() {
        return date;
    }

    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

}
