/*
 * Makes a TimePoint that carries a full date and time of day, along with the windows it inherits.
 */
package com.dortanex.transit._2008a.time;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A date and time of day.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateTimePoint", propOrder = {
    "dateTime"
})
public class DateTimePoint extends TimePoint {

    // Binds as xs:dateTime, so the time fields go out with the date; the setter keeps the caller's
    // mutable calendar object itself.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTime;

    public XMLGregorianCalendar getDateTime() {
        return dateTime;
    }

    public void setDateTime(XMLGregorianCalendar value) {
        this.dateTime = value;
    }

}
