/*
 * STAND-IN: the operations of Norrito's universal API that the adaptor calls, as the 027 port
 * interfaces declare them, on the accounts and inventory of norrito/norrito.properties. Prices are
 * computed from the request (days x daily rate).
 */
package stubs.norrito;

import com.norrito.schema.common_v30_0.TypeDoorCount;
import com.norrito.schema.common_v30_0.TypeRateTimePeriod;
import com.norrito.schema.common_v30_0.TypeVehicleCategory;
import com.norrito.schema.common_v30_0.TypeVehicleClass;
import com.norrito.schema.common_v30_0.TypeVehicleTransmission;
import com.norrito.schema.vehicle_v30_0.SupplierRate;
import com.norrito.schema.vehicle_v30_0.Vehicle;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleRate;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityRsp;
import com.norrito.schema.vehicle_v30_0.Vendor;
import com.norrito.service.vehicle_v30_0.VehicleFaultMessage;
import com.norrito.service.vehicle_v30_0.VehicleSearchServicePortType;

import java.io.InputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Properties;

public class NorritoUapi implements VehicleSearchServicePortType {

    private final Properties data = new Properties();

    NorritoUapi() throws Exception {
        try (InputStream in = NorritoUapi.class.getResourceAsStream("/norrito/norrito.properties")) {
            data.load(in);
        }
    }

    boolean knows(String user, String password) {
        return password.equals(data.getProperty("account." + user));
    }

    /** The cars of the permitted vendors at the pick-up depot, each priced for the whole rental. */
    @Override
    public VehicleSearchAvailabilityRsp service(VehicleSearchAvailabilityReq request) throws VehicleFaultMessage {
        VehicleDateLocation where = request.getVehicleDateLocation();
        long days = Math.max(1, (Duration.between(time(where.getPickupDateTime()), time(where.getReturnDateTime())).toHours() + 23) / 24);
        VehicleSearchAvailabilityRsp response = new VehicleSearchAvailabilityRsp();
        for (String key : data.stringPropertyNames()) {
            String[] car = key.startsWith("car.") ? data.getProperty(key).split("\\|") : null;
            // a depot code is its place, a type letter and its number: JNBT01
            if (car == null || !car[1].startsWith(where.getPickupLocation()) || !car[1].endsWith(String.valueOf(where.getPickupLocationNumber())) || request.getVehicleSearchModifiers().getPermittedVendors().getVendor().stream()
                    .map(Vendor::getCode).noneMatch(car[0]::equals)) {
                continue;
            }
            Vehicle vehicle = new Vehicle();
            vehicle.setVendorCode(car[0]);
            vehicle.setVehicleClass(TypeVehicleClass.fromValue(car[2]));
            vehicle.setCategory(TypeVehicleCategory.fromValue(car[3]));
            vehicle.setTransmissionType(TypeVehicleTransmission.fromValue(car[4]));
            vehicle.setAirConditioning(Boolean.valueOf(car[5]));
            vehicle.setDoorCount(TypeDoorCount.fromValue(car[6]));
            vehicle.setDescription(car[7]);
            VehicleRate rate = new VehicleRate();
            rate.setRateCode("STD");
            rate.setRatePeriod(TypeRateTimePeriod.DAILY);
            SupplierRate supplierRate = new SupplierRate();
            supplierRate.setBaseRate("ZAR" + new BigDecimal(car[8]).multiply(BigDecimal.valueOf(days)));
            rate.setSupplierRate(supplierRate);
            vehicle.setVehicleRate(rate);
            response.getVehicle().add(vehicle);
        }
        return response;
    }

    private static LocalDateTime time(String dateTime) {
        return dateTime.length() > 19 ? OffsetDateTime.parse(dateTime).toLocalDateTime() : LocalDateTime.parse(dateTime);
    }
}
