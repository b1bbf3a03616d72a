/*
 * Turns one supplier vehicle availability response into a quote response. build() first derives
 * the pickup and return location codes from the request. It then skips vehicles whose transmission
 * does not fit the requested car and turns each remaining vehicle into a VehicleHire with a
 * sipp-based car class and a Quote. Quote costs combine the supplier's base rate with surcharges,
 * waivers, one-way fees and mileage terms, all read from XML mapping files that static
 * initializers load once per class load. The builder holds per-request state in instance fields,
 * so each request needs its own instance, set up through the fluent setters before build().
 */
package com.dortanex.supplier.adaptor.norrito.uapi.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationCodeBuilder;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.jaxb.TransITJAXBContext;
import com.dortanex.transit._2008a.payment.ConditionalCost;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.PerUnitCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.payment.VariableCost;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.CarClass;
import com.dortanex.transit._2008a.rental.IndustryCarClass;
import com.dortanex.transit._2008a.rental.Transmission;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.dortanex.transit._2008a.vehicle.VehicleMileageTravelledCondition;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.norrito.schema.common_v30_0.TypeDoorCount;
import com.norrito.schema.common_v30_0.TypeFuel;
import com.norrito.schema.common_v30_0.TypeVehicleCategory;
import com.norrito.schema.common_v30_0.TypeVehicleClass;
import com.norrito.schema.common_v30_0.TypeVehicleLocation;
import com.norrito.schema.common_v30_0.TypeVehicleTransmission;
import com.norrito.schema.vehicle_v30_0.SupplierRate;
import com.norrito.schema.vehicle_v30_0.Vehicle;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleRate;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityRsp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fluent builder: call the five set... methods, then build(); build() checks that each input is
 * present before doing any work.
 */
public class ResponseBuilder {
    /**
     * Request, response and caller-supplied context; build() reads all of them and appends to the
     * group's available list.
     */
    private VehicleSearchAvailabilityRsp vehicleSearchAvailabilityRsp;
    private VehicleSearchAvailabilityReq vehicleSearchAvailabilityReq;
    private ServiceAvailabilityGroup serviceAvailabilityGroup;
    private CredentialInfo credentialInfo;
    private Map<String, String> airportIataToCountryCodeMap;
    /**
     * Built supplier location codes for pickup and return; build() writes them and getOneWayFee
     * compares and slices them.
     */
    private String fromSupplierLocationCode;
    private String toSupplierLocationCode;

    
    /**
     * Throws RuntimeException on the first missing input, in field order. The group's requested
     * service must be a VehicleHire, because it is cast to VehicleHire in
     * matchRequestedTransmission and to VehicleBasedTransit here.
     */
    public QuoteResponse build() {
        if (vehicleSearchAvailabilityRsp == null) {
            throw new RuntimeException("VehicleSearchAvailabilityRsp cannot be null");
        } else if (vehicleSearchAvailabilityReq == null) {
            throw new RuntimeException("vehicleSearchAvailabilityReq cannot be null");
        } else if (serviceAvailabilityGroup == null) {
            throw new RuntimeException("serviceAvailabilityGroup cannot be null");
        } else if (credentialInfo == null) {
            throw new RuntimeException("credentialInfo cannot be null");
        } else if (airportIataToCountryCodeMap == null || airportIataToCountryCodeMap.isEmpty()) {
            throw new RuntimeException("airportIataToCountryCodeMap cannot be null or empty");
        }

        QuoteResponse quoteResponse = new QuoteResponse();

        // One builder instance serves both codes; each chain sets code, number and type again
        // before build(), so the return code is built from return-side values only.
        LocationCodeBuilder locationCodeBuilder = new LocationCodeBuilder();
        VehicleDateLocation vehicleDateLocation = vehicleSearchAvailabilityReq.getVehicleDateLocation();
        fromSupplierLocationCode = locationCodeBuilder.setCode(vehicleDateLocation.getPickupLocation())
                .setNumber(vehicleDateLocation.getPickupLocationNumber())
                .setTypeVehicleLocation(vehicleDateLocation.getPickupLocationType())
                .build();
        toSupplierLocationCode = locationCodeBuilder.setCode(vehicleDateLocation.getReturnLocation())
                .setNumber(vehicleDateLocation.getReturnLocationNumber())
                .setTypeVehicleLocation(vehicleDateLocation.getReturnLocationType())
                .build();

        // Filtering happens before any object is created, so a skipped vehicle adds neither an
        // available service nor a quote.
        for (Vehicle vehicle : vehicleSearchAvailabilityRsp.getVehicle()) {
            if (!matchRequestedTransmission(vehicle)) {
                continue; // Don't include the response if transmission not according to request
            }

            // This mutates the caller's ServiceAvailabilityGroup; calling build() twice appends
            // each vehicle to the available list a second time.
            VehicleHire vehicleHire = createAvailable((VehicleBasedTransit) serviceAvailabilityGroup.getRequested(), vehicle);
            serviceAvailabilityGroup.getAvailable().add(vehicleHire);

            quoteResponse.getQuote().add(createQuote(vehicleHire, vehicle, (VehicleBasedTransit) serviceAvailabilityGroup.getRequested()));

        }

        // The group is added once, after the loop, even when every vehicle was filtered out and no
        // quote exists.
        quoteResponse.getAvailability().add(serviceAvailabilityGroup);

        return quoteResponse;
    }

    /**
     * Keeps a vehicle when the requested car asks for MANUAL or AUTOMATIC and the supplier's
     * transmission text contains the matching supplier enum value; with no car or no requested
     * transmission every vehicle passes.
     */
    private boolean matchRequestedTransmission(Vehicle vehicle) {
        VehicleHire vehicleHire = (VehicleHire) serviceAvailabilityGroup.getRequested();
        Car car = (Car) vehicleHire.getVehicle();
        if (car != null) {
            if (Transmission.MANUAL.equals(car.getTransmission())) {
                // Substring test, so a supplier value whose text contains the manual value matches
                // a manual request even when it carries more words.
                return vehicle.getTransmissionType().value().contains(TypeVehicleTransmission.MANUAL.value());
            } else if (Transmission.AUTOMATIC.equals(car.getTransmission())) {
                return vehicle.getTransmissionType().value().contains(TypeVehicleTransmission.AUTOMATIC.value());
            }
        }
        // Reached when car is null, when no transmission was requested, or when the requested
        // transmission is neither MANUAL nor AUTOMATIC; only the last case returns false.
        return car == null || car.getTransmission() == null;
    }

