/*
 * Input for selectAirportVehicle: the uid from getQuote, two vehicle id fields, and the AuthInfo.
 */
package za.co.drataza;

public class SelectAirportVehicleRequest  {

    private String uid;
    private String vehicle_id1;
    private String vehicle_id2;

    private AuthInfo authInfo;

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public SelectAirportVehicleRequest( ) {

    }


    /**
     * Does not set authInfo, so setAuthInfo is still needed if the request should carry one.
     */
    public SelectAirportVehicleRequest(String uid, String vehicle_id1, String vehicle_id2) {
        this.uid = uid;
        this.vehicle_id1 = vehicle_id1;
        this.vehicle_id2 = vehicle_id2;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVehicle_id1() {
        return vehicle_id1;
    }

    public void setVehicle_id1(String vehicle_id1) {
        this.vehicle_id1 = vehicle_id1;
    }

    public String getVehicle_id2() {
        return vehicle_id2;
    }

    public void setVehicle_id2(String vehicle_id2) {
        this.vehicle_id2 = vehicle_id2;
    }
}
