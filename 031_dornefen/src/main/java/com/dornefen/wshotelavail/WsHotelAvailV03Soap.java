/*
 * Declares the one availability operation as a wrapped document/literal call. The runtime wraps
 * the OTA_HotelAvailRQ argument in WmHotelAvail and sends it with the declared SOAPAction. It then
 * takes the OTA_HotelAvailRS from WmHotelAvailResponse and returns it.
 */
package com.dornefen.wshotelavail;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Dornefen hotel availability port.
 */
@WebService(name = "wsHotelAvail_v03Soap", targetNamespace = "http://dornefen.com/wsHotelAvail")
@XmlSeeAlso({
    // Listing ObjectFactory lets the JAXB context also find classes that the method signature does
    // not name directly.
    ObjectFactory.class
})
public interface WsHotelAvailV03Soap {

    @WebMethod(action = "http://dornefen.com/wsHotelAvail/wmHotelAvail")
    @WebResult(name = "OTA_HotelAvailRS", targetNamespace = "http://dornefen.com/wsHotelAvail")
    @RequestWrapper(localName = "wmHotelAvail", targetNamespace = "http://dornefen.com/wsHotelAvail", className = "com.dornefen.wshotelavail.WmHotelAvail")
    @ResponseWrapper(localName = "wmHotelAvailResponse", targetNamespace = "http://dornefen.com/wsHotelAvail", className = "com.dornefen.wshotelavail.WmHotelAvailResponse")
    public OTAHotelAvailRS wmHotelAvail(
        @WebParam(name = "OTA_HotelAvailRQ", targetNamespace = "http://dornefen.com/wsHotelAvail")
        OTAHotelAvailRQ otaHotelAvailRQ);

}
