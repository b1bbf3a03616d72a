/*
 * One entry of the location list in GetAllLocationsResponse: a location name string with its lid
 * string, both null until set.
 */
package za.co.drataza;

public class DrataZaLocation {

    private String location;
    private String lid;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
