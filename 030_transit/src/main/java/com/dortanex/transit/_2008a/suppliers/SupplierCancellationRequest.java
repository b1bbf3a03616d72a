package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input of Supplier#cancel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierCancellationRequest", propOrder = {
    "cancellationInstruction"
})
@XmlRootElement(name = "supplierCancellationRequest")
public class SupplierCancellationRequest {

    // One cancellationInstruction element per entry. There is no setter, so callers add through
    // the getter.
    protected List<CancellationInstruction> cancellationInstruction;

    /**
     * The live list of cancellationInstruction: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CancellationInstruction> getCancellationInstruction() {
        // Created on first use, so a request read with no instructions gives an empty list, never
        // null.
        if (cancellationInstruction == null) {
            cancellationInstruction = new ArrayList<CancellationInstruction>();
        }
        return this.cancellationInstruction;
    }

}
