/*
 * Carries a supplier payment request together with the persistence and booking credential manager
 * services, so they can be passed to PaymentController as one object. PaymentController takes the
 * payment groups from the request and loads invoices through the persistence service.
 */
package com.dortanex.supplier.adaptor.nightsbridge.payment;

import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;

public class PaymentRequest {
	private SupplierPaymentRequest supplierPaymentRequest;
	private Persistence persistence;
	private BookingCredentialManager bookingCredentialManager;

	/**
	 * Assigns each argument through its setter; none of the arguments is checked for null here.
	 */
	public PaymentRequest(SupplierPaymentRequest supplierPaymentRequest, Persistence persistence, BookingCredentialManager bookingCredentialManager) {
		super();
		this.setSupplierPaymentRequest(supplierPaymentRequest);
		this.setPersistence(persistence);
		this.setBookingCredentialManager(bookingCredentialManager);
	}

	public SupplierPaymentRequest getSupplierPaymentRequest() {
		return supplierPaymentRequest;
	}

	public void setSupplierPaymentRequest(SupplierPaymentRequest supplierPaymentRequest) {
		this.supplierPaymentRequest = supplierPaymentRequest;
	}

	public Persistence getPersistence() {
		return persistence;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

}
