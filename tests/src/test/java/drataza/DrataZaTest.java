/*
 * Drives the `drataZaSupplier` adapter for chauffeur-driven airport transfers against a stub
 * server that records every call with its operation name, API key and JSON body. `transfer` and
 * `sandtonToAirport` build the service, and `quote` wraps one service in a supplier quote request.
 * `book` sends the quoted service back with a travel arranger, and `received` filters the stub's
 * log by operation. The tests check the price-list call made for quotes, the
 * `selectAirportVehicle` and `airportRegistration` steps made for bookings, and the cases in which
 * the adapter must not call the stub at all.
 */
package drataza;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.GPSLocator;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.drataza.DrataZaServer;
import stubs.host.Host;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DrataZaTest {

    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        Properties configuration = new Properties();
        // Both stub ports are set, for the car-hire stub and the transfer stub; the other tests
        // use only the transfer stub.
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("drataza.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    private static Person person(String firstName) {
        Person person = new Person();
        PersonName name = new PersonName();
        name.setFirstName(firstName);
        name.setSurName("Mokoena");
        person.setName(name);
        return person;
    }

    private static Location place(double latitude, double longitude) {
        Location place = new Location();
        // Every place has the same name; only the coordinates differ. The unmapped-end test shows
        // that the coordinates alone decide whether a place maps to a location id.
        place.setName("Sandton City");
        GPSLocator gps = new GPSLocator();
        gps.setLatitude(latitude);
        gps.setLongitude(longitude);
        place.getLocator().add(gps);
        return place;
    }

    private static Airport airport(String name) {
        Airport airport = new Airport();
        airport.setName(name);
        // Every airport has the same IATA code. Only the name varies, and the unmapped-end test
        // shows that the name still matters.
        airport.setIataCode("JNB");
        return airport;
    }

    /** A transfer for the given number of people from the place to the airport. */
    private static ChaufferDrivenVehicle transfer(Location from, Airport to, int people) throws Exception {
        ChaufferDrivenVehicle transfer = new ChaufferDrivenVehicle();
        transfer.setFrom(from);
        transfer.setTo(to);
        // Only a commence point is set. A transfer has no completion time here.
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        DateTimePoint commence = new DateTimePoint();
        commence.setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-03-05T14:30:00"));
        timeFrame.setCommence(commence);
        transfer.setTimeFrame(timeFrame);
        // Participants are named Traveller0 up to Traveller(n-1). Their count is what the stub
        // receives as `DEP_NUM_PASS` and what decides which vehicles fit.
        for (int i = 0; i < people; i++) {
            transfer.getParticipant().add(person("Traveller" + i));
        }
        return transfer;
    }

    private static ChaufferDrivenVehicle sandtonToAirport(int people) throws Exception {
        // These coordinates are the ones the stub knows as location id 101, which is sent as
        // `DEP_CITY`.
        return transfer(place(-26.1090, 28.0550), airport("OR Tambo International Airport"), people);
    }

    private SupplierQuoteResponse quote(Service service) throws Exception {
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(service);
        Travel travel = new Travel();
        travel.setRequired(itinerary);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany("http://www.dortanex.com");
        quoteRequest.setTravel(travel);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        return host.drataZaSupplier.provideQuote(request);
    }

    private BookingResult book(Quote quote, Person travelArranger) throws Exception {
        BookingInstruction instruction = new BookingInstruction();
        instruction.setQuote(quote.getUri());
        // Reuses the quoted service object itself as the booking's service information, so the
        // vehicle chosen by the quote is kept.
        instruction.getServiceInformation().add((Service) quote.getService().get(0).getValue());
        // The arranger's contacts are what the registration step sends. Without a telephone or an
        // e-mail, the stub refuses it.
        instruction.setTravelArranger(travelArranger);
        SupplierBookingRequest request = new SupplierBookingRequest();
        request.getBookingInstruction().add(instruction);
        return host.drataZaSupplier.book(request).getBookingResult().get(0);
    }

    private static Person arrangerWithEMail() {
        Person arranger = person("Thandi");
        EMail eMail = new EMail();
        eMail.setAddress("thandi@example.co.za");
        arranger.getContact().add(eMail);
        return arranger;
    }

    private List<DrataZaServer.Received> received(String operation) {
        // Keeps the stub's recording order and only the calls with the given operation name.
        return host.drataZaServer.getReceived().stream().filter(r -> r.operation.equals(operation)).toList();
    }

    @Test
    void quoteGivesOneQuotePerFittingVehicleWithVat() throws Exception {
        // Four people fit two vehicles, with ids 2 and 3, so one quote comes back per vehicle.
        List<Quote> quotes = quote(sandtonToAirport(4)).getQuoteResponse().getQuote();

        assertEquals(2, quotes.size());
        ChaufferDrivenVehicle avanza = (ChaufferDrivenVehicle) quotes.get(0).getService().get(0).getValue();
        ChaufferDrivenVehicle minibus = (ChaufferDrivenVehicle) quotes.get(1).getService().get(0).getValue();
        assertEquals("2", avanza.getVehicle().getId());
        assertEquals("3", minibus.getVehicle().getId());
        assertEquals(4, avanza.getParticipant().size());
        FixedCost fixed = (FixedCost) quotes.get(0).getCostComponent().get(0);
        // The VAT component is 14 % of the net amount: 490.00 × 0.14 = 68.60, and the second cost
        // component is the gross 490.00 + 68.60 = 558.60.
        assertEquals(new BigDecimal("490.00"), fixed.getCost().getAmount());
        assertEquals(new BigDecimal("68.60"), fixed.getCost().getComponent().get(0).getAmount());
        assertEquals(new BigDecimal("558.60"), ((FixedCost) quotes.get(0).getCostComponent().get(1)).getCost().getAmount());
        assertEquals("http://www.dortanex.com/credentials/drataza/1", quotes.get(0).getRateSource().getCredential());
        assertFalse(quotes.get(0).getSettlementOption().isEmpty());
        DrataZaServer.Received sent = received("generatePriceList").get(0);
        assertEquals("dz-key-1", sent.apiKey);
        assertEquals("JNB", sent.body.get("AIRPORT_CODE").getAsString());
        // The place's coordinates become location id 101.
        assertEquals("101", sent.body.get("DEP_CITY").getAsString());
        assertEquals("4", sent.body.get("DEP_NUM_PASS").getAsString());
        // The commence time 14:30 is sent in 12-hour form without a leading zero, as 2:30PM.
        assertEquals("2:30PM", sent.body.get("DEP_TIME").getAsString());
    }

    @Test
    void bookGivesConfirmationWithTheBookingUid() throws Exception {
        Quote avanza = quote(sandtonToAirport(4)).getQuoteResponse().getQuote().get(0);

        BookingConfirmation confirmation = assertInstanceOf(BookingConfirmation.class, book(avanza, arrangerWithEMail()));

        // The stub's booking uid becomes the supplier reference, the provider confirmation number
        // and the supplier invoice number alike.
        String uid = confirmation.getSupplierReference();
        DrataZaServer.Reservation reservation = host.drataZaServer.getReservation(uid);
        assertEquals("2", reservation.vehicleId);
        // The reservation was made with the same API key as the price-list call, dz-key-1.
        assertEquals("dz-key-1", reservation.apiKey);
        assertEquals("Thandi", reservation.request.get("F_NAME").getAsString());
        assertEquals("Mokoena", reservation.request.get("L_NAME").getAsString());
        assertEquals("JNB", reservation.request.get("DEP_AIRPORT").getAsString());
        assertEquals(uid, confirmation.getService().get(0).getServiceProviderConfirmationNumber());
        assertEquals(uid, confirmation.getInvoice().getSupplierInvoiceNumber());
    }

    @Test
    void arrivalQuoteTagsThePlaceWithItsLocationId() throws Exception {
        ChaufferDrivenVehicle arrival = sandtonToAirport(2);
        Location sandton = arrival.getFrom();
        // Swapping the ends turns the departure into an arrival: it now runs from the airport to
        // the mapped place.
        arrival.setFrom(arrival.getTo());
        arrival.setTo(sandton);

        Quote quote = quote(arrival).getQuoteResponse().getQuote().get(0);

        ChaufferDrivenVehicle quoted = (ChaufferDrivenVehicle) quote.getService().get(0).getValue();
        // The quoted service's destination place is tagged with a meta value holding its location
        // id, 101.
        assertEquals("101", quoted.getTo().getMeta().get(0).getValue());
    }

    @Test
    void fourteenPeopleOrAnotherServiceIsNotQuoted() throws Exception {
        VehicleHire hire = new VehicleHire();
        hire.setFrom(place(-26.1090, 28.0550));
        hire.setTo(airport("OR Tambo International Airport"));
        hire.getParticipant().add(person("Thandi"));

        // Fourteen people fit no vehicle. Together with the vehicle hire below, this gives no
        // quote and sends nothing to the stub: both cases share one host, and its log stays empty.
        assertTrue(quote(sandtonToAirport(14)).getQuoteResponse().getQuote().isEmpty());
        assertTrue(quote(hire).getQuoteResponse().getQuote().isEmpty());
        assertTrue(host.drataZaServer.getReceived().isEmpty());
    }

    @Test
    void unmappedEndGivesSupplierExceptionAndNoQuote() throws Exception {
        // Pretoria is more than 5 km from every suburb; the supplier names JNB otherwise.
        ChaufferDrivenVehicle farPoint = transfer(place(-25.7479, 28.2293), airport("OR Tambo International Airport"), 2);
        ChaufferDrivenVehicle otherName = transfer(place(-26.1090, 28.0550), airport("Johannesburg International"), 2);

        // Both cases, a far-away place and an unrecognised airport name, give a supplier exception
        // instead of a quote.
        for (ChaufferDrivenVehicle transfer : List.of(farPoint, otherName)) {
            SupplierQuoteResponse response = quote(transfer);

            assertTrue(response.getQuoteResponse().getQuote().isEmpty());
            assertFalse(response.getQuoteResponse().getSupplierException().isEmpty());
        }
        // Checks any price-list calls that were sent anyway: none carries an `AIRPORT_CODE`. If no
        // call was sent, the loop checks nothing.
        for (DrataZaServer.Received sent : received("generatePriceList")) {
            assertFalse(sent.body.has("AIRPORT_CODE"));
        }
    }

    @Test
    void expiredQuoteIsRefusedWithoutCallingTheSupplier() throws Exception {
        Quote quote = quote(sandtonToAirport(2)).getQuoteResponse().getQuote().get(0);
        // An expiry long past makes the adapter refuse the quote. Neither booking operation below
        // reaches the stub.
        quote.setExpiry(DatatypeFactory.newInstance().newXMLGregorianCalendar("2020-01-01T00:00:00Z"));

        BookingException refused = assertInstanceOf(BookingException.class, book(quote, arrangerWithEMail()));

        assertTrue(refused.getDescription().contains("expired"));
        assertTrue(received("selectAirportVehicle").isEmpty());
        assertTrue(received("airportRegistration").isEmpty());
    }

    @Test
    void errorAnswerOfTheSupplierBecomesBookingException() throws Exception {
        Quote quote = quote(sandtonToAirport(2)).getQuoteResponse().getQuote().get(0);

        // no telephone and no e-mail: the supplier refuses the registration
        BookingException refused = assertInstanceOf(BookingException.class, book(quote, person("Thandi")));

        assertTrue(refused.getDescription().contains("Insufficient request parameters"));
        // The registration was sent and carried a uid, but the stub stored no reservation under
        // it, so the refusal left nothing booked.
        JsonObject registration = received("airportRegistration").get(0).body;
        assertNull(host.drataZaServer.getReservation(registration.get("uid").getAsString()));
    }
}
