/*
 * Runs the Selbeza supplier, reached through host.selbeZaSupplier, against the stub hotel server
 * host.selbeZaServer, checking transit replies together with the OTA messages and reservations
 * that the stub recorded. Each test gets a new Host with user.home swapped to a JUnit temporary
 * directory, and the real value is restored after the host stops. Helpers build a one-adult
 * Gauteng stay, wrap it in a quote request, fetch live quotes, and book or cancel them. One book
 * overload sends a room code other than the quoted one, which provokes a refusal from the stub.
 */
package selbeza;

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
import com.dortanex.transit._2008a.booking.SpecialInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.location.Region;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import org.opentravel.ota._2003._05.CommentType;
import org.opentravel.ota._2003._05.FormattedTextTextType;
import org.opentravel.ota._2003._05.OTACancelRQ;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.host.Host;
import stubs.ota.OtaHotelServer;

import javax.xml.datatype.DatatypeFactory;
import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SelbeZaTest {

    /**
     * Expected both as the bookVia entry and as the source of the Selbeza quotes.
     */
    private static final String SELBEZA = "http://www.selbeza.co.za";
    /**
     * Region that stay places the request in; quoting it is expected to yield the Midrand and
     * Rosebank hotels.
     */
    private static final String GAUTENG = "http://www.dortanex.com/regions/gauteng";
    /**
     * URI that book gives the booked stay; a special instruction names it in applicableTo to
     * attach itself to that service.
     */
    private static final String STAY = "http://www.dortanex.com/services/stay-at-the-selbeza";

    /**
     * A new empty directory for each test; it becomes user.home, so the selbeza cache file checked
     * in the refresh test is written under it.
     */
    @TempDir
    Path home;
    /**
     * Value of user.home before the test, put back in stopHost once the host has stopped.
     */
    private String realHome;
    /**
     * Created anew for each test, so the stub's received list and reservations start empty in
     * every test.
     */
    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        // the hotel info cache lives under user.home: keep it out of the real home
        realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties configuration = new Properties();
        // All four ports are 0; the tests reach the supplier and the stub only through the host's
        // fields and never read a port back.
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("protea.port", "0");
        configuration.setProperty("galrolix.port", "0");
        configuration.setProperty("selbeza.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        // The host is stopped before user.home is restored, so if stopping touches user.home it
        // still sees the temporary directory.
        host.stop();
        System.setProperty("user.home", realHome);
    }

    /**
     * The guest and the arranger differ only in their single e-mail address; the booking and
     * cancellation tests check that the guest's address is the one used.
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

    /** Three nights in Johannesburg for one adult. */
    private static Accomodation stay() throws Exception {
        // The dates carry no time zone; commence and complete span the three nights from 5 to 8
        // March.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Accomodation stay = new Accomodation();
        Location location = new Location();
        Region region = new Region();
        region.setUri(GAUTENG);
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
        // The one participant whose e-mail the stub later records on the reservation and checks on
        // cancellation.
        stay.getParticipant().add(guest("thandi@example.co.za"));
        return stay;
    }

    /**
     * Adds the services, in order, to the required itinerary of one quote request.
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

    /**
     * Unwraps the value of the quote's first service as an Accomodation; any other type throws
     * ClassCastException.
     */
    private static Accomodation quoted(Quote quote) {
        return (Accomodation) quote.getService().get(0).getValue();
    }

    /**
     * Each call sends a new quote request, so quoteFor and quotes can add messages to the stub's
     * received list.
     */
    private List<Quote> quotes() throws Exception {
        return host.selbeZaSupplier.provideQuote(quoteRequest(stay())).getQuoteResponse().getQuote();
    }

    /**
     * Returns the first quote whose room has the given supplier code, whichever hotel it belongs
     * to, or fails the test with an AssertionError.
     */
    private Quote quoteFor(String roomCode) throws Exception {
        for (Quote quote : quotes()) {
            if (((Room) quoted(quote).getFacility().get(0)).getSupplierCode().equals(roomCode)) {
                return quote;
            }
        }
        throw new AssertionError("no quote for room " + roomCode);
    }

    /**
     * Books using the room code of the quote itself, through the overload below.
     */
    private BookingResult book(Quote quote, SpecialInstruction... specialInstructions) throws Exception {
        return book(quote, ((Room) quoted(quote).getFacility().get(0)).getSupplierCode(), specialInstructions);
    }

    /**
     * roomCode may differ from the quoted room; everything else, the STAY URI, the quoted
     * provider, the arranger and the order, is built the same way each time, and only the first
     * booking result is returned.
     */
    private BookingResult book(Quote quote, String roomCode, SpecialInstruction... specialInstructions) throws Exception {
        Accomodation stay = stay();
        stay.setUri(STAY);
        stay.setServiceProvider(quoted(quote).getServiceProvider());
        Room room = new Room();
        room.setSupplierCode(roomCode);
        stay.getFacility().add(room);
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(stay);
        instruction.setTravelArranger(guest("arranger@example.co.za"));
        Order order = new Order();
        order.setCompany("http://www.dortanex.com");
        order.setOrderNumber("ORD-77");
        instruction.setOrder(order);
        instruction.getSpecialInstruction().addAll(List.of(specialInstructions));
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.selbeZaSupplier.book(request).getBookingResult().get(0);
    }

    /**
     * Cancels a single booking, named by the confirmation's URI, and returns the first result.
     */
    private CancellationResult cancel(BookingConfirmation confirmation) {
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);
        return host.selbeZaSupplier.cancel(request).getResult().get(0);
    }

    /**
     * Reduces quotes to the sorted distinct list of their hotel URIs, so the expected list below
     * is in alphabetical order, midrand before rosebank.
     */
    private List<String> quotedHotels(List<Quote> quotes) {
        return quotes.stream().map(q -> quoted(q).getServiceProvider().getUri()).distinct().sorted().collect(Collectors.toList());
    }

    @Test
    void quoteGivesOneQuotePerRoomOfTheHotelsWithDescriptiveInfo() throws Exception {
        SupplierQuoteResponse response = host.selbeZaSupplier.provideQuote(quoteRequest(stay()));

        List<Quote> quotes = response.getQuoteResponse().getQuote();
        // OR Tambo has no descriptive info in the bundled file, so it gets no quote
        assertEquals(List.of("http://www.dortanex.com/accommodation/selbeza-midrand", "http://www.dortanex.com/accommodation/selbeza-rosebank"),
                quotedHotels(quotes));
        // Unlike the Protea case, no supplier exception is expected alongside the quotes.
        assertTrue(response.getQuoteResponse().getSupplierException().isEmpty());
        Quote queen = quoteFor("QN");
        assertEquals(new BigDecimal("3300.00"), ((FixedCost) queen.getCostComponent().get(0)).getCost().getAmount());
        assertEquals("Standard rate (STD)", queen.getRateSource().getName());
        assertEquals(List.of(SELBEZA), queen.getBookVia());
        // The quote names Selbeza as its source as well as its only bookVia entry.
        assertEquals(SELBEZA, queen.getSource());
        assertTrue(queen.getSupportedLoyaltyPrograms().isEmpty());
        // The quoted service gets a URI under Selbeza's own namespace, while the hotel provider
        // URIs stay under the dortanex namespace.
        assertTrue(quoted(queen).getUri().startsWith("http://www.selbeza.co.za/accommodation/"));
        assertEquals("Queen Room", ((Room) quoted(queen).getFacility().get(0)).getName());
    }

    @Test
    void bookGivesConfirmationWithTheReservationIdAndAnInvoice() throws Exception {
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteFor("QN")));

        OtaHotelServer.Reservation reservation = host.selbeZaServer.getReservation(confirmation.getSupplierReference());
        assertEquals("thandi@example.co.za", reservation.email);
        // A booking of the QN quote is expected to reach the stub with hotel code SRS on its room
        // stay.
        assertEquals("SRS", reservation.request.getHotelReservations().getHotelReservation().get(0).getRoomStays()
                .getRoomStay().get(0).getBasicPropertyInfo().getHotelCode());
        // The confirmation URI lies under the Selbeza booking namespace, and the invoice total
        // equals the quoted 3300.00.
        assertTrue(confirmation.getUri().startsWith("http://www.selbeza.co.za/booking/confirmation/"));
        assertEquals(new BigDecimal("3300.00"), confirmation.getInvoice().getTotal().getCost().getAmount());
    }

    @Test
    void specialInstructionForTheStayIsSentAsACommentOfItsOwn() throws Exception {
        SpecialInstruction lateArrival = new SpecialInstruction();
        lateArrival.setText("Arriving late, about 22:00");
        // Naming the STAY URI ties the instruction to the stay that book sends.
        lateArrival.getApplicableTo().add(STAY);

        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteFor("QN"), lateArrival));

        CommentType comments = host.selbeZaServer.getReservation(confirmation.getSupplierReference()).request.getHotelReservations()
                .getHotelReservation().get(0).getResGlobalInfo().getComments();
        // The instruction is expected at index 1, after another comment at index 0.
        assertEquals("Arriving late, about 22:00", ((FormattedTextTextType) comments.getComment().get(1).getTextOrImageOrURL().get(0).getValue()).getValue());
    }

    @Test
    void cancelOfABookingIsVerifiedByTheGuestsEmail() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("QN"));

        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class, cancel(confirmation));

        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.selbeZaServer.getReservation(confirmation.getSupplierReference()).cancelled);
        // The cancel request is the most recent message the stub received, and it must be verified
        // with the guest's e-mail.
        OTACancelRQ sent = (OTACancelRQ) host.selbeZaServer.getReceived().get(host.selbeZaServer.getReceived().size() - 1);
        assertEquals("thandi@example.co.za", sent.getVerification().get(0).getEmail().getValue());
    }

    @Test
    void cancellationWithAnotherEmailIsRefused() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("QN"));
        ((EMail) ((Person) confirmation.getService().get(0).getParticipant().get(0)).getContact().get(0)).setAddress("someone@example.com");

        // Only the e-mail on the confirmation's participant was changed before cancelling; the
        // refusal must mention the mismatch and the reservation must stay uncancelled.
        CancellationException refused = assertInstanceOf(CancellationException.class, cancel(confirmation));

        assertTrue(refused.getDescription().contains("does not match"));
        assertFalse(host.selbeZaServer.getReservation(confirmation.getSupplierReference()).cancelled);
    }

    @Test
    void unknownBookingInACancellationFailsAloneWhileTheOtherIsCancelled() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("QN"));
        String unknown = "http://www.selbeza.co.za/booking/confirmation/unknown";
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        // The real booking goes first and the unknown URI second, and the results are expected
        // back in that same order.
        for (String booking : List.of(confirmation.getUri(), unknown)) {
            CancellationInstruction instruction = new CancellationInstruction();
            instruction.setBooking(booking);
            request.getCancellationInstruction().add(instruction);
        }

        List<CancellationResult> results = host.selbeZaSupplier.cancel(request).getResult();

        assertInstanceOf(CancellationConfirmation.class, results.get(0));
        assertTrue(host.selbeZaServer.getReservation(confirmation.getSupplierReference()).cancelled);
        // The failure for the unknown URI does not stop the first cancellation, and its exception
        // names the booking it refers to.
        assertEquals(unknown, assertInstanceOf(CancellationException.class, results.get(1)).getBooking());
    }

    @Test
    void refreshOfTheHotelInfoAddsTheMissingHotelAndWritesTheCache() throws Exception {
        // The provider comes back as a plain Object; getDeclaredMethod finds only a method
        // declared on its own runtime class, and setAccessible allows the call when the method is
        // not public.
        Object provider = host.selbeZa.call("getHotelDescriptiveInfoProvider");
        Method refresh = provider.getClass().getDeclaredMethod("updateCache");
        refresh.setAccessible(true);

        refresh.invoke(provider);

        // After the refresh the OR Tambo hotel is quoted as well, and the cache file exists under
        // the temporary home.
        assertTrue(quotedHotels(quotes()).contains("http://www.dortanex.com/accommodation/selbeza-or-tambo"));
        assertTrue(new File(home.toFile(), ".dortanex/caches/selbeza-hotelinfo.xml").isFile());
    }

    @Test
    void namedProviderWithoutASelbezaCodeGivesNoSupplierCall() throws Exception {
        Accomodation stay = stay();
        // With the location removed, the stay names only a provider URI; the test expects neither
        // a quote nor any message to the stub.
        stay.setLocation(null);
        ServiceProvider pretoria = new ServiceProvider();
        pretoria.setUri("http://www.dortanex.com/accommodation/selbeza-pretoria");
        stay.setServiceProvider(pretoria);

        SupplierQuoteResponse response = host.selbeZaSupplier.provideQuote(quoteRequest(stay));

        assertTrue(response.getQuoteResponse().getQuote().isEmpty());
        assertTrue(host.selbeZaServer.getReceived().isEmpty());
    }

    @Test
    void reservationThatTheSupplierRefusesGivesABookingExceptionWithItsError() throws Exception {
        // XX is not the quoted room code; the stub's error text is expected to appear in the
        // BookingException's description.
        BookingException refused = assertInstanceOf(BookingException.class, book(quoteFor("QN"), "XX"));

        assertTrue(refused.getDescription().contains("Invalid room type XX"));
    }
}
