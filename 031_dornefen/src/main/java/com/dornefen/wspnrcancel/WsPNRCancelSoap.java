/*
 * Declares the one cancellation operation as a wrapped call. The OTA_CancelRQ argument is placed
 * in WmPNRCancel and sent with the declared SOAPAction, then the OTA_CancelRS is taken from
 * WmPNRCancelResponse and returned.
 */
package com.dornefen.wspnrcancel;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Dornefen PNR cancellation port.
 */
@WebService(name = "wsPNRCancelSoap", targetNamespace = "http://dornefen.com/wsPNRCancel")
@XmlSeeAlso({
    // This ObjectFactory declares no factory methods, so listing it only adds the package's
    // registry to the JAXB context.
    ObjectFactory.class
})
public interface WsPNRCancelSoap {

    @WebMethod(action = "http://dornefen.com/wsPNRCancel/wmPNRCancel")
    @WebResult(name = "OTA_CancelRS", targetNamespace = "http://dornefen.com/wsPNRCancel")
    @RequestWrapper(localName = "wmPNRCancel", targetNamespace = "http://dornefen.com/wsPNRCancel", className = "com.dornefen.wspnrcancel.WmPNRCancel")
    @ResponseWrapper(localName = "wmPNRCancelResponse", targetNamespace = "http://dornefen.com/wsPNRCancel", className = "com.dornefen.wspnrcancel.WmPNRCancelResponse")
    public OTACancelRS wmPNRCancel(
        @WebParam(name = "OTA_CancelRQ", targetNamespace = "http://dornefen.com/wsPNRCancel")
        OTACancelRQ otaCancelRQ);

}
