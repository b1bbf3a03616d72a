/*
 * STAND-IN: the operations of Norrito's universal API that the adaptor calls, as the 027 port
 * interfaces declare them, on the accounts and inventory of norrito/norrito.properties. Prices are
 * computed from the request (days x daily rate, nights x nightly rate, passengers x segment fares).
 */
package stubs.norrito;

import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.AirTicketingReq;
import com.norrito.schema.air_v30_0.AirTicketingRsp;
import com.norrito.schema.air_v30_0.BookingInfo;
import com.norrito.schema.air_v30_0.ETR;
import com.norrito.schema.air_v30_0.Ticket;
import com.norrito.schema.air_v30_0.TicketFailureInfo;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.ActionStatus;
import com.norrito.schema.common_v30_0.BookingTraveler;
import com.norrito.schema.common_v30_0.ProviderReservationInfoRef;
import com.norrito.schema.common_v30_0.SupplierLocator;
import com.norrito.schema.common_v30_0.TypeTaxInfo;
import com.norrito.schema.common_v30_0.ResponseMessage;
import com.norrito.schema.common_v30_0.TypeDoorCount;
import com.norrito.schema.common_v30_0.TypeRateTimePeriod;
import com.norrito.schema.common_v30_0.TypeVehicleCategory;
import com.norrito.schema.common_v30_0.TypeVehicleClass;
import com.norrito.schema.common_v30_0.TypeVehicleTransmission;
import com.norrito.schema.hotel_v30_0.HotelProperty;
import com.norrito.schema.hotel_v30_0.HotelRateDetail;
import com.norrito.schema.hotel_v30_0.HotelReservation;
import com.norrito.schema.universal_v30_0.AirCancelReq;
import com.norrito.schema.universal_v30_0.AirCancelRsp;
import com.norrito.schema.universal_v30_0.AirCreateReservationReq;
import com.norrito.schema.universal_v30_0.AirCreateReservationRsp;
import com.norrito.schema.universal_v30_0.HotelCancelReq;
import com.norrito.schema.universal_v30_0.HotelCancelRsp;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.HotelCreateReservationRsp;
import com.norrito.schema.universal_v30_0.ProviderReservationInfo;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordImportReq;
import com.norrito.schema.universal_v30_0.UniversalRecordImportRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveReq;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveRsp;
import com.norrito.schema.universal_v30_0.VehicleCancelReq;
import com.norrito.schema.universal_v30_0.VehicleCancelRsp;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationRsp;
import com.norrito.schema.vehicle_v30_0.SupplierRate;
import com.norrito.schema.vehicle_v30_0.Vehicle;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleRate;
import com.norrito.schema.vehicle_v30_0.VehicleReservation;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityRsp;
import com.norrito.schema.vehicle_v30_0.VehicleSearchModifiers;
import com.norrito.schema.vehicle_v30_0.Vendor;
import com.norrito.service.air_v30_0.AirTicketingPortType;
import com.norrito.service.universal_v30_0.AirCancelPortType;
import com.norrito.service.universal_v30_0.AirCreateReservationPortType;
import com.norrito.service.universal_v30_0.AirFaultMessage;
import com.norrito.service.universal_v30_0.AvailabilityFaultMessage;
import com.norrito.service.universal_v30_0.HotelCancelServicePortType;
import com.norrito.service.universal_v30_0.HotelFaultMessage;
import com.norrito.service.universal_v30_0.HotelReservationServicePortType;
import com.norrito.service.universal_v30_0.UniversalModifyFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordArchivedFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordImportServicePortType;
import com.norrito.service.universal_v30_0.UniversalRecordModifyServicePortType;
import com.norrito.service.universal_v30_0.UniversalRecordRetrieveServicePortType;
import com.norrito.service.universal_v30_0.VehicleCancelServicePortType;
import com.norrito.service.universal_v30_0.VehicleFaultMessage;
import com.norrito.service.universal_v30_0.VehicleReservationServicePortType;
import com.norrito.service.vehicle_v30_0.VehicleSearchServicePortType;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.datatype.XMLGregorianCalendar;

