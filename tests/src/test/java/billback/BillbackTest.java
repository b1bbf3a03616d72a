/*
 * Publishes the stub host's endpoints on a free local port and picks the one ending in
 * "/billback". It then builds a SOAP client from that endpoint's WSDL and checks that creating an
 * itinerary for a trip answers with the trip's internal id as the destination trip id.
 */
package billback;

import com.dortanex.itinerary.sync.CreateItineraryRequest;
import com.dortanex.itinerary.sync.service.soap.ItineraryDestination;
import com.dortanex.transit._2014a.trip.events.TripCreated;
import org.junit.jupiter.api.Test;
import stubs.host.Host;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BillbackTest {

    @Test
    void createItineraryThroughThePublishedDestinationGivesTheTripId() throws Exception {
        Host host = new Host(new Properties());
        try {
            int port;
            // Binding port 0 makes the OS hand out an unused port; the socket is closed at once so
            // the host can bind that port itself.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            // If no published address ends in "/billback", orElseThrow fails the test with
            // NoSuchElementException.
            String address = host.publish("http://localhost:" + port + "/").stream()
                    .filter(published -> published.endsWith("/billback")).findFirst().orElseThrow();
            ItineraryDestination destination = Service.create(new URL(address + "?wsdl"),
                    new QName("http://host.stubs/", "ItineraryDestinationEndpointService")).getPort(ItineraryDestination.class);
            TripCreated trip = new TripCreated();
            trip.setInternalTripId("trip-1001");
            CreateItineraryRequest request = new CreateItineraryRequest();
            request.setTripCreated(trip);

            assertEquals("trip-1001", destination.createItinerary(request).getDestinationTripId());
        } finally {
            // Stopping in finally takes the endpoints down even when publishing or the assertion
            // fails.
            host.stop();
        }
    }
}
