/*
 * STAND-IN for the platform's VehicleHireDepots service (the platform cannot be had here). It
 * answers the depot that a platform location is and the car-hire supplier's code for it, from
 * platform/depots.properties; a supplier it holds no depots of is refused.
 */
package stubs.platform;

import com.dortanex.vehicle.hire.depots.GetSupplierCodesForLocationRequest;
import com.dortanex.vehicle.hire.depots.GetSupplierCodesForLocationResponse;
import com.dortanex.vehicle.hire.depots.VehicleHireDepotSupplierInfo;
import com.dortanex.vehicle.hire.depots.service.soap.UnknownSupplier;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class VehicleHireDepotsStandIn implements VehicleHireDepots {

    private final List<String[]> depots = new ArrayList<>();

    public VehicleHireDepotsStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = VehicleHireDepotsStandIn.class.getResourceAsStream("/platform/depots.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            depots.add(data.getProperty(key).split("\\|"));
        }
    }

    @Override
    public GetSupplierCodesForLocationResponse getSupplierCodesForLocation(GetSupplierCodesForLocationRequest request)
            throws UnknownSupplier {
        if (depots.stream().noneMatch(d -> d[0].equals(request.getSupplierUri()))) {
            throw new UnknownSupplier("No depots of " + request.getSupplierUri(), new com.dortanex.vehicle.hire.depots.service.UnknownSupplier());
        }
        GetSupplierCodesForLocationResponse response = new GetSupplierCodesForLocationResponse();
        for (String[] depot : depots) {
            if (depot[0].equals(request.getSupplierUri()) && depot[1].equals(request.getLocationUri())) {
                VehicleHireDepotSupplierInfo info = new VehicleHireDepotSupplierInfo();
                info.setVehicleHireDepotUri(depot[1]);
                info.setSupplierCode(depot[2]);
                response.getVehicleHireDepotSupplierInfo().add(info);
            }
        }
        return response;
    }
}
