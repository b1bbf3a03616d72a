package za.co.gallanex;

/**
 * The booking as GallaNex made it.
 */
public class QuickBookingResponse {

	private Booking booking;

	/**
	 * Stores the booking as given; a null booking is accepted.
	 */
	public QuickBookingResponse(Booking booking) {
		this.booking = booking;
	}
}
