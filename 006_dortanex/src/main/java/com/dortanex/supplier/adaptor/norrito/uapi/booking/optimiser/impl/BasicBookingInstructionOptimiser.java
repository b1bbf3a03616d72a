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
 * Default optimiser that puts the whole batch into one group and merges it into a single optimised
 * instruction.
 */
public class BasicBookingInstructionOptimiser implements BookingInstructionOptimiser {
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
        // a map to allow retrieval of the appropriate quote for each of the booking instructions.
        logger.log(Level.FINER,"Optimising booking instructions " + bookingInstructions + " with quotes " + quotes);
        // Duplicate URIs keep only the last quote, and a null quote collection throws
        // NullPointerException before any grouping happens.
        Map<String, Quote> quoteMap = buildQuoteMap(quotes);
        // group the booking instructions
        List<List<BookingInstruction>> groups = groupBookingInstructions(bookingInstructions, quoteMap);
        // merge each group into an optimised booking instruction
        List<OptimisedBookingInstruction> obis = new ArrayList<>();
        // One optimised instruction per group, in group order. With the default grouping this
        // gives exactly one result, even for an empty input list.
        for (List<BookingInstruction> group : groups) {
            obis.add(merge(group, quoteMap));
        }
        return obis;
    }

    /**
     * Group up booking instructions. Override this method in any subclasses if you want to have
     * different groupings of booking instructions.
     *
     * @param bookingInstructions The unoptimised booking instructions
     * @param quotes              By URI access to the quotes
     * @return A list of grouped booking instructions
     */
    public List<List<BookingInstruction>> groupBookingInstructions(Collection<BookingInstruction> bookingInstructions,
                                                                   Map<String, Quote> quotes) {
        // The simplest thing to do here is to group the entire batch into a single OptimisedBookingInstruction
        List<List<BookingInstruction>> groupings = new ArrayList<>();
        // Every instruction lands in the same group and input order is kept. An empty input still
        // yields one empty group.
        List<BookingInstruction> group = new ArrayList<>();
        for (BookingInstruction bi : bookingInstructions) {
            group.add(bi);
        }
        groupings.add(group);
        return groupings;
    }

    /**
     * Attempt to merge the top level information that is repeated over multiple booking
     * instructions into a single {@link OptimisedBookingInstruction}. The validity of
     * this information is NOT checked.
     *
     * @param groupedInstructions The instructions to merge
     * @param quotes              A URI to quote map to allow lookup of the required quote
     * @return A merged instruction that represents the PNR to create
     * @throws MissingQuoteException If the quote of any instruction is not in the map
     */
    public OptimisedBookingInstruction merge(List<BookingInstruction> groupedInstructions, Map<String, Quote> quotes) throws MissingQuoteException {
        // go through the instructions and populate the OBI with anything we find
        logger.log(Level.FINER,"Merging grouped instructions to an optimised booking request: " + groupedInstructions);
        // Company, travel arranger and cost allocation are taken from the first instruction that
        // has them. Later differing values are dropped without notice.
        OptimisedBookingInstruction obi = new OptimisedBookingInstruction();

        for (BookingInstruction bi : groupedInstructions) {
            // get the quote that relates to this instruction
            Quote quote = quotes.get(bi.getQuote());

            // A missing quote throws at once, abandoning the partly built merge, so one bad
            // reference fails the whole group.
            if (quote != null) {
                // The URI is preferred for the log text, with toString used only when the quote
                // has no URI.
                logger.log(Level.FINER, "Creating MappedQuote for quote: " + ((quote.getUri() != null) ? quote.getUri() : quote.toString()));
                MappedQuote mq = new MappedQuote(bi.getServiceInformation(), quote);

                obi.getQuotes().add(mq);

                // in order to know what booking messages will be required to book the data in this booking instruction,
                // we need to build a list of them.
                obi.getServiceInformation().addAll(bi.getServiceInformation());

                // add any more global items at this point, e.g. the company
                if (obi.getCompany() == null && bi.getOrder() != null && bi.getOrder().getCompany() != null) {
                    logger.log(Level.FINER, "Setting order from original booking instruction");
                    obi.setCompany(bi.getOrder().getCompany());
                }

                if (obi.getTravelArranger() == null && bi.getTravelArranger() != null) {
                    logger.log(Level.FINER, "Setting travel arranger from original booking instruction");
                    obi.setTravelArranger(bi.getTravelArranger());
                }

                if (obi.getCostAllocation() == null && bi.getCostAllocation() != null) {
                    logger.log(Level.FINER, "Setting cost allocation from original booking instruction");
                    obi.setCostAllocation(bi.getCostAllocation());
                }

                // Each instruction is recorded only after its quote is found, so the originals
                // list always matches the mapped quotes one to one.
                obi.getOriginalBookingInstructions().add(bi);
            } else {
                throw new MissingQuoteException(bi.getQuote());
            }
        }

        return obi;
    }

    /**
     * Builds the URI lookup. A quote with a null URI is stored under the null key, which HashMap
     * allows.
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

    private static Logger logger = Logger.getLogger(BasicBookingInstructionOptimiser.class.getName());

}
