/*
 * Root V_XML document bound by JAXB. IVeriParser marshals it as a request and unmarshals responses
 * into it. Null children and a null Direction are left out of the written XML.
 */
package com.iveri.vxml_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A VXML document: a request or response holding a transaction or an enquiry; a result of its own when the document could not be processed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vxml", propOrder = {
    "transaction",
    "enquiry",
    "result"
})
@XmlRootElement(name = "V_XML")
public class Vxml {

    // Written before Enquiry and Result, because propOrder fixes that order in the output.
    @XmlElement(name = "Transaction")
    protected VxmlTransaction transaction;
    @XmlElement(name = "Enquiry")
    protected VxmlEnquiry enquiry;
    // Document-level outcome, separate from the Result nested inside a transaction or an enquiry;
    // check both when reading a response.
    @XmlElement(name = "Result")
    protected VxmlResult result;
    // An attribute of V_XML, not an element; createRequest overwrites it with REQUEST whatever the
    // caller set.
    @XmlAttribute(name = "Direction")
    protected Direction direction;

    public VxmlTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(VxmlTransaction value) {
        this.transaction = value;
    }

    public VxmlEnquiry getEnquiry() {
        return enquiry;
    }

    public void setEnquiry(VxmlEnquiry value) {
        this.enquiry = value;
    }

    public VxmlResult getResult() {
        return result;
    }

    public void setResult(VxmlResult value) {
        this.result = value;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction value) {
        this.direction = value;
    }

}
