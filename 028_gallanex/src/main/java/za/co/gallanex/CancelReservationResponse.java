package za.co.gallanex;

/**
 * Whether the reservation was cancelled.
 */
public class CancelReservationResponse {

	/**
	 * A boxed Boolean, so null can stand beside true and false.
	 */
	private Boolean cancelled;

	public CancelReservationResponse(Boolean cancelled) {
		this.cancelled = cancelled;
	}
}
