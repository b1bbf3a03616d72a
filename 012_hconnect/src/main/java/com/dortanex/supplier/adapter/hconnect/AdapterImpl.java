package com.dortanex.supplier.adapter.hconnect;

import com.dortanex.supplier.adapter.hconnect.availability.AvailabilityController;
import com.dortanex.supplier.adapter.hconnect.availability.HConnectQuoteRequest;
import com.dortanex.supplier.adapter.hconnect.booking.BookingController;
import com.dortanex.supplier.adapter.hconnect.booking.HConnectBookingRequest;
import com.dortanex.supplier.adapter.hconnect.cancellation.CancellationController;
import com.dortanex.supplier.adapter.hconnect.cancellation.HConnectCancelRequest;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.BookingExpired;
import com.dortanex.transit._2008a.supplierssoap.BookingNotFound;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.NotAuthorised;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.Supplier;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * SOAP endpoint for the Supplier contract. Each operation wraps the incoming request together with
 * the injected collaborators and hands it to a stateless controller, so the setters must be called
 * before the first request arrives.
 */
@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class AdapterImpl implements Supplier {
    /**
     * Implement availability search against HConnect.
     *
     * @param supplierQuoteRequest
     * @return
     * @throws ConflictingInformation
     * @throws InsufficientInformation
     * @throws MalformedAvailabilityRequest
     * @throws SupplierPolicyViolated
     */
    public SupplierQuoteResponse provideQuote(SupplierQuoteRequest supplierQuoteRequest) throws ConflictingInformation,
            InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {

        // The same executor is passed to every request, so concurrent quote calls share one thread
        // pool rather than each creating its own.
        return this.availabilityController.provideQuote(new HConnectQuoteRequest(supplierQuoteRequest,
                this.credentialsManager, this.executorService, this.accommodationManager,
                this.hConnectInterface));
    }

    /**
     * Handles the booking WS calls.
     *
     * @param supplierBookingRequest
     * @return
     * @throws InsufficientInformation
     * @throws QuoteExpired
     * @throws TermsAndConditionsNotAccepted
     */
    public SupplierBookingResponse book(SupplierBookingRequest supplierBookingRequest) throws InsufficientInformation,
            QuoteExpired, TermsAndConditionsNotAccepted {
        // Booking gets persistence, so the booking outcome can be stored for a later cancel
        // lookup; quote requests are built without it.
        return bookingController.book(new HConnectBookingRequest(supplierBookingRequest, this.persistence, this.hConnectInterface,
                this.credentialsManager, this.accommodationManager, this.executorService));
    }

    /**
     * Not supported.
     */
    public SupplierBookingResponse modify(SupplierModifyBookingRequest supplierModifyBookingRequest)
            throws BookingExpired, BookingNotFound, InsufficientInformation, NotAuthorised, SupplierPolicyViolated,
            TermsAndConditionsNotAccepted {
        // Modify is not implemented and callers receive a null response rather than an exception.
        return null;
    }

    /**
     * Payment is likewise not handled here and always returns null.
     */
    public SupplierPaymentResponse pay(SupplierPaymentRequest supplierPaymentRequest) {
        return null;
    }

    /**
     * Handles the booking cancellation WS calls.
     *
     * @param supplierCancellationRequest
     * @return
     */
    public SupplierCancellationResponse cancel(SupplierCancellationRequest supplierCancellationRequest) {
        // Cancellation uses the booking credential manager, not the credentials manager used by
        // quote and booking.
        return cancellationController.cancel(new HConnectCancelRequest(supplierCancellationRequest, this.persistence,
                this.executorService, this.hConnectInterface, this.bookingCredentialManager,
                this.accommodationManager));
    }

    /**
     * Sets the persistence reference.
     *
     * @param persistence
     */
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    /**
     * Sets the credentials manager reference.
     *
     * @param credentialsManager
     */
    public void setCredentialsManager(CredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }
    
   /**
     * Sets the accommodation manager.
     *
     * @param accommodationManager
     */
    public void setAccommodationManager(AccommodationManager accommodationManager) {
    	this.accommodationManager = accommodationManager;
	}
    
    /**
     * Sets the executor service.
     *
     * @param executorService
     */
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}
    
    /**
    * Get booking credential manager.
    * @return
    */
    public BookingCredentialManager getBookingCredentialManager() {
        return this.bookingCredentialManager;
    }


    /**
     * Sets the booking credential manager reference.
     *
     * @param bookingCredentialManager
     */
    public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
        this.bookingCredentialManager = bookingCredentialManager;
    }

    /**
     * Gets the executor service.
     *
     * @return
     */
    public ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * Gets the HConnect Interface.
     *
     * @return
     */
    public HConnectInterface gethConnectInterface() {
        return hConnectInterface;
    }

    /**
     * Sets the HConnect Interface.
     *
     * @param hConnectInterface
     */
    public void sethConnectInterface(HConnectInterface hConnectInterface) {
        this.hConnectInterface = hConnectInterface;
    }

    /**
     * Set the maximum number of concurrent calls allowed on the supplier.
     * @param maxSupplierConnection
     */
    public void setMaxSupplierConnection(int maxSupplierConnection) {
        // The stored value is kept for the getter only; the pool size is fixed by the line below.
        this.maxSupplierConnection = maxSupplierConnection;
        // Replaces the default cached pool with a bounded one, so at most this many supplier calls
        // run at once. Any previous executor is dropped without shutdown, and a value below 1
        // makes newFixedThreadPool throw IllegalArgumentException.
        executorService = Executors.newFixedThreadPool(maxSupplierConnection);
        // Logged at fine level, so it only shows when this logger is configured for detailed
        // output.
        logger.fine("Maximum number of concurrent supplier interactions set to: " + maxSupplierConnection);
    }

    /**
     * Returns the maximum number of concurrent calls allowed on the supplier.
     * @return
     */
    public int getMaxSupplierConnection() {
        return maxSupplierConnection;
    }



	//The Persistence instance
    private Persistence persistence;

    //The CredentialsManager instance.
    private CredentialsManager credentialsManager;
    
    // The BookingCredentialManager instance.
    private BookingCredentialManager bookingCredentialManager;

    // The AccommodationManager instance.
    private AccommodationManager accommodationManager;

    //Executor service used for parallel invocation of HConnect services.
    private ExecutorService executorService = Executors.newCachedThreadPool();

    //Controller that handles the provide quote logic.
    private AvailabilityController availabilityController = new AvailabilityController();

    //The booking logic controller.
    private BookingController bookingController = new BookingController();

    //The hotel cancellation controller.
    private CancellationController cancellationController = new CancellationController();

    //The HConnectInterface instance
    private HConnectInterface hConnectInterface;

    //Maximum number of concurrent connections to the Supplier.
    private int maxSupplierConnection;

    //Logger instance
    private final static Logger logger = Logger.getLogger(AdapterImpl.class.getName());
}
