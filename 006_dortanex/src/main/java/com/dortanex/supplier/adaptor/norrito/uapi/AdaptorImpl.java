/*
 * Serves the Supplier web service for Norrito's Universal API. Each incoming quote, booking,
 * payment or cancellation request is wrapped, together with the adaptor's collaborators, into an
 * adaptor-specific request object and handed to one of four controllers. The controllers are
 * created once per adaptor and reused for every call. Collaborators such as persistence,
 * credentials, directories and managers come from the constructor or from setters. Setting the
 * airport directory also fills an IATA-code-to-country map, and that same map instance is passed
 * with every quote and booking request.
 */
package com.dortanex.supplier.adaptor.norrito.uapi;

import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.availability.AvailabilityController;
import com.dortanex.supplier.adaptor.norrito.uapi.availability.NorritoQuoteRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.BookingController;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.NorritoUAPIBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.cancellation.CancellationController;
import com.dortanex.supplier.adaptor.norrito.uapi.cancellation.NorritoUAPICancelRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.payment.PaymentController;
import com.dortanex.supplier.adaptor.norrito.uapi.payment.NorritoUAPIPayRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.NamedAddress;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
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
import com.dortanex.transit._2015a.object.identification.service.soap.IdentifierMapping;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dortanex.voucher.manager.VoucherManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * A class that implements the Supplier interface and provides access to Norrito's Universal API.
 */
