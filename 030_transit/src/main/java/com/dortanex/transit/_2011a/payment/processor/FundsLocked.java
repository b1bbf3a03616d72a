package com.dortanex.transit._2011a.payment.processor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the FundsLocked fault: who holds the lock on the funds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FundsLocked", propOrder = {
    "lockedBy"
})
public class FundsLocked {

    // Filled by JAXB through field access from the fault detail, so it needs no setter.
    protected String lockedBy;

    public String getLockedBy() {
        return lockedBy;
    }

}
