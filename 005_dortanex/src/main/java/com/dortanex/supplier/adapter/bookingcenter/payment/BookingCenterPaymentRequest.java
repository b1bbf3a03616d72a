/*
 * Bundles the supplier payment request with the booking center proxy and the persistence,
 * accommodation, booking credential and payment processor services;
 * BookingCenterPaymentController.pay reads each of them through the getters. The constructor
 * stores its arguments through the public setters and checks none of them, so any field may be
 * null.
 */
package com.dortanex.supplier.adapter.bookingcenter.payment;

import com.bookingcenter.hotelres.OTAHotelResInterface;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor;

public class BookingCenterPaymentRequest
{
   /**
    * The supplier request is the last argument but is set first; the order of the setter calls
    * does not matter, because each one only assigns its own field.
    */
   public BookingCenterPaymentRequest(OTAHotelResInterface bookingCenter, Persistence persistence, AccommodationManager accommodationManager, BookingCredentialManager bookingCredentialManager, PaymentProcessor paymentProcessor, SupplierPaymentRequest supplierPaymentRequest)
   {
      setSupplierPaymentRequest(supplierPaymentRequest);
      setBookingCenter(bookingCenter);
      setPersistence(persistence);
      setBookingCredentialManager(bookingCredentialManager);
      setAccommodationManager(accommodationManager);
      setPaymentProcessor(paymentProcessor);
   }

   
   public BookingCredentialManager getBookingCredentialManager()
   {
      return bookingCredentialManager;
   }
   
   
   public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager)
   {
      this.bookingCredentialManager = bookingCredentialManager;
   }
   
   
   public Persistence getPersistence()
   {
      return persistence;
   }
   
   
   public void setPersistence(Persistence persistence)
   {
      this.persistence = persistence;
   }
   
   
   public OTAHotelResInterface getBookingCenter()
   {
      return bookingCenter;
   }
   
   
   public void setBookingCenter(OTAHotelResInterface bookingCenter)
   {
      this.bookingCenter = bookingCenter;
   }
   
   
   public SupplierPaymentRequest getSupplierPaymentRequest()
   {
      return supplierPaymentRequest;
   }
   
   
   public void setSupplierPaymentRequest(SupplierPaymentRequest supplierPaymentRequest)
   {
      this.supplierPaymentRequest = supplierPaymentRequest;
   }


   public void setAccommodationManager(AccommodationManager accommodationManager)
   {
      this.accommodationManager = accommodationManager;
   }
   
   
   public AccommodationManager getAccommodationManager()
   {
      return accommodationManager;
   }
   
   
   public PaymentProcessor getPaymentProcessor()
   {
      return paymentProcessor;
   }
   
   
   public void setPaymentProcessor(PaymentProcessor paymentProcessor)
   {
      this.paymentProcessor = paymentProcessor;
   }


   /**
    * Its payment groups and payment initiator drive pay; if it is null, pay fails with
    * NullPointerException before any invoice is fetched.
    */
   private SupplierPaymentRequest supplierPaymentRequest;
   /**
    * Handed unchanged to every payment task that pay creates.
    */
   private OTAHotelResInterface bookingCenter;
   /**
    * pay uses it both for the single invoice fetch and in every payment task, so all of them share
    * one instance.
    */
   private Persistence persistence;
   private BookingCredentialManager bookingCredentialManager;
   private AccommodationManager accommodationManager;
   private PaymentProcessor paymentProcessor;
}
