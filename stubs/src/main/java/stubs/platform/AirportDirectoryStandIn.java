/*
 * STAND-IN for the platform's AirportDirectory service (the platform cannot be had here). It
 * answers the airports listed in platform/airports.properties, each with its country; an unknown
 * IATA code is refused.
 */
package stubs.platform;

import com.dortanex.location.airport.directory.GetAirportRequest;
import com.dortanex.location.airport.directory.GetAirportResponse;
import com.dortanex.location.airport.directory.FindNearbyAirportsRequest;
import com.dortanex.location.airport.directory.FindNearbyAirportsResponse;
import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.location.airport.directory.service.soap.UnknownAirport;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.NamedAddress;

import java.io.InputStream;
import java.util.Properties;
import java.util.TreeSet;

public class AirportDirectoryStandIn implements AirportDirectory {

    private final Properties data = new Properties();

    public AirportDirectoryStandIn() throws Exception {
        try (InputStream in = AirportDirectoryStandIn.class.getResourceAsStream("/platform/airports.properties")) {
            data.load(in);
        }
    }

    @Override
    public GetAllAirportsResponse getAllAirports(GetAllAirportsRequest request) {
        GetAllAirportsResponse response = new GetAllAirportsResponse();
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            String[] a = data.getProperty(key).split("\\|");
            Airport airport = new Airport();
            airport.setUri(a[0]);
            airport.setIataCode(a[1]);
            NamedAddress address = new NamedAddress();
            address.setCountry(a[2]);
            airport.getLocator().add(address);
            response.getAirports().add(airport);
        }
        return response;
    }

    @Override
    public GetAirportResponse getAirportByIATA(GetAirportRequest request) throws UnknownAirport {
        for (Airport airport : getAllAirports(null).getAirports()) {
            if (airport.getIataCode().equals(request.getIataCode())) {
                GetAirportResponse response = new GetAirportResponse();
                response.setAirport(airport);
                return response;
            }
        }
        throw new UnknownAirport("No airport " + request.getIataCode(), new com.dortanex.location.airport.directory.service.UnknownAirport());
    }

    /** No airport has a position here, so none is near anything. */
    @Override
    public FindNearbyAirportsResponse findNearbyAirports(FindNearbyAirportsRequest request) {
        return new FindNearbyAirportsResponse();
    }
}
