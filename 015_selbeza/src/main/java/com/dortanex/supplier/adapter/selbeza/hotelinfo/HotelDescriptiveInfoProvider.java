/*
 * Contract for checking whether a hotel is known, fetching a guest room's description by hotel and
 * room code, and releasing whatever an implementation holds.
 */
package com.dortanex.supplier.adapter.selbeza.hotelinfo;

import org.opentravel.ota._2003._05.FacilityInfoType;

public interface HotelDescriptiveInfoProvider {

	public boolean isEstablishmentListed(String hotelCode);

	public FacilityInfoType.GuestRooms.GuestRoom getRoomInfo(String hotelCode, String roomCode) throws NoSuchRoomException;

	public void shutdown();
}
