/*
 * Service object for hotel information, built from a WSDL location and service name that the
 * caller supplies. getWsHotelInfoSoap returns a proxy for the port named in its QName, and that
 * port must exist in the WSDL or getPort fails.
 */
package com.dornefen.wshotelinfo;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The hotel information service, created from the WSDL at the given location.
 */
@WebServiceClient(name = "wsHotelInfo", targetNamespace = "http://dornefen.com/wsHotelInfo")
public class WsHotelInfo extends Service {

    public WsHotelInfo(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "wsHotelInfoSoap")
    public WsHotelInfoSoap getWsHotelInfoSoap() {
        return super.getPort(new QName("http://dornefen.com/wsHotelInfo", "wsHotelInfoSoap"), WsHotelInfoSoap.class);
    }

}
