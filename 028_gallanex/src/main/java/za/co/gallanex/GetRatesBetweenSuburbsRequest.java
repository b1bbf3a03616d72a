/*
 * Deprecated request for getRatesBetweenSuburbs: two Integer suburbs on top of the pickup time and
 * AuthInfo kept by GetRateRequest.
 */
package za.co.gallanex;

import javax.xml.datatype.XMLGregorianCalendar;

@Deprecated
public class GetRatesBetweenSuburbsRequest extends GetRateRequest {
    
    private Integer suburb1;
    private Integer suburb2;

    public GetRatesBetweenSuburbsRequest() {
    }
    
    /**
     * Nothing checks that suburb1 and suburb2 differ or are non-null; the pickup time and AuthInfo
     * pass straight to the superclass.
     */
    public GetRatesBetweenSuburbsRequest(Integer suburb1, Integer suburb2, XMLGregorianCalendar pickupTime, AuthInfo authInfo) {
        super(pickupTime, authInfo);
        this.suburb1 = suburb1;
        this.suburb2 = suburb2;
    }

    public Integer getSuburb1() {
        return suburb1;
    }

    public void setSuburb1(Integer suburb1) {
        this.suburb1 = suburb1;
    }

    public Integer getSuburb2() {
        return suburb2;
    }

    public void setSuburb2(Integer suburb2) {
        this.suburb2 = suburb2;
    }
    


}
