/*
 * Request bound to its root element with three optional values (supplier, region and a proximity
 * locator), bound by field in that order. The accessors only get and set them.
 */
package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import com.dortanex.transit._2008a.location.ProximityToLocator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for the accommodations a supplier has in a region or near a location.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveHotelBySupplierAndRegionRequest", propOrder = {
    "supplier",
    "region",
    "proximityLocator"
})
@XmlRootElement(name = "retrieveHotelBySupplierAndRegionRequest")
public class RetrieveHotelBySupplierAndRegionRequest {

    // A plain string, neither validated nor normalised before it is stored.
    protected String supplier;
    protected String region;
    // Nothing here checks whether region, proximityLocator or both are set, and each is stored
    // exactly as given.
    protected ProximityToLocator proximityLocator;

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String value) {
        this.region = value;
    }

    public ProximityToLocator getProximityLocator() {
        return proximityLocator;
    }

    public void setProximityLocator(ProximityToLocator value) {
        this.proximityLocator = value;
    }

}
