/*
 * Tests the vehicle hire supplier of a Host through its quote, book and cancel calls. The host's
 * dornefenServer holds reservations and records every request, and the host's voucherManager
 * records voucher calls. Where contracted rates apply, a quote lists day rate, surcharge, fee,
 * levy and one-way charge as separate cost components; otherwise it uses the supplier's own total.
 * A booking reuses the service of a fresh quote, so the booking request is the second message the
 * server receives. Cancelling refers to an earlier confirmation by its URI.
 */
package traveltalkvehicle;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.ServiceProvider;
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
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.CarClass;
import com.dortanex.transit._2008a.rental.IndustryCarClass;
import com.dortanex.transit._2008a.rental.Transmission;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dornefen.wscaravail.OTAVehAvailRateRQ;
import com.dornefen.wscaravail.VendorPref;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.dornefen.DornefenServer;
import stubs.host.Host;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TravelTalkVehicleTest {

    private static final String LOCATIONS = "http://www.dortanex.com/locations/";
    private static final String COMPANY = "http://www.dortanex.com";

    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("dornefen.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    /** A hire of a manual economy car, e.g. from "johannesburg-airport" on the 5th at 10:00 to the given return. */
    private static VehicleHire hire(String from, String to, String returnTime) throws Exception {
        // Only the return time varies between hires, so it alone sets the charged days.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        VehicleHire hire = new VehicleHire();
        hire.setFrom(new Location());
        // Locations are URIs under LOCATIONS that the supplier maps to location codes, e.g.
        // johannesburg-airport to JNB.
        hire.getFrom().setUri(LOCATIONS + from);
        hire.setTo(new Location());
        hire.getTo().setUri(LOCATIONS + to);
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        timeFrame.setCommence(new DateTimePoint());
        ((DateTimePoint) timeFrame.getCommence()).setDateTime(factory.newXMLGregorianCalendar("2027-03-05T10:00:00"));
        timeFrame.setComplete(new DateTimePoint());
        ((DateTimePoint) timeFrame.getComplete()).setDateTime(factory.newXMLGregorianCalendar(returnTime));
        hire.setTimeFrame(timeFrame);
        // This participant's surname is the one the booking sends to the supplier.
        Person person = new Person();
        person.setName(new PersonName());
        person.getName().setFirstName("Thandi");
        person.getName().setSurName("Mokoena");
        hire.getParticipant().add(person);
        Car car = new Car();
        car.setTransmission(Transmission.MANUAL);
        car.setClazz(new CarClass());
        car.getClazz().setIndustryClass(IndustryCarClass.ECONOMY);
        hire.setVehicle(car);
        return hire;
    }

    /** Almost three days (a partial day counts as a day) from Johannesburg airport to Cape Town airport. */
    private static VehicleHire oneWayHire() throws Exception {
        // From 10:00 on the 5th to 09:00 on the 8th is 2 days 23 hours, charged as 3 days.
        return hire("johannesburg-airport", "cape-town-airport", "2027-03-08T09:00:00");
    }

    private SupplierQuoteResponse quote(VehicleHire hire) throws Exception {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(hire);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany(COMPANY);
        quoteRequest.setTravel(new Travel());
        quoteRequest.getTravel().setRequired(itinerary);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        // The hire is the only required service, quoted for COMPANY by a direct call on the
        // supplier.
        return host.travelTalkVehicleSupplier.provideQuote(request);
    }

    private Quote quoteOf(String vendor) throws Exception {
        // Each call sends a new quote request to the server, so a test calling it twice records
        // two availability requests.
        for (Quote quote : quote(oneWayHire()).getQuoteResponse().getQuote()) {
            // Vendors are told apart by the service provider name of the quoted hire.
            if (((VehicleHire) quote.getService().get(0).getValue()).getServiceProvider().getName().equals(vendor)) {
                return quote;
            }
        }
        throw new AssertionError("no quote of " + vendor);
    }

    private static Cost cost(Quote quote) {
        // The first cost component must be a FixedCost holding the total and its parts.
        return ((FixedCost) quote.getCostComponent().get(0)).getCost();
    }

    /** The quote's total, as the answer gives it. */
    private static BigDecimal amount(Quote quote) {
        // BigDecimal.equals also compares scale, so expected amounts carry the exact scale
        // returned, such as 1710.5000.
        return cost(quote).getAmount();
    }

    /** Books the quoted service for the traveller, on an order of the company. */
    private BookingResult book(Quote quote, String vendorCode) throws Exception {
        return book(quote, vendorCode, COMPANY);
    }

    private BookingResult book(Quote quote, String vendorCode, String company) throws Exception {
        // The quoted hire object itself is edited and sent back, so the caller's Quote changes
        // too.
        VehicleHire quoted = (VehicleHire) quote.getService().get(0).getValue();
        // Adds the traveller from oneWayHire, whose surname ends up on the reservation.
        quoted.getParticipant().addAll(oneWayHire().getParticipant());
        // Overwrites the vendor code of the first industry identifier; a code such as XX makes the
        // supplier refuse.
        quoted.getServiceProvider().getIndustryIdentifier().get(0).setIdentifier(vendorCode);
        BookingInstruction instruction = new BookingInstruction();
        // The instruction names the quote by URI and repeats its edited service.
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(quoted);
        instruction.setOrder(new Order());
        instruction.getOrder().setCompany(company);
        // A company without vouchers gets this order number as its direct bill id.
        instruction.getOrder().setOrderNumber("ORD-4711");
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        // There is one instruction, so the first result is the only one.
        return host.travelTalkVehicleSupplier.book(request).getBookingResult().get(0);
    }

    @Test
    void quoteGivesOneQuotePerMatchingCarOfEachVendor() throws Exception {
        SupplierQuoteResponse response = quote(oneWayHire());

        // One quote per vendor for the one-way hire.
        assertEquals(2, response.getQuoteResponse().getQuote().size());
        assertTrue(response.getQuoteResponse().getSupplierException().isEmpty());
        Quote falcon = quoteOf("Falcon Car Hire");
        // contracted: 3 days at 350.00 = 1050.00, airport surcharge 10 %, transaction fee 45.00,
        // tourism levy 1 %, one-way fee 500.00
        assertEquals(new BigDecimal("1710.5000"), amount(falcon));
        // 1050.00 + 105.00 (10 %) + 45.00 + 10.50 (1 % of 1050.00, not of the running total) +
        // 500.00 = 1710.50.
        assertEquals(List.of("1050.00", "105.00", "45.00", "10.50", "500.00"),
                cost(falcon).getComponent().stream().map(c -> c.getAmount().toPlainString()).collect(Collectors.toList()));
        // The rate qualifier travels as a meta entry whose predicate ends in /RateQualifier.
        assertEquals("FLSTD", falcon.getRateSource().getMeta().stream()
                .filter(m -> m.getPredicate().endsWith("/RateQualifier")).findFirst().get().getValue());
        // no contracted rates: the supplier's total of 3 days at 315.00, in cents
        assertEquals(new BigDecimal("945.0"), amount(quoteOf("Meerkat Rentals")));
        // Index 0 is the availability request of the first quote call, before the two quoteOf
        // calls add more.
        OTAVehAvailRateRQ sent = (OTAVehAvailRateRQ) host.dornefenServer.getReceived().get(0);
        assertEquals("JNB", sent.getVehAvailRQCore().getVehRentalCore().getPickUpLocation().getLocationCode());
        assertEquals("CPT", sent.getVehAvailRQCore().getVehRentalCore().getReturnLocation().getLocationCode());
        // Both vendors are asked for, in this order, within a single request.
        assertEquals(List.of("FL", "MK"), sent.getVehAvailRQCore().getVendorPrefs().getVendorPref().stream()
                .map(VendorPref::getCode).collect(Collectors.toList()));
        // The requestor id and the corporate discount number in the rate qualifier are compared as
        // literal strings.
        assertEquals("DORTANEX01", sent.getPOS().getSource().get(0).getRequestorID().getID());
        assertEquals("FLDX200", sent.getVehAvailRQCore().getRateQualifier().getCorpDiscountNmbr());
    }

    @Test
    void wholeDaysAtABranchPayTheBranchSurchargeAndNoOneWayFee() throws Exception {
        // From 10:00 on the 5th to 10:00 on the 7th at the same branch is exactly 2 days.
        List<Quote> quotes = quote(hire("sandton", "sandton", "2027-03-07T10:00:00")).getQuoteResponse().getQuote();

        // One quote comes back here, against two for the one-way hire; 700.00 + 35.00 (5 %) +
        // 45.00 + 7.00 (1 % of 700.00) = 787.00.
        assertEquals(1, quotes.size());
        // 2 days at 350.00 = 700.00, branch surcharge 5 %, transaction fee 45.00, tourism levy 1 %
        assertEquals(new BigDecimal("787.0000"), amount(quotes.get(0)));
    }

    @Test
    void serviceOfAnotherProviderGetsNoQuote() throws Exception {
        VehicleHire hire = oneWayHire();
        // Naming another provider makes the supplier skip the hire before contacting the server,
        // so nothing is received.
        hire.setServiceProvider(new ServiceProvider());
        hire.getServiceProvider().setName("FirstCar");

        assertTrue(quote(hire).getQuoteResponse().getQuote().isEmpty());
        assertTrue(host.dornefenServer.getReceived().isEmpty());
    }

    @Test
    void bookGivesConfirmationPaidWithAVoucher() throws Exception {
        Quote quote = quoteOf("Falcon Car Hire");

        // assertInstanceOf returns the cast result, so the confirmation can be used directly.
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quote, "FL"));

        // The supplier reference is the key of the server's reservation.
        DornefenServer.Reservation reservation = host.dornefenServer.getReservation(confirmation.getSupplierReference());
        assertEquals("ECMN", reservation.product);
        assertEquals("Mokoena", reservation.surname);
        // The voucher number is on the reservation and is also the first meta value of the
        // confirmation.
        assertEquals("FV1001", reservation.voucher);
        assertEquals("FV1001", confirmation.getMeta().get(0).getValue());
        // The supplier's confirmation number is copied onto the confirmed service.
        assertEquals(reservation.confirmation, confirmation.getService().get(0).getServiceProviderConfirmationNumber());
        // The invoice total is the quoted cost.
        assertEquals(cost(quote), confirmation.getInvoice().getTotal().getCost());
    }

    @Test
    void bookingForACompanyWithoutVouchersIsBilledDirect() throws Exception {
        // This company books without a voucher, so payment falls to direct billing.
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class,
                book(quoteOf("Falcon Car Hire"), "FL", "http://www.promocorp.co.za"));

        assertNull(host.dornefenServer.getReservation(confirmation.getSupplierReference()).voucher);
        assertTrue(confirmation.getMeta().isEmpty());
        // Index 1 is the booking request, after the availability request sent by quoteOf.
        OTATravelItineraryRQ sent = (OTATravelItineraryRQ) host.dornefenServer.getReceived().get(1);
        assertEquals("ORD-4711", sent.getOTAVehResRQ().getVehResRQInfo().getRentalPaymentPref().getDirectBill().getDirectBillID());
    }

    @Test
    void supplierErrorChecksTheVoucherInAgain() throws Exception {
        // Vendor code XX makes the server refuse, with a description naming the vendor and car
        // type.
        BookingException refused = assertInstanceOf(BookingException.class, book(quoteOf("Falcon Car Hire"), "XX"));

        assertTrue(refused.getDescription().contains("Vendor XX has no car type ECMN"));
        // A check-in of FV1001 is recorded, so the voucher taken for this booking is returned
        // after the refusal.
        assertTrue(host.voucherManager.getReceived().stream().anyMatch(r -> r instanceof CheckInVoucherRequest
                && "FV1001".equals(((CheckInVoucherRequest) r).getVoucherNumber())));
    }

    @Test
    void bookingFromAPlaceWithoutABranchIsRefused() throws Exception {
        Quote quote = quoteOf("Falcon Car Hire");
        ((VehicleHire) quote.getService().get(0).getValue()).getFrom().setUri(LOCATIONS + "durban-airport");

        // The pick-up was moved after quoting to a place without a branch.
        BookingException refused = assertInstanceOf(BookingException.class, book(quote, "FL"));

        // The refusal names the quote it was for.
        assertEquals(List.of(quote.getUri()), refused.getBookedQuote());
        // Only the availability request from quoteOf was received; the booking never reached the
        // server.
        assertEquals(1, host.dornefenServer.getReceived().size());
    }

    @Test
    void cancelOfABookingSucceedsOnceAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteOf("Falcon Car Hire"), "FL");
        CancellationInstruction instruction = new CancellationInstruction();
        // The booking is referred to by its confirmation URI.
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.travelTalkVehicleSupplier.cancel(request).getResult().get(0));
        // The cancellation echoes the booking's supplier reference.
        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.dornefenServer.getReservation(confirmation.getSupplierReference()).cancelled);
        // Sending the same request again gives a CancellationException, as the reservation is
        // already cancelled.
        assertInstanceOf(CancellationException.class, host.travelTalkVehicleSupplier.cancel(request).getResult().get(0));
    }
}
