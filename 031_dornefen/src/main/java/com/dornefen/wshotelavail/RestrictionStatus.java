/*
 * Wraps one optional Status attribute whose text JAXB maps to the RestrictionStatusStatus
 * constants. A null field writes no attribute.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RestrictionStatus", propOrder = {})
public class RestrictionStatus {

    // The field is typed as the enum, so only the texts Open and Close can be written.
    @XmlAttribute(name = "Status")
    protected RestrictionStatusStatus status;

    public RestrictionStatusStatus getStatus() {
        return status;
    }

    public void setStatus(RestrictionStatusStatus value) {
        this.status = value;
    }

}