@WebService(
  endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class AdaptorImpl implements Supplier {
    /**
     * Leaves every collaborator null until a setter supplies it. The controllers, executor, empty
     * country map and numeric defaults still come from the field initialisers, which run before
     * any constructor body.
     */
    public AdaptorImpl() {
    };

    /**
     * Sets only the three core collaborators; the directories, identifier mapping, managers and
     * depots stay null. Because setAirportDirectory is not called here, the IATA country map stays
     * empty unless a setter fills it.
     */
    public AdaptorImpl(NorritoUAPIInterface norritoUAPIInterface,
            CredentialsManager credentialsManager,
            Persistence persistence) {
        this.norritoUAPIInterface = norritoUAPIInterface;
        this.credentialsManager = credentialsManager;
        this.persistence = persistence;
    }

    /**
     * Provides a quote for the dates, commodities, locations and services requested.
     * 
     * @param supplierQuoteRequest the parameters to provide the quote for
     * @return the quote
     * @throws ConflictingInformation if there are supplier restrictions and the request does not match these
     * @throws InsufficientInformation if more information is required to provide a quote
     * @throws MalformedAvailabilityRequest if the SupplierQuoteRequest could not be parsed correctly
     * @throws SupplierPolicyViolated if the booking would violate supplier policy
     */
    public SupplierQuoteResponse provideQuote(
            @WebParam(name = "supplierQuoteRequest",
                      targetNamespace = "http://dortanex.com/transIT/2008A/suppliers",
                      partName = "supplierQuoteRequest") com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest supplierQuoteRequest)
            throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {

        // Builds a fresh quote request on every call from the current field values, so a setter
        // called between requests only affects later quotes. Only this path receives the executor
        // and the availability timeout.
        return availabilityController.provideQuote(new NorritoQuoteRequest(supplierQuoteRequest,
                norritoUAPIInterface,
                persistence,
                credentialsManager,
                identifierMapping,
                executorService,
                availabilityTimeout,
                iataCountryCodes,
                vehicleHireDepots));

    }

    /**
     * Books a quote.
     * 
     * @param supplierBookingRequest the booking request
     * @return the resulting booking information
     * @throws InsufficientInformation if more information is required to book
     * @throws QuoteExpired if the quote identifier is no longer valid
     * @throws TermsAndConditionsNotAccepted if the terms and conditions to be applied to the booking were not accepted
     */
    public SupplierBookingResponse book(@WebParam(name = "supplierBookingRequest",
                                      targetNamespace = "http://dortanex.com/transIT/2008A/suppliers",
                                      partName = "supplierBookingRequest") com.dortanex.transit._2008a.suppliers.SupplierBookingRequest supplierBookingRequest)
            throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {
        // Besides what the quote path passes, this also passes the airport directory, the
        // accommodation and voucher managers, and the supplier-locator delay and retry count. It
        // does not pass the executor or the availability timeout.
        return bookingController.book(new NorritoUAPIBookingRequest(supplierBookingRequest, norritoUAPIInterface, persistence, credentialsManager, airportDirectory, identifierMapping, accommodationManager, iataCountryCodes, supplierLocatorDelay, supplierLocatorRetryAttempts, vehicleHireDepots, voucherManager));
    }

    /**
     * Completes a booking by applying additional payments.
     * 
     * @param supplierPaymentRequest the payment request
     * @return the result of the payment request
     */
    public SupplierPaymentResponse pay(
            @WebParam(name = "supplierPaymentRequest",
                      targetNamespace = "http://dortanex.com/transIT/2008A/suppliers",
                      partName = "supplierPaymentRequest") com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest supplierPaymentRequest) {
        // The payment request takes only persistence, credentials, the incoming request and the
        // API interface; no directories, managers or country map are involved.
        NorritoUAPIPayRequest norritoUAPIPayRequest = new NorritoUAPIPayRequest(persistence,
                credentialsManager,
                supplierPaymentRequest, 
                norritoUAPIInterface);
        return paymentController.pay(norritoUAPIPayRequest);

    }

    /**
     * Booking modification is not supported by this adaptor.
     * 
     * @param supplierModifyBookingRequest the modify booking request
     * @return always null
     */
    public SupplierBookingResponse modify(@WebParam(name = "supplierModifyBookingRequest",
                                        targetNamespace = "http://dortanex.com/transIT/2008A/suppliers",
                                        partName = "supplierModifyBookingRequest") com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest supplierModifyBookingRequest)
            throws BookingExpired, BookingNotFound, InsufficientInformation, NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {

        return null;

    }


    /**
     * The cancellation request carries the accommodation manager, airport directory and vehicle
     * hire depots, but not the identifier mapping, executor or IATA country map.
     */
    public SupplierCancellationResponse cancel(@WebParam(name = "supplierCancellationRequest",
                                         targetNamespace = "http://dortanex.com/transIT/2008A/suppliers",
                                         partName = "supplierCancellationRequest") SupplierCancellationRequest supplierCancellationRequest) {
        NorritoUAPICancelRequest norritoUAPICancelRequest = new NorritoUAPICancelRequest(norritoUAPIInterface, persistence, credentialsManager, supplierCancellationRequest, accommodationManager, airportDirectory, vehicleHireDepots);
        return  cancellationController.cancel(norritoUAPICancelRequest);
    }

    public NorritoUAPIInterface getNorritoUAPIInterface() {
        return norritoUAPIInterface;
    }
    public void setNorritoUAPIInterface(NorritoUAPIInterface norritoUAPIInterface) {
        this.norritoUAPIInterface = norritoUAPIInterface;
        // Logs the new value's string form, so the interface implementation in use shows up in the
        // log each time it is replaced.
        logger.info("Using NorritoUAPIInterface: " + norritoUAPIInterface);
    }
    public CredentialsManager getCredentialsManager() {
        return credentialsManager;
    }
    public void setCredentialsManager(CredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }
    public Persistence getPersistence() {
        return persistence;
    }
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }
    public AirportDirectory getAirportDirectory() {
        return airportDirectory;
    }

    /**
     * The AirportDirectory referenced is used to provide the mapping from IATA airport codes
     * to the countries the airports are in.
     */
    public void setAirportDirectory(AirportDirectory airportDirectory) {
     
        this.airportDirectory = airportDirectory;
        // Order matters, because the country map is only filled from here. Calling
        // setIataCountryCodes with a non-empty map before this call suppresses the directory
        // lookup, while calling it afterwards replaces the map built here.
        setupIATACountryCodes();
    }


    /**
     * Tries to pull from the airport directory the IATA country codes and save them.
     * If this isn't found to be possible the method does nothing.
     */
    private void setupIATACountryCodes() {
        // Skips the lookup when no directory is set or the map already holds entries, so replacing
        // the directory later does not refresh the codes. An exception from getAllAirports is not
        // caught and propagates out of setAirportDirectory.
        if(airportDirectory != null && iataCountryCodes.isEmpty()) {
            GetAllAirportsResponse getAllAirportsResponse = airportDirectory.getAllAirports(new GetAllAirportsRequest());
            // Example: an airport with IATA code ABC whose locators are some other locator
            // followed by a NamedAddress with country XY yields the entry ABC to XY. If two
            // airports share an IATA code, the later one overwrites the earlier.
            for (Airport airport : getAllAirportsResponse.getAirports()) {
                String countryCode = findAirportCountryCode(airport);
                // Airports without a NamedAddress locator are left out of the map rather than
                // mapped to null.
                if (countryCode != null) {
                    iataCountryCodes.put(airport.getIataCode(), countryCode);
                }
            }
        }
    }

    /**
     * Returns the country of the first NamedAddress among the airport's locators, ignoring any
     * later ones; locators of other types are skipped.
     */
    private String findAirportCountryCode(Airport airport) {
        for (Locator locator : airport.getLocator()) {
            if (locator instanceof NamedAddress) {
                NamedAddress namedAddress = (NamedAddress) locator;
                return namedAddress.getCountry();
            }
        }
        // Reached when no locator is a NamedAddress, including when the locator list is empty.
        return null;
    }

    public IdentifierMapping getIdentifierMapping() {
        return identifierMapping;
    }

    public void setIdentifierMapping(IdentifierMapping identifierMapping) {
        this.identifierMapping = identifierMapping;
    }

    public AccommodationManager getAccommodationManager() {
        return accommodationManager;
    }

    public void setAccommodationManager(AccommodationManager accommodationManager) {
        this.accommodationManager = accommodationManager;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * The executor given here replaces the default cached pool in every later quote request;
     * booking, payment and cancellation never receive it.
     */
    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * Stores the caller's map itself, so the caller's later changes to it are seen by every
     * subsequent quote and booking. A non-empty map set before setAirportDirectory prevents the
     * directory lookup.
     */
    public void setIataCountryCodes(Map<String, String> iataCountryCodes) {
        this.iataCountryCodes = iataCountryCodes;
    }

    /**
     * This delay and the retry count below are passed only into booking requests, and both stay 0
     * unless set.
     */
    public void setSupplierLocatorDelay(long supplierLocatorDelay) {
        this.supplierLocatorDelay = supplierLocatorDelay;
    }

    public void setSupplierLocatorRetryAttempts(int supplierLocatorRetryAttempts) {
        this.supplierLocatorRetryAttempts = supplierLocatorRetryAttempts;
    }

    /**
     * Read only by the quote path; the 30000 default applies when this is never called.
     */
    public void setAvailabilityTimeout(long availabilityTimeout) {
        this.availabilityTimeout = availabilityTimeout;
    }

    /**
     * The depots are passed into quote, booking and cancellation requests, but not into payment.
     */
    public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
        this.vehicleHireDepots = vehicleHireDepots;
    }

    public VoucherManager getVoucherManager() {
        return voucherManager;
    }

    public void setVoucherManager(VoucherManager voucherManager) {
        this.voucherManager = voucherManager;
    }

    /**
     * Created once per adaptor and reused by every call, so a single controller instance serves
     * all requests of its operation.
     */
    private final BookingController bookingController = new BookingController();
    private final PaymentController paymentController = new PaymentController();
    private final CancellationController cancellationController = new CancellationController();
    private final AvailabilityController availabilityController = new AvailabilityController();
    /**
     * Created with the adaptor, so a pool exists even when setExecutorService is never called.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private NorritoUAPIInterface norritoUAPIInterface;
    private CredentialsManager credentialsManager;
    private Persistence persistence;
    private AirportDirectory airportDirectory;
    private IdentifierMapping identifierMapping;
    private AccommodationManager accommodationManager;
    /**
     * Maps an IATA airport code to the country of that airport. It starts empty so that the first
     * setAirportDirectory call can fill it.
     */
    private Map<String, String> iataCountryCodes = new HashMap<String, String>();
    private VehicleHireDepots vehicleHireDepots;
    private VoucherManager voucherManager;
    private long availabilityTimeout = 30000l;
    private long supplierLocatorDelay = 0;
    private int supplierLocatorRetryAttempts = 0;
    private static final Logger logger = Logger.getLogger(AdaptorImpl.class.getName());
}
