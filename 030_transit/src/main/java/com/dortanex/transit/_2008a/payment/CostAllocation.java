/*
 * An empty base type for who bears a booking's cost; XmlSeeAlso brings CompanyCostAllocation into
 * the JAXB context along with it.
 */
package com.dortanex.transit._2008a.payment;

import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Who bears the cost of a booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostAllocation")
@XmlSeeAlso({
    CompanyCostAllocation.class
})
public class CostAllocation {

}
