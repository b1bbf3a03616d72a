package za.co.drataza;

/**
 * Holds the reservation status returned by bookTicket.
 */
public class BookTicketResponse {

    private String Reservation_status;

    /**
     * DrataZaInsufficientRequestParametersBookTicketResponse relies on this no-arg constructor
     * through its implicit super() call. The status stays null.
     */
    public BookTicketResponse( ) {
    }

    public BookTicketResponse(String Reservation_status) {
        this.Reservation_status = Reservation_status;
    }

    public String getReservation_status() {
        return Reservation_status;
    }

    public void setReservation_status(String reservation_status) {
        Reservation_status = reservation_status;
    }
}
