/*
 * Deprecated request for getRatesBetweenSuburbAndDestination: GetRateRequest holds the start time
 * and AuthInfo, and this class adds a suburb and a destination as Integer values.
 */
package za.co.gallanex;

import javax.xml.datatype.XMLGregorianCalendar;

@Deprecated
public class GetRatesBetweenSuburbAndDestinationRequest extends GetRateRequest {
    
    private Integer suburb;
    private Integer destination;

    /**
     * Leaves every field null until the setters run.
     */
    public GetRatesBetweenSuburbAndDestinationRequest() {}
    
    public GetRatesBetweenSuburbAndDestinationRequest(Integer suburb, Integer destination, XMLGregorianCalendar startTime, AuthInfo authInfo) {
        // Time and AuthInfo go to GetRateRequest first, as Java requires.
        super(startTime, authInfo);
        this.suburb = suburb;
        this.destination = destination;
    }

    public Integer getSuburb() {
        return suburb;
    }

    public void setSuburb(Integer suburb) {
        this.suburb = suburb;
    }

    public Integer getDestination() {
        return destination;
    }

    public void setDestination(Integer destination) {
        this.destination = destination;
    }

}
