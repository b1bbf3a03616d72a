package com.dornefen.wshotelinfo;

import javax.jws.WebService;

/**
 * Dornefen hotel information port. The adapter creates it but calls none of its operations, so
 * none are declared here.
 */
@WebService(name = "wsHotelInfoSoap", targetNamespace = "http://dornefen.com/wsHotelInfo")
public interface WsHotelInfoSoap {

}
