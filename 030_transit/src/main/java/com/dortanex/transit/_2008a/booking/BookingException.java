/*
 * Failed booking outcome: a BookingResult subtype adding only a free-text description. JAXB writes
 * it after the elements BookingResult declares, because superclass properties come first.
 */
package com.dortanex.transit._2008a.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A booking that failed, with a description of why.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingException", propOrder = {
    "description"
})
public class BookingException extends BookingResult {

    protected String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
