/*
 * Tests the Nightsbridge supplier adaptor end to end, with a Host running it against a
 * NightsbridgeServer that records every JSON message it receives. The helpers build the domain
 * requests in the order a user would send them: stay() describes three nights for a party, quote()
 * asks for prices, book() turns one chosen quote into a card-guaranteed booking, and pay() settles
 * the invoices of confirmations. Each test checks both what the adaptor returns and which messages
 * reached the server, picked out by their "messagename" field. Booking and paying need an earlier
 * quote, because the booking instruction carries only the quote's URI.
 */
package nightsbridge;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.entities.Title;
import com.dortanex.transit._2008a.location.ProximityToLocator;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentGroup;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.settlement.Receipt;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.host.Host;
import stubs.nightsbridge.NightsbridgeServer;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NightsbridgeTest {

    /**
     * Hotel URIs the host links to Nightsbridge establishments; the tests show their quotes' rate
     * codes begin with 1201, 1202 and 1203 respectively.
     */
    private static final String KLOOF_STREET = "http://www.dortanex.com/hotels/kloof-street-guest-house";
    private static final String SEA_POINT = "http://www.dortanex.com/hotels/sea-point-lodge";
    private static final String UMHLANGA_SANDS = "http://www.dortanex.com/hotels/umhlanga-sands";

    private Host host;

    /**
     * A new Host is built before each test and stopped after it, so the server's received list
     * starts empty and get(0) on it is the current test's first message.
     */
    @BeforeEach
    void startHost() throws Exception {
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("nightsbridge.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    /**
     * Always titles the person Ms; a null age group is allowed, and stay() uses it for the second
     * adult.
     */
    private static Person person(String firstName, String surname, AgeGroup ageGroup) {
        Person person = new Person();
        PersonName name = new PersonName();
        name.setTitle(Title.MS);
        name.setFirstName(firstName);
        name.setSurName(surname);
        person.setName(name);
        person.setAgeGroup(ageGroup);
        return person;
    }

    /**
     * Parses an xsd date such as "2027-03-05" into the calendar the DatePoint needs.
     */
    private static DatePoint date(String date) throws Exception {
        DatePoint point = new DatePoint();
        point.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(date));
        return point;
    }

    /** Three nights from 5 March 2027 for two adults (and the others given) at the hotel, if one is given. */
    private static Accomodation stay(String hotel, Person... others) throws Exception {
        Accomodation stay = new Accomodation();
        // With no hotel, no service provider is set, so the adaptor has to find hotels from a
        // location instead, as the region test does.
        if (hotel != null) {
            ServiceProvider provider = new ServiceProvider();
            provider.setUri(hotel);
            stay.setServiceProvider(provider);
        }
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        // 5 to 8 March is three nights, the multiplier behind every price asserted below.
        timeFrame.setCommence(date("2027-03-05"));
        timeFrame.setComplete(date("2027-03-08"));
        stay.setTimeFrame(timeFrame);
        stay.getParticipant().add(person("Thandi", "Mokoena", AgeGroup.ADULT));
        // No age group here, yet the Sea Point test expects two adults in the allocation, so this
        // guest counts as an adult.
        stay.getParticipant().add(person("Sipho", "Mokoena", null));
        // Extra guests come after the two adults, so the party for an infant or child is three
        // people.
        stay.getParticipant().addAll(List.of(others));
        return stay;
    }

    /**
     * Failures of provideQuote become AssertionErrors, so a supplier error fails the test at once
     * rather than being checked.
     */
    private List<Quote> quote(Accomodation stay) {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(stay);
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany("http://www.dortanex.com");
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        try {
            return host.nightsbridgeSupplier.provideQuote(request).getQuoteResponse().getQuote();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes a fresh quote on every call, which adds another AvailRQ to the server's list;
     * orElseThrow fails the test if no quote has that rate code.
     */
    private Quote quoteFor(String rateCode) throws Exception {
        return quote(stay(KLOOF_STREET)).stream().filter(q -> q.getRateSource().getRateCode().equals(rateCode)).findFirst().orElseThrow();
    }

    /**
     * Assumes the first cost component is a FixedCost; the total for the whole stay is read from
     * it.
     */
    private static BigDecimal amount(Quote quote) {
        return ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount();
    }

    /**
     * The card's issuer URI is what the BookingRQ turns into cardtype VISA, and its 2028-06-30 end
     * becomes the expiry "06/28". The stay is rebuilt with the extra guests given, so callers pass
     * the same party they quoted for; only the first booking result is returned.
     */
    private BookingResult book(Quote quote, Person... others) throws Exception {
        Card card = new Card();
        card.setCardHolderName("T Mokoena");
        card.setNumber("4111111111111111");
        card.setIssuer("http://en.wikipedia.org/wiki/Visa_Inc.");
        card.setSeriesCode("123");
        BoundedTimeFrame validity = new BoundedTimeFrame();
        validity.setComplete(date("2028-06-30"));
        card.setValidityPeriod(validity);
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(stay(KLOOF_STREET, others));
        instruction.setTravelArranger(person("Lerato", "Dlamini", AgeGroup.ADULT));
        instruction.setGuaranteeMechanism(card);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.nightsbridgeSupplier.book(request).getBookingResult().get(0);
    }

    /**
     * All confirmations share one payment group and mechanism, each giving one instruction for its
     * invoice URI and full total; callers read results by index in the same order.
     */
    private List<PaymentResult> pay(PaymentMechanism mechanism, BookingConfirmation... confirmations) {
        PaymentGroup group = new PaymentGroup();
        group.setPaymentMechanism(mechanism);
        for (BookingConfirmation confirmation : confirmations) {
            PaymentInstruction instruction = new PaymentInstruction();
            instruction.setInvoice(confirmation.getInvoice().getUri());
            instruction.setAmount(confirmation.getInvoice().getTotal().getCost());
            group.getPaymentInstruction().add(instruction);
        }
        SupplierPaymentRequest request = new SupplierPaymentRequest();
        request.getPaymentGroup().add(group);
        return host.nightsbridgeSupplier.pay(request).getPaymentResults();
    }

    /**
     * Returns the matching messages as strings; callers parse them again with new JSONObject to
     * read fields.
     */
    private List<String> received(String message) {
        return host.nightsbridgeServer.getReceived().stream().filter(m -> m.getString("messagename").equals(message))
                .map(JSONObject::toString).collect(Collectors.toList());
    }

    @Test
    void quoteByServiceProviderPricesEachRoomThatHoldsThePartyFromItsPaxRate() throws Exception {
        List<Quote> quotes = quote(stay(KLOOF_STREET));

        // the Queen Room for two adults, three nights: 1200.00 a night with breakfast, 950.00 self-catering;
        // the Single Room does not hold two adults
        assertEquals(List.of("1201:111", "1201:112"), quotes.stream().map(q -> q.getRateSource().getRateCode()).sorted().collect(Collectors.toList()));
        // 3 nights × 1200.00 = 3600 and 3 × 950.00 = 2850; compareTo is used because BigDecimal
        // equals would also compare scale, so 3600 and 3600.00 would differ.
        assertEquals(0, amount(quoteFor("1201:111")).compareTo(new BigDecimal("3600")));
        assertEquals(0, amount(quoteFor("1201:112")).compareTo(new BigDecimal("2850")));
        assertEquals("http://www.dortanex.com/credentials/nightsbridge/1", quotes.get(0).getRateSource().getCredential());
        assertTrue(quotes.get(0).getSettlementOption().size() > 0);
        // The first message the server received for a quote is the availability request.
        JSONObject sent = host.nightsbridgeServer.getReceived().get(0);
        assertEquals("AvailRQ", sent.getString("messagename"));
        // Only establishment 1201 is asked for, as the stay named one hotel.
        assertEquals("[1201]", sent.getJSONObject("bblist").getJSONArray("bbid").toString());
        assertEquals("2027-03-05", sent.getString("startdate"));
        assertEquals("DORTANEX", sent.getJSONObject("credentials").getString("nbid"));
        // No allocation request is made when the adaptor prices from the pax rate itself.
        assertTrue(received("AllocRQ").isEmpty());
    }

    @Test
    void bookGivesConfirmationWithTheBookingIdAndAnInvoiceDueAfterTheStay() throws Exception {
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteFor("1201:111")));

        // The supplier reference is the server's integer booking id, which is how the test finds
        // the stored booking.
        NightsbridgeServer.Booking booking = host.nightsbridgeServer.getBooking(Integer.parseInt(confirmation.getSupplierReference()));
        assertNotNull(booking);
        assertEquals("Mokoena", booking.surname);
        assertEquals(3600.0, booking.totalamount);
        // Due on 9 March, the day after the 8 March departure.
        assertEquals("2027-03-09", confirmation.getInvoice().getSettleBy().toString());
        assertEquals(SettlementStatus.UNSETTLED, confirmation.getInvoice().getSettlementStatus());
        JSONObject sent = new JSONObject(received("BookingRQ").get(0));
        assertEquals("VISA", sent.getJSONObject("creditcard").getString("cardtype"));
        assertEquals("06/28", sent.getJSONObject("creditcard").getString("expiry"));
        // One allocation request is made at booking time, though the quote itself made none.
        assertEquals(1, received("AllocRQ").size());
    }

    @Test
    void cancelOfABookingSucceedsOnceAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("1201:111"));
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        // The first cancel is confirmed and echoes the booking's supplier reference.
        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.nightsbridgeSupplier.cancel(request).getResult().get(0));
        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.nightsbridgeServer.getBooking(Integer.parseInt(confirmation.getSupplierReference())).cancelled);
        // Sending the same request again gives a CancellationException in the results rather than
        // throwing.
        assertInstanceOf(CancellationException.class, host.nightsbridgeSupplier.cancel(request).getResult().get(0));
    }

    @Test
    void payGivesAReceiptNumberedWithTheBookingId() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("1201:111"));

        // A Card with no details set is still accepted for payment.
        Receipt receipt = assertInstanceOf(Receipt.class, pay(new Card(), confirmation).get(0));

        // Receipt number, invoice URI and amount all mirror the booking: 3600 for three nights at
        // 1200.00.
        assertEquals(confirmation.getSupplierReference(), receipt.getReceiptNumber());
        assertEquals(confirmation.getInvoice().getUri(), receipt.getInvoice());
        assertEquals(0, receipt.getAmount().getAmount().compareTo(new BigDecimal("3600")));
    }

    @Test
    void stayWithAnInfantThatTheChildPolicyCannotPriceIsPricedByTheSupplier() throws Exception {
        // Sea Point Lodge's child bands are 0-2 and 3-12; the Twin Room's policy names 0-1 and 2-12
        List<Quote> quotes = quote(stay(SEA_POINT, person("Ayanda", "Mokoena", AgeGroup.INFANT)));

        // The infant is sent as one child1 alongside two adults, so here the server, not the
        // adaptor, prices the stay.
        JSONObject allocation = new JSONObject(received("AllocRQ").get(0)).getJSONArray("roomtypes").getJSONObject(0);
        assertEquals(1, allocation.getInt("child1"));
        assertEquals(2, allocation.getInt("adults"));
        // three nights of 1000.00 for two adults and, for the infant, half the two-guest rate at 20 %
        assertEquals(1, quotes.size());
        // 3 × 1000.00 = 3000, plus per night half of 1000.00 = 500 at 20 % = 100, times three =
        // 300, giving 3300.
        assertEquals(0, amount(quotes.get(0)).compareTo(new BigDecimal("3300")));
    }

    @Test
    void familyQuotePricedByTheAdaptorChargesTheChildAndBooks() throws Exception {
        Person child = person("Lwazi", "Mokoena", AgeGroup.CHILD);
        Quote quote = quote(stay(KLOOF_STREET, child)).stream()
                .filter(q -> q.getRateSource().getRateCode().equals("1201:111")).findFirst().orElseThrow();

        // three nights of 1200.00 for two adults and, for the child, half the two-guest rate at 50 %
        assertEquals(0, amount(quote).compareTo(new BigDecimal("4500")));
        // The adaptor priced the child itself, so no allocation request was sent.
        assertTrue(received("AllocRQ").isEmpty());
        // The child is passed again so the booked party matches the quoted one.
        assertInstanceOf(BookingConfirmation.class, book(quote, child));
    }

    @Test
    void quoteWhosePriceChangedAtTheSupplierIsRefusedAsExpired() throws Exception {
        // The amount is changed on the returned Quote object itself; book() then sends only the
        // quote's URI.
        Quote quote = quoteFor("1201:111");
        ((FixedCost) quote.getCostComponent().get(0)).getCost().setAmount(new BigDecimal("3300"));

        // Comes back as a BookingException result, not a thrown exception.
        BookingException refused = assertInstanceOf(BookingException.class, book(quote));

        assertTrue(refused.getDescription().contains("has expired"));
        // No BookingRQ reaches the server once the quote is refused.
        assertTrue(received("BookingRQ").isEmpty());
    }

    @Test
    void mealPlanWithoutDescriptionIsQuoted() throws Exception {
        List<Quote> quotes = quote(stay(UMHLANGA_SANDS));

        // Both rate codes of establishment 1203 are quoted.
        assertEquals(List.of("1203:311", "1203:312"), quotes.stream().map(q -> q.getRateSource().getRateCode()).sorted().collect(Collectors.toList()));
    }

    @Test
    void regionLookupQuotesTheHotelsOfTheRegion() throws Exception {
        // No hotel is given; a Cape Town proximity locator is the only way the adaptor can choose
        // hotels.
        Accomodation stay = stay(null);
        ProximityToLocator nearCapeTown = new ProximityToLocator();
        nearCapeTown.setLocation(new Location());
        nearCapeTown.getLocation().setUri("http://www.dortanex.com/locations/cape-town");
        stay.setLocation(new Location());
        stay.getLocation().getLocator().add(nearCapeTown);

        List<Quote> quotes = quote(stay);

        // Kloof Street and Sea Point, not Umhlanga Sands
        assertEquals(List.of("1201", "1202"), quotes.stream().map(q -> q.getRateSource().getRateCode().split(":")[0])
                .distinct().sorted().collect(Collectors.toList()));
        // A single availability request lists both region hotels.
        assertEquals(2, new JSONObject(received("AvailRQ").get(0)).getJSONObject("bblist").getJSONArray("bbid").length());
        for (Quote quote : quotes) {
            Accomodation offered = (Accomodation) quote.getService().get(0).getValue();
            // Each offered accommodation carries the hotel URI that matches its rate-code prefix.
            assertEquals(quote.getRateSource().getRateCode().startsWith("1201") ? KLOOF_STREET : SEA_POINT, offered.getServiceProvider().getUri());
        }
    }

    @Test
    void settledOrExpiredInvoiceIsRefused() throws Exception {
        BookingConfirmation settled = (BookingConfirmation) book(quoteFor("1201:111"));
        // Status and due date are changed on the local confirmations before paying; the settle-by
        // date is set to 2020, which is in the past.
        settled.getInvoice().setSettlementStatus(SettlementStatus.SETTLED);
        BookingConfirmation expired = (BookingConfirmation) book(quoteFor("1201:112"));
        expired.getInvoice().setSettleBy(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00Z"));

        List<PaymentResult> results = pay(new Card(), settled, expired);

        // Results follow instruction order: the settled invoice first, then the expired one.
        assertTrue(assertInstanceOf(PaymentException.class, results.get(0)).getDescription().contains("already been paid"));
        assertTrue(assertInstanceOf(PaymentException.class, results.get(1)).getDescription().contains("can no longer be paid"));
    }

    @Test
    void paymentGroupNotPaidByCardGivesPaymentExceptions() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("1201:111"));

        // An anonymous PaymentMechanism that is not a Card.
        PaymentException refused = assertInstanceOf(PaymentException.class, pay(new PaymentMechanism() {
        }, confirmation).get(0));

        // The refusal names the invoice it belongs to.
        assertEquals(confirmation.getInvoice().getUri(), refused.getInvoice());
        assertTrue(refused.getDescription().contains("credit cards only"));
    }
}
