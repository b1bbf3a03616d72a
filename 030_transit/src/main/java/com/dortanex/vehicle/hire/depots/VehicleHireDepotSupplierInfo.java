/*
 * One entry in GetSupplierCodesForLocationResponse's list, pairing a depot URI with the code the
 * supplier uses for that depot.
 */
package com.dortanex.vehicle.hire.depots;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A vehicle hire depot and the supplier's code for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleHireDepotSupplierInfo", propOrder = {
    "vehicleHireDepotUri",
    "supplierCode"
})
public class VehicleHireDepotSupplierInfo {

    // Plain strings with no check; in XML the depot URI comes before the supplier code.
    protected String vehicleHireDepotUri;
    protected String supplierCode;

    public String getVehicleHireDepotUri() {
        return vehicleHireDepotUri;
    }

    public void setVehicleHireDepotUri(String value) {
        this.vehicleHireDepotUri = value;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String value) {
        this.supplierCode = value;
    }

}
