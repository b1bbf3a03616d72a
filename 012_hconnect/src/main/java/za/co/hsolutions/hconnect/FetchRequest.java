/*
 * Carries an availability query as a Gson bean, where each field name is its JSON key. It holds
 * only getters and setters, with no validation.
 */
package za.co.hsolutions.hconnect;

import java.util.List;

/**
 * An availability request for one hotel. Gson bean: fields named as the JSON.
 */
public class FetchRequest {

    private String arrival;
    private String departure;
    private Integer roomallocation;
    /**
     * A String rather than a boolean, so its value goes into the JSON exactly as set.
     */
    private String allrates;
    /**
     * Uses the Guestcount_ type, not the Guestcount of CreateBookingRequest.
     */
    private List<Guestcount_> guestcounts;

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public Integer getRoomallocation() {
        return roomallocation;
    }

    public void setRoomallocation(Integer roomallocation) {
        this.roomallocation = roomallocation;
    }

    public String getAllrates() {
        return allrates;
    }

    public void setAllrates(String allrates) {
        this.allrates = allrates;
    }

    public List<Guestcount_> getGuestcounts() {
        return guestcounts;
    }

    public void setGuestcounts(List<Guestcount_> guestcounts) {
        this.guestcounts = guestcounts;
    }
}
