package com.dortanex.vehicle.hire.depots.service.soap;

import com.dortanex.vehicle.hire.depots.GetSupplierCodesForLocationRequest;
import com.dortanex.vehicle.hire.depots.GetSupplierCodesForLocationResponse;
import com.dortanex.vehicle.hire.depots.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The vehicle hire depots at locations, and the codes that suppliers give them.
 */
@WebService(targetNamespace = "http://dortanex.com/vehicle/hire/depots/service", name = "VehicleHireDepots")
@XmlSeeAlso({
    // Listing both factories puts every type of both packages in this service's JAXB context,
    // including the fault detail bean of the service package. With the BARE binding, the request
    // and response go directly in the SOAP body. Their element names and namespace in @WebParam
    // and @WebResult must match the root elements of those classes.
    ObjectFactory.class,
    com.dortanex.vehicle.hire.depots.service.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleHireDepots {


    /**
     * Returns a supplier's codes for the depots at a location (none when the supplier has no depot
     * there).
     *
     * @param getSupplierCodesForLocationRequest
     * @return
     *     returns com.dortanex.vehicle.hire.depots.GetSupplierCodesForLocationResponse
     * @throws UnknownSupplier if the supplier is not known
     */
    @WebMethod
    @WebResult(name = "getSupplierCodesForLocationResponse", targetNamespace = "http://dortanex.com/vehicle/hire/depots", partName = "getSupplierCodesForLocationResponse")
    public GetSupplierCodesForLocationResponse getSupplierCodesForLocation(
        @WebParam(partName = "getSupplierCodesForLocationRequest", name = "getSupplierCodesForLocationRequest", targetNamespace = "http://dortanex.com/vehicle/hire/depots")
        GetSupplierCodesForLocationRequest getSupplierCodesForLocationRequest)
        throws UnknownSupplier
    ;

}
