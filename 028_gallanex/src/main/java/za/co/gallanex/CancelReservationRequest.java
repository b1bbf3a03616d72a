package za.co.gallanex;

/**
 * Cancels the reservation of the given id.
 */
public class CancelReservationRequest {

	/**
	 * Nothing in this class assigns these fields; unfilled, the getters return null.
	 */
	private Integer reservationId;
	private AuthInfo authInfo;

	public Integer getReservationId() {
		return reservationId;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}
}
