/*
 * Exercises the hotel supplier adapter against its stub reservation server. It quotes a
 * three-night stay in one region, books a quoted room with a virtual card and a loyalty
 * membership, and cancels it. It also refreshes the hotel info cache, filters quotes by client
 * preference and reconfigures a standalone component. Each test builds its own Host with user.home
 * pointed at a fresh temporary directory. Helpers chain: quotes asks for offers, quoteFor picks
 * one by room code, book refers back to the quote's URI and cancel to the confirmation's URI.
 */
package galrolix;

import com.dortanex.supplier.adapter.galrolix.osgi.Component;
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
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.location.Region;
import com.dortanex.transit._2008a.companyserviceproviderprefs.ClientServiceProviderPreference;
import com.dortanex.transit._2008a.payment.CardType;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.VirtualCard;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import org.opentravel.ota._2003._05.CustomerType;
import org.opentravel.ota._2003._05.HotelReservationType;
import org.opentravel.ota._2003._05.PaymentCardType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.host.Host;

import javax.xml.datatype.DatatypeFactory;
import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GalroLixTest {

    private static final String GALROLIX = "http://www.galrolix.com";
    private static final String KWAZULU_NATAL = "http://www.dortanex.com/regions/kwazulu-natal";

    /**
     * JUnit injects a new temporary directory for each test and deletes it afterwards.
     */
    @TempDir
    Path home;
    /**
     * Saved before user.home is overwritten so stopHost can put it back.
     */
    private String realHome;
    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        // the hotel info cache lives under user.home: keep it out of the real home
        realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("protea.port", "0");
        configuration.setProperty("galrolix.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        // The host is stopped before user.home is restored, so the temporary home stays in place
        // until the host is down.
        host.stop();
        System.setProperty("user.home", realHome);
    }

    /**
     * Builds a named person with a single e-mail contact; used both as the stay's participant and
     * as the travel arranger.
     */
    private static Person guest(String email) {
        Person person = new Person();
        PersonName name = new PersonName();
        name.setFirstName("Thandi");
        name.setSurName("Mokoena");
        person.setName(name);
        EMail mail = new EMail();
        mail.setAddress(email);
        person.getContact().add(mail);
        return person;
    }

    /** Three nights in Durban for one adult. */
    private static Accomodation stay() throws Exception {
        // Builds a new Accomodation on every call, so book can add provider, room and loyalty
        // membership to its own copy without touching the stay that was quoted.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Accomodation stay = new Accomodation();
        Location location = new Location();
        Region region = new Region();
        region.setUri(KWAZULU_NATAL);
        // The region URI is the only place criterion in the request.
        location.getRegion().add(region);
        stay.setLocation(location);
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DateTimePoint commence = new DateTimePoint();
        commence.setDateTime(factory.newXMLGregorianCalendar("2027-03-05T14:00:00"));
        DateTimePoint complete = new DateTimePoint();
        complete.setDateTime(factory.newXMLGregorianCalendar("2027-03-08T10:00:00"));
        timeFrame.setCommence(commence);
        timeFrame.setComplete(complete);
        stay.setTimeFrame(timeFrame);
        stay.getParticipant().add(guest("thandi@example.co.za"));
        return stay;
    }

    /**
     * Wraps the given services as the required itinerary of a travel request made for the company;
     * with no services the itinerary is simply empty.
     */
    private static SupplierQuoteRequest quoteRequest(com.dortanex.transit._2008a.Service... services) {
        Itinerary itinerary = new Itinerary();
        for (com.dortanex.transit._2008a.Service service : services) {
            itinerary.getService().add(service);
        }
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany("http://www.dortanex.com");
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return request;
    }

    private static Accomodation quoted(Quote quote) {
        // Assumes the first service of a quote holds an Accomodation; any other type makes the
        // cast throw ClassCastException.
        return (Accomodation) quote.getService().get(0).getValue();
    }

    private List<Quote> quotes() throws Exception {
        // Asks for fresh quotes on each call, so quote URIs always come from the current test's
        // host.
        return host.galroLixSupplier.provideQuote(quoteRequest(stay())).getQuoteResponse().getQuote();
    }

    private Quote quoteFor(String roomCode) throws Exception {
        for (Quote quote : quotes()) {
            // Compares the supplier code of the first facility, which must be a Room; if no quote
            // matches, the loop ends in an AssertionError naming the code.
            if (((Room) quoted(quote).getFacility().get(0)).getSupplierCode().equals(roomCode)) {
                return quote;
            }
        }
        throw new AssertionError("no quote for room " + roomCode);
    }

    private BookingResult book(Quote quote) throws Exception {
        // Books at the hotel the quote itself came from.
        return book(quote, quoted(quote).getServiceProvider().getUri());
    }

    /**
     * Builds a booking instruction that refers to the quote by URI and carries a stay for the
     * given provider with the quoted room code, a loyalty membership, an arranger, an order and a
     * virtual card as guarantee. A provider other than the quoted one lets a test check the
     * refusal. Only the first booking result is returned, and it may be a confirmation or a
     * BookingException.
     */
    private BookingResult book(Quote quote, String providerUri) throws Exception {
        Accomodation stay = stay();
        // The membership goes onto the first participant, which stay() adds as a Person, so the
        // cast below holds.
        LoyaltyProgram membership = new LoyaltyProgram();
        membership.setProvider("http://www.galrolix.com/rewards");
        membership.setLoyaltyNumber("R-4411");
        ((Person) stay.getParticipant().get(0)).getAffiliation().add(membership);
        ServiceProvider provider = new ServiceProvider();
        provider.setUri(providerUri);
        stay.setServiceProvider(provider);
        Room room = new Room();
        room.setSupplierCode(((Room) quoted(quote).getFacility().get(0)).getSupplierCode());
        stay.getFacility().add(room);
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(stay);
        instruction.setTravelArranger(guest("arranger@example.co.za"));
        Order order = new Order();
        order.setCompany("http://www.dortanex.com");
        order.setOrderNumber("ORD-77");
        instruction.setOrder(order);
        VirtualCard card = new VirtualCard();
        card.setCardHolderName("Dortanex Travel");
        card.setIssuer("Visa");
        card.setType(CardType.CREDIT);
        card.setNumber("4111111111111111");
        BoundedTimeFrame validity = new BoundedTimeFrame();
        DateTimePoint end = new DateTimePoint();
        // The card is valid to month 06 of 2028, which the booking test expects to reach the
        // server as "0628".
        end.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2028-06-30T23:59:59"));
        validity.setComplete(end);
        card.setValidityPeriod(validity);
        instruction.setGuaranteeMechanism(card);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.galroLixSupplier.book(request).getBookingResult().get(0);
    }

    /**
     * Cancels by the confirmation's URI and returns the first result uncast, since a repeated
     * cancel gives a CancellationException result rather than throwing.
     */
    private CancellationResult cancel(BookingConfirmation confirmation) {
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);
        return host.galroLixSupplier.cancel(request).getResult().get(0);
    }

    private List<String> quotedHotels(List<Quote> quotes) {
        // distinct and sorted make the list independent of how many rooms each hotel quotes and in
        // what order the quotes come.
        return quotes.stream().map(q -> quoted(q).getServiceProvider().getUri()).distinct().sorted().collect(Collectors.toList());
    }

    private static final String DURBAN_HOTEL = "http://www.dortanex.com/accommodation/galrolix-durban";
    private static final String UMHLANGA_HOTEL = "http://www.dortanex.com/accommodation/galrolix-umhlanga";

    private static List<String> mechanisms(Quote quote) {
        // Lists the mechanism URI of each guarantee option in the order the quote gives them.
        return quote.getGuaranteeOption().stream().map(o -> o.getMechanism()).collect(Collectors.toList());
    }

    @Test
    void quoteGivesOneQuotePerRoomOfTheListedHotelsWithGuaranteeOptionsAndLoyaltyProgrammes() throws Exception {
        SupplierQuoteResponse response = host.galroLixSupplier.provideQuote(quoteRequest(stay()));

        List<Quote> quotes = response.getQuoteResponse().getQuote();
        // Ballito is missing from the bundled hotel info
        assertEquals(List.of(DURBAN_HOTEL, UMHLANGA_HOTEL), quotedHotels(quotes));
        // Three quotes across the two hotels, with no supplier exceptions alongside them.
        assertEquals(3, quotes.size());
        assertTrue(response.getQuoteResponse().getSupplierException().isEmpty());
        Quote doubleRoom = quoteFor("DBL");
        // The first cost component of the double room is a FixedCost of 2940.00, the same total
        // the booking test expects on the invoice.
        assertEquals(new BigDecimal("2940.00"), ((FixedCost) doubleRoom.getCostComponent().get(0)).getCost().getAmount());
        assertEquals(List.of(GALROLIX), doubleRoom.getBookVia());
        assertEquals(List.of("http://www.galrolix.com/rewards"), doubleRoom.getSupportedLoyaltyPrograms());
        // the company's options, and for Umhlanga those of the company with that hotel
        assertEquals(List.of("http://en.wikipedia.org/wiki/Credit_card", "http://en.wikipedia.org/wiki/Virtual_card"), mechanisms(doubleRoom));
        assertEquals(List.of("http://en.wikipedia.org/wiki/Virtual_card"), mechanisms(quoteFor("STE")));
    }

    @Test
    void bookingGuaranteedByAVirtualCardSendsTheCardAndTheLoyaltyMembership() throws Exception {
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteFor("DBL")));

        // The stub server keeps each reservation under the supplier reference it returned,
        // together with the request it received, so the test reads back what the adapter actually
        // sent.
        HotelReservationType sent = host.galroLixServer.getReservation(confirmation.getSupplierReference()).request
                .getHotelReservations().getHotelReservation().get(0);
        PaymentCardType card = sent.getResGlobalInfo().getDepositPayments().getGuaranteePayment().get(0)
                .getAcceptedPayments().getAcceptedPayment().get(0).getPaymentCard();
        // The issuer maps to card code "VI", and month 06 of 2028 becomes the MMYY expiry "0628".
        assertEquals("VI", card.getCardCode());
        assertEquals("4111111111111111", card.getCardNumber());
        assertEquals("0628", card.getExpireDate());
        CustomerType.CustLoyalty loyalty = sent.getResGuests().getResGuest().get(0).getProfiles().getProfileInfo().get(0)
                .getProfile().getCustomer().getCustLoyalty().get(0);
        // The loyalty programme URI is sent as programme id "GRX-REWARDS", with the membership
        // number unchanged.
        assertEquals("GRX-REWARDS", loyalty.getProgramID());
        assertEquals("R-4411", loyalty.getMembershipID());
        // The invoice total matches the quoted price of the double room.
        assertEquals(List.of("https://www.yourchequeisinthemail.com"), confirmation.getInvoice().getSettleVia());
        assertEquals(new BigDecimal("2940.00"), confirmation.getInvoice().getTotal().getCost().getAmount());
    }

    @Test
    void cancelOfABookingSucceedsOnceAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("DBL"));

        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class, cancel(confirmation));

        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        // The server itself marks the reservation cancelled under the same reference.
        assertTrue(host.galroLixServer.getReservation(confirmation.getSupplierReference()).cancelled);
        // A second cancel of the same booking comes back as a CancellationException result rather
        // than a thrown exception.
        assertInstanceOf(CancellationException.class, cancel(confirmation));
    }

    @Test
    void refreshOfTheHotelInfoAddsTheMissingHotelAndWritesTheCache() throws Exception {
        // Fetches the hotel info provider through galroLix.call by method name and invokes its
        // updateCache by reflection; getDeclaredMethod also finds non-public methods, and
        // setAccessible lets such a method be invoked.
        Object provider = host.galroLix.call("getHotelDescriptiveInfoProvider");
        Method refresh = provider.getClass().getDeclaredMethod("updateCache");
        refresh.setAccessible(true);

        refresh.invoke(provider);

        // After the refresh, quotes include the Ballito hotel that was absent before, and the
        // cache file exists under the temporary home.
        assertTrue(quotedHotels(quotes()).contains("http://www.dortanex.com/accommodation/galrolix-ballito"));
        assertTrue(new File(home.toFile(), ".dortanex/caches/galrolix-hotelinfo.xml").isFile());
    }

    @Test
    void hotelThatThePreferencesDoNotPermitIsNotQuoted() throws Exception {
        SupplierQuoteRequest request = quoteRequest(stay());
        // the company permits Umhlanga only
        ClientServiceProviderPreference umhlangaOnly = new ClientServiceProviderPreference();
        umhlangaOnly.setSupplier(GALROLIX);
        umhlangaOnly.setServiceProvider(UMHLANGA_HOTEL);
        // A preference naming the supplier and one of its hotels limits the quotes to that hotel.
        request.getServiceProviderPref().add(umhlangaOnly);

        List<Quote> quotes = host.galroLixSupplier.provideQuote(request).getQuoteResponse().getQuote();

        assertEquals(List.of(UMHLANGA_HOTEL), quotedHotels(quotes));
    }

    @Test
    void bookingOfAProviderThatGalrolixDoesNotHaveIsRefused() throws Exception {
        Quote quote = quoteFor("DBL");
        // Counts the requests the server has received before booking, so an unchanged count after
        // the refusal shows the booking was never sent.
        int received = host.galroLixServer.getReceived().size();

        // Books the quoted room but under a provider URI that this supplier does not have.
        BookingException refused = assertInstanceOf(BookingException.class, book(quote, "http://www.dortanex.com/accommodation/protea-sandton"));

        // The refusal's description begins with "SupplierDoesNotExist".
        assertTrue(refused.getDescription().startsWith("SupplierDoesNotExist"));
        assertEquals(received, host.galroLixServer.getReceived().size());
    }

    @Test
    void modifiedConfigurationReplacesAFailedSetup() throws Exception {
        // A Component built apart from the host, activated with a null first argument and a
        // service URL that is not a URL.
        Component component = new Component();
        Map<String, Object> configuration = new HashMap<>();
        configuration.put("supplier.service.url", "not a url");
        configuration.put("hotel.info.cache.refresh.period", "1440");
        component.activate(null, configuration);
        // The pause gives anything activate started time to run against the bad URL before the
        // configuration changes.
        Thread.sleep(300);

        // Points the component at the stub server's own URL.
        configuration.put("supplier.service.url", host.galroLixServer.url());
        component.modified(configuration);
        // Polls up to 50 times at 100 ms, about five seconds in all, and stops early once the
        // provider is no longer null.
        for (int i = 0; i < 50 && component.getHotelDescriptiveInfoProvider() == null; i++) {
            Thread.sleep(100);
        }
        // Deactivates before asserting, so the component is shut down whichever way the wait
        // ended.
        component.deactivate();

        assertNotNull(component.getHotelDescriptiveInfoProvider());
    }
}
