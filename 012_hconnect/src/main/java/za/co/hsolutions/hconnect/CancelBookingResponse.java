package za.co.hsolutions.hconnect;

/**
 * The supplier's cancellation number. Gson bean: fields named as the JSON.
 */
public class CancelBookingResponse {

    /**
     * Gson leaves it null when the answer has no such key.
     */
    private String cancellation;

    public String getCancellation() {
        return cancellation;
    }

    public void setCancellation(String cancellation) {
        this.cancellation = cancellation;
    }
}
