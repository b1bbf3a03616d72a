/*
 * STAND-IN for the platform's AccommodationManager service (the platform cannot be had here). It
 * answers from platform/accommodation.properties: the hotels the platform knows, their region and
 * group, and each accommodation supplier's code for them; an unknown supplier or region is refused.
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

    /** supplier, hotel URI, supplier's code, region URI, group URI */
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
        if (!hotel[4].isEmpty()) {
            provider.setPartOf(new ServiceProvider());
            provider.getPartOf().setUri(hotel[4]);
        }
        SupplierAccommodationIdentifier identifier = new SupplierAccommodationIdentifier();
        identifier.setServiceProvider(provider);
        identifier.setSupplierIdentifier(hotel[2]);
        return identifier;
    }

    @Override
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
            RetrieveSupplierAcommodationIdentifierRequest request) throws SupplierDoesNotExist {
        RetrieveSupplierAccommodationIdentifierResponse response = new RetrieveSupplierAccommodationIdentifierResponse();
        for (String[] hotel : hotelsOf(request.getSupplier())) {
            if (request.getServiceProvider().stream().anyMatch(p -> hotel[1].equals(p.getUri()))) {
                response.getSupplierIdentifier().add(identifier(hotel));
            }
        }
        return response;
    }

    @Override
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(RetrieveHotelBySupplierAndRegionRequest request)
            throws RegionDoesNotExist, SupplierDoesNotExist {
        List<String[]> ofSupplier = hotelsOf(request.getSupplier());
        String region = request.getProximityLocator() == null || request.getProximityLocator().getLocation() == null
                ? request.getRegion() : request.getProximityLocator().getLocation().getUri();
        if (hotels.stream().noneMatch(h -> h[3].equals(region))) {
            throw new RegionDoesNotExist("No region " + region, new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist());
        }
        RetrieveHotelBySupplierAndRegionResponse response = new RetrieveHotelBySupplierAndRegionResponse();
        for (String[] hotel : ofSupplier) {
            if (hotel[3].equals(region)) {
                response.getSupplierAccomodationIdentifier().add(identifier(hotel));
            }
        }
        return response;
    }
}
