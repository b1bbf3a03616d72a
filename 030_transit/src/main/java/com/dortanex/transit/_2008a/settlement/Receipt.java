package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A payment made: its receipt number and the services it confirms.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Receipt", propOrder = {
    "receiptNumber",
    "confirmedService"
})
public class Receipt extends PaymentResult {

    // Written after uri, invoice and amount from PaymentResult.
    protected String receiptNumber;
    protected List<Service> confirmedService;

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String value) {
        this.receiptNumber = value;
    }

    /**
     * The live list of confirmedService: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Service> getConfirmedService() {
        // Created on first use. A receipt without confirmed services gives an empty list and
        // writes no confirmedService elements.
        if (confirmedService == null) {
            confirmedService = new ArrayList<Service>();
        }
        return this.confirmedService;
    }

}
