/*
 * Drives the `bookingCenterSupplier` adapter end to end against a `Host` of stub servers that is
 * rebuilt for every test. Quotes go to the hotel stub as OTA availability requests, and bookings
 * as OTA reservation requests followed by an e-mail and an SMS. Cancellations go out as a
 * form-encoded call, and payments pass through the card-payment stub (`iveriServer`). The helpers
 * chain together: `stay()` builds the wanted room stay, `quoteRequest` wraps it, `quoteForDouble`
 * picks the DBLBB quote, `book` turns that quote into a booking, and `cancel` and `pay` act on the
 * resulting confirmation. Each test then reads the stubs' recorded traffic, reservations or
 * balances to check what the adapter actually sent.
 */
package bookingcenter;

import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.communication.gsm.ShortMessageInfo;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.VehicleHire;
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
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InsufficientFunds;
import com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor;
import com.iveri.vxml_2.Vxml;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.bookingcenter.BookingCenterServer;
import stubs.host.Host;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BookingCenterTest {

    private static final String DORTANEX = "http://www.dortanex.com";
    /**
     * Provider URI put on the stay. The quote echoes it back, and the outgoing availability
     * request carries hotel code BC101 for it.
     */
    private static final String MANOR = "http://www.dortanex.com/hotels/stellenbosch-manor";
    /**
     * Used both as the paying card's number and as the key for the payment stub's balance lookup
     * in `getFunds`, so the two must stay the same value.
     */
    private static final String VISA = "4111111111111111";

    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        // A fresh `Host` per test means recorded messages, reservations, sent mails and card
        // balances all start empty. The tests' `get(0)` and `iterator().next()` calls rely on
        // that.
        host = new Host(new Properties());
    }

    @AfterEach
    void stopHost() throws Exception {
        // Stops the stub servers so the next test's `Host` starts from nothing.
        host.stop();
    }

    /** Three nights at Stellenbosch Manor from 14 May 2027 for Thandi Mokoena and her son. */
    private static Accomodation stay() throws Exception {
        DatatypeFactory factory = DatatypeFactory.newInstance();
        Accomodation stay = new Accomodation();
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DateTimePoint commence = new DateTimePoint();
        commence.setDateTime(factory.newXMLGregorianCalendar("2027-05-14T14:00:00"));
        DateTimePoint complete = new DateTimePoint();
        complete.setDateTime(factory.newXMLGregorianCalendar("2027-05-17T10:00:00"));
        timeFrame.setCommence(commence);
        timeFrame.setComplete(complete);
        stay.setTimeFrame(timeFrame);
        Person thandi = new Person();
        thandi.setName(new PersonName());
        thandi.getName().setFirstName("Thandi");
        thandi.getName().setSurName("Mokoena");
        EMail email = new EMail();
        email.setAddress("thandi@example.co.za");
        // The only contact on the booker is an e-mail address, with no telephone. `book` copies
        // this participant into every booking.
        thandi.getContact().add(email);
        stay.getParticipant().add(thandi);
        // The adapter maps this provider URI to the hotel it asks; the quote test shows it arrives
        // as hotel code BC101.
        stay.setServiceProvider(new ServiceProvider());
        stay.getServiceProvider().setUri(MANOR);
        return stay;
    }

    /**
     * Takes `Object` varargs and casts each element to `Service`, so passing a non-service fails
     * here with a `ClassCastException` instead of reaching the adapter.
     */
    private static SupplierQuoteRequest quoteRequest(Object... services) {
        Itinerary itinerary = new Itinerary();
        for (Object service : services) {
            itinerary.getService().add((com.dortanex.transit._2008a.Service) service);
        }
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany(DORTANEX);
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return request;
    }

    private static Accomodation quoted(Quote quote) {
        // Services in a quote come wrapped in `JAXBElement`. This unwraps the first one and
        // returns the very object held by the quote, not a copy, so changes to it change the
        // quote.
        return (Accomodation) ((JAXBElement<?>) quote.getService().get(0)).getValue();
    }

    private Quote quoteForDouble() throws Exception {
        // Every call makes a new quote request, so each use adds another availability message to
        // the stub's received list.
        for (Quote quote : host.bookingCenterSupplier.provideQuote(quoteRequest(stay())).getQuoteResponse().getQuote()) {
            if (quote.getRateSource().getRateCode().equals("DBLBB")) {
                return quote;
            }
        }
        throw new AssertionError("no quote for the Garden Double");
    }

    /**
     * Reuses the quoted stay as the booking's service information and adds participants to it. The
     * booker from `stay()` comes first and the companions follow in argument order. Because the
     * quote's own service object is modified, booking the same quote twice would list the
     * participants twice.
     */
    private BookingResult book(Quote quote, Person... companions) throws Exception {
        Order order = new Order();
        order.setCompany(DORTANEX);
        order.setOrderNumber("ORD-2027-0514");
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        Accomodation stay = quoted(quote);
        stay.getParticipant().addAll(stay().getParticipant());
        stay.getParticipant().addAll(List.of(companions));
        instruction.getServiceInformation().add(stay);
        instruction.setOrder(order);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        // The request holds one instruction, so only the first result is read.
        return host.bookingCenterSupplier.book(request).getBookingResult().get(0);
    }

    private CancellationResult cancel(BookingConfirmation confirmation) {
        CancellationInstruction instruction = new CancellationInstruction();
        // The booking is identified only by the confirmation's URI; nothing else from the
        // confirmation is sent.
        instruction.setBooking(confirmation.getUri());
        SupplierCancellationRequest request = new SupplierCancellationRequest();
        request.getCancellationInstruction().add(instruction);
        return host.bookingCenterSupplier.cancel(request).getResult().get(0);
    }

    private PaymentResult pay(BookingConfirmation confirmation) throws Exception {
        Card card = new Card();
        card.setCardHolderName("T MOKOENA");
        card.setIssuer("Visa");
        card.setNumber(VISA);
        card.setSeriesCode("123");
        // The validity period gets only a completion point, the card's expiry, and no start.
        card.setValidityPeriod(new BoundedTimeFrame());
        DateTimePoint expiry = new DateTimePoint();
        expiry.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2029-12-31T00:00:00"));
        card.getValidityPeriod().setComplete(expiry);
        PaymentInstruction instruction = new PaymentInstruction();
        instruction.setInvoice(confirmation.getInvoice().getUri());
        // Pays the invoice's whole total cost, so a successful payment settles the full amount.
        instruction.setAmount(confirmation.getInvoice().getTotal().getCost());
        PaymentGroup group = new PaymentGroup();
        group.setPaymentMechanism(card);
        group.getPaymentInstruction().add(instruction);
        SupplierPaymentRequest request = new SupplierPaymentRequest();
        request.getPaymentGroup().add(group);
        // The payment initiator is the first participant of the first confirmed service, cast to
        // `Person`. With `book` as written, that is the booker from `stay()`.
        request.setPaymentInitiator((Person) confirmation.getService().get(0).getParticipant().get(0));
        return host.bookingCenterSupplier.pay(request).getPaymentResults().get(0);
    }

    private List<String> iveriActions() {
        // Keeps the order of the messages the payment stub received, skips any without a
        // transaction, and yields each transaction's command name.
        return host.iveriServer.getReceived().stream().map(Vxml::getTransaction).filter(t -> t != null)
                .map(t -> t.getCommand()).collect(Collectors.toList());
    }

    @Test
    void quoteGivesOneQuotePerRoomStayPricedByTheSupplier() throws Exception {
        QuoteResponse response = host.bookingCenterSupplier.provideQuote(quoteRequest(stay())).getQuoteResponse();

        // Two quotes come back for the one stay, one per room offered. `quoteForDouble` below
        // sends a second request and keeps the DBLBB one.
        assertEquals(2, response.getQuote().size());
        Quote quote = quoteForDouble();
        FixedCost cost = (FixedCost) quote.getCostComponent().get(0);
        // three nights at 1250.00
        assertEquals(0, new BigDecimal("3750").compareTo(cost.getCost().getAmount()));
        assertEquals("ZAR", cost.getCost().getCurrency());
        assertEquals(4, quote.getUnitsAvailable().intValue());
        assertEquals("http://www.dortanex.com/credentials/bookingcenter/1", quote.getRateSource().getCredential());
        assertEquals("http://en.wikipedia.org/wiki/Invoice", quote.getGuaranteeOption().get(0).getMechanism());
        assertEquals("http://en.wikipedia.org/wiki/Credit_card", quote.getSettlementOption().get(0).getMechanism());
        assertEquals("Stellenbosch Manor", quoted(quote).getServiceProvider().getName());
        assertEquals(MANOR, quoted(quote).getServiceProvider().getUri());
        // Index 0 is the request sent on the first line of this test; the call inside
        // `quoteForDouble` is recorded after it.
        OTAHotelAvailRQ sent = (OTAHotelAvailRQ) host.bookingCenterServer.getReceived().get(0);
        OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment segment = sent.getParameters().getAvailRequestSegments().getAvailRequestSegment().get(0);
        // Only the date part of the stay's commence time is sent; the time of day is dropped.
        assertEquals("2027-05-14", segment.getStayDateRange().getStart());
        assertEquals("BC101", segment.getHotelSearchCriteria().getCriterion().get(0).getHotelRef().getHotelCode());
        assertEquals("DTX", segment.getHotelSearchCriteria().getCriterion().get(0).getHotelRef().getAgentCode());
        assertEquals("DTX001", sent.getParameters().getPOS().getRequestorID().getID());
    }

    @Test
    void bookReservesTheRoomAndTellsTheHotelByEmailAndSms() throws Exception {
        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(quoteForDouble()));

        // Only one reservation exists in a fresh host, so the first value of the map is the one
        // just booked.
        BookingCenterServer.Reservation reservation = host.bookingCenterServer.getReservations().values().iterator().next();
        // The supplier reference joins the hotel code and the stub's reservation id with a slash,
        // for example BC101/ followed by the id.
        assertEquals("BC101/" + reservation.resId, confirmation.getSupplierReference());
        assertEquals("DBLBB", reservation.ratePlan);
        assertEquals("2027-05-17", reservation.end);
        // Booking alone leaves the invoice unsettled; money moves only through `pay`.
        assertEquals(SettlementStatus.UNSETTLED, confirmation.getInvoice().getSettlementStatus());
        assertEquals(0, new BigDecimal("3750").compareTo(confirmation.getInvoice().getTotal().getCost().getAmount()));
        SendEmailRequest email = host.emailSender.getSent().get(0);
        assertEquals("Stellenbosch Manor Booking Confirmation", email.getSubject());
        assertTrue(email.getMessage().getContent().contains("Booking Number: " + reservation.resId));
        // The e-mail shows the total with two decimals, 3750.00, although the quoted cost compares
        // equal to the bare 3750.
        assertTrue(email.getMessage().getContent().contains("Total: 3750.00"));
        ShortMessageInfo sms = host.shortMessageService.getSent().get(0).getMessage();
        // The SMS goes to a telephone number even though the booker has only an e-mail contact, so
        // it is addressed to the hotel, not the guest.
        assertEquals("0825550147", sms.getTo().get(0).getMsisdn());
        assertEquals("New booking " + confirmation.getSupplierReference() + " from Dortanex Travel at Stellenbosch Manor: Thandi Mokoena, 3750.00 ZAR",
                sms.getMessage());
    }

    @Test
    void everyPersonOfTheStayIsAGuestOfTheReservation() throws Exception {
        Person sipho = new Person();
        sipho.setName(new PersonName());
        sipho.getName().setFirstName("Sipho");
        sipho.getName().setSurName("Mokoena");

        assertInstanceOf(BookingConfirmation.class, book(quoteForDouble(), sipho));

        // Filters for the reservation request, because the received list also holds the
        // availability request made by `quoteForDouble`.
        OTAHotelResRQ sent = host.bookingCenterServer.getReceived().stream().filter(OTAHotelResRQ.class::isInstance).map(OTAHotelResRQ.class::cast).findFirst().orElseThrow();
        // Every participant becomes a reservation guest, in participant order: the booker first,
        // then the companion passed to `book`.
        assertEquals(List.of("Thandi", "Sipho"), sent.getParameters().getHotelReservations().getHotelReservation().getResGuests().getResGuest().stream()
                .map(guest -> guest.getProfiles().getProfileInfo().getProfile().getCustomer().getPersonName().getGivenName().getValue()).toList());
    }

    @Test
    void cancelCancelsTheReservationAtTheSupplier() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForDouble());

        CancellationResult result = cancel(confirmation);

        assertInstanceOf(CancellationConfirmation.class, result);
        BookingCenterServer.Reservation reservation = host.bookingCenterServer.getReservations().values().iterator().next();
        assertTrue(reservation.cancelled);
        List<Object> received = host.bookingCenterServer.getReceived();
        // The cancel call is the last message received: a form-encoded string carrying the
        // reservation id, a cancel flag, the site code and the site password.
        assertEquals("booking=" + reservation.resId + "&cancel=1&site=BC101&pass=bc-secret", received.get(received.size() - 1));
        // Two e-mails in all: one sent for the booking and one for the cancellation.
        assertEquals(2, host.emailSender.getSent().size());
    }

    @Test
    void payReservesAndPaysTheHotelsMerchant() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForDouble());

        Receipt receipt = assertInstanceOf(Receipt.class, pay(confirmation));

        // The receipt number reuses the booking's supplier reference, and the receipt points at
        // the paid invoice.
        assertEquals(confirmation.getSupplierReference(), receipt.getReceiptNumber());
        assertEquals(confirmation.getInvoice().getUri(), receipt.getInvoice());
        // The stub's balance for the card starts at 500000 and drops by 375000, which is the 3750
        // invoice total expressed in hundredths.
        assertEquals(500000L - 375000L, host.iveriServer.getFunds(VISA));
        assertEquals("{7C0E5A91-3B2D-4F68-9E14-A2D6B8C3F507}", host.iveriServer.getReceived().get(0).getTransaction().getApplicationID());
    }

    @Test
    void aServiceOtherThanAccommodationGetsAnEmptyGroup() throws Exception {
        // A vehicle hire is not an accommodation. The response still has one availability entry
        // for it, but that entry is empty, there are no quotes, and no message reaches the hotel
        // stub.
        QuoteResponse response = host.bookingCenterSupplier.provideQuote(quoteRequest(new VehicleHire())).getQuoteResponse();

        assertEquals(1, response.getAvailability().size());
        assertTrue(response.getAvailability().get(0).getAvailable().isEmpty());
        assertTrue(response.getQuote().isEmpty());
        assertTrue(host.bookingCenterServer.getReceived().isEmpty());
    }

    @Test
    void anExpiredQuoteIsNotBooked() throws Exception {
        Quote quote = quoteForDouble();
        // An expiry long in the past makes `book` refuse the quote; the test then checks that no
        // reservation was created.
        quote.setExpiry(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00Z"));

        BookingException refused = assertInstanceOf(BookingException.class, book(quote));

        assertTrue(refused.getDescription().startsWith("QuoteHasExpired"));
        assertTrue(host.bookingCenterServer.getReservations().isEmpty());
    }

    @Test
    void aCancellationTheSupplierRefusesGivesACancellationException() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForDouble());
        // The first cancellation succeeds; the repeat below is refused by the hotel stub, and its
        // error text ends up in the exception.
        cancel(confirmation);

        CancellationException refused = assertInstanceOf(CancellationException.class, cancel(confirmation));

        assertTrue(refused.getDescription().contains("ERROR: Booking not updated"));
    }

    @Test
    void aSettledInvoiceIsNotPaid() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForDouble());
        // Only the local confirmation is marked settled. `pay` reads the status from the
        // confirmation it is given and stops before any payment message is sent.
        confirmation.getInvoice().setSettlementStatus(SettlementStatus.SETTLED);

        assertInstanceOf(PaymentException.class, pay(confirmation));

        assertTrue(host.iveriServer.getReceived().isEmpty());
    }

    @Test
    void aFailingPaymentReleasesTheReservedFunds() throws Exception {
        BookingConfirmation confirmation = (BookingConfirmation) book(quoteForDouble());
        PaymentProcessor iveri = host.iveriPaymentProcessor;
        // Replaces the adapter's payment processor with a proxy. `payMerchant` throws
        // `InsufficientFunds`, and every other call goes to the real processor. The
        // `InvocationTargetException` is unwrapped so the real processor's own exception type
        // reaches the adapter.
        host.bookingCenter.bind("setPaymentProcessor", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PaymentProcessor.class},
                (proxy, method, arguments) -> {
                    if (method.getName().equals("payMerchant")) {
                        throw new InsufficientFunds("Declined", null);
                    }
                    try {
                        return method.invoke(iveri, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));

        assertInstanceOf(PaymentException.class, pay(confirmation));

        // The authorisation reserves the funds; when the merchant payment fails, the adapter sends
        // a reversal, and nothing else is sent.
        assertEquals(List.of("Authorisation", "AuthorisationReversal"), iveriActions());
        // After the reversal the balance is back at the stub's full 500000.
        assertEquals(500000L, host.iveriServer.getFunds(VISA));
    }
}
