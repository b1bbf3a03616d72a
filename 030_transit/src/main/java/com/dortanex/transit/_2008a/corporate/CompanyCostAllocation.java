package com.dortanex.transit._2008a.corporate;

import com.dortanex.transit._2008a.payment.CostAllocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The cost of a booking borne by a cost centre of the client company.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyCostAllocation", propOrder = {
    "paymentResponsibility"
})
public class CompanyCostAllocation extends CostAllocation {

    // Written by JAXB through field access on unmarshal; null when the element is absent.
    protected CostCentre paymentResponsibility;

    public CostCentre getPaymentResponsibility() {
        return paymentResponsibility;
    }

}
