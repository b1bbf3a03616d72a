package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.cancellation.CancellationResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output of Supplier#cancel: one result per cancellation instruction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierCancellationResponse", propOrder = {
    "result"
})
@XmlRootElement(name = "supplierCancellationResponse")
public class SupplierCancellationResponse {

    // The element is named result, not cancellationResult. Renaming the field changes the XML
    // name.
    protected List<CancellationResult> result;

    /**
     * The live list of result: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CancellationResult> getResult() {
        // Created on first use. An empty list writes no result elements.
        if (result == null) {
            result = new ArrayList<CancellationResult>();
        }
        return this.result;
    }

}
