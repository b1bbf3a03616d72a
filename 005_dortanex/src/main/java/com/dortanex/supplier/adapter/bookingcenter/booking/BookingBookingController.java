/*
 * Books every instruction of a supplier booking request in parallel and collects one result per
 * instruction. book first uses createRetrieveQuotesRequest to gather the quote id of each
 * instruction. It fetches all of those quotes in a single persistence call, then pairs each
 * instruction with the fetched quotes and the services carried by the BookingCenterBookingRequest
 * in a ProcessBookingInstructionTask. The supplied executor runs all tasks and book waits for
 * every one, adding results in instruction order. A task whose future fails is recorded as a
 * BookingException holding the exception text.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking;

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

public class BookingBookingController {

    /**
     * Logger for this class
     */
    private static final Logger logger = Logger.getLogger( BookingBookingController.class.getName() );

    /**
     * Default constructor
     */
    public BookingBookingController() {

    }

    /**
     * Returns a response holding one result per booking instruction, in the same order. With no
     * instructions it still makes one quote retrieval and returns an empty response. A missing
     * quote or an interrupt while waiting is rethrown as a RuntimeException, so no partial
     * response is returned in those two cases.
     */
    public SupplierBookingResponse book( BookingCenterBookingRequest bookingCenterBookingRequest )
            throws InsufficientInformation,
                    QuoteExpired,
                    TermsAndConditionsNotAccepted {
        
        logger.log( Level.FINER, "Processing call to make booking" );
        SupplierBookingResponse response = new SupplierBookingResponse();
        try {
            logger.log( Level.FINER, "Retrieving all quotes for booking request" );
            RetreiveQuotesRequest retreiveQuotesRequest = createRetrieveQuotesRequest( bookingCenterBookingRequest.getSupplierBookingRequest() );
            // Quotes are fetched once up front, and the same list is handed to every task, which
            // only searches it locally.
            RetreiveQuotesResponse retreiveQuotesResponse = bookingCenterBookingRequest.getPersistence().retrieveQuotes( retreiveQuotesRequest );
            
            logger.log( Level.FINER, "Setting up parralel booking tasks" );
            List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
            for( BookingInstruction bookingInstruction : bookingCenterBookingRequest.getSupplierBookingRequest().getBookingInstruction() ) {
                tasks.add( new ProcessBookingInstructionTask( bookingInstruction,
                                                              bookingCenterBookingRequest.getBookingCenterBooking(),
                                                              retreiveQuotesResponse.getQuote(),
                                                              bookingCenterBookingRequest.getCredentialsManager(),
                                                              bookingCenterBookingRequest.getAccommodationManager(),
                                                              bookingCenterBookingRequest.getEmailSender(),
                                                              bookingCenterBookingRequest.getShortMessageService(),
                                                              bookingCenterBookingRequest.getServiceProviderDirectory(),
                                                              bookingCenterBookingRequest.getCorporateClientDirectory(),
                                                              bookingCenterBookingRequest.getBaseUrlForCommunicationConfirmation()) );
            }
            
            logger.log( Level.FINER, "Waiting for bookings to complete" );
            // invokeAll blocks until every task has finished and returns the futures in the same
            // order as the task list. An interrupt during this wait is caught below.
            List<Future<BookingResult>> taskHandles = bookingCenterBookingRequest.getExecutorService().invokeAll( tasks );
            
            logger.log( Level.FINER, "Collecting results" );
            for( Future<BookingResult> result : taskHandles ) {
                try {
                    // get does not wait here because invokeAll already did. It throws only if the
                    // task itself threw, which is wrapped in an ExecutionException. The task's own
                    // handler turns every Exception into a result, so only throwables it does not
                    // catch reach this branch.
                    response.getBookingResult().add( result.get() );
                } catch( Exception e ) {
                    // TODO : Log error
                    BookingException bex = new BookingException();
                    // toString gives the exception class name plus its message. Unlike exceptions
                    // built by the task, this one carries no URI or quote.
                    bex.setDescription( e.toString() );
                    response.getBookingResult().add( bex );
                }
            }
        } catch( QuoteNotFound qnf ) {
            throw new RuntimeException( "One or more quotes have gone missing: " + qnf.getMessage(), qnf );
        } catch( InterruptedException ie ) {
            throw new RuntimeException( "Booking process interrupted by shutdown or forceful termination", ie );
        }
        
        return response;
    }

    /**
     * Helper method for creating a request to retrieve all quotes based on the
     * booking instructions in the given {@link SupplierBookingRequest}.
     * 
     * @param supplierBookingRequest
     *            {@link SupplierBookingRequest} from which this request is built
     *            up
     * @return {@link RetreiveQuotesRequest} which contains all quotes in the
     *         {@link BookingInstruction}'s contained in SupplierBookingRequest
     */
    public RetreiveQuotesRequest createRetrieveQuotesRequest( SupplierBookingRequest supplierBookingRequest ) {
        RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
        for( BookingInstruction bi : supplierBookingRequest.getBookingInstruction() ) {
            // Each instruction contributes its quote id as it stands, so duplicates are kept and
            // instruction order is preserved.
            rqr.getId().add( bi.getQuote() );
        }
        return rqr;
    }
}
