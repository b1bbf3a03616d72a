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
 * Knows the accommodations (hotels, resorts) of the platform and the identifiers each supplier
 * gives them.
 */
@WebService(name = "AccommodationManager", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/servicesoap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AccommodationManager {


    /**
     * Finds the accommodations a supplier has in a region or near a location.
     *
     * @throws RegionDoesNotExist if the region is not known
     * @throws SupplierDoesNotExist if the supplier is not known
     */
    @WebMethod
    @WebResult(name = "retrieveHotelBySupplierAndRegionResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveHotelBySupplierAndRegionResponse")
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(
        @WebParam(name = "retrieveHotelBySupplierAndRegionRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveHotelBySupplierAndRegionRequest")
        RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest)
        throws RegionDoesNotExist, SupplierDoesNotExist
    ;

    /**
     * Finds a supplier's identifiers of the given accommodations.
     *
     * @throws SupplierDoesNotExist if the supplier is not known
     */
    @WebMethod
    @WebResult(name = "retrieveSupplierAccommodationIdentifierResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveSupplierAccommodationIdentifierResponse")
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
        @WebParam(name = "retrieveSupplierAcommodationIdentifierRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveSupplierAcommodationIdentifierRequest")
        RetrieveSupplierAcommodationIdentifierRequest retrieveSupplierAcommodationIdentifierRequest)
        throws SupplierDoesNotExist
    ;

}
