package com.dortanex.supplier.adapter.galrolix.hotelinfo;

import org.opentravel.ota._2003._05.FacilityInfoType;

/**
 * Capability definition for a hotel descriptive info cache for a Southern Sun
 * supplier.
 * 
 */
public interface HotelDescriptiveInfoProvider {
	/**
	 * Return whether or not the cache contains information for the specified
	 * {@literal <Hotel>}.
	 * 
	 * @param hotelCode
	 *            The hotel code being queried
	 * @return <b>true</b> if cache contains info for a hotel with the specified
	 *         code, <b>false</b> otherwise
	 */
	public boolean isEstablishmentListed(String hotelCode);

	/**
	 * Return the guest room info for the {@literal <HotelRoom>} specified by
	 * the supplied hotel and room codes.
	 * 
	 * @param hotelCode
	 *            The hotel the room belongs to
	 * @param roomCode
	 *            The code of the room
	 * @return The {@literal <GuestRoom>} descriptive info from OTA spec
	 */
	public FacilityInfoType.GuestRooms.GuestRoom getRoomInfo(String hotelCode,
			String roomCode) throws NoSuchRoomException;

	/**
	 * Stop the hotel info cache.
	 */
	public void shutdown();
}
