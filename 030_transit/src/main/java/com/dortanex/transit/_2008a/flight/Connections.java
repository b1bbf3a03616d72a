/*
 * Wraps the number of connections a flight makes in its own bindable type.
 */
package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The connections a flight may make on the way.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Connections", propOrder = {
    "numberOfConnections"
})
public class Connections {

    // An Integer rather than an int, so an unset count stays null and is left out of the XML
    // instead of reading as zero.
    protected Integer numberOfConnections;

    public Integer getNumberOfConnections() {
        return numberOfConnections;
    }

    public void setNumberOfConnections(Integer value) {
        this.numberOfConnections = value;
    }

}
