/*
 * Carries the inputs that ResponseBuilder.buildBookingResponse needs: the booking instruction, the
 * quote that was booked, the supplier's booking response and a uid. It is a plain mutable holder
 * with no checks of its own. ResponseBuilderImpl reads the instruction, the quote and the uid from
 * it.
 */
package com.dortanex.supplier.adapter.drataza.booking.util;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import za.co.drataza.BookTicketResponse;

public class BuildBookingConfirmationRequest {

    private BookingInstruction bookingInstruction;
    private Quote bookedQuote;
    private BookTicketResponse bookTicketResponse;
    /**
     * ResponseBuilderImpl uses this uid three times: as the confirmation's supplier reference, as
     * every service's confirmation number and as the invoice number.
     */
    private String uid;

    public BuildBookingConfirmationRequest(BookingInstruction bookingInstruction,
                                           Quote bookedQuote,
                                           BookTicketResponse response,
                                           String uid) {
        this.bookingInstruction = bookingInstruction;
        this.bookedQuote = bookedQuote;
        this.bookTicketResponse = response;
        this.uid = uid;
    }

    public BookingInstruction getBookingInstruction() {
        return bookingInstruction;
    }

    public void setBookingInstruction(BookingInstruction bookingInstruction) {
        this.bookingInstruction = bookingInstruction;
    }

    public Quote getBookedQuote() {
        return bookedQuote;
    }

    public void setBookedQuote(Quote bookedQuote) {
        this.bookedQuote = bookedQuote;
    }

    public BookTicketResponse getBookTicketResponse() {
        return bookTicketResponse;
    }

    public void setBookTicketResponse(BookTicketResponse bookTicketResponse) {
        this.bookTicketResponse = bookTicketResponse;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
