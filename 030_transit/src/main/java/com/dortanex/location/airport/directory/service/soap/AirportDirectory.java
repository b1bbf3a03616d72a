/*
 * SOAP interface of the airport directory, offering three lookups: the whole list, one airport by
 * IATA code, and airports near a Locator. The port type lives in the service namespace, while
 * every request and response element is in the directory data namespace, so those package
 * namespaces must stay in step with these annotations. BARE style sends each request bean as the
 * entire message body.
 */
package com.dortanex.location.airport.directory.service.soap;

import com.dortanex.location.airport.directory.GetAirportRequest;
import com.dortanex.location.airport.directory.GetAirportResponse;
import com.dortanex.location.airport.directory.FindNearbyAirportsRequest;
import com.dortanex.location.airport.directory.FindNearbyAirportsResponse;
import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's directory of airports.
 */
@WebService(targetNamespace = "http://dortanex.com/location/airport/directory/service", name = "AirportDirectory")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirportDirectory {

    /**
     * Takes a request element with no content and declares no fault.
     */
    @WebMethod
    @WebResult(name = "getAllAirportsResponse", targetNamespace = "http://dortanex.com/location/airport/directory", partName = "getAllAirportsResponse")
    public GetAllAirportsResponse getAllAirports(
        @WebParam(partName = "getAllAirportsRequest", name = "getAllAirportsRequest", targetNamespace = "http://dortanex.com/location/airport/directory")
        GetAllAirportsRequest getAllAirportsRequest);

    /**
     * The only lookup here that declares a fault. The UnknownAirport detail bean has no fields, so
     * the exception message carries the whole explanation.
     */
    @WebMethod
    @WebResult(name = "getAirportResponse", targetNamespace = "http://dortanex.com/location/airport/directory", partName = "getAirportResponse")
    public GetAirportResponse getAirportByIATA(
        @WebParam(partName = "getAirportRequest", name = "getAirportRequest", targetNamespace = "http://dortanex.com/location/airport/directory")
        GetAirportRequest getAirportRequest)
        throws UnknownAirport
    ;

    /**
     * Declares no fault. On the reading side, the answer's result list is never null.
     */
    @WebMethod
    @WebResult(name = "findNearbyAirportsResponse", targetNamespace = "http://dortanex.com/location/airport/directory", partName = "findNearbyAirportsResponse")
    public FindNearbyAirportsResponse findNearbyAirports(
        @WebParam(partName = "findNearbyAirportsRequest", name = "findNearbyAirportsRequest", targetNamespace = "http://dortanex.com/location/airport/directory")
        FindNearbyAirportsRequest findNearbyAirportsRequest);
}
