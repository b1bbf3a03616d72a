/*
 * Holds everything one supplier cancellation run needs: the incoming request, the supplier cancel
 * SOAP port, the persistence service, the booking credential manager and the executor that runs
 * the per-instruction tasks. DorneFenCancellationController.cancel reads every field, so each one
 * must be set before that call.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.cancellation;

import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;

import java.util.concurrent.ExecutorService;

public class DorneFenCancelRequest {

	private SupplierCancellationRequest supplierCancellationRequest;
	private WsPNRCancelSoap dorneFen;
	private BookingCredentialManager bookingCredentialManager;
	private ExecutorService executorService;
	private Persistence persistence;
	

	/**
	 * Leaves every field null; the setters have to fill them in before the object is handed to the
	 * controller.
	 */
	public DorneFenCancelRequest() {
	}	
	
	
	

	/**
	 * Persistence comes third in the argument list, ahead of the credential manager and the
	 * executor, so positional calls must follow this order.
	 */
	public DorneFenCancelRequest(SupplierCancellationRequest supplierCancellationRequest, WsPNRCancelSoap dorneFen, Persistence persistence, BookingCredentialManager bookingCredentialManager, ExecutorService executorService) {
		setSupplierCancellationRequest(supplierCancellationRequest);
		setDorneFen(dorneFen);
		setBookingCredentialManager(bookingCredentialManager);
		setExecutorService(executorService);
		setPersistence(persistence);
	}

	public SupplierCancellationRequest getSupplierCancellationRequest() {
		return supplierCancellationRequest;
	}

	public void setSupplierCancellationRequest(SupplierCancellationRequest supplierCancellationRequest) {
		this.supplierCancellationRequest = supplierCancellationRequest;
	}

	public WsPNRCancelSoap getDorneFen() {
		return dorneFen;
	}

	public void setDorneFen(WsPNRCancelSoap dorneFen) {
		this.dorneFen = dorneFen;
	}

	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public Persistence getPersistence() {
		return persistence;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

}
