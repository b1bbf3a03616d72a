/*
 * Books every instruction of a supplier booking request in parallel. All quotes named by the
 * instructions are fetched in one persistence call. Supplier codes are then resolved for each
 * instruction's location, and one task is built per bookable instruction. The tasks run through
 * the request's executor with invokeAll, which waits for all of them to finish, and their results
 * are gathered into one response. A QuoteNotFound or an interrupt while waiting becomes a
 * RuntimeException.
 */
package com.dortanex.supplier.adapter.zalvedor.booking;

import com.dortanex.supplier.adapter.zalvedor.util.LocationUtil;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ZalvedorBookingController {

    /**
     * Instructions with no supplier code for their location get no task; a BookingException
     * result is returned for each of them instead.
     */
    public SupplierBookingResponse book(ZalvedorBookingRequest zalvedorBookingRequest)
            throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {

        SupplierBookingResponse response = new SupplierBookingResponse();
        try {

            logger.log(Level.FINE, "Retrieving all quotes for booking request");
            // The quote list is retrieved once, and the same list is handed to every task, which
            // then searches it locally by URI.
            RetreiveQuotesResponse retrieveQuotesResponse = zalvedorBookingRequest.getPersistence().retrieveQuotes(createRetrieveQuotesRequest(zalvedorBookingRequest.getSupplierBookingRequest()));

            logger.log(Level.FINE, "Setting up parralel booking tasks");
            List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
            Map<String, String> supplierCodesForLocation;
            for (BookingInstruction bookingInstruction : zalvedorBookingRequest.getSupplierBookingRequest().getBookingInstruction()) {
                // Only the first service of each instruction is used for the location lookup. A
                // non-vehicle first service is left to the task, whose service type check refuses
                // it.
                supplierCodesForLocation = !(bookingInstruction.getServiceInformation().get(0) instanceof VehicleHire) ? null
                        : LocationUtil.getSupplierCodeForLocation((VehicleHire) bookingInstruction.getServiceInformation().get(0),
                        zalvedorBookingRequest.getVehicleHireDepots());
                // A null map, meaning a non-vehicle first service, still gets a task. Only an
                // empty map, meaning a vehicle with no known codes, is refused here without
                // contacting the supplier.
                if (supplierCodesForLocation != null && supplierCodesForLocation.isEmpty()) {
                    logger.fine("No supplier codes for location, cannot book");
                    BookingException noCodes = new BookingException();
                    noCodes.getBookedQuote().add(bookingInstruction.getQuote());
                    noCodes.setDescription("No supplier codes for location, cannot book");
                    response.getBookingResult().add(noCodes);
                    continue;
                }
                tasks.add(new ProcessBookingInstructionTask(bookingInstruction, retrieveQuotesResponse.getQuote(), zalvedorBookingRequest, supplierCodesForLocation));
            }

            logger.log(Level.FINE, "Waiting for bookings to complete");
            // invokeAll blocks until every task has finished. Because each task catches its own
            // exceptions, get() below normally returns a BookingResult.
            List<Future<BookingResult>> taskHandles =
                    zalvedorBookingRequest.getExecutorService().invokeAll(tasks);

            logger.log(Level.FINE, "Collecting results");
            // Results keep the task order, after those of the instructions without supplier
            // codes.
            for (Future<BookingResult> result : taskHandles) {
                try {
                    response.getBookingResult().add(result.get());
                } catch (Exception e) {
                    BookingException bex = new BookingException();
                    bex.setDescription(e.getMessage());
                    response.getBookingResult().add(bex);
                }
            }
            return response;
        } catch (QuoteNotFound e) {
            throw new RuntimeException("One or more quotes have gone missing: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
        }

    }

    /**
     * Adds one id per instruction, in instruction order, keeping duplicates.
     */
    public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {

        RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
        for (BookingInstruction bi : supplierBookingRequest.getBookingInstruction()) {
            rqr.getId().add(bi.getQuote());
        }

        return rqr;
    }
    private static final Logger logger = Logger.getLogger(ZalvedorBookingController.class.getName());
}
