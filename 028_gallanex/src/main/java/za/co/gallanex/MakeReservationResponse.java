/*
 * Deprecated result of makeReservation holding one Integer reservation number; the only
 * constructor requires it, yet the setter may later replace it, null included.
 */
package za.co.gallanex;

@Deprecated
public class MakeReservationResponse {

	private Integer reservationNumber;

	public MakeReservationResponse(Integer resNumber) {
		reservationNumber = resNumber;
	}
	/**
	 * @return the reservationNumber
	 */
	public Integer getReservationNumber() {
		return reservationNumber;
	}

	/**
	 * @param reservationNumber the reservationNumber to set
	 */
	public void setReservationNumber(Integer reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

}
