/*
 * Checked exception for a room code not found under a hotel code; both codes are kept for callers
 * and included in the message.
 */
package com.dortanex.supplier.adapter.protea.hotelinfo;

public class NoSuchRoomException extends Exception {
	
	private String hotelCode;
	private String roomCode;
	
	public NoSuchRoomException(String hotelCode, String roomCode){
		super("No room '"+roomCode+"' in accommodation provider '"+hotelCode+"'");
		this.hotelCode = hotelCode;
		this.roomCode = roomCode;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public String getRoomCode() {
		return roomCode;
	}

}
