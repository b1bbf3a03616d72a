package za.co.drataza;

import java.util.List;

/**
 * The airports the Booking Tool serves.
 */
public class GetAllAirportResponse {

    private List<Airport> airportList;

    /**
     * Can return null: the list is never created here.
     */
    public List<Airport> getAirportList() {
        return airportList;
    }
}
