/*
 * Wraps a JAX-WS Service built from the caller's WSDL URL and service QName and hands out typed
 * proxies for the availability interface.
 */
package com.bookingcenter.hotelavail;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * BookingCenter's OTA_HotelAvail service; the WSDL location and service name are given by the caller.
 */
@WebServiceClient(name = "OTA_HotelAvailPort", targetNamespace = "www.bookingcenter.com/hotelavail")
public class OTAHotelAvailPort extends Service {

    public OTAHotelAvailPort(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "OTA_HotelAvailInterfacePort")
    public OTAHotelAvailInterface getOTAHotelAvailPort() {
        // getPort throws WebServiceException when the supplied WSDL declares no port with this
        // QName.
        return super.getPort(new QName("www.bookingcenter.com/hotelavail", "OTA_HotelAvailInterfacePort"), OTAHotelAvailInterface.class);
    }

}