    /**
     * Builds the offered VehicleHire from the requested one plus the supplier vehicle. Time frame
     * and locations come from the request; provider and car details come from the vendor code and
     * the derived sipp code.
     */
    private VehicleHire createAvailable(final VehicleBasedTransit requested, Vehicle vehicle) {
        VehicleHire vehicleBasedTransit = new VehicleHire();

        // One UUID feeds both the "service:" id and the generated URI, so the two stay paired.
        String serviceId = UUID.randomUUID().toString();
        vehicleBasedTransit.setId("service:" + serviceId);
        vehicleBasedTransit.setUri(VehicleURIUtility.generateVehicleUri(serviceId));

        vehicleBasedTransit.setTimeFrame(requested.getTimeFrame());
        vehicleBasedTransit.setFrom(requested.getFrom());
        vehicleBasedTransit.setTo(requested.getTo());

        // set the service provider
        ServiceProvider sp = new ServiceProvider();

        // The raw vendor code is kept as an industry identifier, so the provider stays
        // identifiable even when the name or URI mapping below finds nothing and returns null.
        String vendorCode = vehicle.getVendorCode();
        IndustryIdentifier iiCRS = new IndustryIdentifier();
        iiCRS.setIdentificationScheme("http://en.wikipedia.org/wiki/Computer_reservations_system");
        iiCRS.setIdentifier(vendorCode);
        sp.getIndustryIdentifier().add(iiCRS);

        sp.setName(mapVendorName(vendorCode));
        // A provider URI given in the request wins over the mapped one, so callers asking for a
        // specific provider get that URI back.
        if (requested.getServiceProvider() != null) { // the request might have specified the URI
            sp.setUri(requested.getServiceProvider().getUri());
        } else {
            sp.setUri(mapVendorUri(vendorCode));
        }

        vehicleBasedTransit.setServiceProvider(sp);

        // set vehicle details
        String categoryCode = findCategoryCode(vehicle.getVehicleClass());
        String typeCode = findTypeCode(vehicle.getDoorCount(), vehicle.getCategory());
        String transmissionCode = findTransmissionCode(vehicle.getTransmissionType());
        String fuelAndAcCode = findFuelAndAirconCode(vehicle.isAirConditioning(), vehicle.getFuelType());
        // The sipp code is four mapped pieces in fixed order: category, type, transmission, then
        // fuel plus air conditioning. If any piece fails to map, the code stays null and no
        // partial code is made.
        String sippCode;
        if (categoryCode == null || typeCode == null || transmissionCode == null || fuelAndAcCode == null) {
            logger.log(Level.WARNING, "Cannot generate sipp code from NorriTo info.");
            sippCode = null;
        } else {
            // Example: pieces "C", "D", "M", "R" concatenate to "CDMR"; this string is the key for
            // the car detail and rate lookups.
            sippCode = categoryCode + typeCode + transmissionCode + fuelAndAcCode;
        }

        // With a null sipp code this yields an empty Car, so every fallback below then fills the
        // fields from supplier data.
        Car car = findCarDetails(vendorCode, sippCode);

        // Name falls back to the supplier description, then to the literal "N/A", so the car
        // always carries a non-null name.
        if (car.getName() == null) {
            if (vehicle.getDescription() != null) {
                car.setName(vehicle.getDescription());
            } else {
                car.setName("N/A");
            }
        }

        if (car.getDescription() == null) {
            car.setDescription(vehicle.getDescription());
        }

        // The supplier's air-conditioning flag only adds an amenity when the configured car
        // supplied none.
        if (car.getAmenity() == null || car.getAmenity().isEmpty()) {
            if (vehicle.isAirConditioning()) {
                car.getAmenity().add("http://en.wikipedia.org/wiki/Air_conditioning");
            }
        }

        // The configured transmission wins; only a car without one takes the transmission mapped
        // from the supplier value.
        if (car.getTransmission() == null) {
            car.setTransmission(mapTransmission(vehicle.getTransmissionType()));
        }

        // An existing class from the configured car is reused and completed instead of replaced.
        CarClass carClass;
        if (car.getClazz() == null) {
            carClass = new CarClass();
        } else {
            carClass = car.getClazz();
        }

        // The industry class is mapped from the supplier vehicle category only when configuration
        // left it empty; an unmapped category leaves it null.
        if (carClass.getIndustryClass() == null) {
            carClass.setIndustryClass(mapIndustryClass(vehicle.getCategory()));

        }

        // A null sipp code leaves any configured provider class untouched; later code reads this
        // field as the sipp code for waiver and rate lookups.
        if (sippCode != null) {
            carClass.setProviderSpecificClass(sippCode);
        }

        car.setClazz(carClass);

        vehicleBasedTransit.setVehicle(car);

        return vehicleBasedTransit;
    }


    /**************************************************************************************************
     * static mapping
     **************************************************************************************************/

    private String mapVendorUri(String vendorCode) {
        // Takes the first mapped value when several exist; an unmapped vendor logs a warning and
        // yields null.
        Collection<String> values = vendorUriMapping.mapToDortanexDomain(vendorCode);
        if (values == null || values.isEmpty()) {
            logger.log(Level.WARNING,
                    "Cannot map from NorriTo vendor '" + vendorCode + "' to TransIT vendor URI.");
            return null;
        } else {
            return (values.iterator().next());
        }
    }

    private String mapVendorName(String vendorCode) {
        // Same first-value rule as the URI mapping, using the vendor name mapping.
        Collection<String> values = vendorNameMapping.mapToDortanexDomain(vendorCode);
        if (values == null || values.isEmpty()) {
            logger.log(Level.WARNING,
                    "Cannot map from NorriTo vendor '" + vendorCode + "' to TransIT vendor Name.");
            return null;
        } else {
            return (values.iterator().next());
        }
    }

    private IndustryCarClass mapIndustryClass(TypeVehicleCategory typeVehicleCategory) {
        // The mapped string goes through IndustryCarClass.fromValue, so the mapping file must hold
        // values that enum accepts.
        Collection<String> values = vehicleClassMapper.mapToDortanexDomain(typeVehicleCategory.value());
        if (values == null || values.isEmpty()) {
            logger.log(Level.WARNING,
                    "Can't map from NorriTo vehicle category '" + typeVehicleCategory.value()
                            + "' to TransIT IndustryCarClass.");
            return null;
        } else {
            return (IndustryCarClass.fromValue(values.iterator().next()));
        }
    }

    /**
     * Uses the mapped value only when the mapper returns exactly one. Otherwise the supplier text
     * is upper-cased and checked for the MANUAL value, and anything else becomes AUTOMATIC.
     */
    private static Transmission mapTransmission(TypeVehicleTransmission typeVehicleTransmission) {
        Collection<String> values = vehicleTransmissionMapper.mapToDortanexDomain(typeVehicleTransmission.value());
        // Example: an unmapped supplier value containing "MANUAL" in any letter case gives
        // Transmission.MANUAL; one without it gives AUTOMATIC.
        if (values == null || values.size() != 1) {
            return typeVehicleTransmission.value().toUpperCase().contains(Transmission.MANUAL.value().toUpperCase()) ?
                    Transmission.MANUAL :
                    Transmission.AUTOMATIC;
        }
        return Transmission.fromValue(values.iterator().next());
    }

    /**
     * Looks up configured car details by vendor code and sipp code and returns the first match; no
     * sipp code or no match gives a new empty Car.
     */
    private Car findCarDetails(String vendorCode, String sippCode) {
        if (sippCode != null) {
            List<Car> matchingCars = vehicleDetailMapper
                    .get(Car.class, new String[] {vendorCode, sippCode});
            if (!(matchingCars == null || matchingCars.isEmpty())) {
                return matchingCars.get(0);
            } else {
                logger.log(Level.WARNING, "No vehicle details found for vendor " +
                        vendorCode + "' sipp code '" + sippCode + "'");
            }
        }
        return new Car();
    }

