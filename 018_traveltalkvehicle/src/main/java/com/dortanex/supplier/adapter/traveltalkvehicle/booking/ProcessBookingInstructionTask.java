/*
 * Books one instruction against the DorneFen travel-build service as a Callable run by the booking
 * controller's executor. call() finds the instruction's quote in the list retrieved once for the
 * whole booking and rejects it if it has expired. It then picks a login credential whose rate type
 * matches the quote, builds and sends the OTA itinerary request, and turns the reply into a
 * booking confirmation. A voucher placed in the request is checked back in with the voucher
 * manager whenever the call throws or the reply carries errors. The quote list and the service
 * clients are shared with the other tasks of the same booking and are only read or called here.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.booking;

import com.dortanex.supplier.adapter.traveltalkvehicle.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.traveltalkvehicle.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.traveltalkvehicle.utilities.ExceptionUtility;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculator;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculatorFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dortanex.voucher.manager.CompanyDoesNotExist_Exception;
import com.dortanex.voucher.manager.SupplierDoesNotExist_Exception;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.voucher.manager.VoucherNotPresent_Exception;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;
import com.dornefen.wstravelbuild.RentalPaymentPref;
import com.dornefen.wstravelbuild.WmTravelBuildResponse;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;

/**
 * Books a single instruction against the DorneFen service. Every failure, including an expired
 * quote, is logged and returned as a BookingException, so call() does not throw in practice.
 */
public class ProcessBookingInstructionTask implements Callable<BookingResult> {
   /**
    * Keeps the quote list from the booking's single retrieval; each task searches it locally by
    * URI.
    */
   public ProcessBookingInstructionTask(
      BookingInstruction bookingInstruction, 
      WsTravelBuildV04Soap wsTravelBuild, 
      RetreiveQuotesResponse retrieveQuotesResponse, 
      CredentialsManager credentialsManager, 
      VoucherManager voucherManager, 
      Map<String, String> supplierCodeForLocation) {
      
      this.serviceList = retrieveQuotesResponse.getService();
      this.quotes = retrieveQuotesResponse.getQuote();
      this.bookingInstruction = bookingInstruction;
      this.credentialsManager = credentialsManager;
      this.wsTravelBuild = wsTravelBuild;
      this.voucherManager = voucherManager;
      this.supplierCodeForLocation = supplierCodeForLocation;
   }

