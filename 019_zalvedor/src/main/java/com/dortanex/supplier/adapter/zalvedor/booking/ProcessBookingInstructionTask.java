/*
 * Books a single instruction with the supplier as a Callable, so that it can run alongside other
 * instructions on an executor. call() looks up the quote in the list it was given and refuses
 * expired quotes. It requires each service to be a vehicle hire whose first operator has a
 * telephone contact, fetches the login credential named by the quote's rate source, and checks out
 * a voucher before sending the reservation through the supplier port. If sending fails or the
 * response is not a success, the voucher is checked back in. Every exception is turned into a
 * BookingException result rather than thrown.
 */
package com.dortanex.supplier.adapter.zalvedor.booking;

import com.dortanex.supplier.adapter.zalvedor.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.zalvedor.booking.util.ResponseBuilder;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculator;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculatorFactory;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;
import com.dortanex.voucher.manager.CompanyDoesNotExist_Exception;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers_Exception;
import com.dortanex.voucher.manager.NoVouchersAvailable_Exception;
import com.dortanex.voucher.manager.SupplierDoesNotExist_Exception;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.voucher.manager.VoucherNotPresent_Exception;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

import org.tempuri.APIPortType;
import org.tempuri.MakeResInput;
import org.tempuri.MakeResOutput;

public class ProcessBookingInstructionTask implements Callable<BookingResult> {

    /**
     * The three service handles are copied out of the request once. supplierCodesForLocation is
     * null when the controller found a non-vehicle first service, and it is passed unchanged to
     * the request builder.
     */
    public ProcessBookingInstructionTask(BookingInstruction bookingInstruction, List<Quote> quotes, ZalvedorBookingRequest zalvedorBookingRequest, Map<String, String> supplierCodesForLocation) {
        this.quotes = quotes;
        this.bookingInstruction = bookingInstruction;
        this.credentialsManager = zalvedorBookingRequest.getCredentialsManager();
        this.voucherManager = zalvedorBookingRequest.getVoucherManager();
        this.zalvedor = zalvedorBookingRequest.getZalvedor();
        this.supplierCodesForLocation = supplierCodesForLocation;
    }

