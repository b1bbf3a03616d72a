/*
 * Tests the hotel supplier adapter exposed as host.hConnectSupplier against the in-process stub
 * host.hConnectServer, covering quoting, booking and cancelling. Each test builds a supplier
 * request from the helpers below and calls the adapter. It then checks the result the adapter
 * returns and what the stub received: the calls recorded by getReceived and the bookings looked up
 * by supplier reference. Quotes come back wrapped in JAXBElement, so quoted() unwraps the first
 * service before a test inspects or books it. book() needs a Quote obtained from the adapter in
 * the same test, because its URI is what the booking instruction points at.
 */
package hconnect;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.companyserviceproviderprefs.ClientServiceProviderPreference;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.dining.MealType;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.entities.Title;
import com.dortanex.transit._2008a.location.ProximityToLocator;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.hconnect.HConnectServer;
import stubs.host.Host;
import za.co.hsolutions.hconnect.CreateBookingRequest;
import za.co.hsolutions.hconnect.FetchRequest;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HConnectTest {

    /**
     * Requesting company used by every test that expects quotes; the wrong-credentials test shows
     * that another company URI is refused by the supplier.
     */
    private static final String DORTANEX = "http://www.dortanex.com";
    /**
     * Hotel URIs that pick the supplier hotel; the assertions show OYSTER_BAY reaching the stub as
     * code HC001 and SIGNAL_HILL as HC002.
     */
    private static final String OYSTER_BAY = "http://www.dortanex.com/hotels/oyster-bay-lodge";
    private static final String SIGNAL_HILL = "http://www.dortanex.com/hotels/signal-hill-suites";
    private static final String KAROO_SPRINGS = "http://www.dortanex.com/hotels/karoo-springs";

    /**
     * Replaced before every test, so the stub's recorded calls and bookings start empty;
     * assertions such as getReceived().get(0) rely on that.
     */
    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("hconnect.port", "0");
        // Both port properties are set to "0" before the Host is built from them.
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        // Stops the host built for this test, so the next test starts from a new one.
        host.stop();
    }

    /** Two nights from 10 April 2027 for two adults, at the given hotel. */
    private static Accomodation stay(String hotel) throws Exception {
        // The stay has two participants, which is why the quote test expects a guest count of 2 in
        // the request the stub receives.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Accomodation stay = new Accomodation();
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DateTimePoint commence = new DateTimePoint();
        commence.setDateTime(factory.newXMLGregorianCalendar("2027-04-10T14:00:00"));
        DateTimePoint complete = new DateTimePoint();
        complete.setDateTime(factory.newXMLGregorianCalendar("2027-04-12T10:00:00"));
        timeFrame.setCommence(commence);
        timeFrame.setComplete(complete);
        stay.setTimeFrame(timeFrame);
        stay.getParticipant().add(guest("Thandi", "Mokoena"));
        stay.getParticipant().add(guest("Sipho", "Mokoena"));
        // A null hotel leaves the service provider unset, so the supplier has to find hotels some
        // other way, as the location test does.
        if (hotel != null) {
            stay.setServiceProvider(new ServiceProvider());
            stay.getServiceProvider().setUri(hotel);
        }
        return stay;
    }

    private static Person guest(String firstName, String surname) {
        Person person = new Person();
        // The URI ends in the lowercased first name, so two guests with the same first name would
        // share a URI.
        person.setUri("http://www.dortanex.com/people/" + firstName.toLowerCase());
        PersonName name = new PersonName();
        // Every guest gets title MS, which is why the expected loyalty remark has "MS" before the
        // full name.
        name.setTitle(Title.MS);
        name.setFirstName(firstName);
        name.setSurName(surname);
        person.setName(name);
        return person;
    }

    /**
     * Wraps the single stay as the required itinerary of a quote request for the given company; no
     * service provider preferences are set here.
     */
    private static SupplierQuoteRequest quoteRequest(String company, Accomodation stay) {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(stay);
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany(company);
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return request;
    }

    private static Accomodation quoted(Quote quote) {
        // Assumes the quote's first service is a JAXBElement holding an Accomodation; any other
        // service type gives a ClassCastException.
        return (Accomodation) ((JAXBElement<?>) quote.getService().get(0)).getValue();
    }

    private Quote quoteFor(String room, String rate) throws Exception {
        // Asks the adapter for a fresh set of quotes on every call, so each use adds one more
        // availability call to what the stub records.
        for (Quote quote : host.hConnectSupplier.provideQuote(quoteRequest(DORTANEX, stay(OYSTER_BAY))).getQuoteResponse().getQuote()) {
            // A quote is picked only when both the facility's supplier code and the rate code
            // match, for example "DBL" and "BAR".
            if (quoted(quote).getFacility().get(0).getSupplierCode().equals(room) && quote.getRateSource().getRateCode().equals(rate)) {
                return quote;
            }
        }
        // Fails the test directly when no returned quote has that room and rate pair.
        throw new AssertionError("no quote for " + room + " at " + rate);
    }

    /** Books the quoted stay for Thandi Mokoena, guaranteed by her Visa card. */
    private BookingConfirmation book(Quote quote) throws Exception {
        // Adds participants to the accommodation object taken from the quote itself, so the passed
        // Quote's service is changed by this call.
        Accomodation stay = quoted(quote);
        Person thandi = guest("Thandi", "Mokoena");
        Telephone mobile = new Telephone();
        // The three telephone parts are expected to reach the supplier joined: "27" + "82" +
        // "5550123" gives "27825550123".
        mobile.setCountryCode("27");
        mobile.setAreaCode("82");
        mobile.setLocalNumber("5550123");
        EMail email = new EMail();
        email.setAddress("thandi@example.co.za");
        thandi.getContact().add(mobile);
        thandi.getContact().add(email);
        LoyaltyProgram loyalty = new LoyaltyProgram();
        loyalty.setProvider("http://www.coastalrewards.co.za");
        loyalty.setLoyaltyNumber("CR-778812");
        thandi.getAffiliation().add(loyalty);
        stay.getParticipant().add(thandi);
        stay.getParticipant().add(guest("Sipho", "Mokoena"));
        Card card = new Card();
        card.setCardHolderName("T MOKOENA");
        card.setIssuer("http://www.visa.com");
        card.setNumber("4111111111111111");
        // The card's validity period has only an end point; the booking test expects it as
        // month/year, "07/2028".
        card.setValidityPeriod(new BoundedTimeFrame());
        DateTimePoint expiry = new DateTimePoint();
        expiry.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2028-07-31T00:00:00"));
        card.getValidityPeriod().setComplete(expiry);
        Order order = new Order();
        order.setCompany(DORTANEX);
        order.setOrderNumber("ORD-2027-0415");
        BookingInstruction instruction = new BookingInstruction();
        // The quote URI is what ties this instruction to the quote the adapter issued earlier.
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(stay);
        instruction.setOrder(order);
        instruction.setGuaranteeMechanism(card);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        // assertInstanceOf both fails on any other result type, such as an exception result, and
        // returns the cast confirmation.
        return assertInstanceOf(BookingConfirmation.class, host.hConnectSupplier.book(request).getBookingResult().get(0));
    }

    private List<String> calledPaths() {
        // Paths come back in the order the stub received the calls, so tests can compare against
        // an exact list.
        return host.hConnectServer.getReceived().stream().map(call -> call.path).collect(Collectors.toList());
    }

    @Test
    void quoteGivesOneQuotePerRoomRatePricedByTheSupplier() throws Exception {
        QuoteResponse response = host.hConnectSupplier.provideQuote(quoteRequest(DORTANEX, stay(OYSTER_BAY))).getQuoteResponse();

        // Three quotes are expected, one per room and rate pair the stub offers for this hotel,
        // with no supplier exception alongside them.
        assertEquals(3, response.getQuote().size());
        assertTrue(response.getSupplierException().isEmpty());
        Quote quote = quoteFor("DBL", "BAR");
        FixedCost cost = (FixedCost) quote.getCostComponent().get(0);
        // two nights at 1850.00
        assertEquals(0, new BigDecimal("3700").compareTo(cost.getCost().getAmount()));
        assertEquals("ZAR", cost.getCost().getCurrency());
        assertEquals("http://www.dortanex.com/credentials/hconnect/1", quote.getRateSource().getCredential());
        assertEquals(List.of("http://www.coastalrewards.co.za"), quote.getSupportedLoyaltyPrograms());
        assertEquals("http://en.wikipedia.org/wiki/Credit_card", quote.getGuaranteeOption().get(0).getMechanism());
        assertEquals("http://en.wikipedia.org/wiki/Invoice", quote.getSettlementOption().get(0).getMechanism());
        Accomodation available = quoted(quote);
        assertEquals("Oyster Bay Lodge", available.getServiceProvider().getName());
        assertEquals("Sea View Double", available.getFacility().get(0).getName());
        assertEquals(MealType.BREAKFAST, ((ServedMeal) available.getServiceArrangement().get(0)).getMealType().get(0));
        // Entry 0 is the call made by provideQuote on the first line of this test; the later
        // quoteFor call only adds entries after it.
        HConnectServer.Call call = host.hConnectServer.getReceived().get(0);
        assertEquals("/availability/summary/HC001", call.path);
        FetchRequest sent = (FetchRequest) call.body;
        assertEquals("2027-04-10", sent.getArrival());
        assertEquals("2027-04-12", sent.getDeparture());
        // Guest count 0 holds the two participants of the stay; count 1 is expected to be 0.
        assertEquals(Integer.valueOf(2), sent.getGuestcounts().get(0).getCount());
        assertEquals(Integer.valueOf(0), sent.getGuestcounts().get(1).getCount());
    }

    @Test
    void totalWithCentsIsQuotedAndInvoicedExactly() throws Exception {
        // orElseThrow fails the test with NoSuchElementException when no quote has rate code "RO".
        Quote quote = host.hConnectSupplier.provideQuote(quoteRequest(DORTANEX, stay(KAROO_SPRINGS))).getQuoteResponse().getQuote().stream()
                .filter(q -> q.getRateSource().getRateCode().equals("RO")).findFirst().orElseThrow();

        // two nights at 812.35
        assertEquals(new BigDecimal("1624.7"), ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount());
        // Unlike the compareTo checks elsewhere, these assertEquals calls use BigDecimal.equals,
        // which also compares scale. 812.35 × 2 computed as 1624.70 has scale 2 and would not
        // equal 1624.7, so both the quote and the invoice must carry exactly 1624.7.
        assertEquals(new BigDecimal("1624.7"), book(quote).getInvoice().getTotal().getCost().getAmount());
    }

    @Test
    void dinnerBedAndBreakfastRateServesBreakfastAndDinner() throws Exception {
        Quote quote = host.hConnectSupplier.provideQuote(quoteRequest(DORTANEX, stay(KAROO_SPRINGS))).getQuoteResponse().getQuote().stream()
                .filter(q -> q.getRateSource().getRateCode().equals("DBB")).findFirst().orElseThrow();

        // List equality checks order as well, so breakfast must come before dinner, and only the
        // first meal type of each served meal is compared.
        assertEquals(List.of(MealType.BREAKFAST, MealType.DINNER), quoted(quote).getServiceArrangement().stream()
                .map(meal -> ((ServedMeal) meal).getMealType().get(0)).toList());
    }

    @Test
    void bookGivesConfirmationWithTheSupplierConfirmation() throws Exception {
        // Books the double room at rate BAR, so the quote and booked totals agree and no note is
        // expected.
        BookingConfirmation confirmation = book(quoteFor("DBL", "BAR"));

        // An empty note list means the booked total matched the quoted total.
        assertTrue(confirmation.getNote().isEmpty());
        // The confirmation's supplier reference is the key under which the stub stored the booking
        // it created.
        HConnectServer.Booking booking = host.hConnectServer.getBooking(confirmation.getSupplierReference());
        assertEquals("HC001", booking.hotel);
        CreateBookingRequest sent = booking.request;
        assertEquals("DBL", sent.getRoom());
        assertEquals("BAR", sent.getRate());
        assertEquals("ORD-2027-0415", sent.getReference().getNumber());
        assertEquals("Mokoena", sent.getGuest().getLastname());
        // The phone number sent is the country, area and local parts joined without separators.
        assertEquals("27825550123", sent.getContacts().getPhones().get(0).getNumber());
        assertEquals("VI", sent.getPayment().getCreditcard().getType());
        assertEquals("07/2028", sent.getPayment().getCreditcard().getExpiry());
        // The loyalty number has no field of its own in the request; it is expected in the public
        // comments, with the programme name, title and full name.
        assertTrue(sent.getComments().getPublic().contains("Coastal Rewards loyalty number for MS Thandi Mokoena: CR-778812"));
        // Two nights at 1850.00 give 3700, compared with compareTo so scale does not matter.
        assertEquals(0, new BigDecimal("3700").compareTo(confirmation.getInvoice().getTotal().getCost().getAmount()));
    }

    @Test
    void cancelGivesTheSupplierCancellationNumberOnce() throws Exception {
        // Books the twin room at rate BAR, so this test cancels a different booking from the
        // booking test.
        BookingConfirmation confirmation = book(quoteFor("TWN", "BAR"));
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.hConnectSupplier.cancel(request).getResult().get(0));
        // The stub's cancellation number for the booking must come back as the confirmation's
        // supplier reference.
        assertEquals(host.hConnectServer.getBooking(confirmation.getSupplierReference()).cancellation, cancelled.getSupplierReference());
        assertTrue(calledPaths().contains("/booking/cancel/HC001/" + confirmation.getSupplierReference()));
        // the confirmation is cancelled now: the supplier knows it no more
        CancellationException refused = assertInstanceOf(CancellationException.class, host.hConnectSupplier.cancel(request).getResult().get(0));
        // A second cancel with the same request is refused; the stub's message is passed on after
        // the prefix "Message from supplier: ".
        assertEquals("Message from supplier: No booking " + confirmation.getSupplierReference() + " to cancel at hotel HC001", refused.getDescription());
    }

    @Test
    void hotelsNearALocationAreAskedOnlyWhereTheClientsPreferencesPermit() throws Exception {
        // No hotel is named, so the only way to pick hotels is the location near the city set
        // below.
        Accomodation stay = stay(null);
        ProximityToLocator nearCapeTown = new ProximityToLocator();
        nearCapeTown.setLocation(new Location());
        nearCapeTown.getLocation().setUri("http://www.dortanex.com/locations/cape-town");
        stay.setLocation(new Location());
        stay.getLocation().getLocator().add(nearCapeTown);
        SupplierQuoteRequest request = quoteRequest(DORTANEX, stay);
        // A single preference naming one hotel limits which hotels near the location are asked.
        ClientServiceProviderPreference signalHillOnly = new ClientServiceProviderPreference();
        signalHillOnly.setServiceProvider(SIGNAL_HILL);
        request.getServiceProviderPref().add(signalHillOnly);

        QuoteResponse response = host.hConnectSupplier.provideQuote(request).getQuoteResponse();

        // Exactly one call, to the preferred hotel's availability path, shows that the other
        // hotels were never asked.
        assertEquals(List.of("/availability/summary/HC002"), calledPaths());
        assertEquals(1, response.getQuote().size());
        assertEquals(SIGNAL_HILL, quoted(response.getQuote().get(0)).getServiceProvider().getUri());
    }

    @Test
    void wrongCredentialsGiveASupplierExceptionWithTheSuppliersMessage() throws Exception {
        // A company other than the one the stub accepts gives a credentials failure instead of
        // quotes.
        QuoteResponse response = host.hConnectSupplier.provideQuote(quoteRequest("http://www.karootravel.example", stay(OYSTER_BAY))).getQuoteResponse();

        assertTrue(response.getQuote().isEmpty());
        // The supplier's own message follows the same prefix used for cancellation refusals.
        assertEquals("Message from supplier: Invalid username or password", response.getSupplierException().get(0).getDetails());
    }

    @Test
    void bookedTotalDifferingFromTheQuoteAddsANote() throws Exception {
        // Picks the double room at rate RO, then lowers its quoted amount before booking so the
        // totals differ.
        Quote quote = quoteFor("DBL", "RO");
        ((FixedCost) quote.getCostComponent().get(0)).getCost().setAmount(new BigDecimal("2999.98"));

        // book() asserts a confirmation, so the mismatch yields a note and not a failed booking.
        BookingConfirmation confirmation = book(quote);

        assertEquals(1, confirmation.getNote().size());
        // The booked amount shows in the note with one decimal place, "ZAR 3000.0", against the
        // altered quote amount of 2999.98.
        assertTrue(confirmation.getNote().get(0).contains("does not match the booked amount ZAR 3000.0"));
    }
}
