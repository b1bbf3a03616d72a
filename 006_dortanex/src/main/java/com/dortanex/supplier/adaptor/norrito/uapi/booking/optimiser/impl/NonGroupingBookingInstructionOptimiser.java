package com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.impl;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.BookingInstructionOptimiser;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.MissingQuoteException;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Optimiser that never groups: every booking instruction becomes its own optimised instruction, in
 * input order.
 */
public class NonGroupingBookingInstructionOptimiser implements BookingInstructionOptimiser {
    /**
     * Turn a list of booking instructions into a list of {@link OptimisedBookingInstruction}s
     *
     * @param bookingInstructions The booking instructions to be optimised
     * @param quotes              The quotes referenced by those booking instructions
     * @return A list of {@link OptimisedBookingInstruction}s that can be executed as booking requests
     * @throws MissingQuoteException If any of the booking {@link Quote}s are missing from the list of quotes
     *                               provided.
     */
    @Override
    public List<OptimisedBookingInstruction> optimiseBookingInstructions(List<BookingInstruction> bookingInstructions, Collection<Quote> quotes) throws MissingQuoteException {
        List<OptimisedBookingInstruction> results = new ArrayList<>();

        // Throws NullPointerException on null quotes, before any instruction is read.
        Map<String, Quote> quoteMap = buildQuoteMap(quotes);

        // one OBI per booking instruction, no grouping
        for (BookingInstruction bi : bookingInstructions) {
            // Requires every instruction to have an order, otherwise this throws
            // NullPointerException. Cost allocation is not carried over, unlike in the grouping
            // optimiser.
            OptimisedBookingInstruction obi = new OptimisedBookingInstruction(bi.getServiceInformation(),
                    null, bi.getTravelArranger(), bi.getOrder().getCompany(), null);

            // add the original booking instruction to the new obi
            obi.getOriginalBookingInstructions().add(bi);

            // get hold of the quote for this service
            Quote quote = quoteMap.get(bi.getQuote());

            if (quote != null) {
                MappedQuote mq = new MappedQuote(bi.getServiceInformation(), quote);
                obi.getQuotes().add(mq);
                results.add(obi);
            }
            else {
                // Results built so far are discarded, so the call either succeeds for every
                // instruction or fails as a whole.
                throw new MissingQuoteException(bi.getQuote());
            }
        }

        return results;
    }

    /**
     * Same URI lookup as the grouping optimiser: the last quote wins on a duplicate URI.
     */
    public Map<String, Quote> buildQuoteMap(Collection<Quote> quotes) {
        logger.log(Level.FINER,"Building quote map");
        // build the map we'll use to retrieve Quotes by URI
        if (quotes == null) throw new NullPointerException("No quotes have been provided");
        Map<String, Quote> quoteMap = new HashMap<>();
        for (Quote q : quotes) {
            logger.log(Level.FINER,"Adding quote " + q.getUri() + " to map");
            quoteMap.put(q.getUri(), q);
        }

        return quoteMap;
    }

    private static Logger logger = Logger.getLogger(NonGroupingBookingInstructionOptimiser.class.getName());

}
