package com.dortanex.supplier.adapter.bookingcenter.payment;

/**
 * Thrown when the invoice has already been paid
 */
public class InvoiceAlreadyPaidException extends Exception
{
   /**
    * Package-private constructor: only this package creates it.
    */
   InvoiceAlreadyPaidException(String message)
   {
      super(message);
   }
}
