/*
 * Books one booking instruction as a Callable run on the controller's executor and answers with a
 * BookingResult for any Exception raised along the way. call finds the instruction's quote in the
 * shared list, checks it, and fetches login credentials. It then sends an allocation request to
 * confirm the room and price, resolves supplier hotel codes, sends the booking request, and parses
 * the JSON reply with convertToBookingRS. A successful reply becomes a BookingConfirmation built
 * by ResponseBuilder, with a note added when assertCostIsSameAsQuote finds a different amount. A
 * failed reply or a caught Exception becomes a BookingException carrying the quote URI and the
 * travel arranger.
 */
package com.dortanex.supplier.adaptor.nightsbridge.booking;

import com.dortanex.integration.supplier.nightsbridge.parser.AllocRS;
import com.dortanex.integration.supplier.nightsbridge.parser.BookingData;
import com.dortanex.integration.supplier.nightsbridge.parser.BookingInfo;
import com.dortanex.integration.supplier.nightsbridge.parser.BookingRQ;
import com.dortanex.integration.supplier.nightsbridge.parser.BookingRS;
import com.dortanex.integration.supplier.nightsbridge.parser.MessageError;
import com.dortanex.integration.supplier.nightsbridge.parser.RoomAllocation;
import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeInterface;
import com.dortanex.supplier.adaptor.nightsbridge.booking.util.RequestBuilder;
import com.dortanex.supplier.adaptor.nightsbridge.booking.util.ResponseBuilder;
import com.dortanex.supplier.adaptor.nightsbridge.util.CommonFuntions;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ProcessBookingInstructionTask implements Callable<BookingResult> {

    private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());

    /**
     * The quotes for every instruction of the request, as retrieved by the controller; the same
     * list is given to all tasks and is only read here.
     */
    private List<Quote> quotes;

    private NightsbridgeInterface nightsbridgeInterface;

    private BookingInstruction bookingInstruction;

    private CredentialsManager credentialsManager;

    private AccommodationManager accommodationManager;

    /**
     * Processes a signle booking instruction, and returns the BookingResult for it.
     *
     * @param bookingInstruction
     * @param nightsbridgeInterface
     * @param quotes
     * @param credentialsManager
     * @param accommodationManager
     */
    public ProcessBookingInstructionTask(BookingInstruction bookingInstruction, NightsbridgeInterface nightsbridgeInterface, List<Quote> quotes, CredentialsManager credentialsManager, AccommodationManager accommodationManager) {
        this.quotes = quotes;
        this.bookingInstruction = bookingInstruction;
        this.credentialsManager = credentialsManager;
        this.nightsbridgeInterface = nightsbridgeInterface;
        this.accommodationManager = accommodationManager;
    }

    @Override
    public BookingResult call() throws Exception {
        try {
            logger.log(Level.FINER, "Processing booking instruction for quote " + bookingInstruction.getQuote());
            // Get the quote
            Quote quote = getQuote(bookingInstruction.getQuote());
            logger.log(Level.FINE, "Checking whether quote contains enough information.");
            // Verify enough quote information
            if(insufficientInformationInQuote(quote)) {
                // Thrown inside the try, so it is caught below and returned as a BookingException
                // whose description is this message; it does not reach the controller.
                throw new InsufficientInformation("Insufficient information in quote.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }
            logger.log(Level.FINER, "Fetching login credentials.");
            // Find the login credentials
            FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID(quote);

            // A null credential stops the booking before any request reaches the supplier; this
            // generic Exception also ends up as a BookingException description.
            if(findLoginCredentialUsingIDResponse.getCredentialInfo() == null) {
                throw new Exception("Could not find the credential for this booking");
            }

            // The cast needs the first service entry to be an Accomodation; the controller checks
            // that the entry exists but not its type, and a ClassCastException here is reported
            // through the outer catch.
            Accomodation accomodation = (Accomodation) bookingInstruction.getServiceInformation().get(0);
            CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();

            // Rate code has the form "<bbid>:<rateid>"
            String rateCode = quote.getRateSource().getRateCode();
            // For a rate code "412:7", bbid is 412 and the rate id set below is 7; a code without
            // a colon or with non-numeric parts throws, and the outer catch reports it.
            Integer bbid = Integer.parseInt(rateCode.split(":")[0]);
            RoomAllocation roomAllocation = new RoomAllocation();
            roomAllocation.setRateid(Integer.parseInt(rateCode.split(":")[1]));


            // The first three entries of the returned array fill adults, child1 and child2 of the
            // allocation, in that order.
            int[] participantCount = CommonFuntions.getParticipantsCount(accomodation.getParticipant());
            roomAllocation.setAdults(participantCount[0]);
            roomAllocation.setChild1(participantCount[1]);
            roomAllocation.setChild2(participantCount[2]);

            // Get startdate and enddate
            BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) accomodation.getTimeFrame();
            // The time frame must be bounded with DatePoint ends; only the date of each end is
            // converted to the strings sent in the allocation request.
            DatePoint startDatePoint = (DatePoint) boundedTimeFrame.getCommence();
            DatePoint endDatePoint = (DatePoint) boundedTimeFrame.getComplete();
            String startdate = CommonFuntions.XMLGregorianCalendarToString(startDatePoint.getDate());
            String enddate = CommonFuntions.XMLGregorianCalendarToString(endDatePoint.getDate());

            logger.log(Level.FINE, "Sending allocation request to check validity of quote. ");

            // The allocation request checks with the supplier that the room is still available at
            // the quoted price before anything is booked.
            String allocRS = nightsbridgeInterface.sendRequest(CommonFuntions.buildAllocRQ(credentialInfo, bbid, startdate, enddate, roomAllocation).toString());
            AllocRS allocResponse = CommonFuntions.convertToAllocRS(allocRS);

            if(allocResponse.isSuccess()){
                // Compares the allocation total with the first quoted fixed cost by exact double
                // equality: 1500.0 against 1500.0 passes, while any difference, however small,
                // treats the quote as expired.
                if(!(allocResponse.getData().getTotalAmount().doubleValue() == ( (FixedCost)quote.getCostComponent().get(0)).getCost().getAmount().doubleValue())){
                    //return booking exception & quote expired
                    String msg = "Quote " + quote.getUri()+ " has expired.";
                    // The outer catch handles this too, so the caller sees a BookingException with
                    // this message.
                    throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
                }
            } else {
                //room no longer availble
                throw new RuntimeException(allocResponse.getError().getMessage());
            }

            // Get hotel codes of all suppliers.
            Map<String, String> hotelCodesMap = getAllHotelCodes(accommodationManager, bookingInstruction);

            // Construct the BookingRQ.
            RequestBuilder requestBuilder = new RequestBuilder();
            // Builds the booking request from the instruction, the quote, the hotel codes keyed by
            // provider URI and the credentials; its toString is the payload sent below.
            BookingRQ bookingRQ = requestBuilder.createBookingRequest(bookingInstruction, quote, hotelCodesMap, credentialInfo);

            // Send the BookingRQ to Nightsbridge Web Services.
            logger.log(Level.FINER, "Making a booking for quote with URI " + bookingInstruction.getQuote());
            logger.log(Level.FINE, "BookingRQ: " + bookingRQ.toString());
            // Second round trip to the supplier; availability and price were confirmed above, but
            // the reply can still report failure.
            String bookingResponse = nightsbridgeInterface.sendRequest(bookingRQ.toString());
            logger.log(Level.FINE, "BookingRS: " + bookingResponse);
            // A malformed reply or one missing a required key makes the JSON parsing throw, which
            // ends in the outer catch.
            BookingRS bookingRS = convertToBookingRS(bookingResponse);

            // Prepare Confirmation of Booking.
            if(bookingRS.isSuccess()) {
                ResponseBuilder responseBuilder = new ResponseBuilder();
                // SUCCESS! Create a BookingConfirmation
                BookingConfirmation bookingConfirmation = responseBuilder.buildBookingResponse(bookingInstruction, quote, bookingRS);
                try {
                    // A booking that went through is not turned into an exception here; a currency
                    // or amount mismatch only adds a note to the confirmation.
                    assertCostIsSameAsQuote(bookingRS, quote);
                    // Return the BookingConfirmation
                    return bookingConfirmation;
                } catch (QuoteRateAmountMismatch e) {
                    // The booking succeeded; the mismatch is only noted on the confirmation.
                    bookingConfirmation.getNote().add(e.getMessage());
                    return bookingConfirmation;
                }
            } else {
                // A failure reported by the supplier is returned as a BookingException built from
                // its error code and message rather than thrown.
                logger.log(Level.SEVERE, "Booking for supplier http://www.nightsbridge.co.za for quote with uri " + bookingInstruction.getQuote() + " was unsuccessful");
                BookingException bex = new BookingException();
                // A random UUID makes each exception URI unique, even when the same quote fails
                // repeatedly.
                bex.setUri("http://www.nightsbridge.co.za/booking/exception/" + UUID.randomUUID());
                bex.getBookedQuote().add(bookingInstruction.getQuote());
                bex.setDescription("Booking request failed. Code: " + bookingRS.getMessageError().getCode() + ". Error message: " + bookingRS.getMessageError().getMessage());
                bex.setTravelArranger(bookingInstruction.getTravelArranger());
                return bex;
            }
        } catch(Exception e) {
            // Catches every Exception from the steps above, including QuoteNotFound,
            // InsufficientInformation, SupplierDoesNotExist and parse errors, so one failing
            // instruction does not affect the others running in parallel.
            logger.log(Level.SEVERE, "Booking for supplier http://www.nightsbridge.co.za for quote with uri " + bookingInstruction.getQuote() + " was unsuccessful", e);
            BookingException bex = new BookingException();
            bex.setUri("http://www.nightsbridge.co.za/booking/exception/" + UUID.randomUUID());
            bex.getBookedQuote().add(bookingInstruction.getQuote());
            // The description is the exception message, which is null for exceptions created
            // without one.
            bex.setDescription(e.getMessage());
            bex.setTravelArranger(bookingInstruction.getTravelArranger());
            return bex;
        }
    }

    /**
     * Maps the JSON reply onto BookingRS. When success is true, the data object and its nested
     * booking object are read with their required keys, and contacts, phone, email, website,
     * address, coordinates and directions are copied only when present. Otherwise only the error
     * code and message are read. A missing required key makes org.json throw.
     */
    private BookingRS convertToBookingRS(String jsonBookingResponseString) {
        BookingRS bookingRS = new BookingRS();
        JSONObject jsonBookingRS = new JSONObject(jsonBookingResponseString);
        // getBoolean throws when the success key is absent, so every reply must carry it.
        if(jsonBookingRS.getBoolean("success")){
            bookingRS.setSuccess(true);
            JSONObject data = jsonBookingRS.getJSONObject("data");
            bookingRS.setData(new BookingData());
            bookingRS.getData().setBbid(data.getInt("bbid"));
            bookingRS.getData().setName(data.getString("name"));
            bookingRS.getData().setCurrencycode(data.getString("currencycode"));

            if(data.has("contacts")){
                bookingRS.getData().setContacts(data.getString("contacts"));
            }
            if(data.has("phoneno")){
                bookingRS.getData().setPhoneno(data.getString("phoneno"));
            }
            if(data.has("email")){
                bookingRS.getData().setEmail(data.getString("email"));
            }
            if(data.has("website")){
                bookingRS.getData().setWebsite(data.getString("website"));
            }
            if(data.has("address")){
                bookingRS.getData().setAddress(data.getString("address"));
            }
            if(data.has("lat")){
                bookingRS.getData().setLat(data.getDouble("lat"));
            }
            if(data.has("lng")){
                bookingRS.getData().setLng(data.getDouble("lng"));
            }
            if(data.has("directions")){
                bookingRS.getData().setDirections(data.getString("directions"));
            }

            JSONObject booking = data.getJSONObject("booking");
            bookingRS.getData().setBooking(new BookingInfo());
            bookingRS.getData().getBooking().setBookingid(booking.getInt("bookingid"));
            bookingRS.getData().getBooking().setStartdate(booking.getString("startdate"));
            bookingRS.getData().getBooking().setEnddate(booking.getString("enddate"));
            bookingRS.getData().getBooking().setNights(booking.getInt("nights"));
            bookingRS.getData().getBooking().setDeposit(booking.getDouble("deposit"));
            bookingRS.getData().getBooking().setTotalamount(booking.getDouble("totalamount"));
        } else {
            bookingRS.setSuccess(false);
            JSONObject error = jsonBookingRS.getJSONObject("error");
            MessageError messageError = new MessageError();
            messageError.setCode(error.getInt("code"));
            messageError.setMessage(error.getString("message"));
            bookingRS.setMessageError(messageError);
        }
        return bookingRS;
    }

    /**
     * The checks are ordered so that each dereference happens only after the previous part is
     * known non-null; the first cost component must carry an amount, because call and
     * assertCostIsSameAsQuote read the price from it.
     */
    private boolean insufficientInformationInQuote(Quote quote) {
        return quote == null ||
                quote.getRateSource() == null ||
                quote.getRateSource().getRateCode() == null ||
                quote.getCostComponent() == null ||
                quote.getCostComponent().isEmpty() ||
                quote.getCostComponent().get(0) == null ||
                ((FixedCost) quote.getCostComponent().get(0)).getCost() == null ||
                ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount() == null;
    }

    /**
     * Looks up each distinct provider URI once, because the map check skips repeats: two
     * accommodation entries at the same provider cause one lookup. Services that are not
     * accommodation, and entries without a provider URI, are skipped.
     */
    private Map<String, String> getAllHotelCodes(AccommodationManager accommodationManager, BookingInstruction bookingInstruction ) throws SupplierDoesNotExist {
        HashMap<String, String> hotelCodesMap = new HashMap<String, String>();
        for(Service service : bookingInstruction.getServiceInformation()) {
            if(service instanceof Accomodation) {
                Accomodation accomodation = (Accomodation) service;
                if(accomodation.getServiceProvider() != null && accomodation.getServiceProvider().getUri() != null &&
                        hotelCodesMap.get(accomodation.getServiceProvider().getUri()) == null) {
                    String uri = accomodation.getServiceProvider().getUri();
                    String hotelCode = retrieveSupplierAccommodationIdentifier(accommodationManager, uri);
                    // A null or empty identifier means the provider has no code for this supplier,
                    // and the whole instruction fails with SupplierDoesNotExist.
                    if(hotelCode != null && !hotelCode.equals("")) {
                        hotelCodesMap.put(accomodation.getServiceProvider().getUri(), hotelCode);
                    } else {
                        throw new SupplierDoesNotExist("Supplier " + uri + " does not exist.", null);
                    }
                }
            }
        }
        return hotelCodesMap;
    }


    /**
     * Asks the accommodation manager for the supplier-specific identifier of one provider, scoped
     * to a fixed supplier URI; only the first identifier returned is used, and an empty response
     * gives null.
     */
    private String retrieveSupplierAccommodationIdentifier(AccommodationManager accommodationManager, String sp) throws SupplierDoesNotExist {
        RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
        ServiceProvider serviceProvider = new ServiceProvider();
        serviceProvider.setUri(sp);
        request.getServiceProvider().add(serviceProvider);
        request.setSupplier("http://www.nightsbridge.co.za");
        RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager.retrieveSupplierSpecificAccommodationIdentifier(request);
        if(retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0 ) {
            return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0).getSupplierIdentifier();
        }
        return null;
    }

    /**
     * Finds the credentials for the booking.
     */
    private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(Quote quote) {
        // Get login info
        FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
        // The credential reference stored on the quote's rate source is the lookup key; the
        // response is returned as is, and call checks its credential info.
        findLoginCredentialUsingIDRequest.setUri(quote.getRateSource().getCredential());
        // Returns the login credentials
        FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest);
        return findLoginCredentialUsingIDResponse;
    }




    /**
     * Returns the Quote of the specified ID with the ID, or throws an exception.
     *
     * @throws com.dortanex.transit._2008a.persistencesoap.QuoteNotFound
     *
     */
    public Quote getQuote(final String quoteUri) throws QuoteNotFound {
        // Linear search over the shared list; the first quote whose URI equals the requested one
        // is returned.
        logger.log(Level.FINER, "Performing local lookup for quote: " + quoteUri);
        for(Quote q : quotes) {
            if(quoteUri.equals(q.getUri())) {
                return q;
            }
        }
        // Reaching here means the controller's bulk retrieval did not return this URI; call turns
        // the exception into a BookingException.
        throw new QuoteNotFound("Quote not found: " + quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
    }


    /**
     * Checks whether the cost amount in a BookingRS is the same as in a Quote
     *
     * @param bookingRS the booking rs
     * @param quote     the quote
     * @throws QuoteRateAmountMismatch thrown in case of mismatch
     */
    public void assertCostIsSameAsQuote(BookingRS bookingRS, Quote quote) throws QuoteRateAmountMismatch {
        logger.log(Level.FINER, "Asserting that the quoted amount is the same as the booked amount");
        // Reads the same first fixed cost component that insufficientInformationInQuote validated.
        double quoteTotal = ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount().doubleValue();
        String quoteCurrency = ((FixedCost) quote.getCostComponent().get(0)).getCost().getCurrency();

        // Currencies compare case-insensitively and amounts within 0.01: a quote of 1500.00
        // against a booked 1500.005 passes, while 1500.02 fails and throws.
        if (!bookingRS.getData().getCurrencycode().equalsIgnoreCase(quoteCurrency) ||
                !(Math.abs(bookingRS.getData().getBooking().getTotalamount().doubleValue()-quoteTotal) <= 0.01)) {
            throw new QuoteRateAmountMismatch("The quoted amount (quoteUri = "+quote.getUri()+") of " + quoteCurrency + " " +
                    quoteTotal + " does not match the booked amount " + bookingRS.getData().getCurrencycode() + " " +
                    bookingRS.getData().getBooking().getTotalamount() + " for booking with id "+ bookingRS.getData().getBooking().getBookingid());
        }
    }



}
