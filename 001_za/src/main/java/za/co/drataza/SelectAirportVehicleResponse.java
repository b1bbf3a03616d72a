/*
 * Result of selectAirportVehicle, returning the uid that bookTicket needs together with the
 * DEP_ARR, ONE_RT and AIRPORT strings.
 */
package za.co.drataza;

public class SelectAirportVehicleResponse  {

    private String uid;
    private String DEP_ARR;
    private String ONE_RT;
    private String AIRPORT;

    /**
     * The only constructor takes all four values, so Java code cannot create an instance without
     * supplying them; passing null is still accepted.
     */
    public SelectAirportVehicleResponse(String uid, String DEP_ARR, String ONE_RT, String AIRPORT) {
        this.uid = uid;
        this.DEP_ARR = DEP_ARR;
        this.ONE_RT = ONE_RT;
        this.AIRPORT = AIRPORT;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDEP_ARR() {
        return DEP_ARR;
    }

    public void setDEP_ARR(String DEP_ARR) {
        this.DEP_ARR = DEP_ARR;
    }

    public String getONE_RT() {
        return ONE_RT;
    }

    public void setONE_RT(String ONE_RT) {
        this.ONE_RT = ONE_RT;
    }

    public String getAIRPORT() {
        return AIRPORT;
    }

    public void setAIRPORT(String AIRPORT) {
        this.AIRPORT = AIRPORT;
    }
}
