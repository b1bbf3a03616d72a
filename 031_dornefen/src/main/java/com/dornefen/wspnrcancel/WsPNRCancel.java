/*
 * Service object for cancellation, built from a WSDL location and service name that the caller
 * supplies. getWsPNRCancelSoap asks for the port named in its QName and returns a proxy
 * implementing WsPNRCancelSoap, failing if the WSDL lacks that port.
 */
package com.dornefen.wspnrcancel;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The PNR cancellation service, created from the WSDL at the given location.
 */
@WebServiceClient(name = "wsPNRCancel", targetNamespace = "http://dornefen.com/wsPNRCancel")
public class WsPNRCancel extends Service {

    public WsPNRCancel(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "wsPNRCancelSoap")
    public WsPNRCancelSoap getWsPNRCancelSoap() {
        return super.getPort(new QName("http://dornefen.com/wsPNRCancel", "wsPNRCancelSoap"), WsPNRCancelSoap.class);
    }

}
