/*
 * Exercises the air supplier of a Host by calling provideQuote directly with one-flight
 * itineraries. Each test inspects both the quotes returned and the requests the host's
 * dornefenServer received. A quote sends an availability request first and then price requests,
 * and the assertions check which airlines, booking classes and fares survive the company's
 * preferences. The two company URIs lead to different quotes and request flags. Each test gets a
 * new Host from startHost, which stopHost stops.
 */
package traveltalkair;

import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dornefen.wsairavail.WmAirAvail;
import com.dornefen.wsairprice.WmAirPrice;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.host.Host;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TravelTalkAirTest {

    private static final String DORTANEX = "http://www.dortanex.com";
    private static final String CAPE_CONSULTING = "http://www.cape-consulting.co.za";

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

    private static Airport airport(String iataCode) {
        Airport airport = new Airport();
        airport.setIataCode(iataCode);
        return airport;
    }

    /** A flight on 5 March 2027 for two adults. */
    private SupplierQuoteResponse quote(String company, String from, String to) throws Exception {
        // The flight is the only service of the required itinerary, wrapped in a quote request for
        // the given company.
        Flight flight = new Flight();
        flight.setFrom(airport(from));
        flight.setTo(airport(to));
        BoundedTimeFrame timeFrame = new BoundedTimeFrame();
        timeFrame.setCommence(new DateTimePoint());
        ((DateTimePoint) timeFrame.getCommence()).setDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-03-05T06:00:00"));
        flight.setTimeFrame(timeFrame);
        // Two participants make the supplier request two seats and price both, which doubles each
        // total.
        for (int i = 0; i < 2; i++) {
            Person passenger = new Person();
            passenger.setAgeGroup(AgeGroup.ADULT);
            flight.getParticipant().add(passenger);
        }
        Itinerary itinerary = new Itinerary();
        itinerary.getService().add(flight);
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setCompany(company);
        quoteRequest.setTravel(new Travel());
        quoteRequest.getTravel().setRequired(itinerary);
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        request.setQuoteRequest(quoteRequest);
        // Called directly on the supplier object, not through the space.
        return host.travelTalkAirSupplier.provideQuote(request);
    }

    private static Flight flight(Quote quote) {
        // Each quote holds its flight as the value of its first service element.
        return (Flight) quote.getService().get(0).getValue();
    }

    /** Each quote's flight number with its booking class, e.g. "SA 303 Y", and total. */
    private static Map<String, BigDecimal> quotes(SupplierQuoteResponse response) {
        // Collectors.toMap throws IllegalStateException on a duplicate key, so two quotes for the
        // same flight and class fail the helper itself; only the first seat's class and the first
        // cost component are read.
        return response.getQuoteResponse().getQuote().stream().collect(Collectors.toMap(
                q -> flight(q).getNumber() + " " + flight(q).getSeat().get(0).getClazz().getProviderSpecificClass(),
                q -> ((FixedCost) q.getCostComponent().get(0)).getCost().getAmount()));
    }

    private List<String> pricedAirlines() {
        // Keeps only price requests, reads the marketing airline of the first segment of the first
        // option, and sorts so the order of sending does not matter.
        return host.dornefenServer.getReceived().stream().filter(WmAirPrice.class::isInstance)
                .map(r -> ((WmAirPrice) r).getOTAAirPriceRQ().getAirItinerary().getOriginDestinationOptions().getOriginDestinationOption()
                        .get(0).getFlightSegment().get(0).getMarketingAirline().getCode())
                .sorted().collect(Collectors.toList());
    }

    @Test
    void quoteGivesTheNonStopFlightsOfThePreferredAirlinesPricedByTheSupplier() throws Exception {
        SupplierQuoteResponse response = quote(DORTANEX, "JNB", "CPT");

        // two adults: SA class Y at 1500.00 + 210.00 VAT + 85.00 airport fee each; BA class Y at
        // 1350.00 + 189.00 + 85.00 + 40.00 fuel each
        assertEquals(Map.of("SA 303 Y", new BigDecimal("3590.00"), "SA 8125 Y", new BigDecimal("3590.00"),
                "BA 6405 Y", new BigDecimal("3328.00")), quotes(response));
        // A successful search adds no supplier exception.
        assertTrue(response.getQuoteResponse().getSupplierException().isEmpty());
        Quote quote = response.getQuoteResponse().getQuote().get(0);
        assertEquals("http://www.dortanex.com/credentials/dornefen/airprice/1", quote.getRateSource().getCredential());
        // Only the first quote is checked for an expiry and at least one booking channel.
        assertTrue(quote.getExpiry() != null && !quote.getBookVia().isEmpty());
        // The availability request is the first message received, ahead of any price request.
        WmAirAvail sent = (WmAirAvail) host.dornefenServer.getReceived().get(0);
        assertEquals("JNB", sent.getOTAAirAvailRQ().getOriginDestinationInformation().getOriginLocation().getLocationCode());
        // The seat count follows the participant count.
        assertEquals(2, sent.getOTAAirAvailRQ().getTravelerInfoSummary().getSeatsRequested().get(0));
    }

    @Test
    void airlinesAndClassesOutsideThePreferencesAreNotPriced() throws Exception {
        SupplierQuoteResponse response = quote(DORTANEX, "JNB", "CPT");

        // MN is not preferred; SA 305 offers only class C, which the company does not allow
        assertEquals(List.of("BA", "SA"), pricedAirlines());
        // Neither excluded flight appears among the quote keys either.
        assertTrue(quotes(response).keySet().stream().noneMatch(f -> f.startsWith("MN") || f.startsWith("SA 305")));
    }

    /**
     * MN is quoted for this company but not for the other one. Its VAT of 138.60 is 14 % of
     * 990.00, the same rate as 210.00 on 1500.00 and 189.00 on 1350.00.
     */
    @Test
    void withOneFarePerPreferenceOnlyOneQuotePerAirlineAndClassIsGiven() throws Exception {
        // SA 8125 is class Y too, so only SA 303 is quoted for SA; MN 101 at 2 x (990.00 + 138.60 + 85.00)
        assertEquals(Map.of("SA 303 Y", new BigDecimal("3590.00"), "MN 101 Y", new BigDecimal("2427.20")),
                quotes(quote(CAPE_CONSULTING, "JNB", "CPT")));
    }

    @Test
    void credentialAskingForNegotiatedFaresOnlyAsOneIsFollowed() throws Exception {
        // Only the recorded requests matter here; the answer is discarded.
        quote(CAPE_CONSULTING, "JNB", "CPT");

        // The negotiated-fares-only flag is set on both the availability and the price request.
        WmAirAvail avail = (WmAirAvail) host.dornefenServer.getReceived().get(0);
        WmAirPrice price = (WmAirPrice) host.dornefenServer.getReceived().get(1);
        assertTrue(avail.getOTAAirAvailRQ().getTravelerInfoSummary().getPriceRequestInformation().isNegotiatedFaresOnly());
        assertTrue(price.getOTAAirPriceRQ().getTravelerInfoSummary().getPriceRequestInformation().isNegotiatedFaresOnly());
    }

    @Test
    void anSaFlightNumberFrom8000IsFlownBySaAirlink() throws Exception {
        // Returns at the first match; the AssertionError after the loop stops a missing SA 8125
        // quote from passing silently.
        for (Quote quote : quote(DORTANEX, "JNB", "CPT").getQuoteResponse().getQuote()) {
            if (flight(quote).getNumber().equals("SA 8125")) {
                // The provider follows from the flight number, not from the SA marketing code.
                assertEquals("SA Airlink", flight(quote).getServiceProvider().getName());
                assertEquals("http://www.flyairlink.com", flight(quote).getServiceProvider().getUri());
                return;
            }
        }
        throw new AssertionError("no quote for SA 8125");
    }

    @Test
    void noFlightsAddsNoSupplierExceptionButAnUnknownAirportDoes() throws Exception {
        // Both searches run on the same host, so an empty result and an error are told apart in
        // one test.
        SupplierQuoteResponse noFlights = quote(DORTANEX, "JNB", "LHR");
        SupplierQuoteResponse unknownAirport = quote(DORTANEX, "JNB", "XXX");

        assertTrue(noFlights.getQuoteResponse().getQuote().isEmpty());
        assertTrue(noFlights.getQuoteResponse().getSupplierException().isEmpty());
        // An unknown airport becomes exactly one supplier exception whose details quote the code,
        // instead of a thrown exception.
        assertEquals(1, unknownAirport.getQuoteResponse().getSupplierException().size());
        assertTrue(unknownAirport.getQuoteResponse().getSupplierException().get(0).getDetails().contains("XXX"));
    }

    @Test
    void requestWithoutTravelRequirementIsRefused() {
        SupplierQuoteRequest request = new SupplierQuoteRequest();
        // The quote request carries no travel, so there is no itinerary to read.
        request.setQuoteRequest(new QuoteRequest());

        // This case is thrown rather than recorded as a supplier exception in the response.
        assertThrows(InsufficientInformation.class, () -> host.travelTalkAirSupplier.provideQuote(request));
    }
}
