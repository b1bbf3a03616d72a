/*
 * One hotel or point-of-interest entry: a name plus the CRKEY and CID strings, all null until set
 * and stored unchecked.
 */
package za.co.drataza;

public class PointOfInterest {
    private String Hotel_Name;
    private String CRKEY;
    private String CID;

    public String getHotel_Name() {
        return Hotel_Name;
    }

    public void setHotel_Name(String hotel_Name) {
        Hotel_Name = hotel_Name;
    }

    public String getCRKEY() {
        return CRKEY;
    }

    public void setCRKEY(String CRKEY) {
        this.CRKEY = CRKEY;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }
}
