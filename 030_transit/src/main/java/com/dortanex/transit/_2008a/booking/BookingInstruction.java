/*
 * Instruction to book a quote. It names the quote and supplies full service details, the arranging
 * person, a corporate order, special instructions, a cost allocation and a guarantee mechanism,
 * marshalled in that order. Single values use get/set pairs. The two lists have only getters,
 * which create them on first call, so callers fill them by adding to the returned list.
 */
package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.CostAllocation;
import com.dortanex.transit._2008a.payment.PaymentMechanism;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An instruction to book a quote for the given services.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingInstruction", propOrder = {
    "quote",
    "serviceInformation",
    "travelArranger",
    "order",
    "specialInstruction",
    "costAllocation",
    "guaranteeMechanism"
})
public class BookingInstruction {

    // A plain string, not an IDREF, so nothing in the binding ties it to, or checks it against, a
    // Quote's id.
    protected String quote;
    // Full Service objects marshalled inline, not references. Through Service's XmlSeeAlso, each
    // may be any registered subclass.
    protected List<Service> serviceInformation;
    protected Person travelArranger;
    protected Order order;
    protected List<SpecialInstruction> specialInstruction;
    protected CostAllocation costAllocation;
    // A single PaymentMechanism, whereas a Quote offers a list of guaranteeOption indicators.
    protected PaymentMechanism guaranteeMechanism;

    public String getQuote() {
        return quote;
    }

    public void setQuote(String value) {
        this.quote = value;
    }

    /**
     * The live list of serviceInformation: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Service> getServiceInformation() {
        // Stays null after unmarshalling when no element was present; this check turns that into
        // an empty list.
        if (serviceInformation == null) {
            serviceInformation = new ArrayList<Service>();
        }
        return this.serviceInformation;
    }

    public Person getTravelArranger() {
        return travelArranger;
    }

    public void setTravelArranger(Person value) {
        this.travelArranger = value;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order value) {
        this.order = value;
    }

    /**
     * The live list of specialInstruction: changes to it are changes to this object. Created on first use, never null.
     */
    public List<SpecialInstruction> getSpecialInstruction() {
        if (specialInstruction == null) {
            specialInstruction = new ArrayList<SpecialInstruction>();
        }
        return this.specialInstruction;
    }

    public CostAllocation getCostAllocation() {
        return costAllocation;
    }

    public void setCostAllocation(CostAllocation value) {
        this.costAllocation = value;
    }

    public PaymentMechanism getGuaranteeMechanism() {
        return guaranteeMechanism;
    }

    public void setGuaranteeMechanism(PaymentMechanism value) {
        this.guaranteeMechanism = value;
    }

}