    /**
     * Looks up the final sipp piece from a two-part key: the fuel value, or "Unspecified" when the
     * supplier sent no fuel type, plus "true" or "false" for air conditioning.
     */
    private String findFuelAndAirconCode(boolean airConditioning, TypeFuel typeFuel) {

        String fuelCode = "Unspecified";
        if (typeFuel != null) {
            fuelCode = typeFuel.value();
        }

        // Example key: {"Unspecified", "true"} for a vehicle with no fuel type and air
        // conditioning on; the first listed value is returned.
        List<String> values = vehicleSippFuelAndAirconMapping
                .get(String.class, new String[] {fuelCode, airConditioning ? "true" : "false"});
        if (values == null || values.isEmpty()) {
            logger.log(Level.WARNING,
                    "Cannot map from NorriTo vehicle fuel, aircon '" + fuelCode + ", " + airConditioning + "' to TransIT code");
            return null;
        } else {
            return values.iterator().next();
        }
    }


    /**
     * Maps the supplier transmission value to the third sipp piece; first value wins, and an
     * unmapped value gives null.
     */
    private String findTransmissionCode(TypeVehicleTransmission typeVehicleTransmission) {
        Collection<String> values = vehicleSippTransmissionMapping.mapToDortanexDomain(typeVehicleTransmission.value());
        if (values == null || values.isEmpty()) {
            logger.log(Level.WARNING,
                    "Cannot map from NorriTo vehicle transmission '" + typeVehicleTransmission.value()
                            + "' to TransIT code");
            return null;
        } else {
            return values.iterator().next();
        }
    }

    /**
     * Door count takes priority for the second sipp piece; only a missing door count falls back on
     * the vehicle category value.
     */
    private String findTypeCode(TypeDoorCount typeDoorCount, TypeVehicleCategory typeVehicleCategory) {
        String supplierValue;
        if (typeDoorCount != null) {
            supplierValue = typeDoorCount.value();
        } else {
            supplierValue = typeVehicleCategory.value();
        }

        Collection<String> values = vehicleSippTypeMapping.mapToDortanexDomain(supplierValue);
        if (values == null || values.isEmpty()) {
            logger.log(Level.WARNING,
                    "Cannot map from NorriTo vehicle type '" + typeVehicleCategory.value() + "' to TransIT code");
            return null;
        } else {
            return values.iterator().next();
        }
    }

    /**
     * Maps the supplier vehicle class to the first sipp piece; null when unmapped, which later
     * leaves the whole sipp code null.
     */
    private String findCategoryCode(TypeVehicleClass typeVehicleClass) {
        Collection<String> values = vehicleSippCategoryMapping.mapToDortanexDomain(typeVehicleClass.value());
        if (values == null || values.isEmpty()) {
            logger.log(Level.WARNING,
                    "Cannot map from NorriTo vehicle category '" + typeVehicleClass.value() + "' to TransIT code");
            return null;
        } else {
            return values.iterator().next();
        }
    }


    /**************************************************************************************************
     * quotes
     **************************************************************************************************/

    private Quote createQuote(VehicleHire vehicleHire, Vehicle vehicle, VehicleBasedTransit requested)
            throws RuntimeException {
        // Builds one quote per offered vehicle: wraps the service, sets fixed settlement and
        // source values, then adds costs before the rate source.
        Quote quote = new Quote();

        ObjectFactory objectFactory = new ObjectFactory();

        // The ObjectFactory wraps the VehicleHire in the element form the quote's service list
        // holds.
        quote.getService().add(objectFactory.createQuoteService(vehicleHire));
        // Id and URI come from two separate UUIDs, so the two cannot be derived from each other.
        quote.setId("quote:" + UUID.randomUUID());
        quote.setUri("uri:" + UUID.randomUUID());
        PaymentIndicator paymentIndicator = new PaymentIndicator();
        paymentIndicator.setMechanism("http://en.wikipedia.org/wiki/Credit_card");

        quote.getSettlementOption().add(paymentIndicator);
        quote.setSource("http://www.norrito.com/uapi");
        // The book-via entry is derived from the credential's corporate info, the same value that
        // later keys every surcharge lookup.
        quote.getBookVia().add(BookViaUtility.getSupplierUri(credentialInfo.getCorporateInfo()));
        addCosts(quote, vehicleHire, vehicle, requested);
        quote.setRateSource(createRateSource(vehicle, credentialInfo));
        return quote;
    }


    /**
     * Copies each present rate qualifier of the vehicle rate into a metadata statement, then adds
     * rate type, credential URI and rate owner from the credential info.
     */
    private RateSource createRateSource(Vehicle vehicle, CredentialInfo credentialInfo) {
        RateSource rateSource = new RateSource();

        // A vehicle without a rate still gets a rate source, carrying only the credential fields
        // set below.
        if (vehicle.getVehicleRate() == null) {
            // no rate qualifiers
        } else {
            // test and set metadata with rate qualifiers
            if (vehicle.getVehicleRate().getDiscountNumber() != null) {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/CorporateDiscountNumber");
                meta.setValue(vehicle.getVehicleRate().getDiscountNumber());
                rateSource.getMeta().add(meta);
            }
            if (vehicle.getVehicleRate().getRatePeriod() != null) {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/RatePeriod");
                meta.setValue(vehicle.getVehicleRate().getRatePeriod().value());
                rateSource.getMeta().add(meta);
            }
            if (vehicle.getVehicleRate().getRateCategory() != null) {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/RateCategory");
                // Only the first character of the rate category is kept, for example "Business"
                // becomes "B"; an empty category string would throw
                // StringIndexOutOfBoundsException.
                meta.setValue(vehicle.getVehicleRate().getRateCategory().value().substring(0, 1));
                rateSource.getMeta().add(meta);
            }
            if (vehicle.getVehicleRate().getRateCode() != null) {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/RateQualifier");
                meta.setValue(vehicle.getVehicleRate().getRateCode());
                rateSource.getMeta().add(meta);
            }
        }

        rateSource.setRateType(credentialInfo.getRateType());
        rateSource.setCredential(credentialInfo.getUri());
        rateSource.setRateOwner(credentialInfo.getCorporateInfo());

        return rateSource;
    }


    /**
     * Adds the main fixed cost, then fills it in through ratesFromIntegration, which also adds the
     * mileage components.
     */
    private void addCosts(Quote quote, VehicleHire vehicleHire, Vehicle vehicle, VehicleBasedTransit requested)
            throws RuntimeException {
        // mainCost is added to the quote before it holds any amount; later code updates this same
        // object, so the quote shows the final figure.
        Cost mainCost = new Cost();
        mainCost.setCurrency("ZAR");
        mainCost.setAmount(BigDecimal.ZERO);
        FixedCost mainFixedCost = new FixedCost();
        mainFixedCost.setDescription("Basic rental charge");
        mainFixedCost.setClassification("http://en.wikipedia.org/wiki/Fixed_cost");
        mainFixedCost.setCost(mainCost);
        quote.getCostComponent().add(mainFixedCost);


        VehicleDateLocation vehicleDateLocation = vehicleSearchAvailabilityReq.getVehicleDateLocation();
        XMLGregorianCalendar pickupDateTime = getXMLDate(vehicleDateLocation.getPickupDateTime());
        XMLGregorianCalendar returnDateTime = getXMLDate(vehicleDateLocation.getReturnDateTime());

        // Without a rate or with an unparseable pickup or return time the quote keeps the main
        // cost at zero and gets no mileage component.
        if (vehicle.getVehicleRate() == null ||
                pickupDateTime == null ||
                returnDateTime == null) {
            return;
        }

        // Gap in milliseconds between return and pickup, used only to test for a whole number of
        // days.
        long differenceBetweenDays = returnDateTime.toGregorianCalendar().getTimeInMillis() -
                pickupDateTime.toGregorianCalendar().getTimeInMillis();

        Duration d = SchemaDateTimeUtility.calculateDuration(returnDateTime, pickupDateTime);
        // Partial days round up: a gap of exactly 48 hours, a multiple of 86400000 ms, keeps the
        // day count of d; a 50-hour gap with a day part of 2 becomes 3.
        int duration = differenceBetweenDays % 86400000L == 0 ? d.getDays() : d.getDays() + 1;

        ratesFromIntegration(quote, vehicleHire, vehicle, mainCost, duration, requested);
    }

