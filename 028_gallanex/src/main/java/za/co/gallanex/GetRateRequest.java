package za.co.gallanex;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * What every (deprecated) rate request carries: the pick-up time and the credentials.
 */
@Deprecated
public class GetRateRequest {

    /**
     * Null when built by the no-argument constructor; there are no setters, so only the
     * two-argument constructor fills them.
     */
    private XMLGregorianCalendar pickupTime;
    private AuthInfo authInfo;

    public GetRateRequest() {
    }

    public GetRateRequest(XMLGregorianCalendar pickupTime, AuthInfo authInfo) {
        this.pickupTime = pickupTime;
        this.authInfo = authInfo;
    }

    public XMLGregorianCalendar getPickupTime() {
        return pickupTime;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }
}
