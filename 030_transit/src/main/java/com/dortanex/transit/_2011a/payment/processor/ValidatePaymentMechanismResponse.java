package com.dortanex.transit._2011a.payment.processor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Output of PaymentProcessor#validatePaymentMechanism: whether the mechanism is valid, and its problems.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidatePaymentMechanismResponse", propOrder = {
    "validationDateTime",
    "valid",
    "problem"
})
@XmlRootElement(name = "validatePaymentMechanismResponse")
public class ValidatePaymentMechanismResponse {

    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar validationDateTime;
    // A primitive, so it is always written and reads false until set; a response built without
    // setValid(true) says the mechanism is invalid.
    protected boolean valid;
    // Null until getProblem is first called. A null or empty list writes no problem elements, and
    // an empty list alone does not make the mechanism valid.
    protected List<PaymentMechanismProblem> problem;

    public void setValidationDateTime(XMLGregorianCalendar value) {
        this.validationDateTime = value;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean value) {
        this.valid = value;
    }

    /**
     * The live list of problem: changes to it are changes to this object. Created on first use, never null.
     */
    public List<PaymentMechanismProblem> getProblem() {
        if (problem == null) {
            problem = new ArrayList<PaymentMechanismProblem>();
        }
        return this.problem;
    }

}
