package com.dortanex.supplier.adapter.selbeza.cancellation;

import za.co.selbeza.soap.SelbeZa;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;

import java.util.concurrent.ExecutorService;

/**
 * Holds everything one cancellation run needs: the incoming request, the SelbeZa proxy, the
 * credential and persistence services and the executor for the parallel tasks.
 */
public class SelbeZaCancelRequest {

        /**
         * The no-argument form leaves every field null; each one must be set before the controller
         * uses it.
         */
        public SelbeZaCancelRequest() {}

		/**
		 * Argument order differs from the order the setters are called in; the setters only
		 * assign, so that order has no effect.
		 */
		public SelbeZaCancelRequest(
				SupplierCancellationRequest supplierCancellationRequest,
				SelbeZa selbeZa,
				Persistence persistence,
				BookingCredentialManager bookingCredentialManager,
				ExecutorService executorService) {
			// Fields are set through the setters, so any behaviour added to a setter also applies
			// when constructing with arguments.
			super();
			this.setSupplierCancellationRequest(supplierCancellationRequest);
			this.setSelbeZa(selbeZa);
			this.setBookingCredentialManager(bookingCredentialManager);
			this.setExecutorService(executorService);
            this.setPersistence( persistence );
		}

		/**
         * The supplier cancellation request received from the integration
         * system (in this case transIT).
         */
        private SupplierCancellationRequest supplierCancellationRequest;

        /**
         * These accessors store and return the reference as given. Nothing is copied or validated,
         * and null is accepted.
         */
        public SupplierCancellationRequest getSupplierCancellationRequest() {
                return supplierCancellationRequest;
        }

        public void setSupplierCancellationRequest(
                        SupplierCancellationRequest supplierCancellationRequest) {
                this.supplierCancellationRequest = supplierCancellationRequest;
        }

	    /**
	     * A SelbeZa web service proxy through which operations may be made on the
	     * remote service.
	     */
	    private SelbeZa selbeZa;

	    /**
	     * All cancellation tasks of one run use this single proxy.
	     */
	    public SelbeZa getSelbeZa() {
                return selbeZa;
        }

        public void setSelbeZa(SelbeZa selbeZa) {
                this.selbeZa = selbeZa;
        }

        /**
	     * A booking credential manager for dealing with retreiving the log in
	     * credentials for bookings at the supplier.
	     */
	    private BookingCredentialManager bookingCredentialManager;

	    /**
	     * This same manager is handed to every cancellation task, and each task looks up one
	     * booking's credential through it.
	     */
	    public BookingCredentialManager getBookingCredentialManager() {
                return bookingCredentialManager;
        }

        public void setBookingCredentialManager(
                        BookingCredentialManager bookingCredentialManager) {
                this.bookingCredentialManager = bookingCredentialManager;
        }

	    /**
	     * An executor service which this task will use to perform it's parallel
	     * operations.
	     */
	    private ExecutorService executorService;

        /**
         * The controller passes all tasks of a run to invokeAll on this executor and blocks until
         * they finish.
         */
        public ExecutorService getExecutorService() {
                return executorService;
        }

        public void setExecutorService(ExecutorService executorService) {
                this.executorService = executorService;
        }

        /**
         * A persistence to retrieve information about the booking.
         */
        private Persistence persistence;

        /**
         * Get the persistence stored in the object
         * @return the persistence
         */
        public Persistence getPersistence() {
            // The controller uses this only to fetch the stored confirmations, one after another,
            // before any task is started.
            return persistence;
        }

        /**
         * Set the persistence.
         * @param persistence the persistence to set in the object
         */
        public void setPersistence( Persistence persistence ) {
            this.persistence = persistence;
        }



}
