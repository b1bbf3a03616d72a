package com.dortanex.supplier.adapter.bookingcenter.payment;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Thrown when an invoice can no longer be paid because its due date has passed.
 */
public class InvoiceExpiredException extends Exception
{
   /**
    * Keeps the URI and due date separately so callers can report them without parsing the message.
    */
   public InvoiceExpiredException(String invoiceURI, XMLGregorianCalendar dueDate)
   {
      super("Invoice "+ invoiceURI+ " can no longer be paid, as it was due by: "+dueDate);
      this.invoiceURI = invoiceURI;
      this.dueDate = dueDate;
   }
   
   public String getInvoiceURI()
   {
      return invoiceURI;
   }
   
   /**
    * The value given at construction, which may be null; it is printed as "null" in the message.
    */
   public XMLGregorianCalendar getDueDate()
   {
      return dueDate;
   }
   
   
   private String invoiceURI;
   private XMLGregorianCalendar dueDate;
}
