/*
 * JAX-WS client service that reads the WSDL from the given location when it is constructed, and
 * hands out proxies for the wsTravelBuild_v04Soap port.
 */
package com.dornefen.wstravelbuild;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The travel build (reservation) service, created from the WSDL at the given location.
 */
@WebServiceClient(name = "wsTravelBuild_v04", targetNamespace = "http://dornefen.com/wsTravelBuild")
public class WsTravelBuildV04 extends Service {

    public WsTravelBuildV04(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "wsTravelBuild_v04Soap")
    public WsTravelBuildV04Soap getWsTravelBuildV04Soap() {
        // This QName must match a port named in the WSDL, or getPort fails with a
        // WebServiceException.
        return super.getPort(new QName("http://dornefen.com/wsTravelBuild", "wsTravelBuild_v04Soap"), WsTravelBuildV04Soap.class);
    }

}
