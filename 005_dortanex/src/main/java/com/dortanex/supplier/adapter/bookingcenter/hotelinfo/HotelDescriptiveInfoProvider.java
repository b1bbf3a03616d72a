package com.dortanex.supplier.adapter.bookingcenter.hotelinfo;

import org.opentravel.ota._2003._05.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoRS;

/**
 * Provides descriptive information about establishments and rooms.
 */
public interface HotelDescriptiveInfoProvider
{
   /**
    * Verifies if the identified establishment is specifically listed in the booking center.
    * Implementers MAY make this call return false, if they feel so fit
    */
   public boolean isEstablishmentListed(String hotelCode);
   
   /**
    * Retrieves room information
    * 
    * @param hotelCode
    * @param roomTypeCode

    * @return Room information object
    * @throws NoSuchRoomException If no room could be found using the information supplied
    */
   public OTAHotelDescriptiveContentInfoRS.Parameters.HotelDescriptiveInfos.HotelDescriptiveInfo.FacilityInfo.GuestRooms.GuestRoom getRoomInfo(String hotelCode, String roomTypeCode) throws NoSuchRoomException;
}
