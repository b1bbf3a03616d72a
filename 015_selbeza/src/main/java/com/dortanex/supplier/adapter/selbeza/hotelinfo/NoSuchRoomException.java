/*
 * Checked exception for a failed room lookup; it keeps the hotel and room codes separately, so
 * callers can read them without parsing the message.
 */
package com.dortanex.supplier.adapter.selbeza.hotelinfo;

public class NoSuchRoomException extends Exception {
	public NoSuchRoomException(String hotelCode, String roomCode) {
		super("No room '" + roomCode + "' in accommodation provider '" + hotelCode + "'");
		this.hotelCode = hotelCode;
		this.roomCode = roomCode;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public String getRoomCode() {
		return roomCode;
	}

	private String hotelCode;
	private String roomCode;
}
