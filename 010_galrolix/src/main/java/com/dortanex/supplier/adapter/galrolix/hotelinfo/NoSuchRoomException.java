package com.dortanex.supplier.adapter.galrolix.hotelinfo;

/**
 * Exception class indicating that the hotel code and/or room code specified
 * match no hotel or room (respectively).
 * 
 * 
 */
public class NoSuchRoomException extends Exception {
	private String hotelCode;

	private String roomCode;

	/**
	 * Either code may be null; the message then shows the text "null".
	 */
	public NoSuchRoomException(String hotelCode, String roomCode) {
		super("No room '" + roomCode + "' in accommodation provider '"
				+ hotelCode + "'");
		this.hotelCode = hotelCode;
		this.roomCode = roomCode;
	}

	public String getHotelCode() {
		return this.hotelCode;
	}

	public String getRoomCode() {
		return this.roomCode;
	}
}
