/*
 * Lookups of hotels and their rooms, plus shutdown to stop any background work an implementation
 * started.
 */
package com.dortanex.supplier.adapter.protea.hotelinfo;

import org.opentravel.ota._2003._05.FacilityInfoType;

public interface HotelDescriptiveInfoProvider {
	public boolean isEstablishmentListed(String hotelCode);
	public FacilityInfoType.GuestRooms.GuestRoom getRoomInfo(String hotelCode, String roomCode) throws NoSuchRoomException;
	public void shutdown();
}
