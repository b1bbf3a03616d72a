package com.dortanex.transit._2008a.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A special instruction passed with a booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialInstruction", propOrder = {
    "text"
})
public class SpecialInstruction {

    protected String text;

    public String getText() {
        return text;
    }

}
