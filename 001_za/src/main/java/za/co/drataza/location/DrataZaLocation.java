package za.co.drataza.location;

/**
 * A Booking Tool suburb as read from suburbs/suburbs.json: type 1 is a city (sent by id), type 0 a
 * point of interest (sent by name).
 */
public class DrataZaLocation implements DrataZaEndPoint {

    private Integer id;
    private int type;
    private String suburbName;
    private double latitude;
    private double longitude;

    /**
     * May return null, since the field is an Integer and nothing here sets it; unboxing it into an
     * int then throws.
     */
    public Integer getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSuburbName() {
        return suburbName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
