/*
 * A client company's order: company and order-number strings plus a list of metadata statements
 * from the 2012A metadata package, marshalled in the order company, order number, meta.
 */
package com.dortanex.transit._2008a.corporate;

import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A client company's order (its order number) under which a trip is arranged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Order", propOrder = {"company", "orderNumber",
    "meta"})
public class Order {

    protected String company;
    protected String orderNumber;

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String value) {
        this.orderNumber = value;
    }

    // Declared after the accessors but still written last, because propOrder, not field position,
    // fixes the XML order.
    protected List<EmbeddedAtomicStatement> meta;

    // Created lazily like the other list getters, so it is never null and returns the live field.
    public List<EmbeddedAtomicStatement> getMeta() {
        if (meta == null) {
            meta = new ArrayList<EmbeddedAtomicStatement>();
        }
        return this.meta;
    }
}
