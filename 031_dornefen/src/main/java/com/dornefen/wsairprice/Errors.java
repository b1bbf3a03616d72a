/*
 * Collects the repeated Error elements of a reply under one Errors element.
 */
package com.dornefen.wsairprice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Errors", propOrder = {"error"})
public class Errors {

    @XmlElement(name = "Error")
    protected List<Error> error;

    // Never returns null: the list is created on first call and that instance is returned.
    public List<Error> getError() {
        if (error == null) {
            error = new ArrayList<Error>();
        }
        return this.error;
    }

}
