/*
 * Carries one cancellation request together with the collaborators that
 * DorneFenCancellationController.cancel needs. These are the persistence service used to load
 * stored confirmations, the credential manager and supplier SOAP port handed to each
 * per-instruction task, and the executor that runs those tasks. It is a plain holder with getters
 * and setters and no logic of its own.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.cancellation;

import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;

import java.util.concurrent.ExecutorService;

public class DorneFenCancelRequest {

	private SupplierCancellationRequest supplierCancellationRequest;
	/**
	 * Supplier cancel port; each task sends its OTA cancel request through this one instance.
	 */
	private WsPNRCancelSoap dorneFen;
    private BookingCredentialManager bookingCredentialManager;
    /**
     * Runs all per-instruction cancellation tasks; cancel blocks on it until every task finishes.
     */
    private ExecutorService executorService;
    /**
     * Looked up for the stored booking confirmation of each booking before any task starts.
     */
    private Persistence persistence;

    /**
     * Leaves every field null; the setters must fill them before the holder is passed to cancel.
     */
    public DorneFenCancelRequest() {
    	
    }
	
	/**
	 * Each argument is stored through its setter, so any logic later added to a setter also
	 * applies here.
	 */
	public DorneFenCancelRequest(SupplierCancellationRequest supplierCancellationRequest, WsPNRCancelSoap dorneFen, Persistence persistence, BookingCredentialManager bookingCredentialManager, ExecutorService executorService ) {
		
		super();
		setSupplierCancellationRequest( supplierCancellationRequest );
		setDorneFen( dorneFen );
		setBookingCredentialManager( bookingCredentialManager);
		setExecutorService( executorService );
		setPersistence( persistence );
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
