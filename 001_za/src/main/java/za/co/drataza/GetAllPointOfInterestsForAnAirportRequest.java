/*
 * Input for getAllPointOfInterestsForAnAirport: one airport_code string, null until set and sent
 * unchecked.
 */
package za.co.drataza;

public class GetAllPointOfInterestsForAnAirportRequest {
    private String airport_code;

    public String getAirport_code() {
        return airport_code;
    }

    public void setAirport_code(String airport_code) {
        this.airport_code = airport_code;
    }
}
