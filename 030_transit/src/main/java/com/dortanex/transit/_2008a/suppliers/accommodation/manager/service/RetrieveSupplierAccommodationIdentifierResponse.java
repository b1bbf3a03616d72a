package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The supplier's identifiers of the accommodations it knows.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveSupplierAccommodationIdentifierResponse", propOrder = {
    "supplierIdentifier"
})
@XmlRootElement(name = "retrieveSupplierAccommodationIdentifierResponse")
public class RetrieveSupplierAccommodationIdentifierResponse {

    // Each supplierIdentifier element here is a whole SupplierAccommodationIdentifier, which has
    // its own supplierIdentifier string one level down.
    protected List<SupplierAccommodationIdentifier> supplierIdentifier;

    /**
     * The live list of supplierIdentifier: changes to it are changes to this object. Created on first use, never null.
     */
    public List<SupplierAccommodationIdentifier> getSupplierIdentifier() {
        // Null until first read. With no elements, the getter returns an empty list, never null.
        if (supplierIdentifier == null) {
            supplierIdentifier = new ArrayList<SupplierAccommodationIdentifier>();
        }
        return this.supplierIdentifier;
    }

}
