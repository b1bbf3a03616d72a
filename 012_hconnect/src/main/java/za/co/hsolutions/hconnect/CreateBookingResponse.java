package za.co.hsolutions.hconnect;

/**
 * The supplier's confirmation of a booking with its total. Gson bean: fields named as the JSON.
 */
public class CreateBookingResponse {

    private String confirmation;
    private String currency;
    /**
     * Double, not double, so a missing total reads as null. The amount only means something
     * together with currency.
     */
    private Double total;

    public String getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
