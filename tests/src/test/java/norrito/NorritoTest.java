/*
 * Tests the travel supplier adapter exposed as host.norritoSupplier against the in-process stub
 * host.norritoServer, for car hire, flight and hotel quotes and bookings, cancellation and
 * payment. Car quotes come from provideQuote. Flight and hotel quotes are loaded from
 * host.persistence by URI, so their bookings send no availability search first. The tests check
 * the adapter's results together with the requests the stub recorded in received, in arrival
 * order, and the universal records it keeps in uapi.records. Booking builds or adds to one
 * universal record; cancelling and paying then work on that record.
 */
package norrito;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.payment.Cash;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentGroup;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.Receipt;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleHireDepot;
import com.norrito.schema.air_v30_0.AirTicketingReq;
import com.norrito.schema.universal_v30_0.AirCreateReservationReq;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordImportReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.vehicle_v30_0.VehicleReservation;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.host.Host;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NorritoTest {

    /**
     * JNB is a location the stub has a depot code for; the Durban airport URI in another test has
     * none, and that stops quoting before any request is sent.
     */
    private static final String JNB = "http://www.dortanex.com/locations/johannesburg-airport";
    private static final String CPT = "http://www.dortanex.com/locations/cape-town-airport";
    /**
     * Operator set on both depots; the vendor code sent to the stub follows from it, as the two
     * operator tests show.
     */
    private static final String HERTZ = "http://www.hertz.co.za";

    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        // No configuration properties are set; a new host per test keeps received and records
        // empty at the start of each test.
        host = new Host(new Properties());
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    private static Person person() {
        // One adult traveller with no contact details; instruction() adds a telephone when asked.
        Person person = new Person();
        PersonName name = new PersonName();
        name.setFirstName("Thandi");
        name.setSurName("Mokoena");
        person.setName(name);
        person.setAgeGroup(AgeGroup.ADULT);
        return person;
    }

    /** A three-day hire between two depots of the given operator. */
    private static VehicleHire hire(String from, String to, String operator) throws Exception {
        // From 10:00 on the first day to 09:00 three days later is 71 hours, yet the quote test
        // expects three days' charge for it.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        VehicleHire hire = new VehicleHire();
        hire.setFrom(depot(from, operator));
        hire.setTo(depot(to, operator));
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DateTimePoint commence = new DateTimePoint();
        commence.setDateTime(factory.newXMLGregorianCalendar("2027-03-05T10:00:00"));
        DateTimePoint complete = new DateTimePoint();
        complete.setDateTime(factory.newXMLGregorianCalendar("2027-03-08T09:00:00"));
        timeFrame.setCommence(commence);
        timeFrame.setComplete(complete);
        hire.setTimeFrame(timeFrame);
        hire.getParticipant().add(person());
        return hire;
    }

    private static Location depot(String uri, String operator) {
        // A VehicleHireDepot is returned as a plain Location, so the operator travels with the
        // location object.
        VehicleHireDepot depot = new VehicleHireDepot();
        depot.setUri(uri);
        depot.setOperatedBy(operator);
        return depot;
    }

    private QuoteResponse quote(VehicleHire hire) throws Exception {
        // Defaults to the company the stub accepts; the unknown-user test passes another one.
        return quote(hire, "http://www.dortanex.com");
    }

    private QuoteResponse quote(VehicleHire hire, String company) throws Exception {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(hire);
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany(company);
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        // Returns only the QuoteResponse part, which carries both the quotes and any supplier
        // exceptions.
        return host.norritoSupplier.provideQuote(request).getQuoteResponse();
    }

    @Test
    void quotesTheCarsOfTheDepotOperator() throws Exception {
        QuoteResponse response = quote(hire(JNB, JNB, HERTZ));

        // The supplier exceptions are the failure message, so a refused quote shows why when fewer
        // than two quotes come back.
        assertEquals(2, response.getQuote().size(), response.getSupplierException().toString());
        // three days: 3 x 350.00 and 3 x 520.00
        assertTrue(response.getQuote().stream().anyMatch(q -> amount(q).compareTo(new BigDecimal("1050.00")) == 0));
        assertTrue(response.getQuote().stream().anyMatch(q -> amount(q).compareTo(new BigDecimal("1560.00")) == 0));
        // The first and only recorded request is the availability search that provideQuote sent.
        VehicleSearchAvailabilityReq sent = (VehicleSearchAvailabilityReq) host.norritoServer.received.get(0);
        assertEquals(1, host.norritoServer.received.size());
        assertEquals("ZE", sent.getVehicleSearchModifiers().getPermittedVendors().getVendor().get(0).getCode());
        assertEquals("JNB", sent.getVehicleDateLocation().getPickupLocation());
        assertEquals("P7001", sent.getTargetBranch());
    }

    /** An instruction to book the quoted service for the company, its participant reachable by telephone if asked. */
    private static BookingInstruction instruction(Quote quote, String company, boolean telephone) {
        // Takes the service object out of the quote itself, so adding the driver changes the
        // quote, and calling this twice on one quote adds two participants.
        Service hire = (Service) quote.getService().get(0).getValue();
        Person driver = person();
        // Without a telephone the adapter refuses the booking with InsufficientInformation, as the
        // refusal test shows.
        if (telephone) {
            Telephone number = new Telephone();
            number.setAreaCode("011");
            number.setLocalNumber("5550123");
            driver.getContact().add(number);
        }
        hire.getParticipant().add(driver);
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(hire);
        Order order = new Order();
        order.setCompany(company);
        instruction.setOrder(order);
        return instruction;
    }

    private SupplierBookingResponse book(BookingInstruction... instructions) throws Exception {
        SupplierBookingRequest request = new SupplierBookingRequest();
        // All instructions go in one request, which is how the flight, hotel and car are booked
        // together on one universal record.
        request.getBookingInstruction().addAll(List.of(instructions));
        return host.norritoSupplier.book(request);
    }

    private BookingResult book(Quote quote) throws Exception {
        // Uses the company the stub accepts and adds a telephone, then returns only the first
        // result.
        return book(instruction(quote, "http://www.dortanex.com", true)).getBookingResult().get(0);
    }

    @Test
    void bookingACarMakesAUniversalRecordWithItsReservation() throws Exception {
        Quote quote = quote(hire(JNB, JNB, HERTZ)).getQuote().get(0);
        // The empty message is the text assertInstanceOf shows if the result is not a
        // confirmation.
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quote), "");

        // Only one universal record exists after a single booking, so the first value of the map
        // is it.
        UniversalRecord record = host.norritoServer.uapi.records.values().iterator().next();
        assertEquals(record.getProviderReservationInfo().get(0).getLocatorCode(), confirmation.getSupplierReference());
        VehicleReservation reservation = record.getVehicleReservation().get(0);
        // The invoice number joins three values with "|": the record locator, the provider
        // reservation locator and the vehicle booking confirmation.
        assertEquals(record.getLocatorCode() + "|" + confirmation.getSupplierReference() + "|" + reservation.getBookingConfirmation(),
                confirmation.getInvoice().getSupplierInvoiceNumber());
        // assertEquals here uses BigDecimal.equals, so the invoice total must match the quoted
        // amount in scale as well as value.
        assertEquals(amount(quote), confirmation.getInvoice().getTotal().getCost().getAmount());
        // Entry 0 is the availability search from quoting; entry 1 is the reservation request that
        // booking sent.
        VehicleCreateReservationReq sent = (VehicleCreateReservationReq) host.norritoServer.received.get(1);
        assertEquals("Mokoena", sent.getBookingTraveler().get(0).getBookingTravelerName().getLast());
    }



    @Test
    void aFlightIsBookedPricedByTheFareOfItsClass() throws Exception {
        // The quote is read from persistence, so no availability request is sent and the
        // reservation request is the first one recorded.
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class,
                book(instruction(host.persistence.quote("http://www.dortanex.com/quotes/sa343"), "http://www.dortanex.com", true)).getBookingResult().get(0), "");

        UniversalRecord record = host.norritoServer.uapi.records.values().iterator().next();
        assertEquals(record.getProviderReservationInfo().get(0).getLocatorCode(), confirmation.getSupplierReference());
        // base fare 1650.00 and airport tax 210.00
        assertEquals(0, new BigDecimal("1860.00").compareTo(confirmation.getInvoice().getTotal().getCost().getAmount()));
        // Only the first two parts of the invoice number are checked; the third part follows the
        // trailing "|".
        assertTrue(confirmation.getInvoice().getSupplierInvoiceNumber().startsWith(record.getLocatorCode() + "|" + confirmation.getSupplierReference() + "|"));
        // Entry 0 is the air reservation request, with no search before it.
        AirCreateReservationReq sent = (AirCreateReservationReq) host.norritoServer.received.get(0);
        assertEquals("343", sent.getAirPricingSolution().getAirSegment().get(0).getFlightNumber());
    }

    @Test
    void aTravellerWithALoyaltyProgrammeIsBooked() throws Exception {
        BookingInstruction instruction = instruction(host.persistence.quote("http://www.dortanex.com/quotes/sa343"), "http://www.dortanex.com", true);
        LoyaltyProgram voyager = new LoyaltyProgram();
        voyager.setProvider("http://www.flysaa.com");
        voyager.setLoyaltyNumber("SA123456789");
        ((Person) instruction.getServiceInformation().get(0).getParticipant().get(0)).getAffiliation().add(voyager);

        // Passes as long as the added affiliation does not stop the booking.
        assertInstanceOf(BookingConfirmation.class, book(instruction).getBookingResult().get(0), "");
    }

    @Test
    void aTravellerOnTheOutwardAndReturnFlightIsPricedAsOnePassenger() throws Exception {
        BookingInstruction instruction = instruction(host.persistence.quote("http://www.dortanex.com/quotes/sa343"), "http://www.dortanex.com", true);
        // The quote's service is a Flight, so the outward leg can be copied and reversed into a
        // return leg.
        Flight outward = (Flight) instruction.getServiceInformation().get(0);
        Flight back = new Flight();
        back.setUri(outward.getUri() + "/return");
        back.setServiceProvider(outward.getServiceProvider());
        back.setNumber("SA 344");
        back.setFrom(outward.getTo());
        back.setTo(outward.getFrom());
        // The return leg reuses the outward seats and, below, the same participants, so the
        // traveller is one passenger on two segments.
        back.getSeat().addAll(outward.getSeat());
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DateTimePoint departure = new DateTimePoint();
        departure.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-03-08T17:00:00"));
        DateTimePoint arrival = new DateTimePoint();
        arrival.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-03-08T19:10:00"));
        timeFrame.setCommence(departure);
        timeFrame.setComplete(arrival);
        back.setTimeFrame(timeFrame);
        // Sharing the outward participant list means the adapter sees the same person on both legs
        // and prices that person once.
        back.getParticipant().addAll(outward.getParticipant());
        instruction.getServiceInformation().add(back);

        // The expected total adds each leg's fare and tax once: 1650.00 + 210.00 + 1590.00 +
        // 210.00 = 3660.00; the tax component expected is 210.00 + 210.00 = 420.00.
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(instruction).getBookingResult().get(0), "");

        // JNB-CPT 1650.00 + 210.00 and CPT-JNB 1590.00 + 210.00, once
        assertEquals(0, new BigDecimal("3660.00").compareTo(confirmation.getInvoice().getTotal().getCost().getAmount()));
        // the airport tax of each flight, added up
        assertTrue(confirmation.getInvoice().getTotal().getCost().getComponent().stream().anyMatch(c -> "http://en.wikipedia.org/wiki/Airport_improvement_fee".equals(c.getCostComponentType())
                && c.getAmount().compareTo(new BigDecimal("420.00")) == 0));
    }

    @Test
    void payingTheFlightInvoiceTicketsIt() throws Exception {
        // Books the flight quote and takes the first result as a confirmation without checking its
        // type.
        BookingConfirmation confirmation = (BookingConfirmation) book(instruction(host.persistence.quote("http://www.dortanex.com/quotes/sa343"), "http://www.dortanex.com", true))
                .getBookingResult().get(0);

        // pay() pays the full invoice total in cash, so a Receipt, not a PaymentException, is
        // expected.
        Receipt receipt = assertInstanceOf(Receipt.class, pay(confirmation.getInvoice()).getPaymentResults().get(0), "");

        // The receipt refers back to the paid invoice by its URI.
        assertEquals(confirmation.getInvoice().getUri(), receipt.getInvoice());
        UniversalRecord record = host.norritoServer.uapi.records.values().iterator().next();
        // The cash payment mechanism is expected to appear on the record as form of payment type
        // "Cash".
        assertEquals("Cash", record.getFormOfPayment().get(0).getType());
        String ticket = ((Flight) receipt.getConfirmedService().get(0)).getParticipantConfirmation().get(0).getConfirmationNumber();
        // The ticket number is read from the first participant confirmation of the confirmed
        // flight.
        assertTrue(ticket.startsWith("083"));
        // Paying must end with a ticketing request, the last one the stub recorded.
        assertTrue(host.norritoServer.received.get(host.norritoServer.received.size() - 1) instanceof AirTicketingReq);
    }

    @Test
    void aFlightAHotelAndACarAreBookedOnOneUniversalRecord() throws Exception {
        // The flight and hotel quotes come from persistence and only the car is quoted live, so
        // exactly one availability request precedes the bookings.
        BookingInstruction flight = instruction(host.persistence.quote("http://www.dortanex.com/quotes/sa343"), "http://www.dortanex.com", true);
        BookingInstruction hotel = instruction(host.persistence.quote("http://www.dortanex.com/quotes/protea-sandton"), "http://www.dortanex.com", true);
        BookingInstruction car = instruction(quote(hire(JNB, JNB, HERTZ)).getQuote().get(0), "http://www.dortanex.com", true);

        // The three instructions are sent in one request and give one result each.
        List<BookingResult> results = book(flight, hotel, car).getBookingResult();

        assertEquals(3, results.stream().filter(r -> r instanceof BookingConfirmation).count());
        for (BookingResult result : results) {
            // Every result is cast to BookingConfirmation; the count check above has already
            // failed the test if any result is something else.
            if (!(((BookingConfirmation) result).getService().get(0) instanceof VehicleHire)) {
                // The flight and hotel invoices name credit card settlement; the car invoice is
                // not checked here.
                assertEquals("http://en.wikipedia.org/wiki/Credit_card", ((BookingConfirmation) result).getInvoice().getSettlementMechanism().get(0));
            }
        }
        // One record for all three bookings shows that the later reservations were added to the
        // record the first one created.
        assertEquals(1, host.norritoServer.uapi.records.size());
        UniversalRecord record = host.norritoServer.uapi.records.values().iterator().next();
        assertEquals(1, record.getAirReservation().size());
        assertEquals(1, record.getVehicleReservation().size());
        // two nights at 1450.00
        assertEquals("ZAR2900.00", record.getHotelReservation().get(0).getHotelRateDetail().getTotal());
        // Takes the first hotel reservation request out of all recorded requests, whatever its
        // position.
        HotelCreateReservationReq sent = (HotelCreateReservationReq) host.norritoServer.received.stream()
                .filter(r -> r instanceof HotelCreateReservationReq).findFirst().get();
        assertEquals("NR7801", sent.getHotelProperty().getHotelCode());
        // The hotel request carries the locator of the existing record, which is how it joins that
        // record.
        assertEquals(record.getLocatorCode(), sent.getUniversalRecordLocatorCode());
    }

    @Test
    void cancellingTheCarTakesItOffTheUniversalRecord() throws Exception {
        // Books the first car quote, with telephone, for the accepted company.
        BookingConfirmation confirmation = (BookingConfirmation) book(quote(hire(JNB, JNB, HERTZ)).getQuote().get(0));
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.norritoSupplier.cancel(request).getResult().get(0));
        // The cancellation confirmation keeps the booking's supplier reference.
        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        // Cancelling removes the vehicle reservation from the record while the record itself
        // remains.
        assertTrue(host.norritoServer.uapi.records.values().iterator().next().getVehicleReservation().isEmpty());
        // An import request for the universal record must be among those sent while cancelling.
        assertTrue(host.norritoServer.received.stream().anyMatch(r -> r instanceof UniversalRecordImportReq));
    }

    @Test
    void onlyTheVendorOperatingTheDepotIsAsked() throws Exception {
        // With a different depot operator, the adapter asks only that operator's vendor.
        QuoteResponse response = quote(hire(JNB, JNB, "http://www.avis.co.za"));

        assertEquals(1, response.getQuote().size());
        // One car is quoted for this operator, at 1230.00 for the hire.
        assertEquals(0, amount(response.getQuote().get(0)).compareTo(new BigDecimal("1230.00")));
        // Only one search request is sent, and its single permitted vendor code is the one checked
        // next.
        assertEquals(1, host.norritoServer.received.size());
        assertEquals("ZI", ((VehicleSearchAvailabilityReq) host.norritoServer.received.get(0))
                .getVehicleSearchModifiers().getPermittedVendors().getVendor().get(0).getCode());
    }

    @Test
    void anUnknownUserIsRefusedWithTheVehicleFault() throws Exception {
        // The refusal comes from the stub, not from a local check: one request is still sent and
        // the fault text is passed into the supplier exception.
        QuoteResponse response = quote(hire(JNB, JNB, HERTZ), "http://www.karootravel.example");

        assertTrue(response.getQuote().isEmpty());
        assertTrue(response.getSupplierException().get(0).getDetails().contains("Unknown user or wrong password"));
        assertEquals(1, host.norritoServer.received.size());
    }

    @Test
    void aPlaceWithoutDepotCodeGivesNoQuotes() throws Exception {
        // The pickup location has no depot code, so the adapter returns no quotes and sends
        // nothing at all.
        QuoteResponse response = quote(hire("http://www.dortanex.com/locations/durban-airport", JNB, HERTZ));

        assertTrue(response.getQuote().isEmpty());
        assertTrue(host.norritoServer.received.isEmpty());
    }

    @Test
    void bookingsAreRefusedWithoutTelephoneOrForTwoCompanies() throws Exception {
        List<Quote> quotes = quote(hire(JNB, JNB, HERTZ)).getQuote();

        // Without a telephone the booking fails with InsufficientInformation, which is thrown to
        // the caller rather than returned as a result.
        assertThrows(InsufficientInformation.class, () -> book(instruction(quotes.get(0), "http://www.dortanex.com", false)));
        // Two instructions for different companies in one request are refused with a
        // RuntimeException; the first quote has already had a driver added by the call above.
        assertThrows(RuntimeException.class, () -> book(instruction(quotes.get(0), "http://www.dortanex.com", true),
                instruction(quotes.get(1), "http://www.promocorp.co.za", true)));
        // The only recorded request is the availability search, so neither refused booking reached
        // the stub.
        assertEquals(1, host.norritoServer.received.size());
    }

    @Test
    void aCompanyWithoutEnrichmentActionGetsNoRemarks() throws Exception {
        assertInstanceOf(BookingConfirmation.class, book(quote(hire(JNB, JNB, HERTZ)).getQuote().get(0)));

        // With no enrichment action for the company, the record gets no accounting remarks.
        assertTrue(host.norritoServer.uapi.records.values().iterator().next().getAccountingRemark().isEmpty());
    }

    @Test
    void aSettledOrExpiredInvoiceIsNotPaid() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quote(hire(JNB, JNB, HERTZ)).getQuote().get(0));
        Invoice invoice = confirmation.getInvoice();
        // The invoice is marked settled locally before paying, which the adapter must refuse.
        invoice.setSettlementStatus(SettlementStatus.SETTLED);
        assertInstanceOf(PaymentException.class, pay(invoice).getPaymentResults().get(0));

        invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
        // Back to unsettled but with a settle-by time in the past, which must also be refused.
        invoice.setSettleBy(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00"));
        assertInstanceOf(PaymentException.class, pay(invoice).getPaymentResults().get(0));
        // Two requests, the availability search and the car reservation, show that neither payment
        // attempt called the stub.
        assertEquals(2, host.norritoServer.received.size());
    }

    private SupplierPaymentResponse pay(Invoice invoice) {
        PaymentInstruction instruction = new PaymentInstruction();
        instruction.setInvoice(invoice.getUri());
        // The instruction pays exactly the invoice's total cost, in one cash payment group.
        instruction.setAmount(invoice.getTotal().getCost());
        PaymentGroup group = new PaymentGroup();
        group.setPaymentMechanism(new Cash());
        group.getPaymentInstruction().add(instruction);
        SupplierPaymentRequest request = new SupplierPaymentRequest();
        request.getPaymentGroup().add(group);
        return host.norritoSupplier.pay(request);
    }

    @Test
    void cancellingTheFlightMarksItsSegmentsCancelled() throws Exception {
        // Books the flight from persistence, then cancels it by the confirmation's URI.
        BookingConfirmation confirmation = (BookingConfirmation) book(instruction(host.persistence.quote("http://www.dortanex.com/quotes/sa343"),
                "http://www.dortanex.com", true)).getBookingResult().get(0);
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        assertInstanceOf(CancellationConfirmation.class, host.norritoSupplier.cancel(request).getResult().get(0));
        UniversalRecord record = host.norritoServer.uapi.records.values().iterator().next();
        // Unlike the car, the air reservation stays on the record after cancelling, and its first
        // segment must carry status "XX".
        assertEquals("XX", record.getAirReservation().get(0).getAirSegment().get(0).getStatus());
    }

    private static BigDecimal amount(Quote quote) {
        // Reads the first cost component as a FixedCost; any other component type gives a
        // ClassCastException.
        return ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount();
    }
}
