/*
 * Carries one room booking to HConnect as a Gson bean, where each field name is its JSON key, so
 * renaming a field changes the JSON sent. It has only getters and setters and checks no values.
 * Fields never set stay null, and with Gson's default settings null fields are left out of the
 * JSON.
 */
package za.co.hsolutions.hconnect;

import java.util.List;

/**
 * A booking request for one room. Gson bean: fields named as the JSON.
 */
public class CreateBookingRequest {

    /**
     * The room and rate are plain strings, sent unchanged.
     */
    private String room;
    private String rate;
    private List<Guestcount> guestcounts;
    private Reference reference;
    /**
     * Arrival and departure are strings whose format is not checked here.
     */
    private String arrival;
    private String departure;
    /**
     * Integer rather than int, so the allocation can stay unset and be left out of the JSON.
     */
    private Integer roomallocation;
    private Guest guest;
    private Contacts contacts;
    private Comments comments;
    private Payment payment;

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

    public List<Guestcount> getGuestcounts() {
        return guestcounts;
    }

    public void setGuestcounts(List<Guestcount> guestcounts) {
        this.guestcounts = guestcounts;
    }

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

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

    public Guest getGuest() {
        return guest;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    public Comments getComments() {
        return comments;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
