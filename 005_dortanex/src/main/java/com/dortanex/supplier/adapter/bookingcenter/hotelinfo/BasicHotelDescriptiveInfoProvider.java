/*
 * Implements HotelDescriptiveInfoProvider with fixed answers and no lookup: no establishment is
 * ever listed, and every room query returns null. The constructor only stores selbeZa.
 */
package com.dortanex.supplier.adapter.bookingcenter.hotelinfo;

import com.bookingcenter.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoInterface;

import java.util.logging.Logger;

import org.opentravel.ota._2003._05.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoRS.Parameters.HotelDescriptiveInfos.HotelDescriptiveInfo.FacilityInfo.GuestRooms.GuestRoom;

public class BasicHotelDescriptiveInfoProvider implements HotelDescriptiveInfoProvider {

	public BasicHotelDescriptiveInfoProvider(OTAHotelDescriptiveContentInfoInterface selbeZa) throws Exception {
		setSelbeZa(selbeZa);
	}

	public boolean isEstablishmentListed(String hotelCode) {
		return false;
	}

	/**
	 * Returns null rather than throwing NoSuchRoomException, so callers must check for null.
	 */
	public GuestRoom getRoomInfo(String hotelCode, String roomCode) throws NoSuchRoomException {
		return null;
	}
		
	private void setSelbeZa(OTAHotelDescriptiveContentInfoInterface selbeZa) {
		this.selbeZa = selbeZa;
	}
	
	private OTAHotelDescriptiveContentInfoInterface selbeZa;
	
	private static final Logger logger = Logger.getLogger(BasicHotelDescriptiveInfoProvider.class.getName());	
}
