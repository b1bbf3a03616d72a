package com.dortanex.transit._2008a.booking;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A special instruction passed with a booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialInstruction", propOrder = {
    "text",
    "applicableTo"
})
public class SpecialInstruction {

    // Per propOrder, text is written before applicableTo. Nothing here checks that text is
    // non-null or non-empty.
    protected String text;
    protected List<String> applicableTo;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * The live list of applicableTo (the URIs of the services the instruction is for): changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getApplicableTo() {
        // An absent applicableTo element reads here as an empty list, not null.
        if (applicableTo == null) {
            applicableTo = new ArrayList<String>();
        }
        return this.applicableTo;
    }

}
