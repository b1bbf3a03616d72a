/*
 * Carries every input for the booking call of DrataZa: the uid obtained earlier in the quote flow,
 * passenger contact details, departure and arrival leg details, a free comment, and payment card
 * data, plus the AuthInfo that goes with the request. Every field is a plain String except
 * authInfo, there is no constructor beyond the default, and the setters store values unchecked, so
 * anything unset is null when the request is sent.
 */
package za.co.drataza;

public class BookTicketRequest {
    /**
     * Expected to hold the uid carried from getQuote through selectAirportVehicle, per the DrataZa
     * interface; nothing in this class checks it.
     */
    private String uid;
    private String F_NAME;
    private String L_NAME;
    /**
     * Both phone numbers are free text with no format enforced here.
     */
    private String H_PHONE;
    private String C_PHONE;
    private String EMAIL_ADDRESS;
    /**
     * The DEP_ fields here and the ARR_ fields below form two parallel groups, one per leg, with
     * matching suffixes; nothing in this class requires either group to be filled.
     */
    private String DEP_AIRLINE;
    private String DEP_FLIGHT;
    private String DEP_AIRPORT;
    private String DEP_LOC;
    private String DEP_LUGGAGE;
    private String DEP_STREET;
    private String ARR_AIRLINE;
    private String ARR_FLIGHT;
    private String ARR_LOC;
    private String ARR_AIRPORT;
    private String ARR_LUGGAGE;
    private String ARR_STREET;
    /**
     * Free text passed through unchanged.
     */
    private String COMMENT_BOX;
    /**
     * The payment mode and the CARD_ fields after it are plain strings; no card validation,
     * masking or formatting happens in this class.
     */
    private String PAYMENT_MODE;
    private String CARD_NAME;
    private String CARD_ADDRESS;
    private String CARD_CITY;
    private String CARD_STATE;
    private String CARD_ZIP;
    private String CARD_TYPE;
    /**
     * Held as text, so leading zeros and spaces are kept exactly as set.
     */
    private String CARD_NUMBER;
    private String CARD_CVV;
    /**
     * Expiry month and year are separate strings, so any combining or range check, such as month 1
     * to 12, is not done here.
     */
    private String CARD_EXP_MONTH;
    private String CARD_EXP_YEAR;
    /**
     * Stored by reference as passed in; this class neither creates nor checks it.
     */
    private AuthInfo authInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getF_NAME() {
        return F_NAME;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which Java treats
     * as a distinct name, so the plain assignment reaches the field; naming the parameter F_NAME
     * would need this. to avoid assigning it to itself.
     */
    public void setF_NAME(String f_NAME) {
        F_NAME = f_NAME;
    }

    public String getL_NAME() {
        return L_NAME;
    }

    public void setL_NAME(String l_NAME) {
        L_NAME = l_NAME;
    }

    public String getH_PHONE() {
        return H_PHONE;
    }

    public void setH_PHONE(String h_PHONE) {
        H_PHONE = h_PHONE;
    }

    public String getC_PHONE() {
        return C_PHONE;
    }

    public void setC_PHONE(String c_PHONE) {
        C_PHONE = c_PHONE;
    }

    public String getEMAIL_ADDRESS() {
        return EMAIL_ADDRESS;
    }

    /**
     * Unlike the setters above, this one and the later setters use this. because the parameter has
     * exactly the field's name.
     */
    public void setEMAIL_ADDRESS(String EMAIL_ADDRESS) {
        this.EMAIL_ADDRESS = EMAIL_ADDRESS;
    }

    public String getDEP_AIRLINE() {
        return DEP_AIRLINE;
    }

    public void setDEP_AIRLINE(String DEP_AIRLINE) {
        this.DEP_AIRLINE = DEP_AIRLINE;
    }

    public String getDEP_FLIGHT() {
        return DEP_FLIGHT;
    }

    public void setDEP_FLIGHT(String DEP_FLIGHT) {
        this.DEP_FLIGHT = DEP_FLIGHT;
    }

    public String getDEP_AIRPORT() {
        return DEP_AIRPORT;
    }

    public void setDEP_AIRPORT(String DEP_AIRPORT) {
        this.DEP_AIRPORT = DEP_AIRPORT;
    }

    public String getDEP_LOC() {
        return DEP_LOC;
    }

    public void setDEP_LOC(String DEP_LOC) {
        this.DEP_LOC = DEP_LOC;
    }

    public String getDEP_LUGGAGE() {
        return DEP_LUGGAGE;
    }

    public void setDEP_LUGGAGE(String DEP_LUGGAGE) {
        this.DEP_LUGGAGE = DEP_LUGGAGE;
    }

    public String getDEP_STREET() {
        return DEP_STREET;
    }

    public void setDEP_STREET(String DEP_STREET) {
        this.DEP_STREET = DEP_STREET;
    }

    public String getARR_AIRLINE() {
        return ARR_AIRLINE;
    }

    public void setARR_AIRLINE(String ARR_AIRLINE) {
        this.ARR_AIRLINE = ARR_AIRLINE;
    }

    public String getARR_FLIGHT() {
        return ARR_FLIGHT;
    }

    public void setARR_FLIGHT(String ARR_FLIGHT) {
        this.ARR_FLIGHT = ARR_FLIGHT;
    }

    public String getARR_LOC() {
        return ARR_LOC;
    }

    public void setARR_LOC(String ARR_LOC) {
        this.ARR_LOC = ARR_LOC;
    }

    public String getARR_AIRPORT() {
        return ARR_AIRPORT;
    }

    public void setARR_AIRPORT(String ARR_AIRPORT) {
        this.ARR_AIRPORT = ARR_AIRPORT;
    }

    public String getARR_LUGGAGE() {
        return ARR_LUGGAGE;
    }

    public void setARR_LUGGAGE(String ARR_LUGGAGE) {
        this.ARR_LUGGAGE = ARR_LUGGAGE;
    }

    public String getARR_STREET() {
        return ARR_STREET;
    }

    public void setARR_STREET(String ARR_STREET) {
        this.ARR_STREET = ARR_STREET;
    }

    public String getCOMMENT_BOX() {
        return COMMENT_BOX;
    }

    public void setCOMMENT_BOX(String COMMENT_BOX) {
        this.COMMENT_BOX = COMMENT_BOX;
    }

    public String getPAYMENT_MODE() {
        return PAYMENT_MODE;
    }

    public void setPAYMENT_MODE(String PAYMENT_MODE) {
        this.PAYMENT_MODE = PAYMENT_MODE;
    }

    public String getCARD_NAME() {
        return CARD_NAME;
    }

    public void setCARD_NAME(String CARD_NAME) {
        this.CARD_NAME = CARD_NAME;
    }

    public String getCARD_ADDRESS() {
        return CARD_ADDRESS;
    }

    public void setCARD_ADDRESS(String CARD_ADDRESS) {
        this.CARD_ADDRESS = CARD_ADDRESS;
    }

    public String getCARD_CITY() {
        return CARD_CITY;
    }

    public void setCARD_CITY(String CARD_CITY) {
        this.CARD_CITY = CARD_CITY;
    }

    public String getCARD_STATE() {
        return CARD_STATE;
    }

    public void setCARD_STATE(String CARD_STATE) {
        this.CARD_STATE = CARD_STATE;
    }

    public String getCARD_ZIP() {
        return CARD_ZIP;
    }

    public void setCARD_ZIP(String CARD_ZIP) {
        this.CARD_ZIP = CARD_ZIP;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    public String getCARD_CVV() {
        return CARD_CVV;
    }

    public void setCARD_CVV(String CARD_CVV) {
        this.CARD_CVV = CARD_CVV;
    }

    public String getCARD_EXP_MONTH() {
        return CARD_EXP_MONTH;
    }

    public void setCARD_EXP_MONTH(String CARD_EXP_MONTH) {
        this.CARD_EXP_MONTH = CARD_EXP_MONTH;
    }

    public String getCARD_EXP_YEAR() {
        return CARD_EXP_YEAR;
    }

    public void setCARD_EXP_YEAR(String CARD_EXP_YEAR) {
        this.CARD_EXP_YEAR = CARD_EXP_YEAR;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }
}
