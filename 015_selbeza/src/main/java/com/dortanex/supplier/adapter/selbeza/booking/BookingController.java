/*
 * Books the instructions of a supplier booking request in parallel. book first loads every
 * referenced quote through the request's persistence. It then runs one
 * ProcessBookingInstructionTask per instruction on the request's executor, giving each task the
 * full quote list plus the supplier client, credentials manager and accommodation manager. Finally
 * it collects one booking result per instruction.
 */
package com.dortanex.supplier.adapter.selbeza.booking;

import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BookingController {


    /**
     * Blocks until every task has finished, because invokeAll waits for all of them. Results are
     * added in instruction order, since invokeAll returns futures in task order. A failed task
     * yields a BookingException whose description is the caught exception's text, typically the
     * ExecutionException wrapping the task's own failure, so one failure does not stop the others
     * from being reported. A missing quote or an interruption aborts the whole call with a
     * RuntimeException.
     */
    public SupplierBookingResponse book(SelbeZaBookingRequest request) throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {

        SupplierBookingResponse response = new SupplierBookingResponse();

        try {
            logger.log(Level.FINE, "Retrieving all quotes for booking request");
            RetreiveQuotesResponse retrieveQuotesResponse = request.getPersistence().retrieveQuotes(createRetrieveQuotesRequest(request.getSupplierBookingRequest()));

            logger.log(Level.FINE, "Setting up parralel booking tasks");
            List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
            for (BookingInstruction bookingInstruction : request.getSupplierBookingRequest().getBookingInstruction()) {
                tasks.add(new ProcessBookingInstructionTask(bookingInstruction, request.getSelbeZa(), retrieveQuotesResponse.getQuote(), request.getCredentialsManager(), request.getAccommodationManager()));
            }

            logger.log(Level.FINE, "Waiting for bookings to complete");
            List<Future<BookingResult>> taskHandles = request.getExecutorService().invokeAll(tasks);

            logger.log(Level.FINE, "Collecting results");
            for (Future<BookingResult> result : taskHandles) {
                try {
                    response.getBookingResult().add(result.get());
                } catch (Exception e) {
                    e.printStackTrace();
                    BookingException bex = new BookingException();
                    bex.setDescription(e.toString());
                    response.getBookingResult().add(bex);
                }
            }
        } catch (QuoteNotFound e) {
            e.printStackTrace();
            throw new RuntimeException("One or more quotes have gone missing: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            e.printStackTrace();
            throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
        }
        return response;
    }

    /**
     * Collects each instruction's quote ID in instruction order. Duplicate quote references are
     * kept, and a request with no instructions gives an empty ID list.
     */
    public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {
        RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
        for (BookingInstruction bi : supplierBookingRequest.getBookingInstruction()) {
            rqr.getId().add(bi.getQuote());
        }
        return rqr;
    }

    private final static Logger logger = Logger.getLogger(BookingController.class.getName());
}
