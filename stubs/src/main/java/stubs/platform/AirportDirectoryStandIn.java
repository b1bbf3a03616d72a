/*
 * STAND-IN for the platform's AirportDirectory service (the platform cannot be had here). It
 * answers the airports listed in platform/airports.properties.
 */
package stubs.platform;

import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.transit._2008a.flight.Airport;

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
            response.getAirports().add(airport);
        }
        return response;
    }
}
