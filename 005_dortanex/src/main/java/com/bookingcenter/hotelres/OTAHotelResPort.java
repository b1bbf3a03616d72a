/*
 * Builds a JAX-WS Service from the WSDL URL and service QName that the caller passes, then gives
 * typed proxies for the reservation interface.
 */
package com.bookingcenter.hotelres;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * BookingCenter's OTA_HotelRes service; the WSDL location and service name are given by the caller.
 */
@WebServiceClient(name = "OTA_HotelResPort", targetNamespace = "www.bookingcenter.com/hotelres")
public class OTAHotelResPort extends Service {

    public OTAHotelResPort(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "OTA_HotelResInterfacePort")
    public OTAHotelResInterface getOTAHotelResPort() {
        // The WSDL must declare a port with this QName, or getPort throws WebServiceException.
        return super.getPort(new QName("www.bookingcenter.com/hotelres", "OTA_HotelResInterfacePort"), OTAHotelResInterface.class);
    }

}
