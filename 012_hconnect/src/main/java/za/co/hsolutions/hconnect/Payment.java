package za.co.hsolutions.hconnect;

/**
 * How a booking is paid or guaranteed. Gson bean: fields named as the JSON.
 */
public class Payment {

    /**
     * A card is the only means of payment this class can hold.
     */
    private Creditcard creditcard;

    public Creditcard getCreditcard() {
        return creditcard;
    }

    public void setCreditcard(Creditcard creditcard) {
        this.creditcard = creditcard;
    }
}
