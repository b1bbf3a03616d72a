package com.iveri;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The iVeri service of the WSDL at the given location, with its one port iVeriServiceSoap.
 */
@WebServiceClient(name = "iVeriService", targetNamespace = "http://iveri.com/")
public class IVeriService extends Service {

    /**
     * The WSDL is read from wsdlLocation when the service is built, and serviceName must name a
     * service defined there.
     */
    public IVeriService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * @return
     *     returns IVeriServiceSoap
     */
    @WebEndpoint(name = "iVeriServiceSoap")
    public IVeriServiceSoap getIVeriServiceSoap() {
        // This QName must match a port in the WSDL, or getPort throws WebServiceException.
        return super.getPort(new QName("http://iveri.com/", "iVeriServiceSoap"), IVeriServiceSoap.class);
    }

}
