package com.dortanex.vehicle.hire.depots;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory for the schema-derived classes of package com.dortanex.vehicle.hire.depots.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetSupplierCodesForLocationRequest }
     */
    public GetSupplierCodesForLocationRequest createGetSupplierCodesForLocationRequest() {
        return new GetSupplierCodesForLocationRequest();
    }

    /**
     * Create an instance of {@link GetSupplierCodesForLocationResponse }
     */
    public GetSupplierCodesForLocationResponse createGetSupplierCodesForLocationResponse() {
        return new GetSupplierCodesForLocationResponse();
    }

    /**
     * Create an instance of {@link VehicleHireDepotSupplierInfo }
     */
    public VehicleHireDepotSupplierInfo createVehicleHireDepotSupplierInfo() {
        return new VehicleHireDepotSupplierInfo();
    }
}
