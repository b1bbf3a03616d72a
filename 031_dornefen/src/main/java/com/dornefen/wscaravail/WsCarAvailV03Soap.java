/*
 * Declares the single SOAP operation of the car availability port. It is a wrapped call that sends
 * one request message and returns one response message, and JAX-WS generates the proxy that
 * implements it.
 */
package com.dornefen.wscaravail;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Dornefen car availability port.
 */
@WebService(name = "wsCarAvail_v03Soap", targetNamespace = "http://dornefen.com/wsCarAvail")
@XmlSeeAlso({
    // Puts this package's ObjectFactory into the JAXB context so that the message types it
    // registers can be bound.
    ObjectFactory.class
})
public interface WsCarAvailV03Soap {

    // The request object is placed inside a WmCarAvail wrapper, and the action string is sent as
    // the SOAPAction. The OTA_VehAvailRateRS child of the returned WmCarAvailResponse is unwrapped
    // and returned as the result.
    @WebMethod(action = "http://dornefen.com/wsCarAvail/wmCarAvail")
    @WebResult(name = "OTA_VehAvailRateRS", targetNamespace = "http://dornefen.com/wsCarAvail")
    @RequestWrapper(localName = "wmCarAvail", targetNamespace = "http://dornefen.com/wsCarAvail", className = "com.dornefen.wscaravail.WmCarAvail")
    @ResponseWrapper(localName = "wmCarAvailResponse", targetNamespace = "http://dornefen.com/wsCarAvail", className = "com.dornefen.wscaravail.WmCarAvailResponse")
    public OTAVehAvailRateRS wmCarAvail(
        @WebParam(name = "OTA_VehAvailRateRQ", targetNamespace = "http://dornefen.com/wsCarAvail")
        OTAVehAvailRateRQ otaVehAvailRateRQ);

}