public class NorritoUapi implements VehicleSearchServicePortType, VehicleReservationServicePortType, VehicleCancelServicePortType,
        UniversalRecordRetrieveServicePortType, UniversalRecordModifyServicePortType, UniversalRecordImportServicePortType,
        HotelReservationServicePortType, HotelCancelServicePortType, AirCreateReservationPortType, AirTicketingPortType,
        AirCancelPortType {

    private final Properties data = new Properties();
    /** The universal records made, by their locator. */
    public final Map<String, UniversalRecord> records = new ConcurrentHashMap<>();
    private final AtomicInteger numbers = new AtomicInteger(100);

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
    public VehicleSearchAvailabilityRsp service(VehicleSearchAvailabilityReq request) {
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

    /** Books the car on a new record, or on the record named; priced as the search prices it. */
    @Override
    public VehicleCreateReservationRsp service(VehicleCreateReservationReq request) throws VehicleFaultMessage {
        VehicleSearchAvailabilityReq search = new VehicleSearchAvailabilityReq();
        search.setVehicleDateLocation(request.getVehicleDateLocation());
        search.setVehicleSearchModifiers(new VehicleSearchModifiers());
        Vendor vendor = new Vendor();
        vendor.setCode(request.getVehicle().getVendorCode());
        search.getVehicleSearchModifiers().setPermittedVendors(new VehicleSearchModifiers.PermittedVendors());
        search.getVehicleSearchModifiers().getPermittedVendors().getVendor().add(vendor);
        Vehicle vehicle = service(search).getVehicle().stream().filter(v -> v.getVehicleClass() == request.getVehicle().getVehicleClass()).findFirst()
                .orElseThrow(() -> new VehicleFaultMessage("No such car at the depot", null));
        UniversalRecord record = request.getUniversalRecordLocatorCode() == null ? newRecord(request.getProviderCode())
                : records.get(request.getUniversalRecordLocatorCode());
        if (record == null) {
            throw new VehicleFaultMessage("Unknown universal record " + request.getUniversalRecordLocatorCode(), null);
        }
        VehicleReservation reservation = new VehicleReservation();
        reservation.setLocatorCode("V" + numbers.incrementAndGet());
        reservation.setBookingConfirmation(vehicle.getVendorCode() + numbers.incrementAndGet());
        reservation.setVehicle(vehicle);
        reservation.setVehicleDateLocation(request.getVehicleDateLocation());
        record.getVehicleReservation().add(reservation);
        VehicleCreateReservationRsp response = new VehicleCreateReservationRsp();
        response.setUniversalRecord(record);
        return response;
    }

    /** Cancels the record's car of the class, place and time given. */
    @Override
    public VehicleCancelRsp service(VehicleCancelReq request) throws VehicleFaultMessage {
        UniversalRecord record = byPnr(request.getProviderLocatorCode());
        VehicleReservation reservation = record == null ? null : record.getVehicleReservation().stream()
                .filter(r -> r.getVehicle().getVehicleClass() == request.getVehicle().getVehicleClass()
                        && r.getVehicleDateLocation().getPickupDateTime().equals(request.getVehicleDateLocation().getPickupDateTime()))
                .findFirst().orElse(null);
        if (reservation == null) {
            throw new VehicleFaultMessage("No such vehicle reservation on " + request.getProviderLocatorCode(), null);
        }
        record.getVehicleReservation().remove(reservation);
        modified(record);
        VehicleCancelRsp response = new VehicleCancelRsp();
        response.getResponseMessage().add(message("Info", "Vehicle reservation " + reservation.getLocatorCode() + " cancelled"));
        response.setUniversalRecord(record);
        return response;
    }

    /** Books the priced segments on a new record, or on the record named: each passenger pays the fare of each segment. */
    @Override
    public AirCreateReservationRsp service(AirCreateReservationReq request) throws AirFaultMessage {
        UniversalRecord record = request.getUniversalRecordLocatorCode() == null ? newRecord(null) : records.get(request.getUniversalRecordLocatorCode());
        if (record == null) {
            throw new AirFaultMessage("Unknown universal record " + request.getUniversalRecordLocatorCode(), null);
        }
        ProviderReservationInfo pnr = record.getProviderReservationInfo().get(0);
        AirReservation reservation = new AirReservation();
        reservation.setLocatorCode("A" + numbers.incrementAndGet());
        ProviderReservationInfoRef pnrRef = new ProviderReservationInfoRef();
        pnrRef.setKey(pnr.getKey());
        reservation.getProviderReservationInfoRef().add(pnrRef);
        for (AirPricingInfo pricing : request.getAirPricingSolution().getAirPricingInfo()) {
            BigDecimal base = BigDecimal.ZERO;
            BigDecimal tax = BigDecimal.ZERO;
            for (BookingInfo booking : pricing.getBookingInfo()) {
                TypeBaseAirSegment segment = request.getAirPricingSolution().getAirSegment().stream()
                        .filter(a -> a.getKey().equals(booking.getSegmentRef())).findFirst().get();
                String fare = data.getProperty("fare." + segment.getCarrier() + "." + segment.getOrigin() + "." + segment.getDestination() + "." + booking.getBookingCode());
                if (fare == null) {
                    throw new AirFaultMessage("No fare for " + segment.getCarrier() + segment.getFlightNumber() + " class " + booking.getBookingCode(), null);
                }
                BigDecimal passengers = BigDecimal.valueOf(pricing.getPassengerType().size());
                base = base.add(new BigDecimal(fare.split("\\|")[0]).multiply(passengers));
                BigDecimal segmentTax = new BigDecimal(fare.split("\\|")[1]).multiply(passengers);
                tax = tax.add(segmentTax);
                // each segment's airport tax is listed on its own
                TypeTaxInfo taxInfo = new TypeTaxInfo();
                taxInfo.setCategory("ZA");
                taxInfo.setAmount("ZAR" + segmentTax);
                pricing.getTaxInfo().add(taxInfo);
                segment.setStatus("HK");
                reservation.getAirSegment().add(segment);
                if (reservation.getSupplierLocator().stream().noneMatch(l -> l.getSupplierCode().equals(segment.getCarrier()))) {
                    SupplierLocator locator = new SupplierLocator();
                    locator.setSupplierCode(segment.getCarrier());
                    locator.setSupplierLocatorCode(segment.getCarrier() + numbers.incrementAndGet());
                    reservation.getSupplierLocator().add(locator);
                }
            }
            pricing.setBasePrice("ZAR" + base);
            pricing.setTotalPrice("ZAR" + base.add(tax));
            reservation.getAirPricingInfo().add(pricing);
        }
        for (ActionStatus status : request.getActionStatus()) {
            status.setProviderReservationInfoRef(pnr.getKey());
            record.getActionStatus().add(status);
        }
        record.getBookingTraveler().addAll(request.getBookingTraveler());
        record.getAirReservation().add(reservation);
        AirCreateReservationRsp response = new AirCreateReservationRsp();
        response.setUniversalRecord(record);
        return response;
    }

    /** Marks the reservation's segments named by key cancelled (status XX). */
    @Override
    public AirCancelRsp service(AirCancelReq request) throws AirFaultMessage {
        String locator = request.getAirReservationLocatorCode().getValue();
        UniversalRecord record = records.values().stream().filter(r -> r.getAirReservation().stream()
                .anyMatch(a -> a.getLocatorCode().equals(locator))).findFirst().orElse(null);
        if (record == null) {
            throw new AirFaultMessage("Unknown air reservation " + locator, null);
        }
        for (TypeBaseAirSegment cancelled : request.getAirSegment()) {
            record.getAirReservation().stream().filter(a -> a.getLocatorCode().equals(locator)).findFirst().get().getAirSegment().stream()
                    .filter(segment -> segment.getKey().equals(cancelled.getKey())).forEach(segment -> segment.setStatus("XX"));
        }
        modified(record);
        AirCancelRsp response = new AirCancelRsp();
        response.getResponseMessage().add(message("Info", "Air segments of " + locator + " cancelled"));
        response.setUniversalRecord(record);
        return response;
    }

    /** Tickets a priced air reservation of a record that has a form of payment: one ticket per traveller. */
    @Override
    public AirTicketingRsp service(AirTicketingReq request) throws com.norrito.service.air_v30_0.AirFaultMessage {
        String locator = request.getAirReservationLocatorCode().getValue();
        UniversalRecord record = records.values().stream().filter(r -> r.getAirReservation().stream()
                .anyMatch(a -> a.getLocatorCode().equals(locator))).findFirst().orElse(null);
        if (record == null) {
            throw new com.norrito.service.air_v30_0.AirFaultMessage("Unknown air reservation " + locator, null);
        }
        AirReservation reservation = record.getAirReservation().stream().filter(a -> a.getLocatorCode().equals(locator)).findFirst().get();
        AirTicketingRsp response = new AirTicketingRsp();
        String key = request.getAirPricingInfoRef().get(0).getKey();
        if (reservation.getAirPricingInfo().stream().noneMatch(p -> p.getKey().equals(key) && p.getTotalPrice() != null) || record.getFormOfPayment().isEmpty()) {
            TicketFailureInfo failure = new TicketFailureInfo();
            failure.setMessage("Reservation " + locator + " has no pricing " + key + " or no form of payment");
            response.getTicketFailureInfo().add(failure);
            return response;
        }
        for (BookingTraveler traveler : record.getBookingTraveler()) {
            ETR etr = new ETR();
            etr.setBookingTraveler(traveler);
            Ticket ticket = new Ticket();
            ticket.setTicketNumber("083" + (1000000000L + numbers.incrementAndGet()));
            etr.getTicket().add(ticket);
            response.getETR().add(etr);
        }
        return response;
    }

    /** Books the hotel stay on a new record, or on the record named: nights x nightly rate. */
    @Override
    public HotelCreateReservationRsp service(HotelCreateReservationReq request) throws HotelFaultMessage {
        HotelProperty property = request.getHotelProperty();
        String hotel = data.getProperty("hotel." + property.getHotelChain() + "." + property.getHotelCode());
        UniversalRecord record = request.getUniversalRecordLocatorCode() == null ? newRecord(request.getProviderCode())
                : records.get(request.getUniversalRecordLocatorCode());
        if (hotel == null || record == null) {
            throw new HotelFaultMessage("Unknown hotel " + property.getHotelChain() + property.getHotelCode() + " or universal record", null);
        }
        long nights = ChronoUnit.DAYS.between(date(request.getHotelStay().getCheckinDate()), date(request.getHotelStay().getCheckoutDate()));
        HotelReservation reservation = new HotelReservation();
        reservation.setLocatorCode("H" + numbers.incrementAndGet());
        reservation.setBookingConfirmation(property.getHotelCode() + numbers.incrementAndGet());
        reservation.setHotelProperty(property);
        reservation.setHotelStay(request.getHotelStay());
        HotelRateDetail rate = new HotelRateDetail();
        rate.setTotal("ZAR" + new BigDecimal(hotel.split("\\|")[1]).multiply(BigDecimal.valueOf(nights)));
        reservation.setHotelRateDetail(rate);
        record.getHotelReservation().add(reservation);
        HotelCreateReservationRsp response = new HotelCreateReservationRsp();
        response.setUniversalRecord(record);
        return response;
    }

    /** Cancels the record's stay at the hotel from the check-in date given. */
    @Override
    public HotelCancelRsp service(HotelCancelReq request) throws HotelFaultMessage {
        UniversalRecord record = byPnr(request.getProviderLocatorCode());
        HotelReservation reservation = record == null ? null : record.getHotelReservation().stream()
                .filter(r -> r.getHotelProperty().getHotelCode().equals(request.getHotelProperty().getHotelCode())
                        && date(r.getHotelStay().getCheckinDate()).equals(date(request.getHotelStay().getCheckinDate())))
                .findFirst().orElse(null);
        if (reservation == null) {
            throw new HotelFaultMessage("No such hotel reservation on " + request.getProviderLocatorCode(), null);
        }
        record.getHotelReservation().remove(reservation);
        modified(record);
        HotelCancelRsp response = new HotelCancelRsp();
        response.getResponseMessage().add(message("Info", "Hotel reservation " + reservation.getLocatorCode() + " cancelled"));
        response.setUniversalRecord(record);
        return response;
    }

    @Override
    public UniversalRecordRetrieveRsp service(UniversalRecordRetrieveReq request) throws UniversalRecordArchivedFaultMessage, UniversalRecordFaultMessage {
        UniversalRecordRetrieveRsp response = new UniversalRecordRetrieveRsp();
        response.setUniversalRecord(known(records.get(request.getUniversalRecordLocatorCode()), request.getUniversalRecordLocatorCode()));
        return response;
    }

    @Override
    public UniversalRecordImportRsp service(UniversalRecordImportReq request) throws UniversalRecordFaultMessage {
        UniversalRecordImportRsp response = new UniversalRecordImportRsp();
        response.setUniversalRecord(known(byPnr(request.getProviderLocatorCode()), request.getProviderLocatorCode()));
        return response;
    }

    /** Adds and deletes the record's remarks; the record's version must be the one given. */
    @Override
    public UniversalRecordModifyRsp service(UniversalRecordModifyReq request) throws UniversalModifyFaultMessage, AvailabilityFaultMessage,
            UniversalRecordFaultMessage {
        UniversalRecord record = records.get(request.getRecordIdentifier().getUniversalLocatorCode());
        if (record == null || !record.getVersion().equals(request.getVersion())) {
            throw new UniversalRecordFaultMessage("Unknown universal record or version " + request.getVersion(), null);
        }
        for (UniversalModifyCmd command : request.getUniversalModifyCmd()) {
            if (command.getUniversalAdd() != null) {
                for (AccountingRemark remark : command.getUniversalAdd().getAccountingRemark()) {
                    remark.setKey("AR" + numbers.incrementAndGet());
                    record.getAccountingRemark().add(remark);
                }
            }
            if (command.getAirUpdate() != null) {
                record.getFormOfPayment().addAll(command.getAirUpdate().getAirPricingPayment().getFormOfPayment());
            }
            if (command.getUniversalDelete() != null) {
                record.getAccountingRemark().removeIf(r -> r.getKey().equals(command.getUniversalDelete().getKey()));
            }
        }
        modified(record);
        UniversalRecordModifyRsp response = new UniversalRecordModifyRsp();
        response.getResponseMessage().add(message("Info", "Universal record successfully modified"));
        response.setUniversalRecord(record);
        return response;
    }

    private UniversalRecord newRecord(String providerCode) {
        UniversalRecord record = new UniversalRecord();
        record.setLocatorCode("UR" + numbers.incrementAndGet());
        record.setVersion(BigInteger.ZERO);
        ProviderReservationInfo pnr = new ProviderReservationInfo();
        pnr.setKey("P" + numbers.incrementAndGet());
        pnr.setProviderCode(providerCode == null ? "1G" : providerCode);
        pnr.setLocatorCode("PNR" + numbers.incrementAndGet());
        record.getProviderReservationInfo().add(pnr);
        records.put(record.getLocatorCode(), record);
        return record;
    }

    private UniversalRecord byPnr(String pnr) {
        return records.values().stream().filter(r -> r.getProviderReservationInfo().get(0).getLocatorCode().equals(pnr)).findFirst().orElse(null);
    }

    private static UniversalRecord known(UniversalRecord record, String locator) throws UniversalRecordFaultMessage {
        if (record == null) {
            throw new UniversalRecordFaultMessage("Unknown locator " + locator, null);
        }
        return record;
    }

    private static void modified(UniversalRecord record) {
        record.setVersion(record.getVersion().add(BigInteger.ONE));
    }

    private static ResponseMessage message(String type, String text) {
        ResponseMessage message = new ResponseMessage();
        message.setType(type);
        message.setValue(text);
        return message;
    }

    private static LocalDate date(XMLGregorianCalendar date) {
        return LocalDate.of(date.getYear(), date.getMonth(), date.getDay());
    }

    private static LocalDateTime time(String dateTime) {
        return dateTime.length() > 19 ? OffsetDateTime.parse(dateTime).toLocalDateTime() : LocalDateTime.parse(dateTime);
    }
}