    /**
     * Any exception raised in the steps below, including the supplier's own failure message, is
     * caught at the end and becomes the description of the returned BookingException. So a caller
     * normally receives a result here rather than an exception.
     */
    @Override
    public BookingResult call() throws Exception {

        try {
            logger.log(Level.FINE, "Processing booking instruction for quote " + bookingInstruction.getQuote());

            /* Step 1 : validate that you have a valid quote */
            Quote quote = getQuote(bookingInstruction.getQuote());

            /* Step 2 : Check if quote has expired */
            if (quoteExpiryCalculator.checkIfQuoteExpired(quote)) {

                // The message gives the quote URI and its expiry date in XML format.
                String msg = "You can not book this quote (" + quote.getUri() + ") as it expired on " + quote.getExpiry().toXMLFormat();
                throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
            }

            /* Step 3 : Check if there is enough information provided to book */
            checkIfSufficientInformation(bookingInstruction);

            /* Step 4 : Retreive login about credentials */
            FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID(quote);
            // The credential is used only by the request builder in step 6.
            CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();

            /* Step 5 : Check out a voucher */
            CheckOutVoucherResponse checkOutVoucherResponse = checkOutVoucher(voucherManager, bookingInstruction);

            logger.log(Level.FINE, "Making reservation");

            /* Step 6 : Actually make the booking */
            MakeResOutput response;
            // This inner try exists so that a voucher already checked out is checked back in when
            // building or sending the request throws. The original exception is then rethrown to
            // the outer catch.
            try {
                MakeResInput request = RequestBuilder.createBookingRequest(bookingInstruction, credentialInfo, checkOutVoucherResponse, supplierCodesForLocation);
                Holder<MakeResOutput> resultHolder = new Holder<MakeResOutput>();
                Holder<String> errorHolder = new Holder<String>();

                // The first argument is passed as an empty string. Errors come back through the
                // holders, so an empty result holder is possible and is treated as a failure below.
                zalvedor.makeReservation("", request, errorHolder, resultHolder);

                // The port fills the holders. If the supplier sets no result, value stays null,
                // and the check below handles that as a failure.
                response = resultHolder.value;
            } catch (Exception ex) {
                checkInVoucher(checkOutVoucherResponse, bookingInstruction);
                throw ex;
            }
            // Only a success value of exactly "1" counts as booked; a missing result, data block or
            // missing flag is treated as a failure.
            if (response == null || response.getData() == null || response.getData().getSuccess() == null || !response.getData().getSuccess().equals("1")) {

                // The voucher is returned before the failure is reported, so a failed booking does
                // not consume it.
                checkInVoucher(checkOutVoucherResponse, bookingInstruction);

                String errorMessage;
                // The supplier's own message is used only when a data block came back. If the
                // message itself is null, the text reads "Failed to make booking : null".
                if (response != null && response.getData() != null) {
                    errorMessage = response.getData().getResultMsg();
                } else {
                    errorMessage = "Supplier did not specify the nature of booking error";
                }

                // The outer catch turns this into the result. For example, a result message of "No
                // cars" gives the description "Failed to make booking : No cars".
                throw new RuntimeException("Failed to make booking : " + errorMessage);
            }

            /* Step 7 : Return the booking results */
            return ResponseBuilder.buildBookingConfirmation(bookingInstruction, quote,
                    response, checkOutVoucherResponse);

        } catch (Exception e) {
            logger.log(Level.SEVERE, "Zalvedor booking process unsuccessful", e);
            BookingException bex = new BookingException();
            // A random UUID suffix gives each failure its own URI, even when the same quote fails
            // twice.
            bex.setUri("http://www.zalvedor.co.za/booking/exception/" + UUID.randomUUID());
            bex.getBookedQuote().add(bookingInstruction.getQuote());
            bex.setDescription(e.getMessage());
            bex.setTravelArranger(this.bookingInstruction.getTravelArranger());
            return bex;
        }
    }

