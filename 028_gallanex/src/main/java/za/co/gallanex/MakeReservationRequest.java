package za.co.gallanex;

/**
 * Deprecated pairing of a reservation with the auth info sent with it. Neither field is set at
 * construction, so both start out null.
 */
@Deprecated
public class MakeReservationRequest {

	private Reservation reservation;
	private AuthInfo authInfo;

	/**
	 * @return the reservation
	 */
	public Reservation getReservation() {
		return reservation;
	}

	/**
	 * @param reservation the reservation to set
	 */
	public void setReservation(Reservation reservation) {
		this.reservation = reservation;
	}

	/**
	 * @return the authInfo
	 */
	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	/**
	 * @param authInfo the authInfo to set
	 */
	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}
}
