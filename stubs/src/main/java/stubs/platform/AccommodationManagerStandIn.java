/*
 * STAND-IN for the platform's AccommodationManager service (the platform cannot be had here). It
 * maps the platform's accommodation providers to each hotel supplier's codes and finds a
 * supplier's hotels by region, from platform/accommodations.properties; an unknown supplier or
 * region is refused. It holds no coordinates, so a search near a place finds nothing.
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

    /** supplier, provider URI, supplier's hotel code, region URI */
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

    private void checkSupplier(String supplier) throws SupplierDoesNotExist {
        if (hotels.stream().noneMatch(h -> h[0].equals(supplier))) {
            throw new SupplierDoesNotExist("No hotels of " + supplier, new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist());
        }
    }

    private static SupplierAccommodationIdentifier identifier(String[] hotel) {
        ServiceProvider provider = new ServiceProvider();
        provider.setUri(hotel[1]);
        SupplierAccommodationIdentifier identifier = new SupplierAccommodationIdentifier();
        identifier.setServiceProvider(provider);
        identifier.setSupplierIdentifier(hotel[2]);
        return identifier;
    }

    @Override
    public RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierSpecificAccommodationIdentifier(
            RetrieveSupplierAcommodationIdentifierRequest request) throws SupplierDoesNotExist {
        checkSupplier(request.getSupplier());
        RetrieveSupplierAccommodationIdentifierResponse response = new RetrieveSupplierAccommodationIdentifierResponse();
        for (ServiceProvider provider : request.getServiceProvider()) {
            for (String[] hotel : hotels) {
                if (hotel[0].equals(request.getSupplier()) && hotel[1].equals(provider.getUri())) {
                    response.getSupplierIdentifier().add(identifier(hotel));
                }
            }
        }
        return response;
    }

    @Override
    public RetrieveHotelBySupplierAndRegionResponse retrieveHotelsByRegionAndSupplier(RetrieveHotelBySupplierAndRegionRequest request)
            throws RegionDoesNotExist, SupplierDoesNotExist {
        checkSupplier(request.getSupplier());
        RetrieveHotelBySupplierAndRegionResponse response = new RetrieveHotelBySupplierAndRegionResponse();
        if (request.getRegion() == null) {
            return response;
        }
        if (hotels.stream().noneMatch(h -> h[3].equals(request.getRegion()))) {
            throw new RegionDoesNotExist("No region " + request.getRegion(), new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist());
        }
        for (String[] hotel : hotels) {
            if (hotel[0].equals(request.getSupplier()) && hotel[3].equals(request.getRegion())) {
                response.getSupplierAccomodationIdentifier().add(identifier(hotel));
            }
        }
        return response;
    }
}
