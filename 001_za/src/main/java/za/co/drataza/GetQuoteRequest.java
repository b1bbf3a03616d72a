/*
 * Holds the inputs for getQuote: the airport code, the DEP_ARR and ONE_RT values, a departure
 * group and an arrival group of six fields each, and the AuthInfo. Every value but authInfo is a
 * String stored unchecked, so dates, times and passenger counts reach the service in whatever text
 * form the caller set. SelectAirportVehicleResponse later carries fields with the same DEP_ARR and
 * ONE_RT names.
 */
package za.co.drataza;

public class GetQuoteRequest  {

    private String AIRPORT_CODE;
    /**
     * Both values are plain strings with no set of allowed values enforced here.
     */
    private String DEP_ARR;
    private String ONE_RT;
    /**
     * Date and time are separate strings; combining or checking them is not done in this class.
     */
    private String DEP_DATE;
    private String DEP_TIME;
    private String DEP_TERM;
    private String DEP_CITY;
    private String DEP_POI;
    /**
     * A passenger count held as text, so it is not checked to be a number, let alone positive.
     */
    private String DEP_NUM_PASS;
    /**
     * Arrival group mirroring the DEP_ fields above suffix for suffix; an edit to one group needs
     * the matching edit here to keep them parallel.
     */
    private String ARR_DATE;
    private String ARR_TIME;
    private String ARR_TERM;
    private String ARR_CITY;
    private String ARR_POI;
    private String ARR_NUM_PASS;
    /**
     * Stored by reference; not created or checked here.
     */
    private AuthInfo authInfo;

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public String getAIRPORT_CODE() {
        return AIRPORT_CODE;
    }

    public void setAIRPORT_CODE(String AIRPORT_CODE) {
        this.AIRPORT_CODE = AIRPORT_CODE;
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

    public String getDEP_DATE() {
        return DEP_DATE;
    }

    public void setDEP_DATE(String DEP_DATE) {
        this.DEP_DATE = DEP_DATE;
    }

    public String getDEP_TIME() {
        return DEP_TIME;
    }

    public void setDEP_TIME(String DEP_TIME) {
        this.DEP_TIME = DEP_TIME;
    }

    public String getDEP_TERM() {
        return DEP_TERM;
    }

    public void setDEP_TERM(String DEP_TERM) {
        this.DEP_TERM = DEP_TERM;
    }

    public String getDEP_CITY() {
        return DEP_CITY;
    }

    public void setDEP_CITY(String DEP_CITY) {
        this.DEP_CITY = DEP_CITY;
    }

    public String getDEP_POI() {
        return DEP_POI;
    }

    public void setDEP_POI(String DEP_POI) {
        this.DEP_POI = DEP_POI;
    }

    public String getDEP_NUM_PASS() {
        return DEP_NUM_PASS;
    }

    public void setDEP_NUM_PASS(String DEP_NUM_PASS) {
        this.DEP_NUM_PASS = DEP_NUM_PASS;
    }

    public String getARR_DATE() {
        return ARR_DATE;
    }

    public void setARR_DATE(String ARR_DATE) {
        this.ARR_DATE = ARR_DATE;
    }

    public String getARR_TIME() {
        return ARR_TIME;
    }

    public void setARR_TIME(String ARR_TIME) {
        this.ARR_TIME = ARR_TIME;
    }

    public String getARR_TERM() {
        return ARR_TERM;
    }

    public void setARR_TERM(String ARR_TERM) {
        this.ARR_TERM = ARR_TERM;
    }

    public String getARR_CITY() {
        return ARR_CITY;
    }

    public void setARR_CITY(String ARR_CITY) {
        this.ARR_CITY = ARR_CITY;
    }

    public String getARR_POI() {
        return ARR_POI;
    }

    public void setARR_POI(String ARR_POI) {
        this.ARR_POI = ARR_POI;
    }

    public String getARR_NUM_PASS() {
        return ARR_NUM_PASS;
    }

    public void setARR_NUM_PASS(String ARR_NUM_PASS) {
        this.ARR_NUM_PASS = ARR_NUM_PASS;
    }

}
