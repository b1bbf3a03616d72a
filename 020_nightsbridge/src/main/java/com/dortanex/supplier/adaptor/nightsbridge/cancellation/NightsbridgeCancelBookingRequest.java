package com.dortanex.supplier.adaptor.nightsbridge.cancellation;

import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeInterface;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;

import java.util.concurrent.ExecutorService;

/**
 * Carries everything needed for one cancellation request: the request itself, the supplier
 * interface, the executor and the two remote services.
 */
public class NightsbridgeCancelBookingRequest 
{
	/**
	 * Used by every task to send the cancel request to the supplier.
	 */
	private NightsbridgeInterface nightsbridgeInterface;
    /**
     *  The supplier cancellation request that is sent to the supplier
     */
    private SupplierCancellationRequest supplierCancellationRequest;
    
    /**
     * Shared by all tasks of a request; cancel() blocks on it through invokeAll, so it must have
     * threads other than the calling one.
     */
    private ExecutorService executorService;

    /**
     *  Remote persistence interface - used to retrieve booking confirmations.
     */
    private Persistence persistence;
    
    /**
     * Looks up the login credential that was used to make each booking, so the cancel goes out
     * under the same account.
     */
    private BookingCredentialManager bookingCredentialManager;
        
    /**
     *  Creates an empty cancel booking request.
     */
    public NightsbridgeCancelBookingRequest()
    {
    }
    
    /**
     *  Creates a new cancel booking request using the given (all
     *  required) details.
     *
     *  @param supplierCancellationRequest The supplier cancellation request
     *  to send to the supplier.
     *  @param persistence Remote persistence interface.  The adaptor will
     *  use the persistence module to retrieve booking confirmations.
     *  @param executorService The executor to use for executing necessary tasks
     *  in parallel.
     *  @param nightsbridgeInterface The interface used to send requests to
     *  the supplier.
     *  @param bookingCredentialManager Used to look up the credentials that
     *  were used to make a booking.
     */
    public NightsbridgeCancelBookingRequest(SupplierCancellationRequest supplierCancellationRequest,
            Persistence persistence, ExecutorService executorService, NightsbridgeInterface nightsbridgeInterface,
            BookingCredentialManager bookingCredentialManager)
    {
    	// The setters run in a different order from the parameters; each only assigns its own
    	// field, so the order has no effect.
    	setSupplierCancellationRequest(supplierCancellationRequest);
    	setExecutorService(executorService);
    	setPersistence(persistence);
    	setNightsbridgeInterface(nightsbridgeInterface);
    	setBookingCredentialManager(bookingCredentialManager);
    }
    
    /**
	 * @return the nightsbridgeInterface
	 */
	public NightsbridgeInterface getNightsbridgeInterface() {
		return nightsbridgeInterface;
	}

	/**
	 * @param nightsbridgeInterface the nightsbridgeInterface to set
	 */
	public void setNightsbridgeInterface(NightsbridgeInterface nightsbridgeInterface) {
		this.nightsbridgeInterface = nightsbridgeInterface;
	}

	/**
     *  Returns the supplier cancellation request that is sent to the supplier.
     */
    public SupplierCancellationRequest getSupplierCancellationRequest()
    {
        return supplierCancellationRequest;
    }

    /**
     *  Sets the supplier cancellation request that is sent to the supplier.
     */
    public void setSupplierCancellationRequest(SupplierCancellationRequest supplierCancellationRequest)
    {
        this.supplierCancellationRequest = supplierCancellationRequest;
    }
    
    /**
     *  Returns the executor service to use when invoking tasks in parallel.
     */
    public ExecutorService getExecutorService()
    {
        return executorService;
    }

    /**
     *  Sets the executor service to use when invoking tasks in parallel.
     */
    public void setExecutorService(ExecutorService executorService)
    {
        this.executorService = executorService;
    }

    /**
     *  Returns the persistence module, which is used to retrieve booking
     *  confirmations.
     */
    public Persistence getPersistence()
    {
        return persistence;
    }
    
    /**
     *  Sets the persistence module, which is used to retrieve booking
     *  confirmations.
     */
    public void setPersistence(Persistence persistence)
    {
        this.persistence = persistence;
    }

	/**
	 * @return the bookingCredentialManager
	 */
	public BookingCredentialManager getBookingCredentialManager()
	{
		return bookingCredentialManager;
	}

	/**
	 * @param bookingCredentialManager the bookingCredentialManager to set
	 */
	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager)
	{
		this.bookingCredentialManager = bookingCredentialManager;
	}
}
