/*
 * Service object built from a WSDL location and service name that the caller supplies.
 * getWsHotelAvailV03Soap returns a proxy for the availability port, and calls on it go through the
 * WsHotelAvailV03Soap interface.
 */
package com.dornefen.wshotelavail;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The hotel availability service, created from the WSDL at the given location.
 */
@WebServiceClient(name = "wsHotelAvail_v03", targetNamespace = "http://dornefen.com/wsHotelAvail")
public class WsHotelAvailV03 extends Service {

    public WsHotelAvailV03(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "wsHotelAvail_v03Soap")
    public WsHotelAvailV03Soap getWsHotelAvailV03Soap() {
        // The QName must match a port name in the WSDL, or getPort fails.
        return super.getPort(new QName("http://dornefen.com/wsHotelAvail", "wsHotelAvail_v03Soap"), WsHotelAvailV03Soap.class);
    }

}
