/*
 * Defines the hotel reservation endpoint for JAX-WS; the proxy from OTAHotelResPort turns each
 * hotelRes call into one SOAP request and reply.
 */
package com.bookingcenter.hotelres;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRS;

/**
 * BookingCenter's OTA_HotelRes port: the OTA request document in the body, the OTA answer back.
 */
@WebService(name = "OTA_HotelResInterface", targetNamespace = "www.bookingcenter.com/hotelres")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface OTAHotelResInterface {

    /**
     * With BARE style the OTA_HotelResRQ element is the whole SOAP body and the OTA_HotelResRS
     * body element comes back as the return value; OTA_HotelRes is the operation name the service
     * sees.
     */
    @WebMethod(operationName = "OTA_HotelRes")
    @WebResult(name = "OTA_HotelResRS", targetNamespace = "http://www.opentravel.org/OTA/2003/05/hotelres", partName = "parameters")
    public OTAHotelResRS hotelRes(
        @WebParam(name = "OTA_HotelResRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05/hotelres", partName = "parameters")
        OTAHotelResRQ parameters);

}