    /**
     * Key of the flat one-way fee used when no location-specific fee matches.
     */
    private static final String KM_50 = "50km";

    /**
     * Returns the first matching one-way fee for vendor and company, or null. Same pickup and
     * return codes mean no fee. The from/to code fields must be set, by build() or the setters,
     * before this is called.
     */
    public FixedCost getOneWayFee(String vendorCode, String companyUri) {
        if (fromSupplierLocationCode.equals(toSupplierLocationCode)) {
            return null;
        }

        // Tried first: the exact "from/to" key. Later steps widen the key with "*" wildcards on
        // the first three characters.
        List<FixedCost> fixedCosts = oneWayFeeMapper
                .get(FixedCost.class, new String[] {vendorCode, companyUri, fromSupplierLocationCode + "/" + toSupplierLocationCode});

        // first test using full return and pickup location code
        if (fixedCosts != null && !fixedCosts.isEmpty()) {
            return fixedCosts.get(0);
        }

        // then test using wildcards
        // pick up station to any return
        if (toSupplierLocationCode.length() > 3) {
            fixedCosts = oneWayFeeMapper
                    .get(FixedCost.class, new String[] {vendorCode, companyUri,
                        fromSupplierLocationCode + "/" + toSupplierLocationCode.substring(0, 3) + "*"});
            if (fixedCosts != null && !fixedCosts.isEmpty()) {
                return fixedCosts.get(0);
            }
        }
        // terminal or any pickup to return station
        if (fromSupplierLocationCode.length() > 3) {
            // Runs only for pickup codes longer than three characters, since the three-character
            // prefix plus "*" is the wildcard pattern.
            fixedCosts = oneWayFeeMapper
                    .get(FixedCost.class, new String[] {vendorCode, companyUri,
                        fromSupplierLocationCode.substring(0, 3) + "*/" + toSupplierLocationCode});
            if (fixedCosts != null && !fixedCosts.isEmpty()) {
                return fixedCosts.get(0);
            }
        }
        // same airport different terminal
        if (fromSupplierLocationCode.length() > 3 && toSupplierLocationCode.length() > 3) {
            // Both codes truncated, so two codes sharing the same three-character prefix match a
            // single entry.
            fixedCosts = oneWayFeeMapper
                    .get(FixedCost.class, new String[] {vendorCode, companyUri,
                        fromSupplierLocationCode.substring(0, 3) + "*/" + toSupplierLocationCode.substring(0, 3) + "*"});
            if (fixedCosts != null && !fixedCosts.isEmpty()) {
                return fixedCosts.get(0);
            }
        }

        // one way pick up location irrelevant of return location
        fixedCosts = oneWayFeeMapper
                .get(FixedCost.class, new String[] {vendorCode, companyUri, fromSupplierLocationCode + "/*"});
        // Pickup-only key; tried for every code length, unlike the prefix steps.
        if (fixedCosts != null && !fixedCosts.isEmpty()) {
            return fixedCosts.get(0);
        }

        // one way return location irrelevant of pickup location
        fixedCosts = oneWayFeeMapper
                .get(FixedCost.class, new String[] {vendorCode, companyUri, "*/" + toSupplierLocationCode});
        // Return-only key, tried after the pickup-only one, so a pickup-specific fee wins when
        // both exist.
        if (fixedCosts != null && !fixedCosts.isEmpty()) {
            return fixedCosts.get(0);
        }

        // Compares the raw pickup and return locations from the request, not the built codes,
        // before applying the flat fee.
        if (!(vehicleSearchAvailabilityReq == null ||
                vehicleSearchAvailabilityReq.getVehicleDateLocation().getPickupLocation()
                        .equals(vehicleSearchAvailabilityReq.getVehicleDateLocation().getReturnLocation()))) {
            // Any configured exclusion for this from/to pair suppresses the flat 50km fee.
            List<Boolean> exclusions = oneWayFee50KmExclusions
                    .get(Boolean.class, new String[] {vendorCode, companyUri, fromSupplierLocationCode, toSupplierLocationCode});
            if (exclusions == null || exclusions.isEmpty()) {
                fixedCosts = oneWayFeeMapper
                        .get(FixedCost.class, new String[] {vendorCode, companyUri, KM_50});
                if (fixedCosts != null && !fixedCosts.isEmpty()) {
                    return fixedCosts.get(0);
                }
            }
        }

        // Null means no one-way fee; addAdditionalCharges then adds nothing for it.
        return null;
    }

