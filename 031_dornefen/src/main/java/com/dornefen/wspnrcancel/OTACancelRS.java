/*
 * Cancellation response. It holds the UniqueID elements returned, an optional Errors list wrapped
 * in ArrayOfError, and a free-text Status attribute.
 */
package com.dornefen.wspnrcancel;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTA_CancelRS", propOrder = {"uniqueID", "errors"})
public class OTACancelRS {

    @XmlElement(name = "UniqueID")
    protected List<UniqueID> uniqueID;
    @XmlElement(name = "Errors")
    protected ArrayOfError errors;
    // Status is a plain string, not an enum, so any value the service sends is kept as is.
    @XmlAttribute(name = "Status")
    protected String status;

    public List<UniqueID> getUniqueID() {
        if (uniqueID == null) {
            uniqueID = new ArrayList<UniqueID>();
        }
        return this.uniqueID;
    }

    // Returns null when the response had no Errors element, unlike getUniqueID, which never
    // returns null.
    public ArrayOfError getErrors() {
        return errors;
    }

    public void setErrors(ArrayOfError value) {
        this.errors = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

}
