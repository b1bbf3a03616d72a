package za.co.hsolutions.hconnect;

import java.util.List;

/**
 * A hotel's availability: its rooms, rates and the priced room rates. Gson bean: fields named as the JSON.
 */
public class FetchResponse {

    /**
     * Any field may be null when the answer omits it, so check the lists before iterating.
     */
    private String hotelname;
    private List<Room__> rooms;
    private List<Rate____> rates;
    /**
     * Roomrate__ holds its room and rate as strings; Room__ and Rate____ each carry a code to
     * compare them with.
     */
    private List<Roomrate__> roomrates;

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    public List<Room__> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room__> rooms) {
        this.rooms = rooms;
    }

    public List<Rate____> getRates() {
        return rates;
    }

    public void setRates(List<Rate____> rates) {
        this.rates = rates;
    }

    public List<Roomrate__> getRoomrates() {
        return roomrates;
    }

    public void setRoomrates(List<Roomrate__> roomrates) {
        this.roomrates = roomrates;
    }
}