    /**
     * Adds surcharge, levy, one-way and contract components to the base cost and replaces its
     * amount with the sum. Percentage charges use the waiver-adjusted base, while the total starts
     * from the unadjusted base.
     */
    public void addAdditionalCharges(Cost baseCostComponent, Vehicle vehicle, VehicleHire vehicleHire, String companyUri,
            VehicleBasedTransit requested, int duration) {

        VehicleDateLocation vehicleDateLocation = vehicleSearchAvailabilityReq.getVehicleDateLocation();
        String fromLocationCode = vehicleDateLocation.getPickupLocation();

        // Example: base 1000, waiver 50 a day for 3 days gives baseCost 850; an airport multiplier
        // of 0.1 adds 85, so the total is 1085 while the surcharge stays based on 850.
        BigDecimal baseCost = baseCostComponent.getAmount();
        BigDecimal totalCost = baseCost;

        String vendorCode = vehicle.getVendorCode();

        // Needs the car class set by createAvailable; its sipp code may be null, and then the
        // waiver lookup runs with a null key part.
        String sippCode = ((com.dortanex.transit._2008a.rental.Car) vehicleHire.getVehicle()).getClazz().getProviderSpecificClass();
        // The first participant must be a Person; other types or an empty list throw at runtime.
        Person person = (Person) requested.getParticipant().get(0);
        // Employees of the credential's company keep the full base; others have the daily waiver
        // times the duration removed from the base used for percentages.
        if (!isParticipantAffiliatedWithCompany(person, companyUri)) {
            BigDecimal waiverCosts = getWaiverCosts(sippCode, companyUri, vendorCode);
            logger.log(Level.FINE, "waiver cost: " + waiverCosts);
            waiverCosts = waiverCosts.multiply(new BigDecimal(duration));
            baseCost = baseCost.subtract(waiverCosts);
        }

        // An airport pickup needs both an IATA key in the map and a TERMINAL pickup type; a
        // terminal code missing from the map counts as a branch pickup.
        boolean fromAirport = airportIataToCountryCodeMap.containsKey(fromLocationCode) &&
                TypeVehicleLocation.TERMINAL.equals(vehicleDateLocation.getPickupLocationType());

        logger.log(Level.FINE, fromLocationCode + " an airport iata: " + airportIataToCountryCodeMap.containsKey(fromLocationCode));
        logger.log(Level.FINE, fromLocationCode + " an airport uapi: " + TypeVehicleLocation.TERMINAL.equals(vehicleDateLocation.getPickupLocationType()));
        if (fromAirport) {
            BigDecimal airportChargePercentage = getAirportSurcharge(vendorCode, companyUri);
            if (airportChargePercentage != null) {
                logger.log(Level.FINE, "airport surcharge: " + airportChargePercentage);

                // The surcharge value is a multiplier, not a whole percentage: 0.1 on 850 gives
                // 85.
                BigDecimal fromCharges = baseCost.multiply(airportChargePercentage);

                Cost cost = new Cost();
                cost.setCurrency("ZAR");
                // Each component is rounded to two places, HALF_UP, for display, while totalCost
                // adds the unrounded charge and is rounded only at the end.
                cost.setAmount(fromCharges.setScale(2, RoundingMode.HALF_UP));
                cost.setCostComponentType("http://en.wikipedia.org/wiki/vehicle/AirportSurcharge");

                baseCostComponent.getComponent().add(cost);
                totalCost = totalCost.add(fromCharges);
            }
        } else {

            // Airport and branch surcharges exclude each other; exactly one branch of this if is
            // taken.
            BigDecimal branchChargePercentage = getBranchSurcharge(vendorCode, companyUri);
            // add branch surcharge
            if (branchChargePercentage != null) {
                logger.log(Level.FINE, "branch surcharge: " + branchChargePercentage);

                BigDecimal fromCharges = baseCost.multiply(branchChargePercentage);
                Cost cost = new Cost();
                cost.setCurrency("ZAR");
                cost.setAmount(fromCharges.setScale(2, RoundingMode.HALF_UP));
                cost.setCostComponentType("http://en.wikipedia.org/wiki/vehicle/BranchSurcharge");
                baseCostComponent.getComponent().add(cost);

                totalCost = totalCost.add(fromCharges);
            }
        }
        // calculate tourism levy
        BigDecimal tourismLevy =  getTourismLevy(vendorCode, companyUri);
        // The levy is also a multiplier on the waiver-adjusted base, applied for airport and
        // branch pickups alike.
        if (tourismLevy != null) {
                tourismLevy = baseCost.multiply(tourismLevy);

                logger.log(Level.FINE, "tourism Levy: " + tourismLevy);

                Cost tourismLevyCost = new Cost();
                tourismLevyCost.setCurrency("ZAR");
                tourismLevyCost.setAmount(tourismLevy.setScale(2, RoundingMode.HALF_UP));
                tourismLevyCost.setCostComponentType("http://en.wikipedia.org/wiki/Tourism_Levy");
                baseCostComponent.getComponent().add(tourismLevyCost);
                totalCost = totalCost.add(tourismLevy);
            }

            // add one way fee
        FixedCost oneWayFee = getOneWayFee(vehicle.getVendorCode(), companyUri);
        // A one-way fee is a fixed amount, added as is without scaling by duration.
        if (oneWayFee != null) {
            logger.log(Level.FINE, "oneway fee: " + oneWayFee);

            Cost oneWayCost = new Cost();
            oneWayCost.setCurrency("ZAR");
            oneWayCost.setAmount(oneWayFee.getCost().getAmount().setScale(2, RoundingMode.HALF_UP));
            oneWayCost.setCostComponentType("http://en.wikipedia.org/wiki/Location");
            baseCostComponent.getComponent().add(oneWayCost);

            // Adds the unrounded fee amount to the total, matching how the percentage charges are
            // summed.
            totalCost = totalCost.add(oneWayFee.getCost().getAmount());
        }

        // add contract fee
        BigDecimal contractFee = getContractFee(vendorCode, companyUri);
        // The contract fee is read from the surcharges map like the percentages but is added as a
        // flat amount, not multiplied.
        if (contractFee != null) {
            logger.log(Level.FINE, "contract fee: " + contractFee);

            Cost cost = new Cost();
            cost.setCurrency("ZAR");
            cost.setAmount(contractFee.setScale(2, RoundingMode.HALF_UP));
            cost.setCostComponentType("http://en.wikipedia.org/wiki/vehicle/ContractFee");
            baseCostComponent.getComponent().add(cost);

            totalCost = totalCost.add(contractFee);
        }

        // base cost should include all the sub costs
        baseCostComponent.setAmount(totalCost.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Reads the per-day waiver for vendor, company and sipp code; no entry gives zero, so
     * non-employees are charged the full base.
     */
    private BigDecimal getWaiverCosts(String sippCode, String companyUri, String vendorCode) {
        List<Double> costs = waiverCosts.get(Double.class,
                new String[]{vendorCode, companyUri, sippCode});
        if (costs == null || costs.isEmpty()) {
            return BigDecimal.ZERO;
        } else {
            // The configured Double becomes a BigDecimal through the double constructor, keeping
            // its exact binary value.
            return new BigDecimal(costs.get(0));
        }
    }

    /**
     * True only when an Employment affiliation names exactly this company as employer; other
     * affiliation types are ignored.
     */
    private boolean isParticipantAffiliatedWithCompany(Person person, String company) {
        for (Affiliation affiliation : person.getAffiliation()) {
            if (affiliation instanceof Employment) {
                Employment employment = (Employment) affiliation;
                if (employment.getEmployer() != null && employment.getEmployer().equals(company)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Charge-type names form the last part of the three-part surcharge key: supplier, company,
     * charge type.
     */
    private static final String AIRPORT_SURCHARGE = "AIRPORT_SURCHARGE";
    private BigDecimal getAirportSurcharge(String supplierCode, String companyUri) {
        return getSurcharge(AIRPORT_SURCHARGE, supplierCode, companyUri);
    }

    private static final String BRANCH_SURCHARGE = "BRANCH_SURCHARGE";
    private BigDecimal getBranchSurcharge(String supplierCode, String companyUri) {
        return getSurcharge(BRANCH_SURCHARGE, supplierCode, companyUri);
    }

    private static final String TRANSACTION_FEE = "TRANSACTION_FEE";
    private BigDecimal getTransactionFee(String supplierCode, String companyUri) {
        return getSurcharge(TRANSACTION_FEE, supplierCode, companyUri);
    }
    
    private static final String TOURISM_LEVY = "TOURISM_LEVY";
    private BigDecimal getTourismLevy(String supplierCode, String companyUri) {
    	return getSurcharge(TOURISM_LEVY, supplierCode, companyUri);
    }

    private static final String CONTRACT_FEE = "CONTRACT_FEE";
    private BigDecimal getContractFee(String supplierCode, String companyUri) {
        return getSurcharge(CONTRACT_FEE, supplierCode, companyUri);
    }

    /**
     * Loaded once at class initialization; a missing or invalid file fails class loading through
     * the rethrown RuntimeException.
     */
    private static ObjectMap surcharges;
    static{
        try {
            surcharges = ObjectMapFactory.getInstance().createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/surcharges.xml"), null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up the first configured value for supplier, company and charge type; null when absent,
     * which the callers treat as "no charge".
     */
    private BigDecimal getSurcharge(String chargeType, String supplierCode, String companyUri) {

        List<Double> anyCharge =
                surcharges.get(Double.class, new String[] {supplierCode, companyUri, chargeType});

        if (anyCharge == null || anyCharge.isEmpty()) {
            return null;
        }

        return new BigDecimal(anyCharge.get(0));
    }


    /**
     * Sets the main cost to daily rate times duration, layers the additional charges on top, then
     * adds mileage as a plain per-unit rate or as included and payable distance bands.
     */
    private void ratesFromIntegration(Quote quote, VehicleHire vehicleHire, Vehicle vehicle, Cost mainCost, int duration,
            VehicleBasedTransit requested) {


        VehicleRate vehicleRate = vehicle.getVehicleRate();

        // Daily rate is the base rate divided by duration and rounded to 2 places, so the total
        // can drift: 1000 over 3 days gives 333.33, then 999.99.
        BigDecimal dailyRate = getRateForPeriod(vehicleRate, duration);

        BigDecimal totalDailyRental = dailyRate.multiply(new BigDecimal(duration));
        Cost cNett = new Cost();
        cNett.setCurrency("ZAR");
        cNett.setAmount(totalDailyRental.setScale(2, RoundingMode.HALF_UP));
        cNett.setCostComponentType("http://en.wikipedia.org/wiki/Net_(economics)");
        mainCost.getComponent().add(cNett);


        // Unrounded product at this point; addAdditionalCharges rounds the final total.
        mainCost.setAmount(dailyRate.multiply(new BigDecimal(duration)));

        // The credential's corporate info is the company key for every lookup inside.
        addAdditionalCharges(mainCost, vehicle, vehicleHire, credentialInfo.getCorporateInfo(), requested, duration);

        // Per-unit mileage rate parsed from the supplier's extra mileage charge; zero when the
        // supplier sent none.
        PerUnitCost perKmRate = getRatePerKm(vehicleRate.getSupplierRate(), vehicleRate);
        ConditionalCost freeKms = getFreeKms(vehicle, vehicleHire, duration);

        // No free-km terms and a positive per-km rate: every unit is charged, so the plain
        // per-unit component is enough.
        if (freeKms == null && perKmRate.getCost().getAmount().doubleValue() > 0) {
            // add per km rate component

            quote.getCostComponent().add(perKmRate);

        } else {
            // Otherwise mileage becomes a variable cost whose variants are distance bands, each
            // with its own per-unit cost.
            VariableCost variableCost = new VariableCost();
            variableCost.setDescription("Additional Distance Charge");
            variableCost.setClassification("http://en.wikipedia.org/wiki/Mileage");

            ConditionalCost conditionalCostKmIncluded = new ConditionalCost();

            // The included band copies the first free-km condition; with no conditions it carries
            // no distance limits at all.
            if (freeKms != null && !freeKms.getCondition().isEmpty()) {
                VehicleMileageTravelledCondition vehicleMileageTravelledCondition =
                        (VehicleMileageTravelledCondition) freeKms.getCondition().get(0);

                VehicleMileageTravelledCondition freeKmsCondition = new VehicleMileageTravelledCondition();
                double maxDistance = vehicleMileageTravelledCondition.getMaxDistance();
                // A min days of zero or less marks a per-day allowance: 200 km over 3 days gives
                // 600 included.
                if (vehicleMileageTravelledCondition.getMinDays() <= 0) {
                    // multiply by duration to get total included in term of multiple days
                    maxDistance *= duration;
                }
                freeKmsCondition.setMinDistance(vehicleMileageTravelledCondition.getMinDistance());
                freeKmsCondition.setMaxDistance(maxDistance);
                freeKmsCondition.setUnit("km");
                freeKmsCondition.setMinDays(vehicleMileageTravelledCondition.getMinDays());

                conditionalCostKmIncluded.getCondition().add(freeKmsCondition);
            }

            // Distance in the included band costs zero per unit.
            PerUnitCost perUnitCost = new PerUnitCost();
            perUnitCost.setDescription("Additional Distance Charge");
            perUnitCost.setUnit("km");
            Cost distanceChargesCost = new Cost();
            distanceChargesCost.setCurrency("ZAR");
            distanceChargesCost.setAmount(BigDecimal.ZERO);
            perUnitCost.setCost(distanceChargesCost);
            conditionalCostKmIncluded.setCostComponent(perUnitCost);

            variableCost.getVariant().add(conditionalCostKmIncluded);


            // A payable band is added only when the supplier charges per km.
            if (perKmRate.getCost().getAmount().doubleValue() > 0) {

                ConditionalCost conditionalCostKmNotIncluded = new ConditionalCost();

                VehicleMileageTravelledCondition payableKmsCondition = new VehicleMileageTravelledCondition();
                // only use freeKms conditionals if not null and not empty
                if (!(freeKms == null || freeKms.getCondition().isEmpty())) {
                    VehicleMileageTravelledCondition vehicleMileageTravelledCondition =
                            (VehicleMileageTravelledCondition) freeKms.getCondition().get(0);
                    double minDistance = vehicleMileageTravelledCondition.getMaxDistance();
                    if (vehicleMileageTravelledCondition.getMinDays() <= 0) {
                        // multiply by duration to get total included in term of multiple days
                        minDistance *= duration;
                    }
                    // Example: 600 included km gives a payable band from 601 up to positive
                    // infinity.
                    payableKmsCondition.setMinDistance(minDistance + 1);
                }

                payableKmsCondition.setMaxDistance(Double.POSITIVE_INFINITY);
                payableKmsCondition.setUnit("km");
                conditionalCostKmNotIncluded.getCondition().add(payableKmsCondition);

                conditionalCostKmNotIncluded.setCostComponent(perKmRate);

                variableCost.getVariant().add(conditionalCostKmNotIncluded);
            }
            quote.getCostComponent().add(variableCost);
        }

    }

    /**
     * Unit used when the supplier rate names no distance unit.
     */
    private static final String DEFAULT_UNIT = "km";

    // get configurations
    private static ObjectMap rateMapper;
    static {
        // Rate quotes are JAXB objects, so this map is built with the TransIT JAXB context; the
        // maps passed null read plain values such as Double, Integer and String.
        try {
            rateMapper = ObjectMapFactory.getInstance().createObjectMap(
                    ResponseBuilder.class.getClassLoader()
                            .getResourceAsStream("mappings/rateMappings.xml"), TransITJAXBContext.getContext());
        } catch (Exception e) {
            throw new RuntimeException("Failed to load rates", e);
        }
    }

    private static ObjectMap oneWayFeeMapper;
    static {
        // One-way fees come back as FixedCost objects, keyed by vendor, company and location
        // pattern.
        try {
            oneWayFeeMapper = ObjectMapFactory.getInstance().createObjectMap(
                    ResponseBuilder.class.getClassLoader()
                            .getResourceAsStream("mappings/oneWayFeeMappings.xml"), TransITJAXBContext.getContext());
        } catch (Exception e) {
            throw new RuntimeException("Failed to load rates",e);
        }
    }
    
    private static ObjectMap vehicleDetailMapper;
    static {
        // Car details are keyed by vendor code and sipp code.
        try {
            vehicleDetailMapper = ObjectMapFactory.getInstance().createObjectMap(
                    ResponseBuilder.class.getClassLoader()
                            .getResourceAsStream("mappings/vehicleDetailMappings.xml"), TransITJAXBContext.getContext());
        } catch (Exception e) {
            throw new RuntimeException("Failed to load vehicle details", e);
        }
    }    

    private static ObjectMap durationMapper;
    static {
        // Rental-term limits per supplier, term name and company, used by
        // getDurationConfigurationForClient.
        try {
            durationMapper = ObjectMapFactory.getInstance().createObjectMap(
                    ResponseBuilder.class.getClassLoader()
                            .getResourceAsStream("mappings/durationMapping.xml"), null);
        } catch (Exception e) {
            throw new RuntimeException("Failed to load duration mapping file.");
        }
    }

    private static ObjectMap oneWayFee50KmExclusions;
    static {
        // Exclusions keyed by vendor, company, from code and to code; any entry blocks the flat
        // 50km one-way fee.
        try {
            oneWayFee50KmExclusions = ObjectMapFactory.getInstance().createObjectMap(
                    ResponseBuilder.class.getClassLoader()
                            .getResourceAsStream("mappings/oneWayFee50kmExclusions.xml"), null);
        } catch (Exception e) {
            throw new RuntimeException("Failed to load one way fee 50km exclusions.");
        }
    }

    private static ObjectMap waiverCosts;
    static {
        // Per-day waiver amounts keyed by vendor, company and sipp code.
        try {
            waiverCosts = ObjectMapFactory.getInstance().createObjectMap(
                    ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/sippCodeWaiverCosts.xml"), null);
        } catch (Exception e) {
            throw new RuntimeException("Failed to load waiver costs mapping file.");
        }
    }

    /**
     * A supplier mileage allowance takes precedence over configured free-km terms; the configured
     * terms still supply its minimum days, so the lookup always runs first.
     */
    private ConditionalCost getFreeKms(Vehicle vehicle, VehicleHire vehicleHire, int duration) {
        ConditionalCost configFreeKms = getFreeKmsCondition(duration, vehicle.getVendorCode(), vehicleHire, credentialInfo.getCorporateInfo());
        

        VehicleRate vehicleRate = vehicle.getVehicleRate();
        if (vehicleRate.getMileageAllowance() != null) {
            // The allowance becomes a 0..allowance band through intValue, in the supplier's unit
            // lower-cased or in km.
            BigDecimal value = new BigDecimal(vehicleRate.getMileageAllowance().intValue());

            VehicleMileageTravelledCondition vehicleMileageTravelledCondition = new VehicleMileageTravelledCondition();
            vehicleMileageTravelledCondition.setMinDistance(0);
            vehicleMileageTravelledCondition.setMaxDistance(value.doubleValue());

            if (vehicleRate.getUnits() != null) {
                vehicleMileageTravelledCondition.setUnit(vehicleRate.getUnits().value().toLowerCase());
            } else {
                vehicleMileageTravelledCondition.setUnit(DEFAULT_UNIT);
            }

            // includes the minimum days from configFreeKms VehicleMileageTravelledCondition
            if (configFreeKms != null && !configFreeKms.getCondition().isEmpty()) {
                // Only the minimum days of the configured condition are copied; its distances are
                // replaced by the supplier allowance.
                VehicleMileageTravelledCondition configCondition =
                        (VehicleMileageTravelledCondition) configFreeKms.getCondition().get(0);
                vehicleMileageTravelledCondition.setMinDays(configCondition.getMinDays());
            }else {
                // Zero min days makes ratesFromIntegration treat the allowance as per day and
                // multiply it by duration.
                vehicleMileageTravelledCondition.setMinDays(0);
            }

            ConditionalCost conditionalCost = new ConditionalCost();
            conditionalCost.getCondition().add(vehicleMileageTravelledCondition);

            return conditionalCost;
        }

        // No supplier allowance: the configured zero-cost mileage band, or null when none is
        // configured.
        return configFreeKms;
    }

    /**
     * Divides the supplier base rate by duration, to 2 places HALF_UP; no supplier rate gives
     * zero. A duration of zero makes the divide throw ArithmeticException.
     */
    private BigDecimal getRateForPeriod(VehicleRate vehicleRate, int duration) {
        SupplierRate supplierRate = vehicleRate.getSupplierRate();
        if (supplierRate != null) {
            BigDecimal amount = extractCost(supplierRate.getBaseRate()).getAmount();
            return amount.divide(new BigDecimal(duration), 2, RoundingMode.HALF_UP);
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Builds the per-unit mileage cost; a missing supplier rate or charge string becomes a zero
     * ZAR cost through extractCost.
     */
    private PerUnitCost getRatePerKm(SupplierRate supplierRate, VehicleRate vehicleRate) {
        Cost cost = supplierRate != null ? extractCost(supplierRate.getExtraMileageCharge()) : extractCost(null);
        cost.setCostComponentType("http://en.wikipedia.org/wiki/Mileage");

        PerUnitCost perUnitCost = new PerUnitCost();
        perUnitCost.setCost(cost);
        if (vehicleRate.getUnits() != null) {
            perUnitCost.setUnit(vehicleRate.getUnits().value().toLowerCase());
        } else {
            perUnitCost.setUnit(DEFAULT_UNIT);
        }
        perUnitCost.setClassification("http://en.wikipedia.org/wiki/Mileage");
        return perUnitCost;
    }

    /**
     * Splits strings of the form currency-plus-amount: "ZAR1250.50" gives currency "ZAR" and
     * amount 1250.5. Null or three characters or fewer give zero ZAR; a non-numeric tail throws
     * NumberFormatException.
     */
    private Cost extractCost(String currencyValue) {
        Cost cost = new Cost();
        if (currencyValue != null && currencyValue.length() > 3) {
            cost.setCurrency(currencyValue.substring(0, 3));
            // new BigDecimal(double) keeps the exact binary value, which is why callers round with
            // setScale(2, HALF_UP).
            cost.setAmount(new BigDecimal(Double.parseDouble(currencyValue.substring(3))));
        } else {
            cost.setCurrency("ZAR");
            cost.setAmount(BigDecimal.ZERO);
        }
        return cost;
    }

    /**
     * Parses the request time in the JVM default time zone; any failure, null input included,
     * returns null, which makes addCosts skip pricing.
     */
    private XMLGregorianCalendar getXMLDate(String dateTimeString) {
        try {
            // A new SimpleDateFormat per call, since instances of that class hold parse state and
            // are not thread-safe.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d = df.parse(dateTimeString);
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(d);
            return SchemaDateTimeUtility.newXMLGregorianCalendar(c);
        } catch (Exception e) {
            // The failure is only printed to standard error, not logged through the class logger.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds configured free-km terms: picks the rental term for the duration, loads matching rate
     * quotes, and returns the first mileage band whose first condition is a distance condition
     * with zero per-unit cost.
     */
    private static ConditionalCost getFreeKmsCondition(int duration, String supplier, VehicleHire vehicleHire,
            String corporateUri) throws RuntimeException {
        String rentalTerm = getDurationConfigurationForClient(duration, supplier, corporateUri);

        Map<String, String> mapArray = new HashMap<String, String>();
        if (rentalTerm != null) {

            // Reads the sipp code from the car class that createAvailable set; it may be null when
            // no sipp code was derived.
            String sippCode =
                    ((com.dortanex.transit._2008a.rental.Car) vehicleHire.getVehicle()).getClazz().getProviderSpecificClass();

            // Four-part key: supplier, sipp code, rental term and company.
            List<Quote> quotes = rateMapper
                    .get(Quote.class, new String[] {supplier, sippCode, rentalTerm, corporateUri});

            if (quotes != null) {
                for (Quote quote : quotes) {
                    for (CostComponent c : quote.getCostComponent()) {
                        // Only cost components with the mileage classification are cast to
                        // VariableCost; the cast assumes the configuration stores mileage costs in
                        // that form.
                        if ("http://en.wikipedia.org/wiki/Mileage".equals(c.getClassification())) {
                            VariableCost mileageCost = (VariableCost) c;
                            for (ConditionalCost conditionalCost : mileageCost.getVariant()) {
                                if (!conditionalCost.getCondition().isEmpty() &&
                                        (conditionalCost.getCondition().get(0) instanceof VehicleMileageTravelledCondition)) {
                                    PerUnitCost perUnitCost = (PerUnitCost) conditionalCost.getCostComponent();
                                    // A zero per-unit cost marks the band as free kilometres;
                                    // priced bands are skipped.
                                    if (perUnitCost.getCost().getAmount().doubleValue() == 0) {
                                        return conditionalCost;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // No matching rental term is logged as severe, and the caller then falls back to
            // supplier data or to plain per-km pricing.
            logger.log(Level.SEVERE, "No rental term configuration exists for client: " + corporateUri);
        }

        return null;
    }

    /**
     * Checks the terms in fixed order and returns the first match. DAY_RENTAL uses an upper limit
     * only, SHORT and MEDIUM use inclusive [first, second] ranges, and LONG uses a lower limit
     * only.
     */
    private static String getDurationConfigurationForClient(int duration, String supplier, String company) {
        // DAY RENTALS
        if (durationMapper.get(Integer.class, new String[] {supplier, "DAY_RENTAL", company}) != null &&
                duration <= durationMapper.get(Integer.class, new String[] {supplier, "DAY_RENTAL", company}).get(0)) {
            // Example limits DAY 1, SHORT 2..6, MEDIUM 7..27, LONG 28: duration 1 gives
            // DAY_RENTAL, 5 gives SHORT_TERM_RENTAL, 30 gives LONG_TERM_RENTAL.
            return "DAY_RENTAL";
        } else if 

        (
        // SHORT TERM RENTALS
        durationMapper.get(Integer.class, new String[] {supplier, "SHORT_TERM_RENTAL", company}) != null &&
                duration >= durationMapper.get(Integer.class, new String[] {supplier, "SHORT_TERM_RENTAL", company}).get(0) &&
                duration <= durationMapper.get(Integer.class, new String[] {supplier, "SHORT_TERM_RENTAL", company}).get(1)) {
            // Range entries need two values; a SHORT or MEDIUM entry with one value throws at
            // get(1).
            return "SHORT_TERM_RENTAL";
        } else if

        (

        // MEDIUM TERM RENTALS
        durationMapper.get(Integer.class, new String[] {supplier, "MEDIUM_TERM_RENTAL", company}) != null &&
                duration >= durationMapper.get(Integer.class, new String[] {supplier, "MEDIUM_TERM_RENTAL", company})
                        .get(0) &&
                duration <= durationMapper.get(Integer.class, new String[] {supplier, "MEDIUM_TERM_RENTAL", company}).get(1)) {
            return "MEDIUM_TERM_RENTAL";
        } else if

        (

        // LONG TERM RENTALS
        durationMapper.get(Integer.class, new String[] {supplier, "LONG_TERM_RENTAL", company}) != null &&
                duration >= durationMapper.get(Integer.class, new String[] {supplier, "LONG_TERM_RENTAL", company}).get(0)) {
            // Open-ended upper term: any duration at or above its first value matches.
            return "LONG_TERM_RENTAL";
        } else {
            // Durations that fall between configured ranges, or no configuration for this supplier
            // and company, give null.
            return null;
        }
    }

    /**
     * Fluent setters return this, so the five inputs can be chained before build().
     */
    public ResponseBuilder setVehicleSearchAvailabilityRsp(
            VehicleSearchAvailabilityRsp vehicleSearchAvailabilityRsp) {
        this.vehicleSearchAvailabilityRsp = vehicleSearchAvailabilityRsp;
        return this;
    }

    public ResponseBuilder setServiceAvailabilityGroup(ServiceAvailabilityGroup serviceAvailabilityGroup) {
        this.serviceAvailabilityGroup = serviceAvailabilityGroup;
        return this;
    }

    public ResponseBuilder setCredentialInfo(CredentialInfo credentialInfo) {
        this.credentialInfo = credentialInfo;
        return this;
    }

    public ResponseBuilder setAirportIataToCountryCodeMap(Map<String, String> airportIataToCountryCodeMap) {
        this.airportIataToCountryCodeMap = airportIataToCountryCodeMap;
        return this;
    }

    public ResponseBuilder setVehicleSearchAvailabilityReq(VehicleSearchAvailabilityReq vehicleSearchAvailabilityReq) {
        this.vehicleSearchAvailabilityReq = vehicleSearchAvailabilityReq;
        return this;
    }

    private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
    /**
     * Concept mappers translate single supplier values to target values; they are created during
     * class initialization, like the object maps.
     */
    private static SupplierConceptMapper vendorUriMapping = SupplierConceptMapperFactory.getInstance()
            .getSupplierConceptMapper("mappings/vendorUriMappings.xml", ResponseBuilder.class.getClassLoader());
    private static SupplierConceptMapper vendorNameMapping = SupplierConceptMapperFactory.getInstance()
            .getSupplierConceptMapper("mappings/vendorNameMappings.xml", ResponseBuilder.class.getClassLoader());
    private static SupplierConceptMapper vehicleSippCategoryMapping = SupplierConceptMapperFactory.getInstance()
            .getSupplierConceptMapper("mappings/vehicleSippCategoryMappings.xml", ResponseBuilder.class.getClassLoader());
    private static SupplierConceptMapper vehicleSippTypeMapping = SupplierConceptMapperFactory.getInstance()
            .getSupplierConceptMapper("mappings/vehicleSippTypeMappings.xml", ResponseBuilder.class.getClassLoader());
    private static SupplierConceptMapper vehicleSippTransmissionMapping = SupplierConceptMapperFactory.getInstance()
            .getSupplierConceptMapper("mappings/vehicleSippTransmissionMappings.xml", ResponseBuilder.class.getClassLoader());
    private static ObjectMap vehicleSippFuelAndAirconMapping;
    static {
        // The fuel and air-conditioning map takes a two-part key, so it uses an object map rather
        // than a single-value concept mapper.
        try {
            vehicleSippFuelAndAirconMapping = ObjectMapFactory.getInstance()
                    .createObjectMap(ResponseBuilder.class.getClassLoader()
                            .getResourceAsStream("mappings/vehicleSippFuelAndACMappings.xml"), null);
        } catch (Exception e) {
            throw new RuntimeException("Failed to load duration mapping file.");
        }
    }
    private static SupplierConceptMapper vehicleTransmissionMapper = SupplierConceptMapperFactory.getInstance()
            .getSupplierConceptMapper("mappings/vehicleTransmissionMappings.xml", ResponseBuilder.class.getClassLoader());
    private static SupplierConceptMapper vehicleClassMapper = SupplierConceptMapperFactory.getInstance()
            .getSupplierConceptMapper("mappings/vehicleClassMappings.xml", ResponseBuilder.class.getClassLoader());

    /**
     * Not fluent; build() overwrites both location codes, so these only matter when getOneWayFee
     * is called without build().
     */
    public void setToSupplierLocationCode(String toSupplierLocationCode) {
        this.toSupplierLocationCode = toSupplierLocationCode;
    }

    public void setFromSupplierLocationCode(String fromSupplierLocationCode) {
        this.fromSupplierLocationCode = fromSupplierLocationCode;
    }


}
