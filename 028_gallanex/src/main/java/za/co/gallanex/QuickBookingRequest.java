/*
 * Pairs AuthInfo with a Booking as the single argument of quickBooking; build it with the
 * two-argument constructor, or with the empty one followed by both setters.
 */
package za.co.gallanex;

public class QuickBookingRequest {

	private AuthInfo authInfo;
	private Booking booking;

	public QuickBookingRequest() {
	}

	public QuickBookingRequest(AuthInfo authInfo, Booking booking) {
		this.authInfo = authInfo;
		this.booking = booking;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public Booking getBooking() {
		return booking;
	}

	public void setBooking(Booking booking) {
		this.booking = booking;
	}
}
