/*
 * Defines the hotel availability endpoint for JAX-WS, so a proxy obtained from OTAHotelAvailPort
 * turns one Java call into one SOAP request and reply.
 */
package com.bookingcenter.hotelavail;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRS;

/**
 * BookingCenter's OTA_HotelAvail port: the OTA request document in the body, the OTA answer back.
 */
@WebService(name = "OTA_HotelAvailInterface", targetNamespace = "www.bookingcenter.com/hotelavail")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface OTAHotelAvailInterface {

    /**
     * BARE style makes the OTA_HotelAvailRQ element itself the SOAP body and reads
     * OTA_HotelAvailRS back the same way; the operationName, not the Java name hotelAvail, is what
     * the service sees.
     */
    @WebMethod(operationName = "OTA_HotelAvail")
    @WebResult(name = "OTA_HotelAvailRS", targetNamespace = "http://www.opentravel.org/OTA/2003/05/hotelavail", partName = "parameters")
    public OTAHotelAvailRS hotelAvail(
        @WebParam(name = "OTA_HotelAvailRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05/hotelavail", partName = "parameters")
        OTAHotelAvailRQ parameters);

}
