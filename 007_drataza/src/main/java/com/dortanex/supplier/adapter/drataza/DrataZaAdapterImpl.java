/*
 * Answers Supplier quote and booking calls for the DrataZa service by wrapping each incoming
 * request, together with the collaborators held in this object's fields, into a fresh per-call
 * request object and passing it to a controller. The quote path passes the credentials manager,
 * the executor, the DrataZa client, suburbs and the location mapper; the booking path adds
 * persistence but passes no suburbs. The two controllers and the executor are created with the
 * object, while every other collaborator starts as null and must be set through its setter before
 * the first call. The executor is shared by all calls on this instance.
 */
package com.dortanex.supplier.adapter.drataza;

import com.dortanex.supplier.adapter.drataza.availability.AvailabilityController;
import com.dortanex.supplier.adapter.drataza.availability.DrataZaQuoteRequest;
import com.dortanex.supplier.adapter.drataza.booking.BookingController;
import com.dortanex.supplier.adapter.drataza.booking.DrataZaBookingRequest;
import com.dortanex.supplier.adapter.drataza.location.LocationMapper;
import com.dortanex.supplier.adapter.drataza.location.geometry.Suburbs;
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

import javax.jws.WebParam;

import za.co.drataza.DrataZa;

/**
 * Fields are read on each call rather than copied at construction, so a setter called between
 * requests affects only the requests that start after it.
 */
public class DrataZaAdapterImpl implements Supplier {

	/**
	 * Only checkPreConditions in AvailabilityController throws to the caller: a missing DrataZa
	 * client or executor gives a RuntimeException, and a request without travel requirements gives
	 * InsufficientInformation. Later failures are returned inside the response as
	 * SupplierException entries. Because a new DrataZaQuoteRequest is built each time, its
	 * availability timeout always starts at its default of 30000 ms.
	 */
	public SupplierQuoteResponse provideQuote(
			@WebParam(name = "supplierQuoteRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierQuoteRequest")
			SupplierQuoteRequest supplierQuoteRequest) throws ConflictingInformation,
			InsufficientInformation, MalformedAvailabilityRequest,
			SupplierPolicyViolated {
		
		return availabilityController.provideQuote(
				new DrataZaQuoteRequest(
						supplierQuoteRequest,
						credentialsManager,
						executorService,
						drataZa, 
						suburbs,
						locationMapper));
	}

	public SupplierBookingResponse book(
			@WebParam(name = "supplierBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierBookingRequest")
			SupplierBookingRequest supplierBookingRequest) throws InsufficientInformation, QuoteExpired,
			TermsAndConditionsNotAccepted {
		
		// Persistence is passed here and nowhere on the quote path, so a booking needs
		// setPersistence to have been called even when quoting works without it.
		return bookingController.book(new DrataZaBookingRequest(supplierBookingRequest, persistence, credentialsManager, executorService, drataZa, locationMapper));
	}

	public SupplierPaymentResponse pay(
			@WebParam(name = "supplierPaymentRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierPaymentRequest")
			SupplierPaymentRequest supplierPaymentRequest) {
		// TODO Implement this method
		return null;
	}

	public SupplierBookingResponse modify(
			@WebParam(name = "supplierModifyBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierModifyBookingRequest")
			SupplierModifyBookingRequest supplierModifyBookingRequest) throws BookingExpired, BookingNotFound,
			InsufficientInformation, NotAuthorised, SupplierPolicyViolated,
			TermsAndConditionsNotAccepted {
		// TODO Implement this method
		return null;
	}

	public SupplierCancellationResponse cancel(
			@WebParam(name = "supplierCancellationRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierCancellationRequest")
			SupplierCancellationRequest supplierCancellationRequest) {
		// TODO Implement this method
		return null;
	}

	public Persistence getPersistence() {
		return persistence;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	public AvailabilityController getAvailabilityController() {
		return availabilityController;
	}

	public void setAvailabilityController(
			AvailabilityController availabilityController) {
		this.availabilityController = availabilityController;
	}

	public int getMaxSupplierConnection() {
		return maxSupplierConnection;
	}

	public void setMaxSupplierConnection(int maxSupplierConnection) {
		this.maxSupplierConnection = maxSupplierConnection;
	}

	public Suburbs getSuburbs() {
		return suburbs;
	}

	public void setSuburbs(Suburbs suburbs) {
		this.suburbs = suburbs;
	}

	public DrataZa getDrataZa() {
		return drataZa;
	}

	public void setDrataZa(DrataZa drataZa) {
		this.drataZa = drataZa;
	}

	public LocationMapper getLocationMapper() {
		return locationMapper;
	}

	public void setLocationMapper(LocationMapper locationMapper) {
		this.locationMapper = locationMapper;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public BookingController getBookingController() {
		return bookingController;
	}

	public void setBookingController(BookingController bookingController) {
		this.bookingController = bookingController;
	}

	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	/**
	 * Both controllers are created eagerly, so quoting and booking work without injecting them;
	 * the setters only replace these defaults.
	 */
	private BookingController bookingController = new BookingController();
	private AvailabilityController availabilityController = new AvailabilityController();
	private CredentialsManager credentialsManager;
	private Persistence persistence;
	private BookingCredentialManager bookingCredentialManager;
	/**
	 * Defaults to 10 until setMaxSupplierConnection changes it.
	 */
	private int maxSupplierConnection = 10;
	private Suburbs suburbs;
	private LocationMapper locationMapper;
	private DrataZa drataZa;
	private static Logger logger = Logger.getLogger(DrataZaAdapterImpl.class.getName());
	/**
	 * The cached pool grows without bound and reuses idle threads. The maxSupplierConnection value
	 * is never applied to it, so concurrent DrataZa calls are limited only by the number of
	 * tasks submitted.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();

}
