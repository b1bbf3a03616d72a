/*
 * Root element getSupplierCodesForLocationRequest, the body of the VehicleHireDepots
 * getSupplierCodesForLocation call; it names a supplier, a location and a service provider by URI.
 */
package com.dortanex.vehicle.hire.depots;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for a supplier's codes of the vehicle hire depots at a location.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSupplierCodesForLocationRequest", propOrder = {
    "supplierUri",
    "locationUri",
    "serviceProviderUri"
})
@XmlRootElement(name = "getSupplierCodesForLocationRequest")
public class GetSupplierCodesForLocationRequest {

    // Written in propOrder order, supplierUri, locationUri, then serviceProviderUri, as elements
    // of the depots namespace; none is checked, and a null one is left out.
    protected String supplierUri;
    protected String locationUri;
    protected String serviceProviderUri;

    public String getSupplierUri() {
        return supplierUri;
    }

    public void setSupplierUri(String value) {
        this.supplierUri = value;
    }

    public String getLocationUri() {
        return locationUri;
    }

    public void setLocationUri(String value) {
        this.locationUri = value;
    }

    public String getServiceProviderUri() {
        return serviceProviderUri;
    }

    public void setServiceProviderUri(String value) {
        this.serviceProviderUri = value;
    }

}
