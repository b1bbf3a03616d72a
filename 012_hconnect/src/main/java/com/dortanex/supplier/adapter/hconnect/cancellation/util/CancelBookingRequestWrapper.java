/*
 * Bundles the three inputs a cancellation call needs: the authentication header, the supplier's
 * cancel request and the hotel code. RequestBuilder fills it through the three-argument
 * constructor, while the no-argument constructor and the setters let a caller fill it field by
 * field instead. No field is checked, so any of them may hold null.
 */
package com.dortanex.supplier.adapter.hconnect.cancellation.util;

import com.dortanex.supplier.adapter.hconnect.util.Header;

import za.co.hsolutions.hconnect.CancelBookingRequest;

public class CancelBookingRequestWrapper{

    private Header header;
    private CancelBookingRequest cancelBookingRequest;
    private String hotelCode;

    /**
     * Leaves all three fields null until the setters run.
     */
    public CancelBookingRequestWrapper(){
    }

    public CancelBookingRequestWrapper(Header header,
            CancelBookingRequest cancelBookingRequest,
            String hotelCode) {
        super();
        this.header = header;
        this.cancelBookingRequest = cancelBookingRequest;
        this.hotelCode = hotelCode;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public CancelBookingRequest getCancelBookingRequest() {
        return cancelBookingRequest;
    }

    public void setCancelBookingRequest(
            CancelBookingRequest cancelBookingRequest) {
        this.cancelBookingRequest = cancelBookingRequest;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

}
