package com.dornefen.wshotelinfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Dornefen hotel information port. The adapter creates it but calls none of its operations; the
 * one declared here (a hotel's name by its code) lets the port be published.
 */
@WebService(name = "wsHotelInfoSoap", targetNamespace = "http://dornefen.com/wsHotelInfo")
public interface WsHotelInfoSoap {

    /**
     * The action, the wrapper names and the parameter name must match the WSDL. The call returns
     * the text of HotelName. A null hotelCode sends no HotelCode element.
     */
    @WebMethod(action = "http://dornefen.com/wsHotelInfo/wmHotelInfo")
    @WebResult(name = "HotelName", targetNamespace = "http://dornefen.com/wsHotelInfo")
    @RequestWrapper(localName = "wmHotelInfo", targetNamespace = "http://dornefen.com/wsHotelInfo", className = "com.dornefen.wshotelinfo.WmHotelInfo")
    @ResponseWrapper(localName = "wmHotelInfoResponse", targetNamespace = "http://dornefen.com/wsHotelInfo", className = "com.dornefen.wshotelinfo.WmHotelInfoResponse")
    public String wmHotelInfo(
        @WebParam(name = "HotelCode", targetNamespace = "http://dornefen.com/wsHotelInfo")
        String hotelCode);

}
