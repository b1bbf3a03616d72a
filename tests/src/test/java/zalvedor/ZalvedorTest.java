/*
 * Drives the host's zalvedorSupplier through quoting, booking and cancelling a three-day one-way
 * car hire, and checks what it sends to zalvedorServer and voucherManager, both of which keep
 * lists of the requests they receive. Each test builds a fresh Host, so those lists start empty.
 * Tests that quote before booking clear the voucher list when only the booking's voucher calls
 * matter. Helpers build the hire, wrap it in a quote request for a given company, find the
 * car-group-B quote by unwrapping the quoted service, and book a hire that has a driver, an
 * optional telephone and a car group on a numbered order. A generic filter pulls the requests of
 * one type out of the mixed received lists.
 */
package zalvedor;

import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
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
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.VariableCost;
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
import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.tempuri.GetEstimateInput;
import org.tempuri.GetEstimateInputData;
import org.tempuri.MakeResInput;
import stubs.host.Host;
import stubs.zalvedor.ZalvedorServer;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ZalvedorTest {

    /**
     * A booked hire names the provider URI. The company URI places the quotes and orders, and it
     * is also the employer that turns an employee voucher on.
     */
    private static final String ZALVEDOR = "http://www.zalvedor.co.za";
    private static final String DORTANEX = "http://www.dortanex.com";

    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        // The Host reads its server ports from these properties. Only the ports this test needs
        // are set.
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("zalvedor.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        // Pairs with startHost, so received requests and stored reservations end with each test.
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
        // The pick-up at 10:00 and drop-off at 09:00 are expected to be sent as "10.00" and
        // "9.00". The two airport locations are expected to be sent as JNBA and CPTA.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        VehicleHire hire = new VehicleHire();
        Location from = new Location();
        from.setUri("http://www.dortanex.com/locations/johannesburg-airport");
        Location to = new Location();
        to.setUri("http://www.dortanex.com/locations/cape-town-airport");
        hire.setFrom(from);
        hire.setTo(to);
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

    /**
     * The company decides which credential is used. DORTANEX quotes with vouchers, while the promo
     * company quotes with a promo code.
     */
    private static SupplierQuoteRequest quoteRequest(VehicleHire hire, String company) {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(hire);
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany(company);
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return request;
    }

    private static String carGroup(Quote quote) {
        // Quoted services arrive as JAXBElement wrappers. The car group is the first industry
        // identifier of the class of the returned car.
        VehicleHire available = (VehicleHire) ((JAXBElement<?>) quote.getService().get(0)).getValue();
        return ((Car) available.getVehicle()).getClazz().getIndustryIdentifier().get(0).getIdentifier();
    }

    /**
     * Throws instead of returning null, so a missing group fails at the lookup rather than later.
     */
    private static Quote quoteForGroupB(SupplierQuoteResponse response) {
        for (Quote quote : response.getQuoteResponse().getQuote()) {
            if (carGroup(quote).equals("B")) {
                return quote;
            }
        }
        throw new AssertionError("no quote for car group B");
    }

    private Quote quoteForGroupB() throws Exception {
        // Each call sends a full round of estimates, which adds to both the server's list and the
        // voucher manager's list.
        return quoteForGroupB(host.zalvedorSupplier.provideQuote(quoteRequest(hire(), DORTANEX)));
    }

    /** The hire to book: car group and driver as given, with a telephone unless said otherwise. */
    private static VehicleHire booked(String group, boolean telephone) throws Exception {
        // The driver is the car's operator. That is separate from the participant that hire()
        // adds, and only the operator gets the optional telephone. The group goes into the same
        // place in the car class that carGroup reads it from in a quote.
        VehicleHire hire = hire();
        ServiceProvider zalvedor = new ServiceProvider();
        zalvedor.setUri(ZALVEDOR);
        hire.setServiceProvider(zalvedor);
        Person driver = person();
        if (telephone) {
            Telephone number = new Telephone();
            number.setAreaCode("011");
            number.setLocalNumber("5550123");
            driver.getContact().add(number);
        }
        Car car = new Car();
        car.getOperator().add(driver);
        CarClass carClass = new CarClass();
        IndustryIdentifier carGroup = new IndustryIdentifier();
        carGroup.setIdentificationScheme("http://www.dortanex.com/car_group");
        carGroup.setIdentifier(group);
        carClass.getIndustryIdentifier().add(carGroup);
        car.setClazz(carClass);
        hire.setVehicle(car);
        return hire;
    }

    private BookingResult book(Quote quote, Service hire) throws Exception {
        Order order = new Order();
        order.setCompany(DORTANEX);
        // The order company is DORTANEX, which the employee-voucher test relies on when it matches
        // the driver's employer.
        order.setOrderNumber("ORD-2027-0042");
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        instruction.getServiceInformation().add(hire);
        instruction.setOrder(order);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.zalvedorSupplier.book(request).getBookingResult().get(0);
    }

    private static <T> List<T> received(List<Object> received, Class<T> type) {
        // Keeps arrival order, so get(0) is the first request of that type.
        return received.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    void quoteGivesOneQuotePerCarGroupTheSupplierHas() throws Exception {
        SupplierQuoteResponse response = host.zalvedorSupplier.provideQuote(quoteRequest(hire(), DORTANEX));

        // twelve car groups asked; the stand-in has B, C and H and answers the rest "is not available"
        assertEquals(12, host.zalvedorServer.getReceived().size());
        // Three groups answer with prices. The other nine drop out without adding supplier
        // exceptions.
        assertEquals(3, response.getQuoteResponse().getQuote().size());
        assertTrue(response.getQuoteResponse().getSupplierException().isEmpty());
        Quote quote = quoteForGroupB(response);
        // 1224.75 is 1065.00 plus 15 %, and 1065.00 is three times 355.00, the 310.00 day rate
        // plus 45.00. assertEquals on BigDecimal also compares scale, so the amount must carry two
        // decimals.
        FixedCost rental = (FixedCost) quote.getCostComponent().get(0);
        // three days at 310.00 and 45.00 expenses, VAT 15 %
        assertEquals(new BigDecimal("1224.75"), rental.getCost().getAmount());
        // "R2.50 per km, 200 kms free"
        assertInstanceOf(VariableCost.class, quote.getCostComponent().get(1));
        // The quote must carry the credential, voucher settlement and terms as fixed values.
        assertEquals("http://www.dortanex.com/credentials/zalvedor/1", quote.getRateSource().getCredential());
        assertEquals("http://en.wikipedia.org/wiki/Voucher", quote.getSettlementOption().get(0).getMechanism());
        assertEquals("http://www.zalvedor.co.za/terms.aspx", quote.getTermsAndConditionsOfAcceptance());
        // The first estimate request shows how the hire is translated: airports become location
        // codes, 10:00 becomes "10.00", and the card type is XSL.
        GetEstimateInputData sent = ((GetEstimateInput) host.zalvedorServer.getReceived().get(0)).getData();
        assertEquals("JNBA", sent.getStartLocation());
        assertEquals("CPTA", sent.getEndLocation());
        assertEquals("10.00", sent.getStartTime());
        assertEquals("XSL", sent.getCcType());
        // each voucher checked out for an estimate is checked in again at once
        List<CheckInVoucherRequest> checkedIn = received(host.voucherManager.getReceived(), CheckInVoucherRequest.class);
        // Each of the twelve estimates checks out its own voucher and checks it back in, giving
        // twelve of each. The card number of the first estimate must be among the vouchers checked
        // in.
        assertEquals(12, received(host.voucherManager.getReceived(), CheckOutVoucherRequest.class).size());
        assertEquals(12, checkedIn.size());
        assertTrue(checkedIn.stream().anyMatch(in -> in.getVoucherNumber().equals(sent.getCcNo())));
    }

    @Test
    void bookGivesConfirmationWithTheReservationVoucherAndInvoice() throws Exception {
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteForGroupB(), booked("B", true)));

        // The confirmation's supplier reference is the key under which the server stored the
        // reservation.
        ZalvedorServer.Reservation reservation = host.zalvedorServer.getReservation(confirmation.getSupplierReference());
        assertNotNull(reservation);
        assertEquals("Mokoena", reservation.lastName);
        assertEquals("B", reservation.carType);
        // The voucher sent with the reservation comes back as the first meta value. The invoice
        // carries the quoted amount and uses the supplier reference as its invoice number.
        MakeResInput sent = received(host.zalvedorServer.getReceived(), MakeResInput.class).get(0);
        assertEquals("XSL", sent.getData().getCcType());
        assertEquals(sent.getData().getCcNo(), confirmation.getMeta().get(0).getValue());
        assertEquals(new BigDecimal("1224.75"), confirmation.getInvoice().getTotal().getCost().getAmount());
        assertEquals(confirmation.getSupplierReference(), confirmation.getInvoice().getSupplierInvoiceNumber());
    }

    @Test
    void reservationSendsTheTimesWithTwoDigitMinutes() throws Exception {
        book(quoteForGroupB(), booked("B", true));

        MakeResInput sent = received(host.zalvedorServer.getReceived(), MakeResInput.class).get(0);
        // Hours are written without a leading zero and minutes with two digits, so 10:00 becomes
        // "10.00" and 09:00 becomes "9.00".
        assertEquals("10.00", sent.getData().getStartTime());
        assertEquals("9.00", sent.getData().getEndTime());
    }

    @Test
    void cancelOfABookingSucceedsOnceAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForGroupB(), booked("B", true));
        CancellationInstruction instruction = new CancellationInstruction();
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);

        // The same request is sent twice. The first cancels the stored reservation and echoes its
        // supplier reference.
        CancellationConfirmation cancelled = assertInstanceOf(CancellationConfirmation.class,
                host.zalvedorSupplier.cancel(request).getResult().get(0));
        assertEquals(confirmation.getSupplierReference(), cancelled.getSupplierReference());
        assertTrue(host.zalvedorServer.getReservation(confirmation.getSupplierReference()).cancelled);
        CancellationException again = assertInstanceOf(CancellationException.class,
                host.zalvedorSupplier.cancel(request).getResult().get(0));
        // The second attempt must be refused with a description that names the earlier
        // cancellation, instead of cancelling again.
        assertTrue(again.getDescription().contains("already cancelled"));
    }

    @Test
    void serviceOfAnotherProviderIsSkippedAndAProviderWithoutUriRefused() throws Exception {
        VehicleHire hire = hire();
        ServiceProvider provider = new ServiceProvider();
        provider.setUri("http://www.othercarhire.co.za");
        hire.setServiceProvider(provider);

        // A hire that names another provider is skipped before any server call, which gives no
        // quotes and no exception.
        assertTrue(host.zalvedorSupplier.provideQuote(quoteRequest(hire, DORTANEX)).getQuoteResponse().getQuote().isEmpty());
        assertTrue(host.zalvedorServer.getReceived().isEmpty());

        // The same hire object is reused. With its provider URI cleared, the supplier throws
        // InsufficientInformation instead of returning a response.
        provider.setUri(null);
        assertThrows(InsufficientInformation.class, () -> host.zalvedorSupplier.provideQuote(quoteRequest(hire, DORTANEX)));
    }

    @Test
    void bookingWhoseOperatorHasNoTelephoneIsRefused() throws Exception {
        Quote quote = quoteForGroupB();
        // Clearing after quoting leaves only the booking's voucher calls. The refusal must come
        // before both the reservation and any voucher check-out.
        host.voucherManager.getReceived().clear();

        BookingException refused = assertInstanceOf(BookingException.class, book(quote, booked("B", false)));

        assertTrue(refused.getDescription().contains("phone"));
        assertTrue(received(host.zalvedorServer.getReceived(), MakeResInput.class).isEmpty());
        assertTrue(host.voucherManager.getReceived().isEmpty());
    }

    @Test
    void bookingOfAnotherServiceThanACarHireIsRefusedByTheInformationCheck() throws Exception {
        // An Accomodation in place of a VehicleHire must fail the information check with exactly
        // this description.
        BookingException refused = assertInstanceOf(BookingException.class, book(quoteForGroupB(), new Accomodation()));

        assertEquals("You must specifiy a vehicle to book Zalvedor", refused.getDescription());
    }

    @Test
    void bookingFromAPlaceWithoutADepotIsRefused() throws Exception {
        Quote quote = quoteForGroupB();
        VehicleHire hire = booked("B", true);
        // Only the drop-off is changed, to a location with no depot code. The refusal must list
        // the quote it was booked against, and no reservation may be sent.
        hire.getTo().setUri("http://www.dortanex.com/locations/sandton");

        BookingException refused = assertInstanceOf(BookingException.class, book(quote, hire));

        assertEquals(List.of(quote.getUri()), refused.getBookedQuote());
        assertTrue(received(host.zalvedorServer.getReceived(), MakeResInput.class).isEmpty());
    }

    @Test
    void refusedReservationChecksItsVoucherBackIn() throws Exception {
        Quote quote = quoteForGroupB();
        host.voucherManager.getReceived().clear();

        // the stand-in has no car of group D
        BookingException refused = assertInstanceOf(BookingException.class, book(quote, booked("D", true)));

        // Here the reservation does go out and the server refuses it. The voucher it carried must
        // then be checked back in, matched by its number.
        assertTrue(refused.getDescription().contains("is not available"));
        String voucher = received(host.zalvedorServer.getReceived(), MakeResInput.class).get(0).getData().getCcNo();
        CheckInVoucherRequest checkedIn = received(host.voucherManager.getReceived(), CheckInVoucherRequest.class).get(0);
        assertEquals(voucher, checkedIn.getVoucherNumber());
    }

    @Test
    void employeeOfTheOrderingCompanyBooksWithAnEmployeeVoucher() throws Exception {
        Quote quote = quoteForGroupB();
        host.voucherManager.getReceived().clear();
        VehicleHire hire = booked("B", true);
        Employment employment = new Employment();
        // An Employment whose employer equals the ordering company switches the checked-out
        // voucher type to the employee one. The confirmation's first meta value then carries the
        // resulting voucher number.
        employment.setEmployer(DORTANEX);
        ((Person) hire.getParticipant().get(0)).getAffiliation().add(employment);

        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quote, hire));

        assertEquals("http://www.dortanex.com/car/vouchertype/speedline/employee",
                received(host.voucherManager.getReceived(), CheckOutVoucherRequest.class).get(0).getVoucherType());
        assertEquals("XSL200001", confirmation.getMeta().get(0).getValue());
    }

    @Test
    void credentialWithPromoCodeSendsItInsteadOfAVoucher() throws Exception {
        // Quoting for another company selects a credential with a promo code. The estimate then
        // carries card type BC and PROMO27 instead of a voucher, and the voucher manager is never
        // called.
        SupplierQuoteResponse response = host.zalvedorSupplier.provideQuote(quoteRequest(hire(), "http://www.promocorp.co.za"));

        assertEquals(3, response.getQuoteResponse().getQuote().size());
        GetEstimateInputData sent = ((GetEstimateInput) host.zalvedorServer.getReceived().get(0)).getData();
        assertEquals("BC", sent.getCcType());
        assertEquals("PROMO27", sent.getPromoCode());
        assertTrue(host.voucherManager.getReceived().isEmpty());
    }
}
