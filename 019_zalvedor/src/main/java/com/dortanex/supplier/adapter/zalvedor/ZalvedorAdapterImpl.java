/*
 * Exposes the Zalvedor supplier as a SOAP service. Its collaborators (the Zalvedor port,
 * credential and booking-credential managers, persistence, voucher manager, depot lookup and
 * executor) are injected through setters and held in fields that every call shares. Each quote,
 * book and cancel call copies these fields into a new request object and passes it to one of three
 * controllers, which are created once per adapter instance. All calls share the executor, which
 * defaults to a cached thread pool unless a setter replaces it.
 */
package com.dortanex.supplier.adapter.zalvedor;

import com.dortanex.supplier.adapter.zalvedor.availability.ZalvedorAvailabilityController;
import com.dortanex.supplier.adapter.zalvedor.availability.ZalvedorQuoteRequest;
import com.dortanex.supplier.adapter.zalvedor.booking.ZalvedorBookingController;
import com.dortanex.supplier.adapter.zalvedor.booking.ZalvedorBookingRequest;
import com.dortanex.supplier.adapter.zalvedor.cancellation.ZalvedorCancelRequest;
import com.dortanex.supplier.adapter.zalvedor.cancellation.ZalvedorCancellationController;
import com.dortanex.supplier.adapter.zalvedor.util.CarGroup;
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
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dortanex.voucher.manager.VoucherManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.jws.WebService;

import org.tempuri.APIPortType;

/**
 * SOAP endpoint for the Zalvedor supplier; each operation wraps the incoming request together with
 * the injected collaborators and hands it to a controller.
 */
@WebService(endpointInterface="com.dortanex.transit._2008a.supplierssoap.Supplier")
public class ZalvedorAdapterImpl implements Supplier {
	/**
	 * A fresh ZalvedorQuoteRequest is built per call, so the shared fields are read at call time
	 * and later setter calls affect subsequent quotes.
	 */
	public SupplierQuoteResponse provideQuote(
			SupplierQuoteRequest supplierQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
					MalformedAvailabilityRequest, SupplierPolicyViolated {
		// Creating the request inside the call keeps concurrent quotes from sharing request state;
		// only the collaborators and the car-group list are shared by reference.
		ZalvedorQuoteRequest zalvedorQuoteRequest = new ZalvedorQuoteRequest();
		zalvedorQuoteRequest.setSupplierQuoteRequest(supplierQuoteRequest);
		zalvedorQuoteRequest.setCredentialsManager(this.credentialsManager);
		zalvedorQuoteRequest.setExecutorService(this.executorService);
		zalvedorQuoteRequest.setZalvedor(this.zalvedor);
		// When carGroupsRequested is null, ZalvedorQuoteRequest substitutes its own default list
		// of twelve groups.
		zalvedorQuoteRequest.setCarGroupsRequested(this.carGroupsRequested);
		zalvedorQuoteRequest.setVoucherManager(this.voucherManager);
		zalvedorQuoteRequest.setVehicleHireDepots(this.vehicleHireDepots);
		
		// Returns a response even when Zalvedor calls fail; per-call failures arrive as supplier
		// exceptions inside the quote response rather than as thrown faults.
		return availabilityController.provideQuote(zalvedorQuoteRequest);
	}

	/**
	 * Booking gets persistence but not the car-group list; the collaborators are passed
	 * positionally to the ZalvedorBookingRequest constructor, so their order must match it.
	 */
	public SupplierBookingResponse book(
			SupplierBookingRequest supplierBookingRequest)
				throws InsufficientInformation, QuoteExpired,
					   TermsAndConditionsNotAccepted {
		return bookingController.book(new ZalvedorBookingRequest(supplierBookingRequest, zalvedor, persistence, credentialsManager, executorService, voucherManager, vehicleHireDepots));
	}

	/**
	 * Cancellation is the only operation that receives the booking credential manager; it gets
	 * neither the voucher manager nor the depot lookup.
	 */
	public SupplierCancellationResponse cancel(SupplierCancellationRequest supplierCancellationRequest) {
		return cancellationController.cancel(new ZalvedorCancelRequest(supplierCancellationRequest, zalvedor, persistence, credentialsManager, bookingCredentialManager, executorService));
	}

	public SupplierBookingResponse modify(SupplierModifyBookingRequest modifyBookingRequest)
		throws BookingExpired, BookingNotFound, InsufficientInformation,
			   NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
		// TODO: implement this method!
		return null;
	}

	public SupplierPaymentResponse pay(SupplierPaymentRequest supplierPaymentRequest) {
		// TODO: implement this method!
		return null;
	}
	
	/**
	 * Shared by quote, book and cancel; quoting uses it to fetch all Zalvedor login credentials
	 * for the requesting company.
	 */
	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	/**
	 * Replaces the default cached pool for every later call; quoting submits its per-credential,
	 * per-car-group tasks to whichever executor is set here.
	 */
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}
	
	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * If this is still null when a quote arrives, the availability controller throws
	 * InsufficientInformation before doing any work.
	 */
	public void setZalvedor(APIPortType zalvedor) {
		this.zalvedor = zalvedor;
	}

	public APIPortType getZalvedor() {
		return zalvedor;
	}

	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	public List<CarGroup> getCarGroupsRequested() {
		return carGroupsRequested;
	}

	/**
	 * The list is shared by reference with every later quote request. Each entry adds one estimate
	 * task per credential per supported service, so a longer list multiplies outbound calls.
	 */
	public void setCarGroupsRequested(List<CarGroup> carGroupsRequested) {
		this.carGroupsRequested = carGroupsRequested;
	}

	public VoucherManager getVoucherManager() {
		return voucherManager;
	}

	public void setVoucherManager(VoucherManager voucherManager) {
		this.voucherManager = voucherManager;
	}

	public VehicleHireDepots getVehicleHireDepots() {
		return vehicleHireDepots;
	}

	public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
		this.vehicleHireDepots = vehicleHireDepots;
	}

	/**
	 * Null means the quote request falls back to its default groups.
	 */
	private List<CarGroup> carGroupsRequested;
	private APIPortType zalvedor;
	private CredentialsManager credentialsManager;
	private BookingCredentialManager bookingCredentialManager;
	private Persistence persistence;
	private VoucherManager voucherManager;
	private VehicleHireDepots vehicleHireDepots;
	/**
	 * A cached pool creates threads on demand and reuses idle ones, so a quote with many tasks can
	 * run them all at once.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();
	private static Logger logger = Logger.getLogger(ZalvedorAdapterImpl.class.getName());
	
	/**
	 * The availability controller holds no per-request fields, so this single instance can serve
	 * concurrent quotes.
	 */
	private ZalvedorAvailabilityController availabilityController = new ZalvedorAvailabilityController();
	private ZalvedorBookingController bookingController = new ZalvedorBookingController();
	private ZalvedorCancellationController cancellationController = new ZalvedorCancellationController();
}
