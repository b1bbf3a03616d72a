/*
 * Drives the `firstCarSupplier` car-hire adapter against a stub server that records each request
 * object and keeps reservations by number. It also tests the adapter's OSGi `Component` lifecycle
 * directly. `hire` builds a three-day hire between two airport locations, and `quoteRequest` wraps
 * it. `quoteForGroupB` picks the quote whose rate code starts with STDB, and `book` adds a driver
 * with a telephone and car group B before booking. The tests check the quote, booking and
 * cancellation requests that reach the stub, and the refusals for the wrong provider, the wrong
 * service, missing requirements or an expired quote.
 */
package firstcar;

import com.dortanex.supplier.adapter.firstcar.osgi.Component;
import com.dortanex.transit._2008a.IndustryIdentifier;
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
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.CarClass;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.firstcar.FirstCarServer;
import stubs.host.Host;
import za.co.nordalix.availability.GetQuoteInfo;
import za.co.nordalix.booking.NewQuoteBooking;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FirstCarTest {

    /**
     * The adapter turns these location URIs into the supplier's codes JNB and CPT in the quote
     * request.
     */
    private static final String JNB = "http://www.dortanex.com/locations/johannesburg-airport";
    private static final String CPT = "http://www.dortanex.com/locations/cape-town-airport";

    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    private static Person person() {
        Person person = new Person();
        PersonName name = new PersonName();
        name.setFirstName("Thandi");
        name.setSurName("Mokoena");
        person.setName(name);
        return person;
    }

    /** A three-day hire from Johannesburg airport to Cape Town airport. */
    private static VehicleHire hire() throws Exception {
        DatatypeFactory factory = DatatypeFactory.newInstance();
        VehicleHire hire = new VehicleHire();
        Location from = new Location();
        from.setUri(JNB);
        Location to = new Location();
        to.setUri(CPT);
        hire.setFrom(from);
        hire.setTo(to);
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DateTimePoint commence = new DateTimePoint();
        commence.setDateTime(factory.newXMLGregorianCalendar("2027-03-05T10:00:00"));
        DateTimePoint complete = new DateTimePoint();
        // The return time is an hour earlier than the pickup time, so the span is just under three
        // whole days. The test that checks the day count sets its own times.
        complete.setDateTime(factory.newXMLGregorianCalendar("2027-03-08T09:00:00"));
        timeFrame.setCommence(commence);
        timeFrame.setComplete(complete);
        hire.setTimeFrame(timeFrame);
        hire.getParticipant().add(person());
        return hire;
    }

    private static SupplierQuoteRequest quoteRequest(VehicleHire hire) {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(hire);
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany("http://www.dortanex.com");
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return request;
    }

    private Quote quoteForGroupB() throws Exception {
        for (Quote quote : host.firstCarSupplier.provideQuote(quoteRequest(hire())).getQuoteResponse().getQuote()) {
            // Group B rate codes start with STDB. Only the prefix is compared, so any suffix on
            // the code is ignored.
            if (quote.getRateSource().getRateCode().startsWith("STDB")) {
                return quote;
            }
        }
        throw new AssertionError("no quote for car group B");
    }

    private BookingResult book(Quote quote) throws Exception {
        return book(quote, hire());
    }

    /**
     * Sets a vehicle on the hire it is given, so a hire passed in is changed by the call.
     */
    private BookingResult book(Quote quote, VehicleHire hire) throws Exception {
        Car car = new Car();
        Person driver = person();
        Telephone telephone = new Telephone();
        telephone.setAreaCode("011");
        telephone.setLocalNumber("5550123");
        // The driver carries a telephone contact, which the e-mail-only booker of the other suites
        // does not have.
        driver.getContact().add(telephone);
        car.getOperator().add(driver);
        CarClass carClass = new CarClass();
        IndustryIdentifier group = new IndustryIdentifier();
        // The car group is given as an industry identifier under this scheme; the stub records its
        // value, B, as the reservation's car group.
        group.setIdentificationScheme("http://www.dortanex.com/car_group");
        group.setIdentifier("B");
        carClass.getIndustryIdentifier().add(group);
        car.setClazz(carClass);
        hire.setVehicle(car);
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(hire);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.firstCarSupplier.book(request).getBookingResult().get(0);
    }

    @Test
    void quoteGivesOneQuotePerCarPricedByTheSupplier() throws Exception {
        SupplierQuoteResponse response = host.firstCarSupplier.provideQuote(quoteRequest(hire()));

        List<Quote> quotes = response.getQuoteResponse().getQuote();
        // Three cars are offered and there is no supplier exception.
        assertEquals(3, quotes.size());
        assertTrue(response.getQuoteResponse().getSupplierException().isEmpty());
        Quote quote = quoteForGroupB();
        // Worked through: 3 × 329.00 = 987.00; 10 % on that gives 1085.70; adding the 95.00 fee
        // gives 1180.70. The surcharge therefore applies to the daily rental only, not to the fee;
        // applied after the fee, the total would be 1190.20.
        FixedCost rental = (FixedCost) quote.getCostComponent().get(0);
        // three days at 329.00, the contract fee of 95.00 and the airport surcharge of 10 %
        assertEquals(new BigDecimal("1180.70"), rental.getCost().getAmount());
        assertEquals("http://www.dortanex.com/credentials/firstcar/1", quote.getRateSource().getCredential());
        assertTrue(quote.getSettlementOption().size() > 0);
        assertNotNull(quote.getTermsAndConditionsOfAcceptance());
        GetQuoteInfo sent = (GetQuoteInfo) host.firstCarServer.getReceived().get(0);
        assertEquals("JNB", sent.getPickupLocation());
        assertEquals("CPT", sent.getDropoffLocation());
        // The pickup time is sent in compact date-T-hour-minute form, with no seconds.
        assertEquals("20270305T1000", sent.getPickupDateTime());
        assertEquals("dortanex-web", sent.getLoginInfo().getUser());
    }

    @Test
    void bookGivesConfirmationWithTheReservationNumberAndAnInvoice() throws Exception {
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteForGroupB()));

        FirstCarServer.Reservation reservation = host.firstCarServer.getReservation(confirmation.getSupplierReference());
        assertNotNull(reservation);
        assertEquals("Mokoena", reservation.surname);
        assertEquals("B", reservation.carGroup);
        assertNotNull(confirmation.getInvoice());
        // The reservation number doubles as the supplier invoice number.
        assertEquals(confirmation.getSupplierReference(), confirmation.getInvoice().getSupplierInvoiceNumber());
    }

    @Test
    void bookingSendsTheLocalPickupTimeAndTheDaysOfTheHire() throws Exception {
        DatatypeFactory factory = DatatypeFactory.newInstance();
        VehicleHire hire = hire();
        BoundedTimeFrame timeFrame = (BoundedTimeFrame) hire.getTimeFrame();
        ((DateTimePoint) timeFrame.getCommence()).setDateTime(factory.newXMLGregorianCalendar("2027-03-05T10:00:00+02:00"));
        ((DateTimePoint) timeFrame.getComplete()).setDateTime(factory.newXMLGregorianCalendar("2027-03-08T10:00:00+02:00"));

        assertInstanceOf(BookingConfirmation.class, book(quoteForGroupB(), hire));

        // Filters for the booking request, because the received list also holds the quote request
        // made by `quoteForGroupB`.
        NewQuoteBooking sent = (NewQuoteBooking) host.firstCarServer.getReceived().stream()
                .filter(NewQuoteBooking.class::isInstance).findFirst().orElseThrow();
        assertEquals("20270305T1000", sent.getPickupDateTime());
        assertEquals(BigInteger.valueOf(3), sent.getDaysBetween());
    }

    @Test
    void cancelOfABookingSucceedsOnceAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForGroupB());
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.firstCarSupplier.cancel(request).getResult().get(0));
        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.firstCarServer.getReservation(confirmation.getSupplierReference()).cancelled);
        // Sending the same cancellation again gives a `CancellationException`, because the stub's
        // reservation is already cancelled.
        assertInstanceOf(com.dortanex.transit._2008a.cancellation.CancellationException.class,
                host.firstCarSupplier.cancel(request).getResult().get(0));
    }

    @Test
    void serviceOfAnotherProviderIsSkipped() throws Exception {
        VehicleHire hire = hire();
        ServiceProvider other = new ServiceProvider();
        other.setUri("http://www.othercarhire.co.za");
        // A provider other than this supplier makes the adapter skip the hire: no quote comes back
        // and no request is sent.
        hire.setServiceProvider(other);

        SupplierQuoteResponse response = host.firstCarSupplier.provideQuote(quoteRequest(hire));

        assertTrue(response.getQuoteResponse().getQuote().isEmpty());
        assertTrue(host.firstCarServer.getReceived().isEmpty());
    }

    @Test
    void requestWithoutVehicleRequirementIsRefused() {
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        // A quote request with no travel at all is rejected by throwing `InsufficientInformation`,
        // not by returning an empty response.
        request.setQuoteRequest(new QuoteRequest());

        assertThrows(InsufficientInformation.class, () -> host.firstCarSupplier.provideQuote(request));
    }

    @Test
    void bookingOfAnotherServiceThanACarHireIsRefusedByTheInformationCheck() throws Exception {
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quoteForGroupB().getUri());
        // An accommodation in place of a hire is refused with the adapter's vehicle message, even
        // though the quote is valid.
        instruction.getServiceInformation().add(new Accomodation());
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);

        BookingException refused = assertInstanceOf(BookingException.class, host.firstCarSupplier.book(request).getBookingResult().get(0));

        assertEquals("You must specify a vehicle to book FirstCar", refused.getDescription());
    }

    @Test
    void bookingOfAnExpiredQuoteIsRefused() throws Exception {
        Quote quote = quoteForGroupB();
        // An expiry long past is refused before any booking request reaches the stub; only the
        // quote request is recorded.
        quote.setExpiry(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00Z"));

        BookingException refused = assertInstanceOf(BookingException.class, book(quote));

        assertTrue(refused.getDescription().contains("expired"));
        assertTrue(host.firstCarServer.getReceived().stream().noneMatch(NewQuoteBooking.class::isInstance));
    }

    @Test
    void modifiedConfigurationReplacesAFailedSetup() throws Exception {
        Component component = new Component();
        Map<String, Object> configuration = new HashMap<>();
        configuration.put("supplier.service.url.availability", "not a url");
        // Activated with an availability URL that cannot be parsed. The sleep gives the setup time
        // to run; after it, the availability client is still null.
        component.activate(null, configuration);
        Thread.sleep(300);
        assertEquals(null, component.getFirstCarAvailability());

        configuration.put("supplier.service.url.availability", host.firstCarServer.url("availability"));
        configuration.put("supplier.service.url.booking", host.firstCarServer.url("booking"));
        configuration.put("supplier.service.url.cancellation", host.firstCarServer.url("cancellation"));
        // The same map, now with the stub's three URLs, is passed as a modified configuration.
        component.modified(configuration);
        // Polls every 100 ms until the cancellation client is set, for at most 50 tries, that is 5
        // s.
        for (int i = 0; i < 50 && component.getFirstCarCancellation() == null; i++) {
            Thread.sleep(100);
        }
        // Deactivates before the assertion, and the availability client is still read after that.
        component.deactivate();

        assertNotNull(component.getFirstCarAvailability());
    }
}
