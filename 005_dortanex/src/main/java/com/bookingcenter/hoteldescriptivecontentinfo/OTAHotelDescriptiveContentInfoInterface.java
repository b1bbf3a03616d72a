package com.bookingcenter.hoteldescriptivecontentinfo;

import javax.jws.WebService;

/**
 * BookingCenter's OTA_HotelDescriptiveContentInfo port; the hotel-info providers hold it but
 * call none of its operations.
 */
@WebService(name = "OTA_HotelDescriptiveContentInfoInterface", targetNamespace = "www.bookingcenter.com/hoteldescriptivecontentinfo")
public interface OTAHotelDescriptiveContentInfoInterface {
}
