/*
 * Extra request information with an optional Customer element as its only bound member; the
 * request writes it after VehAvailRQCore.
 */
package com.dornefen.wscaravail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehAvailRQInfo", propOrder = {"customer"})
public class VehAvailRQInfo {

    @XmlElement(name = "Customer")
    protected Customer customer;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        this.customer = value;
    }

}
