/*
 * Port interface of the travel build service: one document/literal wrapped operation that sends an
 * itinerary request and returns the itinerary response.
 */
package com.dornefen.wstravelbuild;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Dornefen travel build (reservation) port.
 */
@WebService(name = "wsTravelBuild_v04Soap", targetNamespace = "http://dornefen.com/wsTravelBuild")
@XmlSeeAlso({
    // XmlSeeAlso adds the classes known to ObjectFactory to the JAXB context, so types reachable
    // only through it are bound too.
    ObjectFactory.class
})
public interface WsTravelBuildV04Soap {

    // The argument is wrapped in a WmTravelBuild element and the reply is unwrapped from
    // WmTravelBuildResponse. The action value is sent as the SOAPAction header.
    @WebMethod(action = "http://dornefen.com/wsTravelBuild/wmTravelBuild")
    @WebResult(name = "OTA_TravelItineraryRS", targetNamespace = "http://dornefen.com/wsTravelBuild")
    @RequestWrapper(localName = "wmTravelBuild", targetNamespace = "http://dornefen.com/wsTravelBuild", className = "com.dornefen.wstravelbuild.WmTravelBuild")
    @ResponseWrapper(localName = "wmTravelBuildResponse", targetNamespace = "http://dornefen.com/wsTravelBuild", className = "com.dornefen.wstravelbuild.WmTravelBuildResponse")
    public OTATravelItineraryRS wmTravelBuild(
        @WebParam(name = "OTA_TravelItineraryRQ", targetNamespace = "http://dornefen.com/wsTravelBuild")
        OTATravelItineraryRQ otaTravelItineraryRQ);

}
