/*
 * STAND-IN for the platform's AccommodationManager service (the platform cannot be had here). It
 * answers from platform/accommodation.properties, where each place of accommodation has its
 * service provider URI, the supplier that offers it, the supplier's identifier of it and its
 * position: the suppliers' identifiers of service providers, and a supplier's hotels within the
 * reach of a ProximityToLocator. A supplier it holds no hotels of is refused.
 */
package stubs.platform;

import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.location.ProximityToLocator;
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

    private final List<String[]> hotels = new ArrayList<>();

    public AccommodationManagerStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = AccommodationManagerStandIn.class.getResourceAsStream("/platform/accommodation.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            hotels.add(data.getProperty(key).split("\\|"));
        }
    }

    @Override
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
            RetrieveSupplierAcommodationIdentifierRequest request) throws SupplierDoesNotExist {
        RetrieveSupplierAccommodationIdentifierResponse response = new RetrieveSupplierAccommodationIdentifierResponse();
        for (String[] hotel : hotelsOf(request.getSupplier())) {
            for (ServiceProvider provider : request.getServiceProvider()) {
                if (hotel[1].equals(provider.getUri())) {
                    response.getSupplierIdentifier().add(identifier(hotel));
                }
            }
        }
        return response;
    }

    @Override
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(RetrieveHotelBySupplierAndRegionRequest request)
            throws RegionDoesNotExist, SupplierDoesNotExist {
        ProximityToLocator region = request.getProximityLocator();
        if (region == null) {
            throw new RegionDoesNotExist("No region given", new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist());
        }
        RetrieveHotelBySupplierAndRegionResponse response = new RetrieveHotelBySupplierAndRegionResponse();
        for (String[] hotel : hotelsOf(request.getSupplier())) {
            if (kilometres(region.getLatitude(), region.getLongitude(), Double.parseDouble(hotel[3]), Double.parseDouble(hotel[4])) <= region.getDistance()) {
                response.getSupplierAccomodationIdentifier().add(identifier(hotel));
            }
        }
        return response;
    }

    private List<String[]> hotelsOf(String supplier) throws SupplierDoesNotExist {
        List<String[]> of = new ArrayList<>();
        for (String[] hotel : hotels) {
            if (hotel[0].equals(supplier)) {
                of.add(hotel);
            }
        }
        if (of.isEmpty()) {
            throw new SupplierDoesNotExist("No hotels of " + supplier, new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist());
        }
        return of;
    }

    private static SupplierAccommodationIdentifier identifier(String[] hotel) {
        SupplierAccommodationIdentifier identifier = new SupplierAccommodationIdentifier();
        identifier.setSupplier(hotel[0]);
        ServiceProvider provider = new ServiceProvider();
        provider.setUri(hotel[1]);
        identifier.setServiceProvider(provider);
        identifier.setSupplierIdentifier(hotel[2]);
        return identifier;
    }

    /** Great-circle distance between two points. */
    private static double kilometres(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLatitude / 2), 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLongitude / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
