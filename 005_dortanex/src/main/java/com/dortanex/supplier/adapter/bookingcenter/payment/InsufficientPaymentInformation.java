package com.dortanex.supplier.adapter.bookingcenter.payment;

/**
 * Thrown when the payment information is insufficient for a payment to be processed
 */
public class InsufficientPaymentInformation extends Exception
{
   /**
    * Package-private constructor: only classes in this package can throw it.
    */
   InsufficientPaymentInformation(String message)
   {
      super(message);
   }
}
