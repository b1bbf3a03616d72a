/*
 * JAX-WS client service built from a caller-given WSDL location and service name; getAPIPort
 * returns a proxy implementing APIPortType.
 */
package org.tempuri;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Zalvedor's API service, read from the WSDL at the location given.
 */
@WebServiceClient(name = "APIService", targetNamespace = "http://tempuri.org/")
public class APIService
    extends Service
{

    public APIService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "APIPort")
    public APIPortType getAPIPort() {
        // The port QName has to match a port in the loaded WSDL, or getPort throws
        // WebServiceException.
        return super.getPort(new QName("http://tempuri.org/", "APIPort"), APIPortType.class);
    }

}
