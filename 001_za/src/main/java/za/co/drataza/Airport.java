/*
 * Pairs an airport code with its name as two plain strings; both are null until set, and the
 * setters accept any value without checking.
 */
package za.co.drataza;

public class Airport {

    private String airport_code;
    private String airport;

    public String getAirport_code() {
        return airport_code;
    }

    public void setAirport_code(String airport_code) {
        this.airport_code = airport_code;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }
}
