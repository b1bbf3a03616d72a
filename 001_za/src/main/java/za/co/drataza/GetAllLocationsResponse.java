/*
 * Wraps the location list returned by getAllLocations; the list is stored and returned by
 * reference, and is null if never set.
 */
package za.co.drataza;

import java.util.List;

public class GetAllLocationsResponse  {

    private List<DrataZaLocation> drataZaLocationList;

    public List<DrataZaLocation> getDrataZaLocationList() {
        return drataZaLocationList;
    }

    public void setDrataZaLocationList(List<DrataZaLocation> drataZaLocationList) {
        this.drataZaLocationList = drataZaLocationList;
    }
}
