/*
 * STAND-IN for the platform's AccommodationManager service (the platform cannot be had here). It
 * answers from platform/accommodations.properties: each accommodation's provider URI, the
 * supplier and that supplier's code for it, its location and region. Unknown suppliers and
 * regions are refused with the service's faults.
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

    /** Each accommodation: provider URI, supplier, supplier's code, location URI, region URI. */
    private final List<String[]> hotels = new ArrayList<>();

    public AccommodationManagerStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = AccommodationManagerStandIn.class.getResourceAsStream("/platform/accommodations.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            hotels.add(data.getProperty(key).split("\\|"));
        }
    }

    @Override
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(RetrieveHotelBySupplierAndRegionRequest request)
            throws RegionDoesNotExist, SupplierDoesNotExist {
        List<String[]> ofSupplier = ofSupplier(request.getSupplier());
        if (request.getRegion() != null && hotels.stream().noneMatch(h -> h[4].equals(request.getRegion()))) {
            throw new RegionDoesNotExist("No region " + request.getRegion(),
                    new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist());
        }
        String near = request.getProximityLocator() != null && request.getProximityLocator().getLocation() != null
                ? request.getProximityLocator().getLocation().getUri() : null;
        RetrieveHotelBySupplierAndRegionResponse response = new RetrieveHotelBySupplierAndRegionResponse();
        for (String[] hotel : ofSupplier) {
            if (hotel[4].equals(request.getRegion()) || hotel[3].equals(near)) {
                response.getSupplierAccomodationIdentifier().add(identifier(hotel));
            }
        }
        return response;
    }

    @Override
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
            RetrieveSupplierAcommodationIdentifierRequest request) throws SupplierDoesNotExist {
        List<String[]> ofSupplier = ofSupplier(request.getSupplier());
        RetrieveSupplierAccommodationIdentifierResponse response = new RetrieveSupplierAccommodationIdentifierResponse();
        for (ServiceProvider provider : request.getServiceProvider()) {
            for (String[] hotel : ofSupplier) {
                if (hotel[0].equals(provider.getUri())) {
                    response.getSupplierIdentifier().add(identifier(hotel));
                }
            }
        }
        return response;
    }

    private List<String[]> ofSupplier(String supplier) throws SupplierDoesNotExist {
        List<String[]> found = new ArrayList<>();
        for (String[] hotel : hotels) {
            if (hotel[1].equals(supplier)) {
                found.add(hotel);
            }
        }
        if (found.isEmpty()) {
            throw new SupplierDoesNotExist("No supplier " + supplier,
                    new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist());
        }
        return found;
    }

    private static SupplierAccommodationIdentifier identifier(String[] hotel) {
        ServiceProvider provider = new ServiceProvider();
        provider.setUri(hotel[0]);
        SupplierAccommodationIdentifier identifier = new SupplierAccommodationIdentifier();
        identifier.setServiceProvider(provider);
        identifier.setSupplierIdentifier(hotel[2]);
        return identifier;
    }
}
