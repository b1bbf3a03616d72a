/*
 * Runs the Protea supplier end to end against an in-process stub hotel server. Each test builds
 * transit requests and passes them to host.proteaSupplier, then checks the transit reply together
 * with the OTA messages and reservations that host.proteaServer recorded. A new Host is started
 * before each test and stopped after it, with user.home pointed at a JUnit temporary directory.
 * The helpers chain together: stay builds the requested service, quoteRequest wraps it, quotes and
 * quoteFor fetch live quotes, and book and cancel turn a quote into a booking and a confirmation
 * into a cancellation.
 */
package protea;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.booking.SpecialInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.dining.MealType;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.location.Region;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import org.opentravel.ota._2003._05.GuestCountType;
import org.opentravel.ota._2003._05.CommentType;
import org.opentravel.ota._2003._05.FormattedTextTextType;
import org.opentravel.ota._2003._05.OTACancelRQ;
import org.opentravel.ota._2003._05.OTAHotelAvailRQ;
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
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProteaTest {

    /**
     * Expected bookVia value of a quote that can be booked directly; the on-request family room
     * has an empty bookVia instead.
     */
    private static final String PROTEA = "http://www.proteahotels.com";
    /**
     * Region that stay places the request in; quoting it is expected to yield the Protea Cape Town
     * hotel.
     */
    private static final String WESTERN_CAPE = "http://www.dortanex.com/regions/western-cape";
    /**
     * URI that book gives the booked stay; a special instruction names it in applicableTo to
     * attach itself to that service.
     */
    private static final String STAY = "http://www.dortanex.com/services/stay-at-the-protea";

    /**
     * JUnit injects a new empty directory for each test; it becomes user.home, so the cache file
     * checked in the refresh test is written under it.
     */
    @TempDir
    Path home;
    /**
     * Value of user.home before the test, put back in stopHost so the swap does not leak into
     * later tests in the same JVM.
     */
    private String realHome;
    /**
     * Created anew for each test, so the tests that expect the stub's received list to be empty
     * start from a stub that has seen no messages.
     */
    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        // the hotel info cache lives under user.home: keep it out of the real home
        realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties configuration = new Properties();
        // Both ports are 0; the tests never read a port back and reach the supplier and the stub
        // only through the host's fields.
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("protea.port", "0");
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
     * Builds a named person whose only contact is one e-mail address; the guest and the travel
     * arranger differ only in that address, which lets the booking test show the reservation
     * carries the guest's e-mail rather than the arranger's.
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

    /** Three nights in Cape Town for one adult. */
    private static Accomodation stay() throws Exception {
        // The times carry no time zone; the availability request that goes out uses the date part
        // of commence, so 2027-03-05T14:00:00 is sent as 2027-03-05, as the quote test checks.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Accomodation stay = new Accomodation();
        Location location = new Location();
        Region region = new Region();
        region.setUri(WESTERN_CAPE);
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
        // This single participant is required: with the list cleared the supplier refuses the
        // quote without calling the stub.
        stay.getParticipant().add(guest("thandi@example.co.za"));
        return stay;
    }

    /**
     * Adds the services, in the given order, to the required itinerary of one quote request; with
     * no arguments the itinerary is empty.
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
     * Unwraps the value of the quote's first service and casts it to Accomodation; a quote whose
     * first service is of another type throws ClassCastException.
     */
    private static Accomodation quoted(Quote quote) {
        return (Accomodation) quote.getService().get(0).getValue();
    }

    /**
     * Each call sends a new quote request, so every quotes or quoteFor call can add messages to
     * the stub's received list.
     */
    private List<Quote> quotes() throws Exception {
        return host.proteaSupplier.provideQuote(quoteRequest(stay())).getQuoteResponse().getQuote();
    }

    /**
     * Returns the first quote whose first facility is a Room with the given supplier code, or
     * fails the test with an AssertionError when none matches.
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
     * Books a quote as a client would: a new stay with the STAY URI, the quote's service provider
     * and a Room carrying only the quoted room code, linked to the quote by its URI, with a
     * different travel arranger and a fixed order. Special instructions are passed on as given,
     * and only the first booking result is returned.
     */
    private BookingResult book(Quote quote, SpecialInstruction... specialInstructions) throws Exception {
        Accomodation stay = stay();
        stay.setUri(STAY);
        stay.setServiceProvider(quoted(quote).getServiceProvider());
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
        instruction.getSpecialInstruction().addAll(List.of(specialInstructions));
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.proteaSupplier.book(request).getBookingResult().get(0);
    }

    /**
     * The cancellation names the booking only by the confirmation's URI; only the first
     * cancellation result is returned.
     */
    private CancellationResult cancel(BookingConfirmation confirmation) {
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);
        return host.proteaSupplier.cancel(request).getResult().get(0);
    }

    /**
     * Reduces quotes to the sorted distinct list of their hotel URIs, so two room quotes from one
     * hotel count once and the assertions do not depend on the order of the quotes.
     */
    private List<String> quotedHotels(List<Quote> quotes) {
        return quotes.stream().map(q -> quoted(q).getServiceProvider().getUri()).distinct().sorted().collect(Collectors.toList());
    }

    @Test
    void quoteGivesOneQuotePerRoomOfTheListedHotelsPricedByTheSupplier() throws Exception {
        SupplierQuoteResponse response = host.proteaSupplier.provideQuote(quoteRequest(stay()));

        List<Quote> quotes = response.getQuoteResponse().getQuote();
        // Protea Hotel Cape Town's two rooms; the Waterfront is missing from the bundled hotel info
        assertEquals(List.of("http://www.dortanex.com/accommodation/protea-cape-town"), quotedHotels(quotes));
        // One quote per room of that single hotel: STD and FAM, each later picked out by quoteFor.
        assertEquals(2, quotes.size());
        Quote standard = quoteFor("STD");
        assertEquals(new BigDecimal("3750.00"), ((FixedCost) standard.getCostComponent().get(0)).getCost().getAmount());
        assertEquals("Best available rate (BAR)", standard.getRateSource().getName());
        assertEquals("http://www.dortanex.com/credentials/protea/1", standard.getRateSource().getCredential());
        assertEquals(BigInteger.valueOf(5), standard.getUnitsAvailable());
        assertEquals(List.of(PROTEA), standard.getBookVia());
        assertEquals(List.of("http://www.prokard.co.za"), standard.getSupportedLoyaltyPrograms());
        assertFalse(standard.getSettlementOption().isEmpty());
        Room room = (Room) quoted(standard).getFacility().get(0);
        assertEquals("Standard Room", room.getName());
        assertEquals(BigInteger.valueOf(2), ((com.dortanex.transit._2008a.entities.Persons) room.getCapacity().getContain()).getGroupSize());
        assertEquals(List.of(MealType.BREAKFAST), ((ServedMeal) quoted(standard).getServiceArrangement().get(0)).getMealType());
        assertTrue(quoteFor("FAM").getBookVia().isEmpty(), "the family room is on request");
        // the old account is refused by the supplier beside the good account's quotes
        assertEquals(1, response.getQuoteResponse().getSupplierException().size());
        // Index 0 is the first message the stub received, the availability request from the first
        // provideQuote call, sent before quoteFor issued its own requests.
        OTAHotelAvailRQ sent = (OTAHotelAvailRQ) host.proteaServer.getReceived().get(0);
        assertEquals("2027-03-05", sent.getAvailRequestSegments().getAvailRequestSegment().get(0).getStayDateRange().getStart());
        GuestCountType.GuestCount adults = sent.getAvailRequestSegments().getAvailRequestSegment().get(0)
                .getRoomStayCandidates().getRoomStayCandidate().get(0).getGuestCounts().getGuestCount().get(0);
        // The stay's one participant goes out as a single guest count with code 10 and count 1.
        assertEquals("10", adults.getAgeQualifyingCode());
        assertEquals(1, adults.getCount());
    }

    @Test
    void bookGivesConfirmationWithTheReservationIdAndAnInvoice() throws Exception {
        Quote quote = quoteFor("STD");

        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quote));

        // The confirmation's supplier reference is the key used to look up the reservation held by
        // the stub.
        OtaHotelServer.Reservation reservation = host.proteaServer.getReservation(confirmation.getSupplierReference());
        // The reservation carries the guest's e-mail, not the arranger's.
        assertEquals("thandi@example.co.za", reservation.email);
        assertEquals("STD", reservation.request.getHotelReservations().getHotelReservation().get(0).getRoomStays()
                .getRoomStay().get(0).getRoomTypes().getRoomType().get(0).getRoomTypeCode());
        // The invoice is left unsettled, its total equals the quoted STD cost and its number
        // reuses the supplier reference.
        assertEquals(SettlementStatus.UNSETTLED, confirmation.getInvoice().getSettlementStatus());
        assertEquals(new BigDecimal("3750.00"), confirmation.getInvoice().getTotal().getCost().getAmount());
        assertEquals(confirmation.getSupplierReference(), confirmation.getInvoice().getSupplierInvoiceNumber());
    }

    @Test
    void specialInstructionForTheStayIsSentAsACommentOfItsOwn() throws Exception {
        SpecialInstruction lateArrival = new SpecialInstruction();
        lateArrival.setText("Arriving late, about 22:00");
        // Naming the STAY URI ties the instruction to the stay that book sends.
        lateArrival.getApplicableTo().add(STAY);

        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteFor("STD"), lateArrival));

        CommentType comments = host.proteaServer.getReservation(confirmation.getSupplierReference()).request.getHotelReservations()
                .getHotelReservation().get(0).getResGlobalInfo().getComments();
        // The instruction is expected at index 1, so the reservation must carry another comment
        // before it.
        assertEquals("Arriving late, about 22:00", ((FormattedTextTextType) comments.getComment().get(1).getTextOrImageOrURL().get(0).getValue()).getValue());
    }

    @Test
    void cancelOfABookingIsVerifiedByTheGuestsEmail() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("STD"));

        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class, cancel(confirmation));

        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.proteaServer.getReservation(confirmation.getSupplierReference()).cancelled);
        // The most recent message the stub received is the cancel request, since cancel was the
        // last call.
        OTACancelRQ sent = (OTACancelRQ) host.proteaServer.getReceived().get(host.proteaServer.getReceived().size() - 1);
        // The cancel request is verified with the guest's e-mail taken from the booking.
        assertEquals("thandi@example.co.za", sent.getVerification().get(0).getEmail().getValue());
    }

    @Test
    void cancellationWithAnotherEmailIsRefused() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteFor("STD"));
        ((EMail) ((Person) confirmation.getService().get(0).getParticipant().get(0)).getContact().get(0)).setAddress("someone@example.com");

        // Only the e-mail on the confirmation's participant was changed; cancel still sends the
        // booking URI alone, and the refusal must mention the mismatch while the stub's
        // reservation stays uncancelled.
        CancellationException refused = assertInstanceOf(CancellationException.class, cancel(confirmation));

        assertTrue(refused.getDescription().contains("does not match"));
        assertFalse(host.proteaServer.getReservation(confirmation.getSupplierReference()).cancelled);
    }

    @Test
    void refreshOfTheHotelInfoAddsTheMissingHotelAndWritesTheCache() throws Exception {
        // The provider comes back as a plain Object; getDeclaredMethod finds only a method
        // declared on the provider's own runtime class, and setAccessible lets the test call it
        // even when it is not public.
        Object provider = host.protea.call("getHotelDescriptiveInfoProvider");
        Method refresh = provider.getClass().getDeclaredMethod("updateCache");
        refresh.setAccessible(true);

        refresh.invoke(provider);

        // After the refresh a fresh quote request includes the Waterfront hotel, and the cache
        // file exists under the temporary home.
        assertTrue(quotedHotels(quotes()).contains("http://www.dortanex.com/accommodation/protea-waterfront"));
        assertTrue(new File(home.toFile(), ".dortanex/caches/protea-hotelinfo.xml").isFile());
    }

    @Test
    void serviceOtherThanAccommodationKeepsAnEmptyGroup() throws Exception {
        // A vehicle hire is not accommodation: the reply still holds one availability group, which
        // is empty, no quote is made and no message reaches the stub.
        SupplierQuoteResponse response = host.proteaSupplier.provideQuote(quoteRequest(new VehicleHire()));

        assertTrue(response.getQuoteResponse().getAvailability().get(0).getAvailable().isEmpty());
        assertTrue(response.getQuoteResponse().getQuote().isEmpty());
        assertTrue(host.proteaServer.getReceived().isEmpty());
    }

    @Test
    void accommodationWithoutParticipantsIsRefused() throws Exception {
        Accomodation stay = stay();
        stay.getParticipant().clear();

        // The refusal comes back as a supplier exception inside the quote response rather than as
        // a thrown exception, and the stub receives nothing.
        SupplierQuoteResponse response = host.proteaSupplier.provideQuote(quoteRequest(stay));

        assertTrue(response.getQuoteResponse().getQuote().isEmpty());
        assertEquals("Your request must have at least one participant",
                response.getQuoteResponse().getSupplierException().get(0).getDetails());
        assertTrue(host.proteaServer.getReceived().isEmpty());
    }

    @Test
    void bookingOfAnExpiredQuoteIsRefused() throws Exception {
        Quote quote = quoteFor("STD");
        quote.setExpiry(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00Z"));
        // Counts the messages before booking, so the last check proves the expired quote is
        // refused without any new message reaching the stub.
        int received = host.proteaServer.getReceived().size();

        BookingException refused = assertInstanceOf(BookingException.class, book(quote));

        // The refusal's description is expected to start with QuoteHasExpired.
        assertTrue(refused.getDescription().startsWith("QuoteHasExpired"));
        assertEquals(received, host.proteaServer.getReceived().size());
    }
}
