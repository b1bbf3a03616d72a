package com.dortanex.transit._2008a.corporate;

import com.dortanex.transit._2008a.payment.CostAllocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A cost borne by the company, charged to the cost centre responsible for paying it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyCostAllocation", propOrder = {
    "paymentResponsibility"
})
public class CompanyCostAllocation extends CostAllocation {

    protected CostCentre paymentResponsibility;

    public CostCentre getPaymentResponsibility() {
        return paymentResponsibility;
    }

    public void setPaymentResponsibility(CostCentre value) {
        this.paymentResponsibility = value;
    }

}
