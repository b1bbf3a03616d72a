package com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap;

import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveHotelBySupplierAndRegionRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveHotelBySupplierAndRegionResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Knows the hotels and the identifiers (hotel codes) that each accommodation supplier has for them.
 */
@WebService(name = "AccommodationManager", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/servicesoap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AccommodationManager {


    /**
     * The supplier's identifiers of the given service providers.
     */
    @WebMethod
    @WebResult(name = "retrieveSupplierAccommodationIdentifierResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveSupplierAccommodationIdentifierResponse")
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
        @WebParam(name = "retrieveSupplierAcommodationIdentifierRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveSupplierAcommodationIdentifierRequest")
        RetrieveSupplierAcommodationIdentifierRequest retrieveSupplierAcommodationIdentifierRequest)
        throws SupplierDoesNotExist
    ;

    /**
     * The supplier's hotels in the region of a locator.
     */
    @WebMethod
    @WebResult(name = "retrieveHotelBySupplierAndRegionResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveHotelBySupplierAndRegionResponse")
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(
        @WebParam(name = "retrieveHotelBySupplierAndRegionRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveHotelBySupplierAndRegionRequest")
        RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest)
        throws RegionDoesNotExist, SupplierDoesNotExist
    ;

}
