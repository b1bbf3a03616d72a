/*
 * Checked exception for an invoice past its settle-by date, keeping the invoice URI and due date
 * for callers.
 */
package com.dortanex.supplier.adaptor.nightsbridge.payment;

import javax.xml.datatype.XMLGregorianCalendar;

public class InvoiceExpiredException extends Exception {
	private String invoiceURI;
	private XMLGregorianCalendar dueDate;

	public InvoiceExpiredException(String invoiceURI, XMLGregorianCalendar dueDate) {
		// A null dueDate appears as "null" in the message text.
		super("Invoice " + invoiceURI + " can no longer be paid, as it was due by: " + dueDate);
		this.invoiceURI = invoiceURI;
		this.dueDate = dueDate;
	}

	public String getInvoiceURI() {
		return invoiceURI;
	}

	public XMLGregorianCalendar getDueDate() {
		return dueDate;
	}
}
