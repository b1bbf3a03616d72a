package com.dortanex.transit._2008a.suppliers.accommodation.manager.service;

import com.dortanex.transit._2008a.location.ProximityToLocator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for a supplier's hotels in a region.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveHotelBySupplierAndRegionRequest", propOrder = {
    "supplier",
    "proximityLocator",
    "region"
})
@XmlRootElement(name = "retrieveHotelBySupplierAndRegionRequest")
public class RetrieveHotelBySupplierAndRegionRequest {

    protected String supplier;
    protected ProximityToLocator proximityLocator;
    protected String region;

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }

    public ProximityToLocator getProximityLocator() {
        return proximityLocator;
    }

    public void setProximityLocator(ProximityToLocator value) {
        this.proximityLocator = value;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String value) {
        this.region = value;
    }

}
