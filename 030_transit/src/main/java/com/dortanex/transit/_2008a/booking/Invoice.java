package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.FixedCost;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The invoice of a booking and how and by when it is to be settled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Invoice", propOrder = {
    "uri",
    "source",
    "supplierInvoiceNumber",
    "clientOrder",
    "settleBy",
    "settlementStatus",
    "total",
    "settlementMechanism",
    "costComponent",
    "settleVia"
})
public class Invoice {

    // propOrder fixes the element sequence; the field order here only happens to match it.
    protected String uri;
    protected String source;
    protected String supplierInvoiceNumber;
    protected Order clientOrder;
    // Written in xs:dateTime form from whatever fields the calendar holds. A calendar without a
    // timezone is written without one.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar settleBy;
    protected SettlementStatus settlementStatus;
    // The total is carried as given. Nothing here checks it against the sum of costComponent.
    protected FixedCost total;
    protected List<String> settlementMechanism;
    protected List<CostComponent> costComponent;
    protected List<String> settleVia;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public String getSupplierInvoiceNumber() {
        return supplierInvoiceNumber;
    }

    public void setSupplierInvoiceNumber(String value) {
        this.supplierInvoiceNumber = value;
    }

    public Order getClientOrder() {
        return clientOrder;
    }

    public void setClientOrder(Order value) {
        this.clientOrder = value;
    }

    public XMLGregorianCalendar getSettleBy() {
        return settleBy;
    }

    public void setSettleBy(XMLGregorianCalendar value) {
        this.settleBy = value;
    }

    public SettlementStatus getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(SettlementStatus value) {
        this.settlementStatus = value;
    }

    public FixedCost getTotal() {
        return total;
    }

    public void setTotal(FixedCost value) {
        this.total = value;
    }

    /**
     * The live list of settlementMechanism: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getSettlementMechanism() {
        // settlementMechanism and settleVia hold plain strings, with no check on their values or
        // on duplicates.
        if (settlementMechanism == null) {
            settlementMechanism = new ArrayList<String>();
        }
        return this.settlementMechanism;
    }

    /**
     * The live list of costComponent: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CostComponent> getCostComponent() {
        // Once created, this is the stored list itself. Copy it before changing it if the invoice
        // should stay as it was.
        if (costComponent == null) {
            costComponent = new ArrayList<CostComponent>();
        }
        return this.costComponent;
    }

    /**
     * The live list of settleVia: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getSettleVia() {
        if (settleVia == null) {
            settleVia = new ArrayList<String>();
        }
        return this.settleVia;
    }

}
