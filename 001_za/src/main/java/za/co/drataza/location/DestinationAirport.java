package za.co.drataza.location;

/**
 * An airport of the Booking Tool, by its IATA code.
 */
public class DestinationAirport implements DrataZaEndPoint {

    private int id;
    private String name;
    private String iataCode;

    /**
     * Values are stored as given; the IATA code is not checked for length or case.
     */
    public DestinationAirport(int id, String name, String iataCode) {
        this.id = id;
        this.name = name;
        this.iataCode = iataCode;
    }

    public int getId() {
        return id;
    }

    public String getIataCode() {
        return iataCode;
    }
}
