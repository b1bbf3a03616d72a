package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A refusal by the institution behind the mechanism (bank, card association, processor).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstitutionalRefusal", propOrder = {
    "institutionName"
})
public class InstitutionalRefusal extends PaymentMechanismProblem {

    // Written after the inherited description element, because superclass properties come first.
    protected String institutionName;

    public void setInstitutionName(String value) {
        this.institutionName = value;
    }

}