    /**
     * The first loop rejects any non-vehicle service before the second loop casts, so the cast
     * there cannot fail. An empty service list passes both loops. Only the first operator of each
     * vehicle is checked, and it is cast to Person.
     */
    public void checkIfSufficientInformation(BookingInstruction bookingInstruction) throws InsufficientInformation {

        ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();

        for (Service service : bookingInstruction.getServiceInformation()) {
            if (!(service instanceof VehicleHire)) {
                throw new InsufficientInformation("You must specifiy a vehicle to book Zalvedor", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }
        }

        /* Check each service */
        for (Service service : bookingInstruction.getServiceInformation()) {

            VehicleHire vehicleHire = (VehicleHire) service;
            if (vehicleHire.getVehicle().getOperator().size() == 0) {

                throw new InsufficientInformation("You must specify an operator for the vehicle in order to book Zalvedor", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }

            Person operator = (Person) vehicleHire.getVehicle().getOperator().get(0);
            try {
                // The picked contact is not used. The call only proves that a telephone channel
                // can be chosen for the operator, and the picker's exception marks the missing
                // number.
                contactPicker.pickPrimaryContact(operator.getContact(), Telephone.class, "http://en.wikipedia.org/wiki/Employment");
            } catch (NoSuitableCommunicationChannelFound noSuitableCommunicationChannelFound) {
                throw new InsufficientInformation("You must specify a phone numberZalvedor", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }

        }
    }

    private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(Quote quote) {
        FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
        // The credential URI comes from the quote's rate source, not from the instruction.
        findLoginCredentialUsingIDRequest.setUri(quote.getRateSource().getCredential());
        FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest);
        return findLoginCredentialUsingIDResponse;
    }

    /**
     * The voucher type starts as non-employee. It becomes employee when the first service is a
     * vehicle hire whose first participant is a Person with an Employment whose employer equals
     * the order's company. For example, order company C and employer C give the employee type,
     * while employer D leaves non-employee. The arranger and the company are set only when they
     * are present.
     */
    private CheckOutVoucherResponse checkOutVoucher(VoucherManager voucherManager, BookingInstruction bookingInstruction) throws SupplierDoesNotExist_Exception, CompanyDoesNotUseVouchers_Exception, NoVouchersAvailable_Exception, CompanyDoesNotExist_Exception {

        CheckOutVoucherRequest checkOutVoucherRequest = new CheckOutVoucherRequest();
        if (bookingInstruction.getTravelArranger() != null) {
            checkOutVoucherRequest.setCheckedOutBy(bookingInstruction.getTravelArranger().getUri());
        }
        if (bookingInstruction.getOrder() != null) {
            checkOutVoucherRequest.setCompany(bookingInstruction.getOrder().getCompany());
        }
        checkOutVoucherRequest.setSupplier("http://www.zalvedor.co.za");
        checkOutVoucherRequest.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/nonemployee");

        if (!bookingInstruction.getServiceInformation().isEmpty() && bookingInstruction.getServiceInformation().get(0) instanceof VehicleHire) {

            /* Determine if the rental user is an employee benefitting like an employee renter */
            VehicleHire vehicle = (VehicleHire) bookingInstruction.getServiceInformation().get(0);
            if (vehicle.getParticipant().get(0) instanceof Person) {
                Person traveller = (Person) vehicle.getParticipant().get(0);

                if (traveller != null && !traveller.getAffiliation().isEmpty()) {
                    for (Affiliation affiliation : traveller.getAffiliation()) {
                        // A traveller with several matching employments still gets the employee
                        // type.
                        if (affiliation instanceof Employment) {

                            Employment employer = (Employment) affiliation;
                            // The employer must be non-null and must equal the order's company by
                            // equals(). A missing order or company keeps the non-employee type.
                            if (employer.getEmployer() != null && bookingInstruction.getOrder() != null
                                    && bookingInstruction.getOrder().getCompany() != null
                                    && bookingInstruction.getOrder().getCompany().equals(employer.getEmployer())) {

                                checkOutVoucherRequest.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/employee");
                            }
                        }
                    }
                }
            }
        }
        // The returned response carries the voucher number that checkInVoucher later sends back.
        return voucherManager.checkOutVoucher(checkOutVoucherRequest);
    }

    /**
     * Returns the voucher by its number. The company comes from the order and the supplier from
     * the first service's provider URI, rather than from the fixed supplier URI used at checkout.
     */
    private void checkInVoucher(CheckOutVoucherResponse checkOutVoucherResponse, BookingInstruction bookingInstruction) throws CompanyDoesNotExist_Exception, VoucherNotPresent_Exception, SupplierDoesNotExist_Exception {

        CheckInVoucherRequest request = new CheckInVoucherRequest();
        request.setCompany(bookingInstruction.getOrder().getCompany());
        request.setVoucherNumber(checkOutVoucherResponse.getVoucherNumber());
        request.setSupplier(bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri());
        voucherManager.checkInVoucher(request);
    }

    /**
     * Performs a linear search of the quotes by URI, and the first match wins. A miss throws
     * QuoteNotFound, which call() turns into a BookingException.
     */
    public Quote getQuote(String quoteUri) throws QuoteNotFound {
        logger.log(Level.FINE, "Performing local lookup for quote: " + quoteUri);

        // perform local lookup
        for (Quote q : quotes) {
            if (quoteUri.equals(q.getUri())) {

                return q;
            }
        }

        throw new QuoteNotFound("Quote not found: " + quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
    }
    /**
     * List of existing itineraries
     */
    private List<Itinerary> existingItineraries = new ArrayList<Itinerary>();
    /**
     * This is the same list for every task built from one controller request, and it is only read
     * here.
     */
    private List<Quote> quotes;
    private APIPortType zalvedor;
    private CredentialsManager credentialsManager;
    private VoucherManager voucherManager;
    private Map<String, String> supplierCodesForLocation;
    private BookingInstruction bookingInstruction;
    private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());
    /**
     * Each task instance obtains its own calculator from the factory when it is constructed.
     */
    private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance().getQuoteExpiryCalculator();
}
