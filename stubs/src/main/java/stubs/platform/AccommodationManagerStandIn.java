/*
 * STAND-IN for the platform's AccommodationManager service (the platform cannot be had here). It
 * answers from platform/accommodation.properties: the accommodations the platform knows, their
 * location, region and group, and each accommodation supplier's code for them; an unknown
 * supplier, region or location is refused with the service's faults.
 */
package stubs.platform;

import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveHotelBySupplierAndRegionRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveHotelBySupplierAndRegionResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.RegionDoesNotExist;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class AccommodationManagerStandIn implements AccommodationManager {

    /** supplier, accommodation URI, supplier's code, location URI, region URI, group URI */
    private final List<String[]> hotels = new ArrayList<>();

    public AccommodationManagerStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = AccommodationManagerStandIn.class.getResourceAsStream("/platform/accommodation.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            hotels.add(data.getProperty(key).split("\\|", -1));
        }
    }

    private List<String[]> hotelsOf(String supplier) throws SupplierDoesNotExist {
        List<String[]> found = new ArrayList<>();
        for (String[] hotel : hotels) {
            if (hotel[0].equals(supplier)) {
                found.add(hotel);
            }
        }
        if (found.isEmpty()) {
            throw new SupplierDoesNotExist("No hotels of supplier " + supplier, new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist());
        }
        return found;
    }

    private static SupplierAccommodationIdentifier identifier(String[] hotel) {
        ServiceProvider provider = new ServiceProvider();
        provider.setUri(hotel[1]);
        if (!hotel[5].isEmpty()) {
            provider.setPartOf(new ServiceProvider());
            provider.getPartOf().setUri(hotel[5]);
        }
        SupplierAccommodationIdentifier identifier = new SupplierAccommodationIdentifier();
        identifier.setServiceProvider(provider);
        identifier.setSupplierIdentifier(hotel[2]);
        return identifier;
    }

    @Override
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
            RetrieveSupplierAcommodationIdentifierRequest request) throws SupplierDoesNotExist {
        List<String[]> ofSupplier = hotelsOf(request.getSupplier());
        RetrieveSupplierAccommodationIdentifierResponse response = new RetrieveSupplierAccommodationIdentifierResponse();
        for (ServiceProvider provider : request.getServiceProvider()) {
            for (String[] hotel : ofSupplier) {
                if (hotel[1].equals(provider.getUri())) {
                    response.getSupplierIdentifier().add(identifier(hotel));
                }
            }
        }
        return response;
    }

    /** The supplier's accommodations in the request's region or at its proximity locator's location. */
    @Override
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(RetrieveHotelBySupplierAndRegionRequest request)
            throws RegionDoesNotExist, SupplierDoesNotExist {
        List<String[]> ofSupplier = hotelsOf(request.getSupplier());
        String region = request.getRegion();
        String near = request.getProximityLocator() == null || request.getProximityLocator().getLocation() == null
                ? null : request.getProximityLocator().getLocation().getUri();
        if (region != null ? hotels.stream().noneMatch(h -> h[4].equals(region)) : hotels.stream().noneMatch(h -> h[3].equals(near))) {
            throw new RegionDoesNotExist("No region " + (region != null ? region : near), new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist());
        }
        RetrieveHotelBySupplierAndRegionResponse response = new RetrieveHotelBySupplierAndRegionResponse();
        for (String[] hotel : ofSupplier) {
            if (hotel[4].equals(region) || hotel[3].equals(near)) {
                response.getSupplierAccomodationIdentifier().add(identifier(hotel));
            }
        }
        return response;
    }
}