   @Override
   public BookingResult call() throws Exception {
      try {
         logger.fine("Processing booking instruction for quote " + this.bookingInstruction.getQuote());

         Quote quote = getQuote(bookingInstruction.getQuote());
         // Checked before credentials are looked up or any request is built, so an expired quote
         // never reaches the service.
         if (quoteExpiryCalculator.checkIfQuoteExpired(quote)) {
             final String msg = "Quote " + quote.getUri() + " has expired on " + quote.getExpiry().toXMLFormat();
             throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
         }
         
         // Find the credential info
         CredentialInfo credentialInfo = findCredentialsForRequest(quote);

         logger.fine("Making reservation");

         RequestBuilder requestBuilder = new RequestBuilder();

         OTATravelItineraryRQ request = requestBuilder.createBookingRequest(this.bookingInstruction, quote, credentialInfo, this.voucherManager, this.supplierCodeForLocation);
         OTATravelItineraryRS response;
         try {
            response = this.wsTravelBuild.wmTravelBuild(request);
         } catch (Exception callFailed) {
            // A failed call returns the voucher taken for this request, as a supplier error does.
            RentalPaymentPref payment = request.getOTAVehResRQ().getVehResRQInfo().getRentalPaymentPref();
            // The payment preference and the voucher may both be absent, in which case there is
            // nothing to return.
            if (payment != null && payment.getVoucher() != null) {
               checkInVoucher(payment.getVoucher().getSeriesCode(), bookingInstruction);
            }
            // If the check-in itself throws, that exception replaces the call failure on its way
            // to the outer catch.
            throw callFailed;
         }
         // Marshalling happens only at FINE level, but a marshalling error here still lands in the
         // outer catch and turns the booking into a BookingException.
         if (logger.isLoggable(Level.FINE)) {
             WmTravelBuildResponse wmTravelBuildResponse = new WmTravelBuildResponse();
             wmTravelBuildResponse.setOTATravelItineraryRS(response);
             StringWriter sw = new StringWriter();
             JAXBContext.newInstance(WmTravelBuildResponse.class).createMarshaller().marshal(wmTravelBuildResponse, sw);
             logger.fine(sw.toString());
         }

         String voucherNumber = null;
         
         if (request.getOTAVehResRQ().getVehResRQInfo().getRentalPaymentPref().getVoucher() != null) {
            voucherNumber = request.getOTAVehResRQ().getVehResRQInfo().getRentalPaymentPref().getVoucher().getSeriesCode();
         }
         
         // A reply with errors is a failed booking: the voucher goes back first, then the errors
         // become an exception that the outer catch turns into a result.
         if (response.getErrors() != null) {
             if (voucherNumber != null) {
                 checkInVoucher(voucherNumber, bookingInstruction);
             }
            throw ExceptionUtility.createException(response.getErrors());
         }
         // voucherNumber is null when the request carried no voucher.
         return ResponseBuilder.buildBookingConfirmation(this.bookingInstruction, quote, response, voucherNumber);
      } catch (Exception e) {
         logger.log(Level.WARNING, "DorneFen booking process unsuccessful", e);
         BookingException bex = new BookingException ();
         // A fresh random UUID per failure gives every exception result its own URI. The
         // description joins class and message, e.g. "QuoteNotFound: Quote not found: q1".
         bex.setUri("http://www.dornefen.com/cars/booking/exception/" + UUID.randomUUID());
         bex.getBookedQuote().add(bookingInstruction.getQuote());
         bex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());
         bex.setTravelArranger(bookingInstruction.getTravelArranger());
         return bex;
      } 
   }

   /**
    * Asks the credentials manager for all credentials of the order's company under the fixed
    * DorneFen supplier URI. It returns the first credential whose rate type equals the quote's
    * rate source rate type; for rate types [null, A, B] and a quote of type B it returns the
    * third. It returns null when there is no order or company, or when nothing matches.
    */
   public CredentialInfo findCredentialsForRequest(Quote quote) {

      logger.fine("Finding login credentials for booking instruction: " + bookingInstruction);

      List<CredentialInfo> credentials = new ArrayList<CredentialInfo>();

      if (bookingInstruction.getOrder() != null && bookingInstruction.getOrder().getCompany() != null) {

         FindAllLoginCredentialsRequest falcr = new FindAllLoginCredentialsRequest();
         falcr.setCorporateInfo(bookingInstruction.getOrder().getCompany());
         falcr.setSupplierInfo(CREDENTIALS_SUPPLIER_URI);

         logger.fine("Requesting all credentials for company '" + falcr.getCorporateInfo() + "' and supplier info: " + falcr.getSupplierInfo());

         FindAllLoginCredentialsResponse falcres = this.credentialsManager.findAllLoginCredentials(falcr);

         credentials.addAll(falcres.getLoginCredentials());

         for (CredentialInfo credential : credentials) {
            if (credential.getRateType() != null &&
                credential.getRateType().equals(quote.getRateSource().getRateType())) {
               logger.fine("Found login credential for quote " + quote.getUri());
               return credential;
            }
         }
         logger.log(Level.WARNING, "Quote has no rate source, unable to associate with booking credential: " + (quote.getUri() != null ? quote.getUri() : quote.toString()));
         return null;
      }

      logger.log(Level.WARNING, "Booking instruction does not indicate Company / Order, unable to request login credentials");
      return null;
   }

   /**
    * Linear search returning the first quote whose URI equals quoteUri; quoteUri must not be null.
    * A miss throws QuoteNotFound, which call() turns into a BookingException.
    */
   public Quote getQuote(String quoteUri) throws QuoteNotFound {
      logger.fine("Performing local lookup for quote: " + quoteUri);
      for (Quote q : this.quotes) {
         if (quoteUri.equals(q.getUri())) {
            return q;
         }
      }
      throw new QuoteNotFound("Quote not found: " + quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
   }
   
   /**
    * Returns the voucher for the order's company, naming as supplier the service provider URI of
    * the instruction's first service. The order must be non-null, and any voucher-manager
    * exception propagates to the caller.
    */
   private void checkInVoucher(String voucherNumber, BookingInstruction bookingInstruction) throws CompanyDoesNotExist_Exception, VoucherNotPresent_Exception, SupplierDoesNotExist_Exception {
       CheckInVoucherRequest request = new CheckInVoucherRequest();
       request.setCompany(bookingInstruction.getOrder().getCompany());
       request.setVoucherNumber(voucherNumber);
       request.setSupplier(((Service)bookingInstruction.getServiceInformation().get(0)).getServiceProvider().getUri());
       this.voucherManager.checkInVoucher(request);
   }

   private List<Service> serviceList;
   private List<Quote> quotes;
   private BookingInstruction bookingInstruction;
   private WsTravelBuildV04Soap wsTravelBuild;
   private CredentialsManager credentialsManager;
   private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());
   /**
    * Each task gets its calculator from the factory when it is constructed.
    */
   private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance().getQuoteExpiryCalculator();
   /**
    * Sent as supplier info when fetching credentials.
    */
   public static final String CREDENTIALS_SUPPLIER_URI = "http://www.dornefen.com/wsTravelBuild";
   private VoucherManager voucherManager;
   /**
    * The location's supplier codes from the controller, which creates tasks only for non-empty
    * maps; they are handed unchanged to the request builder.
    */
   private Map<String, String> supplierCodeForLocation;
}
