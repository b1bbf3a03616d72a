package com.dortanex.supplier.adaptor.norrito.uapi.payment;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Thrown to signal that an invoice is expired and may not be 
 * settled
 */
public class InvoiceExpiredException extends Exception {

	/**
	 * The message states the invoice and its due date; both stay available through the getters.
	 */
	public InvoiceExpiredException(String invoiceURI, XMLGregorianCalendar dueDate) {
		super("Invoice " + invoiceURI + " can no longer be paid, as it was due by: " + dueDate);
		this.invoiceURI = invoiceURI;
		this.dueDate     = dueDate;
	}
	
	public String getInvoiceURI() {
		return invoiceURI;
	}

	public XMLGregorianCalendar getDueDate() {
		return dueDate;
	}
	
	private String invoiceURI;
	private XMLGregorianCalendar dueDate;

}
