/*
 * Drives the host's travelTalkHotelsSupplier through quoting, booking and cancelling a three-night
 * hotel stay, and checks what it sends to the host's dornefenServer, which records each request it
 * receives and keeps the reservations it makes. Each test builds a fresh Host and stops it
 * afterwards, so the recorded requests start empty. Helpers build a one-adult stay either at a
 * named hotel or in a region, wrap it in a supplier quote request for one company, pick a quote by
 * the prefix of its rate code, and book it on an order of that company. Every booking test quotes
 * exactly once first, so the availability request sits at index 0 of the received list and the
 * reservation request at index 1.
 */
package traveltalkhotels;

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
import com.dortanex.transit._2008a.booking.SpecialInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Gender;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.location.Region;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dornefen.wshotelavail.HotelRef;
import com.dornefen.wshotelavail.OTAHotelAvailRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.RoomStay;
import com.dornefen.wstravelbuild.SpecialRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.host.Host;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TravelTalkHotelsTest {

    /**
     * Hotels and regions are named by these prefixes plus a slug. The tests expect the supplier to
     * resolve harbour-view to hotel code CPT101, and cape-town to CPT101 and CPT205.
     */
    private static final String HOTELS = "http://www.dortanex.com/hotels/";
    private static final String REGIONS = "http://www.dortanex.com/regions/";

    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        // The Host reads its server ports from these properties. Only the ports this test needs
        // are set.
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("dornefen.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        // Pairs with startHost, so each test's recorded requests and stored reservations end with
        // that test.
        host.stop();
    }

    /** Three nights from 10 April 2027 for one adult. */
    private static Accomodation stay() throws Exception {
        // Check-in on the 10th and check-out on the 13th make three nights, which turns the
        // nightly 1850.00 into 5550.00 in the quote tests. The single adult is why the
        // availability request must carry a guest count of 1.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Accomodation stay = new Accomodation();
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        timeFrame.setCommence(new DateTimePoint());
        ((DateTimePoint) timeFrame.getCommence()).setDateTime(factory.newXMLGregorianCalendar("2027-04-10T14:00:00"));
        timeFrame.setComplete(new DateTimePoint());
        ((DateTimePoint) timeFrame.getComplete()).setDateTime(factory.newXMLGregorianCalendar("2027-04-13T10:00:00"));
        stay.setTimeFrame(timeFrame);
        Person guest = new Person();
        guest.setName(new PersonName());
        guest.getName().setFirstName("Thandi");
        guest.getName().setSurName("Mokoena");
        guest.setAgeGroup(AgeGroup.ADULT);
        guest.setGender(Gender.FEMALE);
        stay.getParticipant().add(guest);
        return stay;
    }

    /**
     * Names the hotel only through the service provider URI and sets no location. stayIn does the
     * opposite: it names a region and leaves the provider unset.
     */
    private static Accomodation stayAt(String hotel) throws Exception {
        Accomodation stay = stay();
        stay.setServiceProvider(new ServiceProvider());
        stay.getServiceProvider().setUri(HOTELS + hotel);
        return stay;
    }

    private static Accomodation stayIn(String region) throws Exception {
        Accomodation stay = stay();
        stay.setLocation(new Location());
        stay.getLocation().getRegion().add(new Region());
        // getRegion() hands back the live list, so index 0 exists only because of the add on the
        // line before.
        stay.getLocation().getRegion().get(0).setUri(REGIONS + region);
        return stay;
    }

    /**
     * Every quote is asked for the same company. The credential and pseudo-city code asserted in
     * the first test are the ones expected for that company.
     */
    private SupplierQuoteResponse quote(Accomodation stay) throws Exception {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(stay);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany("http://www.dortanex.com");
        quoteRequest.setTravel(new Travel());
        quoteRequest.getTravel().setRequired(itinerary);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return host.travelTalkHotelsSupplier.provideQuote(request);
    }

    /**
     * Quotes harbour-view afresh on each call, which adds one more availability request to the
     * server's list. Matching is by prefix, so "RAC" picks the rack rate and "PAC1/BUDGET/" picks
     * the discounted rate whose code begins that way.
     */
    private Quote quoteWithRate(String ratePlan) throws Exception {
        for (Quote quote : quote(stayAt("harbour-view")).getQuoteResponse().getQuote()) {
            if (quote.getRateSource().getRateCode().startsWith(ratePlan)) {
                return quote;
            }
        }
        throw new AssertionError("no quote with rate plan " + ratePlan);
    }

    /** Books the quoted room for the guest, and any further stays, on an order of the company. */
    private BookingResult book(Quote quote, Accomodation... furtherStays) throws Exception {
        return book(quote, List.of(), furtherStays);
    }

    /**
     * Changes the quote's own service object: the guest from stay() is appended to the quoted
     * accommodation, and that accommodation goes first in the service information, followed by any
     * furtherStays in the given order. One instruction is sent, so only the first booking result
     * is returned.
     */
    private BookingResult book(Quote quote, List<SpecialInstruction> specialInstructions, Accomodation... furtherStays) throws Exception {
        Accomodation quoted = (Accomodation) quote.getService().get(0).getValue();
        quoted.getParticipant().addAll(stay().getParticipant());
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(quoted);
        instruction.getServiceInformation().addAll(List.of(furtherStays));
        instruction.setOrder(new Order());
        instruction.getOrder().setCompany("http://www.dortanex.com");
        instruction.getSpecialInstruction().addAll(specialInstructions);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.travelTalkHotelsSupplier.book(request).getBookingResult().get(0);
    }

    /**
     * Relies on exactly one availability request having come before the booking, so that index 1
     * is the reservation. It returns the first room of the first hotel reservation.
     */
    private RoomStay sentRoomStay() {
        OTATravelItineraryRQ sent = (OTATravelItineraryRQ) host.dornefenServer.getReceived().get(1);
        return sent.getOTAHotelResRQ().getHotelReservations().getHotelReservation().get(0).getRoomStays().getRoomStay().get(0);
    }

    /**
     * The codes are sorted so the assertions do not depend on the order in which the supplier
     * lists the hotels.
     */
    private List<String> hotelCodesSent() {
        OTAHotelAvailRQ sent = (OTAHotelAvailRQ) host.dornefenServer.getReceived().get(0);
        return sent.getAvailRequestSegments().getAvailRequestSegment().get(0).getHotelSearchCriteria().getCriterion().get(0)
                .getHotelRef().stream().map(HotelRef::getHotelCode).sorted().collect(Collectors.toList());
    }

    @Test
    void quoteGivesOneQuotePerRatePlanOfTheHotel() throws Exception {
        SupplierQuoteResponse response = quote(stayAt("harbour-view"));

        // The hotel has two rate plans, RAC and a discounted PAC1 one, so two quotes are expected
        // and no supplier exception.
        assertEquals(2, response.getQuoteResponse().getQuote().size());
        assertTrue(response.getQuoteResponse().getSupplierException().isEmpty());
        Quote quote = quoteWithRate("RAC");
        // three nights at 1850.00
        assertEquals(0, new BigDecimal("5550.00").compareTo(((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount()));
        assertEquals("A1KRAC", quote.getSupplierIdentifier());
        assertEquals("http://www.dortanex.com/credentials/dornefen/hotels/1", quote.getRateSource().getCredential());
        assertEquals(List.of("CPT101"), hotelCodesSent());
        // The availability request is read directly to check the guest count of the first room
        // candidate and the point of sale.
        OTAHotelAvailRQ sent = (OTAHotelAvailRQ) host.dornefenServer.getReceived().get(0);
        assertEquals(1, sent.getAvailRequestSegments().getAvailRequestSegment().get(0).getRoomStayCandidates()
                .getRoomStayCandidate().get(0).getGuestCounts().getGuestCount().get(0).getCount());
        assertEquals("7DX1", sent.getPOS().getSource().getPseudoCityCode());
    }

    @Test
    void quotePriceIsBrokenIntoNetAndVat() throws Exception {
        List<Cost> components = ((FixedCost) quoteWithRate("RAC").getCostComponent().get(0)).getCost().getComponent();

        // 5550.00 including 14 % VAT
        assertEquals(2, components.size());
        // The net part is 5550.00 / 1.14 = 4868.42 after rounding, and the VAT is 5550.00 -
        // 4868.42 = 681.58. The net part is expected first and the VAT second.
        assertEquals(0, new BigDecimal("4868.42").compareTo(components.get(0).getAmount()));
        assertEquals(0, new BigDecimal("681.58").compareTo(components.get(1).getAmount()));
    }

    @Test
    void stayInARegionAsksForTheRegionsHotels() throws Exception {
        // Both of the region's hotels go into one availability request. The two rate plans of
        // CPT101 plus one of CPT205 give three quotes.
        SupplierQuoteResponse response = quote(stayIn("cape-town"));

        assertEquals(List.of("CPT101", "CPT205"), hotelCodesSent());
        assertEquals(3, response.getQuoteResponse().getQuote().size());
    }

    @Test
    void noRoomsAddsNoSupplierExceptionButAnotherErrorDoes() throws Exception {
        // An empty availability answer, as for sandton, is not an error. An unknown hotel comes
        // back as one supplier exception whose details name the code that was sent.
        SupplierQuoteResponse noRooms = quote(stayIn("sandton"));
        SupplierQuoteResponse unknownHotel = quote(stayAt("karoo-inn"));

        assertTrue(noRooms.getQuoteResponse().getQuote().isEmpty());
        assertTrue(noRooms.getQuoteResponse().getSupplierException().isEmpty());
        assertEquals(1, unknownHotel.getQuoteResponse().getSupplierException().size());
        assertTrue(unknownHotel.getQuoteResponse().getSupplierException().get(0).getDetails().contains("KAR999"));
    }

    @Test
    void bookGivesConfirmationWithTheHotelsConfirmationNumber() throws Exception {
        Quote quote = quoteWithRate("RAC");

        // assertInstanceOf returns the cast value, and its supplier reference is the key under
        // which the server stored the reservation.
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quote));

        assertEquals("A1KRAC", host.dornefenServer.getReservation(confirmation.getSupplierReference()).product);
        assertEquals("Mokoena", host.dornefenServer.getReservation(confirmation.getSupplierReference()).surname);
        // The invoice total must equal the quote's first cost component, so the booked price is
        // the quoted price.
        assertEquals(quote.getCostComponent().get(0), confirmation.getInvoice().getTotal());
        RoomStay sent = sentRoomStay();
        assertEquals("CPT101", sent.getBasicPropertyInfo().getHotelCode());
        // The guarantee description must carry this fixed value even though the booking
        // instruction sets no guarantee.
        assertEquals("AGT77123456", sent.getGuarantee().get(0).getGuaranteeDescription().get(0).getText());
    }

    @Test
    void discountedRateBooksItsRatePlanWithTheDiscountCode() throws Exception {
        assertInstanceOf(BookingConfirmation.class, book(quoteWithRate("PAC1/BUDGET/")));

        RoomStay sent = sentRoomStay();
        // The rate code matched by PAC1/BUDGET/ is expected to split into the rate plan code PAC1
        // and a CD special request whose text is BUDGET.
        assertEquals("PAC1", sent.getRoomRates().getRoomRate().get(0).getRatePlanCode());
        // Another request already takes index 0, so the discount is expected second.
        SpecialRequest discount = sent.getSpecialRequests().getSpecialRequest().get(1);
        assertEquals("CD", discount.getRequestCode());
        assertEquals("BUDGET", discount.getText());
    }

    @Test
    void specialInstructionForAllServicesIsInTheRemarks() throws Exception {
        SpecialInstruction lateArrival = new SpecialInstruction();
        lateArrival.setText("Arriving late, about 22:00");

        assertInstanceOf(BookingConfirmation.class, book(quoteWithRate("RAC"), List.of(lateArrival)));

        // The special instruction's text is prefixed with the fixed corporate-agreement remark and
        // sent as the first special request, under code SI.
        SpecialRequest remarks = sentRoomStay().getSpecialRequests().getSpecialRequest().get(0);
        assertEquals("SI", remarks.getRequestCode());
        assertEquals("AS PER CORPORATE AGREEMENT - Arriving late, about 22:00", remarks.getText());
    }

    @Test
    void eachRoomOfABookingNamesItsOwnGuest() throws Exception {
        // The extra stay becomes a second hotel reservation in the same reservation request.
        book(quoteWithRate("RAC"), stayAt("harbour-view"));

        OTATravelItineraryRQ sent = (OTATravelItineraryRQ) host.dornefenServer.getReceived().get(1);
        RoomStay secondRoom = sent.getOTAHotelResRQ().getHotelReservations().getHotelReservation().get(1).getRoomStays().getRoomStay().get(0);
        // Room n must point to traveler n. The second room's guest RPH "2" has to equal the RPH of
        // the second traveler in the PNR data.
        assertEquals("2", secondRoom.getResGuestRPHs().getResGuestRPH().get(0).getRPH());
        assertEquals("2", sent.getTPAExtensions().getPNRData().getTraveler().get(1).getTravelerRefNumber().getRPH());
    }

    @Test
    void bookingOfAHotelWithoutACodeIsRefused() throws Exception {
        Quote quote = quoteWithRate("RAC");
        ((Accomodation) quote.getService().get(0).getValue()).getServiceProvider().setUri(HOTELS + "unknown");

        // The provider URI is changed after quoting to a hotel with no code, so booking fails with
        // SupplierDoesNotExist. A received list of size 1 shows that only the earlier availability
        // request went out, and no reservation request.
        BookingException refused = assertInstanceOf(BookingException.class, book(quote));

        assertTrue(refused.getDescription().startsWith("SupplierDoesNotExist"));
        assertEquals(1, host.dornefenServer.getReceived().size());
    }

    @Test
    void bookingOfAnExpiredQuoteIsRefusedBeforeAnySupplierCall() throws Exception {
        Quote quote = quoteWithRate("RAC");
        // An expiry that has already passed makes the supplier refuse with QuoteHasExpired before
        // it contacts the server.
        quote.setExpiry(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00Z"));

        BookingException refused = assertInstanceOf(BookingException.class, book(quote));

        assertTrue(refused.getDescription().startsWith("QuoteHasExpired"));
        assertEquals(1, host.dornefenServer.getReceived().size());
    }

    @Test
    void cancelOfABookingSucceedsOnceAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteWithRate("RAC"));
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        // The same cancellation request is sent twice. The first cancels the stored reservation
        // and echoes its supplier reference. The second must come back as a CancellationException,
        // because that reservation is already cancelled.
        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.travelTalkHotelsSupplier.cancel(request).getResult().get(0));
        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.dornefenServer.getReservation(confirmation.getSupplierReference()).cancelled);
        assertInstanceOf(CancellationException.class, host.travelTalkHotelsSupplier.cancel(request).getResult().get(0));
    }
}
