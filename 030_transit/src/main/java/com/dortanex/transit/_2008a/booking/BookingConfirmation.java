package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A successful booking: the supplier's reference, the booked services and the invoice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingConfirmation", propOrder = {
    "supplierReference",
    "service",
    "conveyedSpecialInstruction",
    "invoice",
    "meta"
})
public class BookingConfirmation extends BookingResult {

    // These elements are marshalled after the inherited BookingResult elements, because JAXB
    // writes superclass properties first. Within this class, propOrder sets the order, not field
    // order.
    protected String supplierReference;
    protected List<Service> service;
    protected List<SpecialInstruction> conveyedSpecialInstruction;
    protected Invoice invoice;
    protected List<EmbeddedAtomicStatement> meta;

    public String getSupplierReference() {
        return supplierReference;
    }

    public void setSupplierReference(String value) {
        this.supplierReference = value;
    }

    /**
     * The live list of service: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Service> getService() {
        if (service == null) {
            service = new ArrayList<Service>();
        }
        return this.service;
    }

    /**
     * The live list of conveyedSpecialInstruction: changes to it are changes to this object. Created on first use, never null.
     */
    public List<SpecialInstruction> getConveyedSpecialInstruction() {
        if (conveyedSpecialInstruction == null) {
            conveyedSpecialInstruction = new ArrayList<SpecialInstruction>();
        }
        return this.conveyedSpecialInstruction;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice value) {
        this.invoice = value;
    }

    /**
     * The live list of statements embedded in this confirmation (such as a voucher used). Created on first use, never null.
     */
    public List<EmbeddedAtomicStatement> getMeta() {
        // Once created, the returned list is the field itself, so adding to it is how statements
        // are attached. None of the lists here has a setter.
        if (meta == null) {
            meta = new ArrayList<EmbeddedAtomicStatement>();
        }
        return this.meta;
    }

}
