/*
 * Declares a JAX-WS endpoint interface with four operations. Each operation takes one OTA request
 * object and returns one OTA response object. The @WebParam and @WebResult names and namespaces
 * fix the exact element names that appear on the wire. The JAXB classes in
 * org.opentravel.ota._2003._05 give the messages their shape. The interface holds no state and
 * does not require the operations to be called in any order.
 */
package com.galrolix.soap;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.opentravel.ota._2003._05.HotelResResponseType;
import org.opentravel.ota._2003._05.OTACancelRQ;
import org.opentravel.ota._2003._05.OTACancelRS;
import org.opentravel.ota._2003._05.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.OTAHotelAvailRS;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRQ;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.OTAHotelResRQ;
import org.opentravel.ota._2003._05.ObjectFactory;

/**
 * Galrolix's hotel web service: availability, reservation, cancellation and descriptive info. BARE style: each OTA message is the whole body element.
 */
@WebService(name = "GalroLix", targetNamespace = "http://galrolix.com/soap")
@XmlSeeAlso({
    // Listing ObjectFactory puts the factory's classes into the JAXB context, together with the
    // classes reachable from the method signatures.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GalroLix {

    // The response element lives in the OTA namespace rather than the service's own namespace, so
    // clients must expect OTA_HotelAvailRS under that namespace.
    @WebMethod
    @WebResult(name = "OTA_HotelAvailRS", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelAvailRS")
    public OTAHotelAvailRS findAvailability(
        @WebParam(name = "OTA_HotelAvailRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelAvailRQ")
        OTAHotelAvailRQ otaHotelAvailRQ);

    // The Java return type is HotelResResponseType, but the element on the wire is named
    // OTA_HotelResRS; changing the @WebResult name would change what clients receive.
    @WebMethod
    @WebResult(name = "OTA_HotelResRS", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelResRS")
    public HotelResResponseType makeReservation(
        @WebParam(name = "OTA_HotelResRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelResRQ")
        OTAHotelResRQ otaHotelResRQ);

    // The OTA_CancelRQ body element comes in and the OTA_CancelRS body element goes out.
    @WebMethod
    @WebResult(name = "OTA_CancelRS", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_CancelRS")
    public OTACancelRS makeCancellation(
        @WebParam(name = "OTA_CancelRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_CancelRQ")
        OTACancelRQ otaCancelRQ);

    // The descriptive-info request and its response both use the OTA namespace given here.
    @WebMethod
    @WebResult(name = "OTA_HotelDescriptiveInfoRS", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelDescriptiveInfoRS")
    public OTAHotelDescriptiveInfoRS getDescriptiveInfo(
        @WebParam(name = "OTA_HotelDescriptiveInfoRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelDescriptiveInfoRQ")
        OTAHotelDescriptiveInfoRQ otaHotelDescriptiveInfoRQ);

}
