package za.co.hsolutions.hconnect;

/**
 * The booker's own reference for a booking. Gson bean: fields named as the JSON.
 */
public class Reference {

    /**
     * A String, so leading zeros and letters survive as given.
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
