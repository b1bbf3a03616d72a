/*
 * Cancels a single booking with the supplier and turns the outcome into a CancellationResult. call
 * fetches the login credential the booking was made with and resolves the supplier's hotel code
 * from the first accommodation in the confirmation that names a service provider. It then builds
 * the cancel request, sends it through the supplier interface and converts the reply. Any
 * exception in these steps is logged and returned as a failure result, so the executor running the
 * task normally receives a value rather than an exception.
 */
package com.dortanex.supplier.adapter.hconnect.cancellation;

import com.dortanex.supplier.adapter.hconnect.HConnectInterface;
import com.dortanex.supplier.adapter.hconnect.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.hconnect.cancellation.util.ResponseBuilder;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance handles one instruction and is run once by the controller's executor; the fields
 * are set in the constructor and read by call.
 */
public class ProcessCancellationInstructionTask implements Callable<CancellationResult> {

    private HConnectInterface hConnectInterface;
    private BookingConfirmation bookingConfirmation;
    private CancellationInstruction cancellationInstruction;
    private BookingCredentialManager bookingCredentialManager;
    private static final Logger logger = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());
    private AccommodationManager accommodationManager;

    public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction, BookingConfirmation bookingConfirmation, HConnectInterface hConnectInterface, BookingCredentialManager bookingCredentialManager, AccommodationManager accommodationManager) {
        this.cancellationInstruction = cancellationInstruction;
        this.bookingConfirmation = bookingConfirmation;
        this.hConnectInterface = hConnectInterface;
        this.bookingCredentialManager = bookingCredentialManager;
        this.accommodationManager = accommodationManager;
    }

    public CancellationResult call() throws Exception {
        try {
            logger.fine("Requesting login credentials that were used to make booking: " + cancellationInstruction.getBooking());

            FindLoginCredentialForBookingRequest findBookingCredentialReq = new FindLoginCredentialForBookingRequest();
            findBookingCredentialReq.setBooking(cancellationInstruction.getBooking());
            // The credential lookup is keyed by the booking URI from the instruction, not by the
            // confirmation's URI.
            FindLoginCredentialForBookingResponse bookingCredentialResponse = bookingCredentialManager.findCredentialForBooking(findBookingCredentialReq);
            // May be null when no accommodation names a provider; that null is passed on to the
            // request builder.
            String hotelCode = getAllHotelCodes(accommodationManager, bookingConfirmation);
            // The credential response's nested credential is unwrapped and passed to the builder;
            // a response without a credential raises an exception that the catch below turns into
            // a failure result.
            return ResponseBuilder.createCancellationResult(hConnectInterface.cancelBooking(RequestBuilder.createCancelRequest(cancellationInstruction, bookingConfirmation, bookingCredentialResponse.getCredential().getCredential(), hotelCode)), bookingConfirmation);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Failed to cancel booking " + cancellationInstruction.getBooking() + ": " + e.getMessage(), e);
            return ResponseBuilder.createCancellationException(e, bookingConfirmation);
        }
    }

    // Returns the supplier hotel code of the first accommodation with a service provider, or null if there is none.
    private String getAllHotelCodes(AccommodationManager accommodationManager, BookingConfirmation bookingConfirmation) throws SupplierDoesNotExist {
        for (Service service : bookingConfirmation.getService()) {
            // Non-accommodation services are skipped; for services [transfer, accommodation with
            // no provider, accommodation with provider sp1] only sp1 is looked up.
            if (service instanceof com.dortanex.transit._2008a.accommodation.Accomodation) {
                com.dortanex.transit._2008a.accommodation.Accomodation accomodation = (com.dortanex.transit._2008a.accommodation.Accomodation) service;
                if ((accomodation.getServiceProvider() != null) && (accomodation.getServiceProvider().getUri() != null)) {
                    String uri = accomodation.getServiceProvider().getUri();
                    String hotelCode = retrieveSupplierAccommodationIdentifier(accommodationManager, uri);
                    // A missing or empty identifier aborts with SupplierDoesNotExist instead of
                    // sending a cancel without a hotel code; later accommodations are never tried.
                    if ((hotelCode == null) || (hotelCode.equals(""))) {
                        throw new SupplierDoesNotExist("Supplier " + uri + " does not exist.", null);
                    } else {

                        return hotelCode;
                    }


                }
            }
        }
        return null;
    }

    /**
     * Asks the accommodation manager for the identifier of one service provider under a fixed
     * supplier value and returns the first identifier in the reply, for example H42 from [H42,
     * H43], or null when the reply lists none.
     */
    private String retrieveSupplierAccommodationIdentifier(AccommodationManager accommodationManager, String sp) throws SupplierDoesNotExist {

        RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
        ServiceProvider serviceProvider = new ServiceProvider();
        serviceProvider.setUri(sp);
        request.getServiceProvider().add(serviceProvider);
        request.setSupplier("http://hconnect.hsolutions.co.za");
        RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager.retrieveSupplierSpecificAccommodationIdentifier(request);
        if (retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0) {
            return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0).getSupplierIdentifier();
        } else {
            return null;
        }
    }

    public AccommodationManager getAccommodationManager() {
        return accommodationManager;
    }

    public void setAccommodationManager(AccommodationManager accommodationManager) {
        this.accommodationManager = accommodationManager;
    }
}
