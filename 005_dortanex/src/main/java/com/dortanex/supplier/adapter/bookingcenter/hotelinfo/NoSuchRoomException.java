/*
 * Checked exception that keeps the hotel and room codes given at construction, readable through
 * getters, and names both in its message, with the room code first.
 */
package com.dortanex.supplier.adapter.bookingcenter.hotelinfo;

public class NoSuchRoomException extends Exception
{
   public NoSuchRoomException(String hotelCode, String roomCode)
   {
      super("No room '" + roomCode + "' in accommodation provider '" + hotelCode + "'");
      this.hotelCode = hotelCode;
      this.roomCode = roomCode;
   }
   
   public String getHotelCode()
   {
      return hotelCode;
   }
   
   public String getRoomCode()
   {
      return roomCode;
   }
   
   private String hotelCode;
   private String roomCode;
}
