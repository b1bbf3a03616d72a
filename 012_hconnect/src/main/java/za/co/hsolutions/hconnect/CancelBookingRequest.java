package za.co.hsolutions.hconnect;

/**
 * A request to cancel a confirmed booking. Gson bean: fields named as the JSON.
 */
public class CancelBookingRequest {

    /**
     * Left null, Gson omits it from the written JSON unless serializeNulls is set.
     */
    private String confirmation;

    public String getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }
}
