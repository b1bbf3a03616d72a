/*
 * Maps the DocumentModifiers element, which carries one optional GenerateItineraryInvoice boolean
 * attribute and is wrapped by AirTicketingModifiers.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DocumentModifiers")
public class DocumentModifiers {

    @XmlAttribute(name = "GenerateItineraryInvoice")
    protected Boolean generateItineraryInvoice;

    /**
     * A null value omits the attribute, so false must be set explicitly for the attribute to be
     * written as false.
     */
    public void setGenerateItineraryInvoice(Boolean value) {
        this.generateItineraryInvoice = value;
    }
}
