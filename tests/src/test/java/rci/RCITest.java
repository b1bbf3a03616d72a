/*
 * Tests the RCI supplier adaptor against an RCIServer that records each availability request as
 * one string and keeps the bookings it makes. Quotes and cancellations call host.rciSupplier
 * directly, while bookings go through the host's published web service via a JAX-WS client built
 * from its WSDL, as a user's request would. stay() gives a week or more from 3 April 2027 for one
 * guest, quoteForUnit101() picks one unit out of the quotes, and book() adds a guest to that
 * quote's own accommodation before sending it. The tests check the string the server received, the
 * quotes and confirmations returned, and the server's stored bookings.
 */
package rci;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.location.ProximityToLocator;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.supplierssoap.Supplier;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.host.Host;
import stubs.rci.RCIServer;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.URL;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RCITest {

    /**
     * The resort whose code appears as 2163 in the request the server receives.
     */
    private static final String DRAKENSBERG_SUN = "http://www.dortanex.com/accommodation/drakensberg-sun-resort";

    private Host host;
    /** The host's published RCI endpoint, through which bookings go as a user's request does. */
    private Supplier published;

    /**
     * A fresh host per test keeps the server's received list and bookings separate between tests.
     */
    @BeforeEach
    void startHost() throws Exception {
        host = new Host(new Properties());
        int port;
        // Opening a ServerSocket on port 0 yields a free port; the socket is closed so the host
        // can publish on that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // publish returns the endpoint addresses; the RCI one ends in "/rci".
        String address = host.publish("http://localhost:" + port + "/").stream()
                .filter(endpoint -> endpoint.endsWith("/rci")).findFirst().orElseThrow();
        published = Service.create(new URL(address + "?wsdl"),
                new QName("http://host.stubs/", "KeepingSupplierService")).getPort(Supplier.class);
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    /**
     * The guest without e-mail is used only by the cancellation test that expects failure.
     */
    private static Person guest(boolean withEmail) {
        Person person = new Person();
        PersonName name = new PersonName();
        name.setFirstName("Thandi");
        name.setSurName("Mokoena");
        person.setName(name);
        if (withEmail) {
            EMail email = new EMail();
            email.setAddress("thandi@dortanex.com");
            person.getContact().add(email);
        }
        return person;
    }

    /** A stay at the given resort (or anywhere, when null) from 3 April 2027 for the given nights. */
    private static Accomodation stay(String resort, int nights) throws Exception {
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Accomodation stay = new Accomodation();
        if (resort != null) {
            ServiceProvider provider = new ServiceProvider();
            provider.setUri(resort);
            stay.setServiceProvider(provider);
        }
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DatePoint commence = new DatePoint();
        commence.setDate(factory.newXMLGregorianCalendar("2027-04-03"));
        DatePoint complete = new DatePoint();
        // The departure is 3 April plus the nights, e.g. 7 gives 2027-04-10 and 8 gives
        // 2027-04-11.
        complete.setDate(factory.newXMLGregorianCalendar(LocalDate.of(2027, 4, 3).plusDays(nights).toString()));
        timeFrame.setCommence(commence);
        timeFrame.setComplete(complete);
        stay.setTimeFrame(timeFrame);
        stay.getParticipant().add(guest(true));
        return stay;
    }

    /**
     * Takes any services, including ones RCI cannot supply; exceptions from provideQuote propagate
     * to the test.
     */
    private SupplierQuoteResponse quote(com.dortanex.transit._2008a.Service... services) throws Exception {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().addAll(List.of(services));
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany("http://www.dortanex.com");
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return host.rciSupplier.provideQuote(request);
    }

    /** The quote for unit 101 of the Drakensberg Sun in the week of 3 April. */
    private Quote quoteForUnit101() throws Exception {
        for (Quote quote : quote(stay(DRAKENSBERG_SUN, 7)).getQuoteResponse().getQuote()) {
            if (((Room) available(quote).getFacility().get(0)).getDescription().equals("101")) {
                return quote;
            }
        }
        throw new AssertionError("no quote for unit 101");
    }

    /**
     * The first service of the quote, cast to Accomodation.
     */
    private static Accomodation available(Quote quote) {
        return (Accomodation) quote.getService().get(0).getValue();
    }

    /**
     * Adds the guest to the Quote's own accommodation, so booking the same Quote twice adds a
     * guest each time.
     */
    private BookingResult book(Quote quote, boolean withEmail) throws Exception {
        Accomodation stay = available(quote);
        stay.getParticipant().add(guest(withEmail));
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(stay);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return published.book(request).getBookingResult().get(0);
    }

    /**
     * Refers to the booking only by the confirmation's URI.
     */
    private static SupplierCancellationRequest cancellation(BookingConfirmation confirmation) {
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);
        return request;
    }

    @Test
    void quoteGivesOneQuotePerFreeUnitPricedByTheSupplier() throws Exception {
        SupplierQuoteResponse response = quote(stay(DRAKENSBERG_SUN, 7));

        // One request for resort 2163; its last field is 1 for this seven-night stay, and the
        // eight-night tests expect 2.
        assertEquals(List.of("dortanex-rci BONUS [2163] 2027-04-03T12:00 1"), host.rciServer.getReceived());
        // Two free units give two quotes.
        assertEquals(2, response.getQuoteResponse().getQuote().size());
        Quote quote = quoteForUnit101();
        // Asserted with equals, so the amount must also have scale 2.
        assertEquals(new BigDecimal("4200.00"), ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount());
        assertEquals("http://www.dortanex.com/credentials/rci/1", quote.getRateSource().getCredential());
        assertEquals(1, quote.getGuaranteeOption().size());
        assertEquals(1, quote.getSettlementOption().size());
        Accomodation available = available(quote);
        assertEquals(DRAKENSBERG_SUN, available.getServiceProvider().getUri());
        // The facility name carries the unit number, its type and the bedroom count.
        assertEquals("Unit: 101 (Two bedroom), 2 Bedroom", available.getFacility().get(0).getName());
        // The second meta entry holds the end of the week, seven nights after 3 April.
        assertEquals("2027-04-10", available.getMeta().get(1).getValue());
    }

    @Test
    void bookHoldsAndConfirmsTheUnitForTheFirstParticipant() throws Exception {
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteForUnit101(), true));

        // The supplier reference is the server's integer booking id.
        RCIServer.Booking booking = host.rciServer.getBooking(Integer.parseInt(confirmation.getSupplierReference()));
        assertEquals("101", booking.space.unit);
        assertEquals("2027-04-03", booking.space.checkIn.toString());
        assertEquals("Mokoena", booking.guest.getSurname());
        // The server records six adults for this booking.
        assertEquals(6, booking.adults);
        assertEquals(new BigDecimal("4200.00"), confirmation.getInvoice().getTotal().getCost().getAmount());
    }

    @Test
    void quoteAndBookWorkUnderAFrenchDefaultLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // French formats decimals with a comma, so this checks that the quote and book path still
        // works; the old default is restored in finally so later tests are unaffected.
        Locale.setDefault(Locale.FRANCE);
        try {
            assertInstanceOf(BookingConfirmation.class, book(quoteForUnit101(), true));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void cancelFreesTheUnitOnceAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForUnit101(), true);

        // The first cancel is confirmed with the same supplier reference.
        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.rciSupplier.cancel(cancellation(confirmation)).getResult().get(0));
        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.rciServer.getBooking(Integer.parseInt(confirmation.getSupplierReference())).cancelled);
        // A second cancel of the same booking gives a CancellationException in the results, not a
        // thrown error.
        assertInstanceOf(CancellationException.class, host.rciSupplier.cancel(cancellation(confirmation)).getResult().get(0));
    }

    @Test
    void servicesWithoutAKnownResortGiveNoSupplierCall() throws Exception {
        // Neither a vehicle hire nor an unknown resort can be quoted.
        SupplierQuoteResponse response = quote(new VehicleHire(), stay("http://www.dortanex.com/accommodation/unknown", 7));

        assertTrue(response.getQuoteResponse().getQuote().isEmpty());
        // One availability entry per service, with no quotes and no request sent to the server.
        assertEquals(2, response.getQuoteResponse().getAvailability().size());
        assertTrue(host.rciServer.getReceived().isEmpty());
    }

    @Test
    void stayOfEightNightsAsksForTwoWeeksAtTheResortsNearTheLocation() throws Exception {
        // No resort is given, so the resorts near the Drakensberg location are asked for: codes
        // 2163 and 3345.
        Accomodation stay = stay(null, 8);
        Location near = new Location();
        near.setUri("http://www.dortanex.com/locations/drakensberg");
        ProximityToLocator locator = new ProximityToLocator();
        locator.setLocation(near);
        stay.setLocation(new Location());
        stay.getLocation().getLocator().add(locator);

        quote(stay);

        String received = host.rciServer.getReceived().get(0);
        assertTrue(received.contains("2163") && received.contains("3345"), received);
        // Eight nights exceed one week, so two weeks are asked for.
        assertTrue(received.endsWith(" 2"), received);
    }

    @Test
    void stayOfEightNightsFromAfternoonToMorningAsksForTwoWeeks() throws Exception {
        // From 14:00 on 3 April to 10:00 on 11 April is seven days and twenty hours, yet two weeks
        // are still asked for.
        Accomodation stay = stay(DRAKENSBERG_SUN, 8);
        DateTimePoint commence = new DateTimePoint();
        commence.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-04-03T14:00:00"));
        DateTimePoint complete = new DateTimePoint();
        complete.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-04-11T10:00:00"));
        ((BoundedTimeFrame) stay.getTimeFrame()).setCommence(commence);
        ((BoundedTimeFrame) stay.getTimeFrame()).setComplete(complete);

        quote(stay);

        String received = host.rciServer.getReceived().get(0);
        assertTrue(received.endsWith(" 2"), received);
    }

    @Test
    void unitAlreadyBookedIsRefusedAtHold() throws Exception {
        Quote quote = quoteForUnit101();
        // The first booking takes unit 101, so booking the same quote again must fail.
        book(quote, true);

        // Refused when the unit is held, returned as a BookingException result.
        BookingException refused = assertInstanceOf(BookingException.class, book(quote, true));

        assertTrue(refused.getDescription().contains("not available"), refused.getDescription());
    }

    @Test
    void cancellingABookingWhoseGuestHasNoEmailFails() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForUnit101(), false);

        // Cancelling a booking made for a guest without e-mail throws a RuntimeException rather
        // than returning a CancellationException.
        assertThrows(RuntimeException.class, () -> host.rciSupplier.cancel(cancellation(confirmation)));
        // The booking stays uncancelled at the server after that failure.
        assertFalse(host.rciServer.getBooking(Integer.parseInt(confirmation.getSupplierReference())).cancelled);
    }
}
