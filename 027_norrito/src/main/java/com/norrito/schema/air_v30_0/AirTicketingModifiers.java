/*
 * Maps the AirTicketingModifiers element, which holds at most one DocumentModifiers child supplied
 * through the setter; AirTicketingReq lists these.
 */
package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirTicketingModifiers")
public class AirTicketingModifiers {

    @XmlElement(name = "DocumentModifiers")
    protected DocumentModifiers documentModifiers;

    /**
     * Setting null leaves the DocumentModifiers element out.
     */
    public void setDocumentModifiers(DocumentModifiers value) {
        this.documentModifiers = value;
    }
}
