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
 * The platform's accommodations and the identifiers (hotel codes) that suppliers give them.
 */
@WebService(targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/servicesoap", name = "AccommodationManager")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AccommodationManager {

    @WebMethod
    @WebResult(name = "retrieveSupplierAccommodationIdentifierResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveSupplierAccommodationIdentifierResponse")
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
        @WebParam(partName = "retrieveSupplierAcommodationIdentifierRequest", name = "retrieveSupplierAcommodationIdentifierRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service")
        RetrieveSupplierAcommodationIdentifierRequest retrieveSupplierAcommodationIdentifierRequest)
        throws SupplierDoesNotExist
    ;

    @WebMethod
    @WebResult(name = "retrieveHotelBySupplierAndRegionResponse", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service", partName = "retrieveHotelBySupplierAndRegionResponse")
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(
        @WebParam(partName = "retrieveHotelBySupplierAndRegionRequest", name = "retrieveHotelBySupplierAndRegionRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers/accommodation/manager/service")
        RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest)
        throws RegionDoesNotExist, SupplierDoesNotExist
    ;

}
