/*
 * Client-side service handle. It is built from a WSDL location and a service name, and it hands
 * out typed proxies for the car availability SOAP port.
 */
package com.dornefen.wscaravail;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The car availability service, created from the WSDL at the given location.
 */
@WebServiceClient(name = "wsCarAvail_v03", targetNamespace = "http://dornefen.com/wsCarAvail")
public class WsCarAvailV03 extends Service {

    /**
     * Both arguments go straight to Service. The WSDL is read from wsdlLocation and must declare
     * serviceName.
     */
    public WsCarAvailV03(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "wsCarAvail_v03Soap")
    public WsCarAvailV03Soap getWsCarAvailV03Soap() {
        // The port QName has to match a port in that WSDL; otherwise getPort throws a
        // WebServiceException instead of returning a proxy.
        return super.getPort(new QName("http://dornefen.com/wsCarAvail", "wsCarAvail_v03Soap"), WsCarAvailV03Soap.class);
    }

}
