/*
 * Exposes the Protea hotel supplier as a SOAP Supplier endpoint. Each operation bundles the
 * incoming request with the collaborators injected through the setters into a Protea-specific
 * request object. It then hands that object to one of three controllers, one each for quotes,
 * bookings and cancellations, which do the actual work. The setters must be called before any
 * operation runs, because the request objects receive whatever references are held at that moment,
 * including nulls. The executor and the three controllers are created with the adapter and shared
 * by every call it serves.
 */
package com.dortanex.supplier.adapter.protea;

import com.proteahotels.soap.Protea;
import com.dortanex.supplier.adapter.protea.availability.ProteaAvailabilityController;
import com.dortanex.supplier.adapter.protea.availability.ProteaQuoteRequest;
import com.dortanex.supplier.adapter.protea.booking.BookingController;
import com.dortanex.supplier.adapter.protea.booking.ProteaBookingRequest;
import com.dortanex.supplier.adapter.protea.cancellation.ProteaCancelRequest;
import com.dortanex.supplier.adapter.protea.cancellation.ProteaCancellationController;
import com.dortanex.supplier.adapter.protea.hotelinfo.HotelDescriptiveInfoProvider;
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

import javax.jws.WebService;

import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;

/**
 * JAX-WS takes the published operations and their faults from the Supplier interface, so the
 * method signatures here must keep matching it.
 */
@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class ProteaAdapterImpl implements Supplier {
    public SupplierQuoteResponse provideQuote(
        SupplierQuoteRequest supplierQuoteRequest)
        throws ConflictingInformation, InsufficientInformation,
        MalformedAvailabilityRequest, SupplierPolicyViolated {
        // Quotes get the login credentials manager and the hotel descriptive info provider but no
        // persistence. The availability controller throws a RuntimeException if the credentials
        // manager, Protea client, executor or accommodation manager is null.
        return availabilityController.provideQuote(new ProteaQuoteRequest(
                supplierQuoteRequest, this.protea, this.credentialsManager,
                this.executorService, this.accommodationManager,
                this.hotelDescriptiveInfoProvider));
    }

    public SupplierBookingResponse book(
        SupplierBookingRequest supplierBookingRequest)
        throws InsufficientInformation, QuoteExpired,
        TermsAndConditionsNotAccepted {
        // Bookings receive persistence as well as the credentials and accommodation managers, but
        // not the hotel descriptive info provider.
        return bookingController.book(new ProteaBookingRequest(
                supplierBookingRequest, this.protea, this.persistence,
                this.credentialsManager, this.accommodationManager,
                this.executorService));
    }

    public SupplierBookingResponse modify(
        SupplierModifyBookingRequest supplierModifyBookingRequest)
        throws BookingExpired, BookingNotFound, InsufficientInformation,
        NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
        return null;
    }

    public SupplierPaymentResponse pay(
        SupplierPaymentRequest supplierPaymentRequest) {
        return null;
    }

    public SupplierCancellationResponse cancel(
        SupplierCancellationRequest supplierCancellationRequest) {
        // Cancellation is the only path given the booking credential manager instead of the login
        // credentials manager, and it gets no accommodation manager.
        return cancellationController.cancel(new ProteaCancelRequest(
                supplierCancellationRequest, this.protea, this.persistence,
                this.bookingCredentialManager, this.executorService));
    }

    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    public void setCredentialsManager(CredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }

    public void setAccommodationManager(AccommodationManager accommodationManager) {
        this.accommodationManager = accommodationManager;
    }

    public HotelDescriptiveInfoProvider getHotelDescriptiveInfoProvider() {
        return hotelDescriptiveInfoProvider;
    }

    public void setHotelDescriptiveInfoProvider(
        HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
        this.hotelDescriptiveInfoProvider = hotelDescriptiveInfoProvider;
    }

    public Protea getProtea() {
        return protea;
    }

    public void setProtea(Protea protea) {
        this.protea = protea;
    }

    public OTAHotelDescriptiveInfoRS getOtaHotelDescriptiveInfoRS() {
        return otaHotelDescriptiveInfoRS;
    }

    public void setOtaHotelDescriptiveInfoRS(
        OTAHotelDescriptiveInfoRS otaHotelDescriptiveInfoRS) {
        this.otaHotelDescriptiveInfoRS = otaHotelDescriptiveInfoRS;
    }

    /**
     * Replaces the default cached pool; calls made after this hand the new executor to the
     * controllers.
     */
    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public BookingCredentialManager getBookingCredentialManager() {
        return bookingCredentialManager;
    }

    public void setBookingCredentialManager(
        BookingCredentialManager bookingCredentialManager) {
        this.bookingCredentialManager = bookingCredentialManager;
    }

    /**
     * Client for the remote Protea hotel service, passed into every quote, booking and
     * cancellation request.
     */
    private Protea protea;

    /**
     * Passed only to the booking and cancellation paths.
     */
    private Persistence persistence;

    private CredentialsManager credentialsManager;

    /**
     * Handed only to the cancellation controller.
     */
    private BookingCredentialManager bookingCredentialManager;

    private AccommodationManager accommodationManager;

    /**
     * Handed only to the availability controller, which passes it on to each quote task.
     */
    private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;

    /**
     * Default executor for the concurrent quote tasks. A cached pool starts threads on demand and
     * reuses idle ones, so the number of parallel Protea calls is not capped here.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    private OTAHotelDescriptiveInfoRS otaHotelDescriptiveInfoRS;

    /**
     * One controller of each kind serves every request to this adapter, so each may be entered
     * from several threads at once.
     */
    private ProteaAvailabilityController availabilityController = new ProteaAvailabilityController();

    private BookingController bookingController = new BookingController();

    private ProteaCancellationController cancellationController = new ProteaCancellationController();

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
