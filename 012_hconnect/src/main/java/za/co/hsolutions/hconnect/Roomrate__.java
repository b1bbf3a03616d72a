/*
 * Holds one priced room-and-rate option as Gson reads it from JSON. Every field is a wrapper type
 * or a reference, so a key missing from the JSON leaves that field null rather than zero or empty.
 */
package za.co.hsolutions.hconnect;

import java.util.List;

/**
 * A room at a rate for the whole stay. Gson bean: fields named as the JSON.
 */
public class Roomrate__ {

    private String room;
    private String rate;
    private String currency;
    /**
     * Null when the JSON has no total; read it together with currency, since the number itself
     * does not carry one.
     */
    private Double total;
    private List<Package___> packages;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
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

    public List<Package___> getPackages() {
        return packages;
    }

    public void setPackages(List<Package___> packages) {
        this.packages = packages;
    }
}
