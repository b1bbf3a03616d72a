package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The accommodations found, with the supplier's identifiers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveHotelBySupplierAndRegionResponse", propOrder = {
    "supplierAccomodationIdentifier"
})
@XmlRootElement(name = "retrieveHotelBySupplierAndRegionResponse")
public class RetrieveHotelBySupplierAndRegionResponse {

    // The field name as written is both the propOrder entry and the element name. Renaming it
    // alone leaves propOrder naming a missing property.
    protected List<SupplierAccommodationIdentifier> supplierAccomodationIdentifier;

    /**
     * The live list of supplierAccomodationIdentifier: changes to it are changes to this object. Created on first use, never null.
     */
    public List<SupplierAccommodationIdentifier> getSupplierAccomodationIdentifier() {
        // Created lazily, so an empty result reads as an empty list.
        if (supplierAccomodationIdentifier == null) {
            supplierAccomodationIdentifier = new ArrayList<SupplierAccommodationIdentifier>();
        }
        return this.supplierAccomodationIdentifier;
    }

}
