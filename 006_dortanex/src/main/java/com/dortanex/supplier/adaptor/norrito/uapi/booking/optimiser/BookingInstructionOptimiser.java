package com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import java.util.Collection;
import java.util.List;

/**
 * Contract for turning booking instructions into groups that can each be sent as one booking
 * request. Quotes are matched to instructions by quote URI, and a missing quote fails the whole
 * call.
 */
public interface BookingInstructionOptimiser {

    /**
     * Turn a list of booking instructions into a list of {@link OptimisedBookingInstruction}s
     * @param bookingInstructions The booking instructions to be optimised
     * @param quotes The quotes referenced by those booking instructions
     * @return A list of {@link OptimisedBookingInstruction}s that can be executed as booking requests
     * @throws MissingQuoteException If any of the booking {@link Quote}s are missing from the list of quotes
     *           provided.
     */
    List<OptimisedBookingInstruction> optimiseBookingInstructions(List<BookingInstruction> bookingInstructions, Collection<Quote> quotes) throws MissingQuoteException;

}
