package com.dortanex.supplier.adaptor.rci.cancellation;

import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;

import java.util.concurrent.ExecutorService;

import za.co.cyvenor.BookingsSoap;

/**
 * The RCICancelRequest class acts as a data container for parameters needed by
 * methods on RCICancellationController.
 */
public class RCICancelRequest
{	
	/**
	 * Creates a new instance of RCICancelRequest with all attributes
	 * uninitialized.
	 */
	public RCICancelRequest()
	{
		// attributes are uninitialized
	}
	
	/**
	 * Creates a new instance of RCICancelRequest and initializes attributes
	 * with their corresponding values.
	 */
	public RCICancelRequest(SupplierCancellationRequest supplierCancellationRequest,
			BookingsSoap rci, Persistence persistence, BookingCredentialManager bookingCredentialManager,
			ExecutorService executorService)
	{
		// Sets persistence last, but no setter depends on another, so the order does not matter.
		setSupplierCancellationRequest(supplierCancellationRequest);
		setRci(rci);
		setBookingCredentialManager(bookingCredentialManager);
		setExecutorService(executorService);
		setPersistence(persistence);
	}
	
	/**
	 * @return the supplierCancellationRequest
	 */
	public SupplierCancellationRequest getSupplierCancellationRequest()
	{
		return supplierCancellationRequest;
	}
	
	/**
	 * @param supplierCancellationRequest
	 *            the supplierCancellationRequest to set
	 */
	public void setSupplierCancellationRequest(
			SupplierCancellationRequest supplierCancellationRequest)
	{
		this.supplierCancellationRequest = supplierCancellationRequest;
	}
	
	/**
	 * @return the rci
	 */
	public BookingsSoap getRci()
	{
		return rci;
	}
	
	/**
	 * @param rci
	 *            the rci to set
	 */
	public void setRci(BookingsSoap rci)
	{
		this.rci = rci;
	}
	
	/**
	 * @return the bookingCredentialManager
	 */
	public BookingCredentialManager getBookingCredentialManager()
	{
		return bookingCredentialManager;
	}
	
	/**
	 * @param bookingCredentialManager
	 *            the bookingCredentialManager to set
	 */
	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager)
	{
		this.bookingCredentialManager = bookingCredentialManager;
	}
	
	/**
	 * @return the executorService
	 */
	public ExecutorService getExecutorService()
	{
		return executorService;
	}
	
	/**
	 * @param executorService
	 *            the executorService to set
	 */
	public void setExecutorService(ExecutorService executorService)
	{
		this.executorService = executorService;
	}

	/**
	 * @return the persistence
	 */
	public Persistence getPersistence()
	{
		return persistence;
	}

	/**
	 * @param persistence the persistence to set
	 */
	public void setPersistence(Persistence persistence)
	{
		this.persistence = persistence;
	}

	/**
	 * Callers read the cancellation request, persistence, credential manager, RCI proxy and
	 * executor from here; all are null after the no-argument constructor until set.
	 */
	private SupplierCancellationRequest supplierCancellationRequest;
	
	private BookingsSoap rci;
	
	private BookingCredentialManager bookingCredentialManager;
	
	/**
	 * Runs the per-instruction tasks in RCICancellationController.cancel; it must not be null or
	 * shut down by then.
	 */
	private ExecutorService executorService;
	
	/**
	 * Used to load booking confirmations before any task is created.
	 */
	private Persistence persistence;

}
