/*
 * STAND-IN for the platform's AccommodationManager service (the platform cannot be had here). It
 * answers from platform/hotels.properties: the accommodations, the suppliers' codes for them and
 * their regions; an unknown supplier or region is refused with the service's faults.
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
import java.util.TreeSet;

public class AccommodationManagerStandIn implements AccommodationManager {

    /** Each accommodation: its URI, supplier, the supplier's code and its region. */
    private final List<String[]> hotels = new ArrayList<>();

    public AccommodationManagerStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = AccommodationManagerStandIn.class.getResourceAsStream("/platform/hotels.properties")) {
            data.load(in);
        }
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            hotels.add(data.getProperty(key).split("\\|"));
        }
    }

    private void checkSupplier(String supplier) throws SupplierDoesNotExist {
        if (hotels.stream().noneMatch(h -> h[1].equals(supplier))) {
            throw new SupplierDoesNotExist("No accommodation of " + supplier,
                    new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist());
        }
    }

    private static SupplierAccommodationIdentifier identifier(String[] hotel) {
        SupplierAccommodationIdentifier identifier = new SupplierAccommodationIdentifier();
        identifier.setServiceProvider(new ServiceProvider());
        identifier.getServiceProvider().setUri(hotel[0]);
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
                if (hotel[0].equals(provider.getUri()) && hotel[1].equals(request.getSupplier())) {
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
        if (hotels.stream().noneMatch(h -> h[3].equals(request.getRegion()))) {
            throw new RegionDoesNotExist("No region " + request.getRegion(),
                    new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RegionDoesNotExist());
        }
        RetrieveHotelBySupplierAndRegionResponse response = new RetrieveHotelBySupplierAndRegionResponse();
        for (String[] hotel : hotels) {
            if (hotel[1].equals(request.getSupplier()) && hotel[3].equals(request.getRegion())) {
                response.getSupplierAccomodationIdentifier().add(identifier(hotel));
            }
        }
        return response;
    }
}
