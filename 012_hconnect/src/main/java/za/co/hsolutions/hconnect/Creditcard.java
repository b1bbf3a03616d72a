/*
 * Holds a card's holder, type, number and expiry as plain strings, with no checking or formatting
 * of its own, so any format rule must be kept by whoever fills it in.
 */
package za.co.hsolutions.hconnect;

/**
 * A credit card; expiry as MM/yyyy. Gson bean: fields named as the JSON.
 */
public class Creditcard {

    private String holder;
    private String type;
    private String number;
    private String expiry;

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
