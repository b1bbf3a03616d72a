/*
 * Binds the OTA_CancelRS root element: Success, repeated UniqueID and Errors are written in that
 * order as child elements, and Status is written as an attribute. Nothing in the bean ties Success
 * to Errors, so either, both or neither may be set.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "success",
    "uniqueID",
    "errors"
})
@XmlRootElement(name = "OTA_CancelRS")
public class OTACancelRS {

    @XmlElement(name = "Success")
    protected SuccessType success;
    @XmlElement(name = "UniqueID")
    protected List<UniqueIDType> uniqueID;
    @XmlElement(name = "Errors")
    protected ErrorsType errors;
    // Null leaves the Status attribute out of the marshalled XML.
    @XmlAttribute(name = "Status")
    protected TransactionStatusType status;

    public SuccessType getSuccess() {
        return success;
    }

    public void setSuccess(SuccessType value) {
        this.success = value;
    }

    /**
     * The live list of uniqueID: changes to it are changes to this object. Created on first use, never null.
     */
    public List<UniqueIDType> getUniqueID() {
        if (uniqueID == null) {
            uniqueID = new ArrayList<UniqueIDType>();
        }
        return this.uniqueID;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    public void setErrors(ErrorsType value) {
        this.errors = value;
    }

    public TransactionStatusType getStatus() {
        return status;
    }

    public void setStatus(TransactionStatusType value) {
        this.status = value;
    }
}
