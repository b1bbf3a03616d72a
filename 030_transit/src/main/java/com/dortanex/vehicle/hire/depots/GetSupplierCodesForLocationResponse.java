package com.dortanex.vehicle.hire.depots;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The supplier's codes of the depots at the location.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSupplierCodesForLocationResponse", propOrder = {
    "vehicleHireDepotSupplierInfo"
})
@XmlRootElement(name = "getSupplierCodesForLocationResponse")
public class GetSupplierCodesForLocationResponse {

    // JAXB fills this list when reading a response; with no entries in the XML it can stay null,
    // and the getter turns that into an empty list.
    protected List<VehicleHireDepotSupplierInfo> vehicleHireDepotSupplierInfo;

    /**
     * The live list of vehicleHireDepotSupplierInfo: changes to it are changes to this object. Created on first use, never null.
     */
    public List<VehicleHireDepotSupplierInfo> getVehicleHireDepotSupplierInfo() {
        if (vehicleHireDepotSupplierInfo == null) {
            vehicleHireDepotSupplierInfo = new ArrayList<VehicleHireDepotSupplierInfo>();
        }
        return this.vehicleHireDepotSupplierInfo;
    }

}
