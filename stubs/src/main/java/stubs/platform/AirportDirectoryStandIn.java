/*
 * STAND-IN for the platform's AirportDirectory service (the platform cannot be had here). It lists
 * the airports of platform/airports.properties, each with its country as a named address.
 */
package stubs.platform;

import com.dortanex.location.airport.directory.FindNearbyAirportsRequest;
import com.dortanex.location.airport.directory.FindNearbyAirportsResponse;
import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.NamedAddress;

import java.io.InputStream;
import java.util.Properties;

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
        for (String key : data.stringPropertyNames()) {
            Airport airport = new Airport();
            airport.setIataCode(key.substring("airport.".length()));
            NamedAddress address = new NamedAddress();
            address.setCountry(data.getProperty(key).split("\\|")[1]);
            airport.getLocator().add(address);
            response.getAirports().add(airport);
        }
        return response;
    }

    /** No airport has a position here, so none is near anything. */
    @Override
    public FindNearbyAirportsResponse findNearbyAirports(FindNearbyAirportsRequest request) {
        return new FindNearbyAirportsResponse();
    }
}
