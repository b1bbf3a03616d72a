/*
 * JAXB binding for a vehicle entry that holds only a ConfID child element, omitted from the XML
 * while null.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vehicle", propOrder = {"confID"})
public class Vehicle {

    @XmlElement(name = "ConfID")
    protected ConfID confID;

    public ConfID getConfID() {
        return confID;
    }

    public void setConfID(ConfID value) {
        this.confID = value;
    }

}
