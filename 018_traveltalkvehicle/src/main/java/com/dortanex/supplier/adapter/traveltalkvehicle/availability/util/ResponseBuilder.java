/*
 * Turns a DorneFen vehicle availability response into a TransIT QuoteResponse, with one available
 * VehicleHire service and one Quote for each supplier vehicle that matches the requested service.
 * A static initializer loads every XML mapping once, and all methods then only read that shared
 * state. createQuoteResponseFromDorneFenResponse filters vehicles with isVehicleMatchTheRequest,
 * builds each service with createAvailable and prices it through createQuote and addCosts.
 * addCosts picks a contracted rate through the rental term from getDurationConfigurationForClient
 * and getRates, then adds surcharges, fees and distance bands; when no mapped daily rate applies
 * it uses the DorneFen total instead.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.supplier.adapter.traveltalkvehicle.availability.VehicleURIUtility;
import com.dortanex.supplier.adapter.traveltalkvehicle.utilities.BookViaUtility;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.flight.Airport;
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
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.dortanex.transit._2008a.vehicle.VehicleMileageTravelledCondition;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dornefen.wscaravail.OTAVehAvailRateRQ;
import com.dornefen.wscaravail.OTAVehAvailRateRS;
import com.dornefen.wscaravail.RentalRate;
import com.dornefen.wscaravail.VehAvail;
import com.dornefen.wscaravail.VehAvailCore;
import com.dornefen.wscaravail.VehAvailCoreStatus;
import com.dornefen.wscaravail.VehRentalCore;
import com.dornefen.wscaravail.VehVendorAvail;
import com.dornefen.wscaravail.Vehicle;
import com.dornefen.wscaravail.VehicleTransmissionType;
import com.dornefen.wscaravail.Vendor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

/**
 * Utility for building TransIT availability responses from DorneFen responses.
 */
public class ResponseBuilder
{
    /** Metadata mapper for mapping dornefen vehicle classes to TranstIT. */
    private static ObjectMap vehicleDetailMapper;

    /** Metadata mapper containing contracted rates. */
    private static ObjectMap rateMapper;

    /** Metadata mapper containing one way fees. */
    private static ObjectMap oneWayFeeMapper;

    /** Metadata mapper containing duration mappings. */
    private static ObjectMap durationMapper;

    /** Metadata mapper containing surcharges. */
    private static ObjectMap additionalCharges;

    /** Metadata mapper containing includedCharges. */
    private static ObjectMap additionalChargesIncluded;

    /** Metadata mapper for mapping Travel Talk vendor codes to DortaNex vendor URI. */
    private static SupplierConceptMapper vendorUriMapper;

    /** Metadata mapper for mapping Travel Talk vehicle sizes to TransIT vehicle sizes. */
    private static SupplierConceptMapper vehicleSizeMapper;

    /** Metadata mapper for mapping Travel Talk vehicle transmission type to TransIT vehicle transmission type. */
    private static SupplierConceptMapper vehicleTransmissionMapper;
    
    /** Logger for this class. */
    private static final Logger logger;

    /**
     * Load metadata.
     */
    static
    {
        // Each ObjectMap load sits in its own try block, so any exception from reading or parsing
        // a mapping resource fails class initialisation with a RuntimeException. The JVM then
        // reports later uses of the class as a failed initialisation, so the mappings are in
        // effect mandatory.
        try
        {
            // Vehicle details are read through the TransIT JAXB context because createAvailable
            // reads their entries back as Car objects keyed by vendor code and trimmed vendor car
            // type.
            vehicleDetailMapper = ObjectMapFactory
                    .getInstance()
                    .createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/vehicleDetailMappings.xml"),
                            TransITJAXBContext.getContext());
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load vehicle details", e);
        }
        try
        {
            // Rate entries are read back as Quote objects keyed by supplier, supplier car class,
            // rental term and corporate URI. getRates turns their cost components into the
            // DAILY_RATE, ONE_WAY_FEE, FREE_KMS and PER_KM_RATE entries.
            rateMapper = ObjectMapFactory.getInstance().createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/rateMappings.xml"),
                    TransITJAXBContext.getContext());
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load rates", e);
        }
        try
        {
            // One-way fees are read back as FixedCost lists keyed only by vendor code, in
            // addAdditionalCharges, whenever pick-up and return locations differ.
            oneWayFeeMapper = ObjectMapFactory.getInstance().createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/oneWayFeeMappings.xml"),
                    TransITJAXBContext.getContext());
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load rates", e);
        }
        try
        {
            // Duration bounds are plain Integer lists, so no JAXB context is passed. The resource
            // is resolved through RequestBuilder's class loader. getDurationConfigurationForClient
            // reads them per supplier, term and company.
            durationMapper = ObjectMapFactory.getInstance().createObjectMap(RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/durationMapping.xml"),
                    null);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load duration mapping file.");
        }
        try
        {
            // Surcharge values are Double entries keyed by supplier, company, charge type and,
            // optionally, location. getSurcharge reads them.
            additionalCharges = ObjectMapFactory.getInstance().createObjectMap(
                    RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/additionalCharges.xml"), null);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load additional changer mapping file.");
        }
        try
        {
            // Inclusion flags are Boolean entries keyed only by supplier and charge type. A charge
            // is applied only where this map holds true for it.
            additionalChargesIncluded = ObjectMapFactory.getInstance().createObjectMap(
                    RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/additionalChargesIncluded.xml"), null);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load additional changer included mapping file.");
        }
        
        // The three concept mappers translate supplier codes into TransIT values. Callers in this
        // class accept a mapping only when it yields exactly one value. These calls sit outside
        // any try block, so an unchecked exception here also fails class initialisation.
        vendorUriMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/vendorUriMappings.xml", ResponseBuilder.class.getClassLoader());
        vehicleSizeMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/vehicleSizeMappings.xml", ResponseBuilder.class.getClassLoader());
        vehicleTransmissionMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/vehicleTransmissionMappings.xml", ResponseBuilder.class.getClassLoader());
        
        // As a static final field, the logger must be assigned exactly once in this block, so
        // nothing above it can log.
        logger = Logger.getLogger(ResponseBuilder.class.getName());
    }

    /**
     * The response message builder.
     * 
     * @param serviceAvailabilityGroup The TransIT Service Availability request group used to build the response attributes and nodes.
     * @param response The DorneFen response used to construct the main vehicle elements of the response.
     * @param credentialInfo A credential info object used to populate corporate information.
     * @param request The original request to DorneFen.
     * @param airportIataCodes A map of airport IATA codes used to distinguish between airport and branch surcharges.
     * @return Constructed QuoteResponse object that contains all data that will be in the response.
     * @throws RuntimeException Cost contructing component failed. 
     */
    public static QuoteResponse createQuoteResponseFromDorneFenResponse(ServiceAvailabilityGroup serviceAvailabilityGroup, OTAVehAvailRateRS response, CredentialInfo credentialInfo,
            OTAVehAvailRateRQ request, Map<String, Airport> airportIataCodes) throws RuntimeException
    {
        // There are three outcomes: a success marker yields quotes for the matching vehicles, an
        // error list yields one SupplierException per error, and anything else yields a single
        // generic SupplierException. In all three cases the request group is attached to the
        // response at the end.
        QuoteResponse quoteResponse = new QuoteResponse();
        
        // The success marker is checked first. A response carrying both a success marker and
        // errors takes this path, and its errors are not reported.
        if (null != response && null != response.getSuccess())
        {
            if (response.getVehAvailRSCore() != null)
            {
                // When the core is present, the code requires its vendor availability list and
                // each vendor's vehicle list to be present as well, because neither is
                // null-checked.
                for (VehVendorAvail vehVendorAvail : response.getVehAvailRSCore().getVehVendorAvails().getVehVendorAvail())
                {
                    for (VehAvail vehicle : vehVendorAvail.getVehAvails().getVehAvail())
                    {
                        // Only vehicles with the AVAILABLE status become services and quotes.
                        // Every other status value is skipped without logging.
                        if (!vehicle.getVehAvailCore().getStatus().equals(VehAvailCoreStatus.AVAILABLE))
                        {
                            continue;
                        }
                        
                        Service requested = serviceAvailabilityGroup.getRequested();
                        
                        // The match check returns false for any service that is not a
                        // VehicleBasedTransit, so the cast in the next statement is reached only
                        // when it holds.
                        if (isVehicleMatchTheRequest(requested, vehicle))
                        {
                            // We have an available vehicle - add it to the response
                            Service available = createAvailable((VehicleBasedTransit)requested , vehicle, response.getVehAvailRSCore().getVehRentalCore(), vehVendorAvail.getVendor());
                            // The new service is appended to the caller's group object. Because
                            // the same group is attached to the response, each quote's service
                            // also appears in the response's availability.
                            serviceAvailabilityGroup.getAvailable().add(available);
                            
                            // Add the quote.
                            quoteResponse.getQuote().add(createQuote(available, vehicle, credentialInfo, vehVendorAvail.getVendor(), response.getVehAvailRSCore().getVehRentalCore(), request, airportIataCodes));
                        }
                    }
                }
            }
        }
        else if (null != response && response.getErrors() != null && response.getErrors().getError().size() > 0) // Report each supplier error.
        {
            SupplierException supplierException;
            // Each supplier error becomes its own SupplierException, carrying the error text and
            // the fixed DorneFen supplier URI, in the order of the response.
            for (com.dornefen.wscaravail.Error error : response.getErrors().getError())
            {
                supplierException = new SupplierException();
                supplierException.setDetails(error.getValue());
                supplierException.setSupplier("http://www.dornefen.com/cars");
                
                quoteResponse.getSupplierException().add(supplierException);
            }
        }
        else
        {
            // This branch covers a null response, and also a response with no success marker whose
            // error list is absent or empty.
            SupplierException supplierException = new SupplierException();
            supplierException.setDetails("DorneFen availability failed.");
            supplierException.setSupplier("http://www.dornefen.com/cars");
            quoteResponse.getSupplierException().add(supplierException);
        }
        
        // The group is attached even on failure. A failed response therefore still carries the
        // request, with no available services added by this call.
        quoteResponse.getAvailability().add(serviceAvailabilityGroup);
        
        return quoteResponse;
    }

    /**
     * Decides whether a vehicle is the same as the requested vehicle.
     * 
     * @param service The requested service.
     * @param vehicle The vehicle option available.
     * @return Whether the vehicle's transmission and class match the request.
     */
    private static boolean isVehicleMatchTheRequest(Service service, VehAvail vehicle)
    {
        // The request restricts the match only on the fields it sets. A missing transmission or
        // industry class matches any vehicle. When a requested field is set but the supplier value
        // is missing or cannot be mapped to exactly one TransIT value, the vehicle is rejected.
        if (!(service instanceof VehicleBasedTransit))
        {
            return false;
        }        

        VehicleBasedTransit vService = (VehicleBasedTransit)service;

        // The requested vehicle must be a Car, or this cast throws a ClassCastException.
        Car car = (Car) vService.getVehicle();

        if (car.getTransmission() != null)
        {
            VehicleTransmissionType transmission = vehicle.getVehAvailCore().getVehicle().getTransmissionType();

            if (transmission == null)
            {
                return false;
            }
            
            // A mapping that returns zero or several values is treated as unmappable, so an
            // ambiguous supplier transmission never counts as a match.
            Collection<String> vehicleTransmissionTypes = vehicleTransmissionMapper.mapToDortanexDomain(transmission.value());
            
            if (vehicleTransmissionTypes == null || vehicleTransmissionTypes.size() != 1)
            {
                logger.log(Level.WARNING, "Can't map from DorneFen vehicle transmission '" + transmission.value() + "' to TransIT transmission type.");
                return false;
            }
            
            // The requested enum's string value is compared with the single mapped string, so the
            // two must use the same TransIT spelling.
            if (!car.getTransmission().value().equals(vehicleTransmissionTypes.iterator().next()))
            {
                return false;
            }
        }

        // Only the industry class takes part in matching. A provider-specific class on the request
        // is not compared.
        if (car.getClazz() != null && car.getClazz().getIndustryClass() != null)
        {            
            // A supplier vehicle without a class cannot be checked against the requested class, so
            // it is rejected.
            if (vehicle.getVehAvailCore().getVehicle().getVehClass() == null)
            {
                return false;    
            }
            
            String vehicleSize = vehicle.getVehAvailCore().getVehicle().getVehClass().getSize();
            Collection<String> vehicleSizes = vehicleSizeMapper.mapToDortanexDomain(vehicleSize);
            
            if (vehicleSizes == null || vehicleSizes.size() != 1)
            {
                logger.log(Level.WARNING, "Can't map from DorneFen vehicle size '" + vehicleSize + "' to TransIT vehicle size.");
                return false;                
            }
            
            if (!car.getClazz().getIndustryClass().value().equals(vehicleSizes.iterator().next()))
            {
                return false;
            }
        }
        
        return true;
        
    }

    /**
     * Builds one quote per matched vehicle and links it to the available service by wrapping that
     * service as the quote's service element. The id and URI come from fresh random UUIDs, so two
     * calls for the same vehicle give different identifiers. Costs are added before the rate
     * source, as the comment below explains.
     */
    private static Quote createQuote(Service service, VehAvail vehicle, CredentialInfo credentialInfo,
            Vendor vendor, VehRentalCore vehRentalCore, OTAVehAvailRateRQ otaVehAvailRateRQ, Map<String, Airport> airportIataCodes) throws RuntimeException
    {
        Quote quote = new Quote();
        ObjectFactory objectFactory = new ObjectFactory();
        quote.getService().add(objectFactory.createQuoteService(service));
        quote.setId("quote:" + UUID.randomUUID());
        quote.setUri("uri:" + UUID.randomUUID());
        
        PaymentIndicator paymentIndicator = new PaymentIndicator();
        // Every quote offers a single settlement option: the credit card mechanism.
        paymentIndicator.setMechanism("http://en.wikipedia.org/wiki/Credit_card");
        quote.getSettlementOption().add(paymentIndicator);
        
        quote.setSource("http://www.dornefen.com/cars");
        // The book-via URI comes from the credential's corporate info, so credentialInfo must be
        // non-null.
        quote.getBookVia().add(BookViaUtility.getSupplierUri(credentialInfo.getCorporateInfo()));
        
        VehAvailCore vehAvailCore = vehicle.getVehAvailCore();
        // Costs are added before the rate source. addCosts needs the vendor and rental core to
        // choose between mapped contract rates and the DorneFen total.
        addCosts(quote, vehAvailCore, vendor, vehRentalCore, credentialInfo, airportIataCodes);
   
        quote.setRateSource(createRateSource(vehicle, credentialInfo, otaVehAvailRateRQ));
        
        return quote;
    }

    /**
     * Copies each non-null qualifier field of the first rental rate into a metadata statement
     * under its own DorneFen predicate, always in the same order. The credential's rate type, URI
     * and corporate info are set whether or not a qualifier exists.
     */
    private static RateSource createRateSource(VehAvail vehicle, CredentialInfo credentialInfo, OTAVehAvailRateRQ otaVehAvailRateRQ)
    {
        RateSource rateSource = new RateSource();
        
        // At least one rental rate is required, or get(0) throws IndexOutOfBoundsException. Any
        // further rental rates are ignored.
        RentalRate rentalRate = vehicle.getVehAvailCore().getRentalRate().get(0);
        
        if (rentalRate.getRateQualifier() != null)
        {
            if(rentalRate.getRateQualifier().getRateCategory() != null)
            {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/RateCategory");
                meta.setValue(rentalRate.getRateQualifier().getRateCategory());
                rateSource.getMeta().add(meta);
            }
            if(rentalRate.getRateQualifier().getRateQualifier() != null)
            {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/RateQualifier");
                meta.setValue(rentalRate.getRateQualifier().getRateQualifier());
                rateSource.getMeta().add(meta);
            }
            if(rentalRate.getRateQualifier().getTravelPurpose() != null)
            {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/TravelPurpose");
                meta.setValue(rentalRate.getRateQualifier().getTravelPurpose());
                rateSource.getMeta().add(meta);
            }
            if(rentalRate.getRateQualifier().getRatePeriod() != null)
            {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/RatePeriod");
                // Rate period is an enum, so its value() string is stored rather than the enum
                // itself.
                meta.setValue(rentalRate.getRateQualifier().getRatePeriod().value());
                rateSource.getMeta().add(meta);
            }
            if(rentalRate.getRateQualifier().getVendorRateID() != null)
            {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/VendorRateID");
                meta.setValue(rentalRate.getRateQualifier().getVendorRateID());
                rateSource.getMeta().add(meta);
            }
            // The corporate discount number comes from the original request, not the response. It
            // is added only inside the qualifier block, so it is dropped when the response's rate
            // carries no qualifier.
            if(otaVehAvailRateRQ.getVehAvailRQCore() != null && otaVehAvailRateRQ.getVehAvailRQCore().getRateQualifier() != null && otaVehAvailRateRQ.getVehAvailRQCore().getRateQualifier().getCorpDiscountNmbr() != null)
            {
                EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
                meta.setPredicate("http://www.dornefen.com/RateQualifier/CorporateDiscountNumber");
                meta.setValue(otaVehAvailRateRQ.getVehAvailRQCore().getRateQualifier().getCorpDiscountNmbr());
                rateSource.getMeta().add(meta);
            }            
        }
       
        rateSource.setRateType(credentialInfo.getRateType());
        rateSource.setCredential(credentialInfo.getUri());
        rateSource.setRateOwner(credentialInfo.getCorporateInfo());        
        return rateSource;
    }

    /**
     * The pricing path is chosen only when both pick-up and return times are present. When either
     * is missing, neither path runs and the basic rental cost keeps its ZAR currency with no
     * amount. The main fixed cost is always the first cost component of the quote, and any
     * distance component follows it.
     */
    @SuppressWarnings("unchecked")
    private static void addCosts(Quote quote, VehAvailCore vehAvailCore, Vendor vendor, VehRentalCore vehRentalCore, CredentialInfo credentialInfo, Map<String, Airport> airportIataCodes) throws RuntimeException
    {
        // The base fixed cost goes into the quote before its amount is known. Its amount is set
        // later, either from the mapped daily rate plus additional charges, or from the DorneFen
        // total.
        FixedCost mainFixedCost = new FixedCost();
        mainFixedCost.setDescription("Basic rental charge");
        mainFixedCost.setClassification("http://en.wikipedia.org/wiki/Fixed_cost");
        Cost mainCost = new Cost();
        // ZAR is the currency of every mapped-rate cost. Only the DorneFen fallback replaces it.
        mainCost.setCurrency("ZAR");
        mainFixedCost.setCost(mainCost);
        quote.getCostComponent().add(mainFixedCost);
        
        // Check if which rate to use
        if (vehRentalCore.getReturnDateTime() != null && vehRentalCore.getPickUpDateTime() != null)
        {
            // The raw millisecond difference serves only to decide whether the rental is a whole
            // number of days. The day count itself comes from the Duration below.
            long differenceBetweenDays = vehRentalCore.getReturnDateTime().toGregorianCalendar().getTimeInMillis() - vehRentalCore.getPickUpDateTime().toGregorianCalendar().getTimeInMillis();
            
            Duration d = SchemaDateTimeUtility.calculateDuration(vehRentalCore.getReturnDateTime(), vehRentalCore.getPickUpDateTime());
            
            int duration;
        
            // 86,400,000 ms is one day. Any part day is charged as a full day: if the Duration
            // reports 3 days and 4 hours, the remainder is non-zero and duration becomes 4, while
            // exactly 72 hours gives 3.
            if (differenceBetweenDays % 86400000 == 0)
            {                
                duration = d.getDays();
            }
            else
            {
                duration = d.getDays() + 1;
            }
            
            // This flag is set only once a DAILY_RATE entry is found. It is the sole switch
            // between the mapped-rate path and the DorneFen fallback below.
            boolean hasRates = false;
            
            // We get the mapped rates
            Map<String, CostComponent> rates = getRates(duration, vendor.getCode(), vehAvailCore.getVehicle().getVendorCarType(), credentialInfo.getCorporateInfo());
            
            // Mapped rates are used only when a rental term applies and a DAILY_RATE entry exists.
            // Otherwise hasRates stays false and the DorneFen price is used.
            if (rates != null)
            {
                // Get the daily rate
                FixedCost dailyRate = getDailyRate(rates);
            
                if (dailyRate != null)
                {
                    hasRates = true;
                    
                    // The net component is the daily rate times the day count, rounded half-up to
                    // cents. For example, 350.00 × 4 gives 1400.00.
                    BigDecimal totalDailyRental = dailyRate.getCost().getAmount().multiply(new BigDecimal(duration));
                    BigDecimal totalFixedRate = null;
                    
                    Cost cNett = new Cost();
                    cNett.setCurrency("ZAR");
                    cNett.setAmount(totalDailyRental.setScale(2, RoundingMode.HALF_UP));
                    cNett.setCostComponentType("http://en.wikipedia.org/wiki/Net_(economics)");
                    mainCost.getComponent().add(cNett);
                    
                    // The same product is kept unrounded as the main amount. addAdditionalCharges
                    // uses it as the base for every percentage charge and then overwrites it with
                    // the full total.
                    totalFixedRate = dailyRate.getCost().getAmount().multiply(new BigDecimal(duration)); 
                    
                    // Set the base amount calculated from the amount in the mapping file and not the Travel Talk rate
                    mainCost.setAmount(totalFixedRate);
                    
                    // Add all additional charges
                    addAdditionalCharges(airportIataCodes, mainCost, vendor.getCode(), vehRentalCore.getPickUpLocation().getLocationCode(), vehRentalCore.getReturnLocation().getLocationCode(), credentialInfo.getCorporateInfo());
                    
                    // Distance charges apply unless the vehicle has unlimited kilometres.
                    boolean unlimitedKms = false;
                    
                    if (!unlimitedKms)
                    {
                        // The PER_KM_RATE entry's component is cast to PerUnitCost. Either a flat
                        // per-km component or the chargeable band of the distance variable cost
                        // uses it.
                        PerUnitCost distancePerKmCost = null;
                        ConditionalCost perKmRate = getPerKmRate(rates);
                        if (perKmRate != null)
                        {
                            distancePerKmCost = (PerUnitCost)perKmRate.getCostComponent();
                        }
                        // getFreeKMS never returns null. Without a FREE_KMS entry it returns a new
                        // ConditionalCost with no conditions, which routes pricing into the branch
                        // below.
                        ConditionalCost freeKms = getFreeKMS(rates);
        
                        // Without free kilometres only the per km charge applies.
                        if (freeKms.getCondition().isEmpty() && distancePerKmCost != null)
                        {
                            // With no free allowance, the per-km charge becomes a standalone quote
                            // component and its mileage condition is not carried over.
                            quote.getCostComponent().add(distancePerKmCost);
                        }
                        else // Free kilometres, optionally followed by a per km charge
                        {
                            // This branch runs when a free allowance exists, and also when neither
                            // a free allowance nor a per-km rate is mapped. In the second case the
                            // variable cost holds only a zero-cost variant with no condition.
                            VariableCost variableCost = new VariableCost();
                            variableCost.setDescription("Additional Distance Charge");
                            variableCost.setClassification("http://en.wikipedia.org/wiki/Mileage");
                
                            // Distance included (inside max rental distance) [free]
                            ConditionalCost conditionalCostKmIncluded = new ConditionalCost();
                            
                            // freeKms contains the max number of free km's
                            // If we have a free km's condition
                            if (freeKms != null && !freeKms.getCondition().isEmpty())
                            {
                                // getRates stores FREE_KMS only when the first condition is a
                                // VehicleMileageTravelledCondition, so this cast holds and only
                                // that first condition is used.
                                VehicleMileageTravelledCondition vehicleMileageTravelledCondition = (VehicleMileageTravelledCondition)freeKms.getCondition().get(0);
                                
                                VehicleMileageTravelledCondition freeKmsCondition = new VehicleMileageTravelledCondition();
                                double maxDistance = vehicleMileageTravelledCondition.getMaxDistance();

                                // A minDays of zero or less marks the allowance as per day, so it
                                // is scaled by the day count: 200 km with minDays 0 over 4 days
                                // gives 800 free km. A positive minDays keeps the allowance as a
                                // total for the whole rental.
                                if (vehicleMileageTravelledCondition.getMinDays() <= 0)
                                {
                                    maxDistance = maxDistance * duration;
                                }
                                
                                // The scaled values go into a fresh condition, so the mapping
                                // entry that later calls read is not scaled in place.
                                freeKmsCondition.setMinDistance(vehicleMileageTravelledCondition.getMinDistance());
                                freeKmsCondition.setMaxDistance(maxDistance);
                                freeKmsCondition.setUnit("km");
                                freeKmsCondition.setMinDays(vehicleMileageTravelledCondition.getMinDays());
                                
                                conditionalCostKmIncluded.getCondition().add(freeKmsCondition);
                            }             
                                            
                            // The included distance band is priced at 0 ZAR per km. Its single
                            // condition gives the band's limits.
                            PerUnitCost perUnitCost = new PerUnitCost();
                            perUnitCost.setDescription("Additional Distance Charge");
                            perUnitCost.setUnit("km");
                            Cost distanceChargesCost = new Cost();
                            distanceChargesCost.setCurrency("ZAR");
                            distanceChargesCost.setAmount(new BigDecimal(0));
                            perUnitCost.setCost(distanceChargesCost);
                            conditionalCostKmIncluded.setCostComponent(perUnitCost);
                            
                            variableCost.getVariant().add(conditionalCostKmIncluded);                            
        
                            // Distance excluded. (outside max rental distance) [pay for]
                            // If perKmRate is null we have free kms, but no kms after.
                            if (perKmRate != null)
                            {
                                // The chargeable band begins just beyond the free allowance and
                                // ends at the per-km rate's own maximum distance.
                                ConditionalCost conditionalCostKmNotIncluded = new ConditionalCost();
                                
                                VehicleMileageTravelledCondition payableKmsCondition = new VehicleMileageTravelledCondition();
                                                                    
                                // Min distance is Max free distance from condition
                                if (freeKms != null && !freeKms.getCondition().isEmpty())
                                {
                                    VehicleMileageTravelledCondition vehicleMileageTravelledCondition = (VehicleMileageTravelledCondition)freeKms.getCondition().get(0);
                                    
                                    // freeKms contains the max number of free km's
                                    // If we have a free km's condition
                                    double minDistance = vehicleMileageTravelledCondition.getMaxDistance();
    
                                    if (vehicleMileageTravelledCondition.getMinDays() <= 0)
                                    {
                                        minDistance = minDistance * duration;
                                    }
                                    
                                    payableKmsCondition.setMinDistance(minDistance + 1);
                                }
                                
                                // getRates stores PER_KM_RATE only when its first condition is a
                                // VehicleMileageTravelledCondition, so this cast holds.
                                payableKmsCondition.setMaxDistance(((VehicleMileageTravelledCondition)perKmRate.getCondition().get(0)).getMaxDistance());
                                
                                payableKmsCondition.setUnit("km");      
                                conditionalCostKmNotIncluded.getCondition().add(payableKmsCondition);
                                
                                conditionalCostKmNotIncluded.setCostComponent(distancePerKmCost);
                                
                                variableCost.getVariant().add(conditionalCostKmNotIncluded);
                            }
                            
                            // The variable cost is added after the main fixed cost and carries the
                            // free band first, then the chargeable band when there is one.
                            quote.getCostComponent().add(variableCost);
                        }
                    }
                }
            }
            
            // Fallback when no mapped daily rate applies: the DorneFen rate total is used in its
            // own currency, and no additional charges are added.
            if (!hasRates)
            {
                // DorneFen base price
                double totalCharge = vehAvailCore.getTotalCharge().getRateTotalAmount();
                // The fallback runs when no rental term matches, when no rates are mapped, or when
                // the mapped rates lack a daily rate. It also adds no distance or surcharge
                // components.
                String currencyCode = vehAvailCore.getTotalCharge().getCurrencyCode();
                // The DorneFen amount is divided by 100 before use. For example, 123450 becomes
                // 1234.5.
                mainCost.setAmount(BigDecimal.valueOf((totalCharge / 100)));
                // The DorneFen currency replaces the default ZAR, so fallback amounts may come in
                // any currency the supplier returns.
                mainCost.setCurrency(currencyCode);
            }
        }
    }

    /**
     * Add additional charges to the main cost and add an additional cost component with the separated cost.
     * 
     * @param airportIataCodes Airport IATA codes used to tell airport from branch pick-up locations.
     * @param baseCostComponent The main cost for the vehicle hire.
     * @param vendorCode The vendor code.
     * @param fromLocationCode From location code.
     * @param toLocationCode To location code.
     * @param companyUri The corporate URI.
     */
    public static void addAdditionalCharges(Map<String, Airport> airportIataCodes, Cost baseCostComponent, String vendorCode, String fromLocationCode,
            String toLocationCode, String companyUri)
    {
        // Surcharges and the levy are computed from the amount on baseCostComponent, which is not
        // updated until the end. Percentages therefore apply to the pre-charge base and do not
        // compound: on 1400.00, a 0.1 airport rate adds 140.00 and a 0.01 levy adds 14.00, not
        // 15.40. baseCostComponent must already carry an amount, and airportIataCodes must be
        // non-null.
        BigDecimal baseCost = baseCostComponent.getAmount();
        
        // Check that this is an airport
        boolean fromAirport = airportIataCodes.containsKey(fromLocationCode);
        // Only the pick-up location decides whether the airport or branch surcharge applies. The
        // return location plays no part in that choice.
        logger.log(Level.FINE, fromLocationCode + " an airport: " + fromAirport);
        
        // Set additional airport charges
        if (fromAirport)
        {
            // A surcharge applies only when the vendor flags it as included in the base fare. A
            // missing flag counts as false, so nothing is added.
            if (isAirportSurchargeIncluced(vendorCode))
            {
                // The rate is looked up for the pick-up location first, then as the vendor and
                // company default, and is zero when neither exists.
                BigDecimal airportChargePercentage = getAirportSurcharge(vendorCode, companyUri, fromLocationCode);
                logger.log(Level.FINE, "airport charge: " + airportChargePercentage);
                
                // The mapped value is multiplied straight into the base, so it acts as a fraction:
                // 0.1 on 1400.00 gives 140.00.
                BigDecimal fromCharges = baseCostComponent.getAmount().multiply(airportChargePercentage);
                Cost cost = new Cost();
                cost.setCurrency("ZAR");
                // The component is rounded to cents, while the running total adds the unrounded
                // charge. The total can therefore differ from the sum of the rounded components by
                // part of a cent.
                cost.setAmount(fromCharges.setScale(2, RoundingMode.HALF_UP));
                cost.setCostComponentType("http://en.wikipedia.org/wiki/vehicle/AirportSurcharge");
                baseCostComponent.getComponent().add(cost);

                baseCost = baseCost.add(fromCharges);
            }
        }
        // Set additional branch charges
        else
        {
            if (isBranchSurchargeIncluded(vendorCode))
            {
                // The branch rate is looked up like the airport rate, with a location-specific
                // value first, then the default, then zero.
                BigDecimal branchChargePercentage = getBranchSurcharge(vendorCode, companyUri, fromLocationCode);
                
                BigDecimal fromCharges = baseCostComponent.getAmount().multiply(branchChargePercentage);
                Cost cost = new Cost();
                cost.setCurrency("ZAR");
                cost.setAmount(fromCharges.setScale(2, RoundingMode.HALF_UP));
                cost.setCostComponentType("http://en.wikipedia.org/wiki/vehicle/BranchSurcharge");
                baseCostComponent.getComponent().add(cost);

                baseCost = baseCost.add(fromCharges);
            }
        }
        
        // Set transaction fees        
        if (isTransactionFeeIncluded(vendorCode))
        {
            // The transaction fee is a flat amount, not a percentage, and has no per-location
            // value.
            BigDecimal transactionFee = getTransactionFee(vendorCode, companyUri);
            logger.log(Level.FINE, "transaction charge: " + transactionFee);
            
            Cost transactionFeeCost = new Cost();
            transactionFeeCost.setCurrency("ZAR");
            transactionFeeCost.setAmount(transactionFee.setScale(2, RoundingMode.HALF_UP));
            transactionFeeCost.setCostComponentType("http://en.wikipedia.org/wiki/Transaction_fee");
            baseCostComponent.getComponent().add(transactionFeeCost);

            baseCost = baseCost.add(transactionFee);
        }

        // Set Tourism Levy
        if (isTourismLevyIncluded(vendorCode))
        {
          BigDecimal tourismLevy = getTourismLevy(vendorCode, companyUri);
          // The mapped levy rate is turned into an amount on the original base alone, without the
          // surcharges already added, and it has no per-location value.
          tourismLevy = baseCostComponent.getAmount().multiply(tourismLevy);
          logger.log(Level.FINE, "tourism Levy: " + tourismLevy);
          Cost tourismLevyCost = new Cost();
          tourismLevyCost.setCurrency("ZAR");
          tourismLevyCost.setAmount(tourismLevy.setScale(2, RoundingMode.HALF_UP));
          tourismLevyCost.setCostComponentType("http://en.wikipedia.org/wiki/Tourism_Levy");
          baseCostComponent.getComponent().add(tourismLevyCost);
          
          baseCost = baseCost.add(tourismLevy);
        }
        
        // Calculate one way fees.
        if (!fromLocationCode.equals(toLocationCode))
        {
            // A one-way fee depends only on the vendor code, not on the company or the locations,
            // and only the first mapped fee is used. The ONE_WAY_FEE entry that getRates builds is
            // not read here.
            List<FixedCost> oneWayFees = oneWayFeeMapper.get(FixedCost.class, vendorCode);
            
            if (oneWayFees != null && !oneWayFees.isEmpty())
            {
                FixedCost oneWayFee = oneWayFees.get(0);
                Cost oneWayCost = new Cost();
                oneWayCost.setCurrency("ZAR");
                oneWayCost.setAmount(oneWayFee.getCost().getAmount().setScale(2, RoundingMode.HALF_UP));
                oneWayCost.setCostComponentType("http://en.wikipedia.org/wiki/Location");
                baseCostComponent.getComponent().add(oneWayCost);

                // The fee is added to the total unrounded, just like the percentage charges.
                baseCost = baseCost.add(oneWayFee.getCost().getAmount());
            }
        }
        
        // The running total is written back once, after all charges have been computed from the
        // original base.
        baseCostComponent.setAmount(baseCost);
    }

    /**
     * Lookup cost components by rates.
     * 
     * @param duration Duration of the hire.
     * @param supplier The supplier.
     * @param supplierCarClass The supplier car class.
     * @param corporateUri The corporate URI.
     * @return Rates components found.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, CostComponent> getRates(int duration, String supplier, String supplierCarClass, String corporateUri) throws RuntimeException
    {
        // The rental term is chosen first. With no term, the method logs at SEVERE level and
        // returns null. With a term but no mapped quotes, it returns null without logging. The
        // result is keyed by classification, and a later component of the same kind overwrites an
        // earlier one, so the last match wins.
        String rentalTerm = getDurationConfigurationForClient(duration, supplier, corporateUri);
        
        if (rentalTerm != null)
        {
            List<Quote> quotes = rateMapper.get(Quote.class, supplier, supplierCarClass, rentalTerm, corporateUri);
            if (quotes != null)
            {
                HashMap<String, CostComponent> rates = new HashMap<String, CostComponent>();
                for (Quote quote : quotes)
                {                    
                    for (CostComponent c : quote.getCostComponent())
                    {
                        // A daily rate is recognised by its average-daily-rate classification URI
                        // alone. getDailyRate later casts it to FixedCost.
                        if ("http://en.wikipedia.org/wiki/Average_daily_rate".equals(c.getClassification()))
                        {
                            rates.put("DAILY_RATE", c);
                        }
                        else if ("http://en.wikipedia.org/wiki/Location".equals(c.getClassification()))
                        {
                            rates.put("ONE_WAY_FEE", c);
                        }
                        else if ("http://en.wikipedia.org/wiki/Mileage".equals(c.getClassification()))
                        {
                            // Components classified as mileage must be VariableCost, or this cast
                            // throws a ClassCastException.
                            VariableCost mileageCost = (VariableCost)c;
                            
                            for (ConditionalCost conditionalCost : mileageCost.getVariant())
                            {
                                // Only variants whose first condition is a mileage condition are
                                // kept, which is what makes the condition casts in addCosts hold.
                                if (!conditionalCost.getCondition().isEmpty() && conditionalCost.getCondition().get(0) instanceof VehicleMileageTravelledCondition)
                                {
                                    PerUnitCost perUnitCost = (PerUnitCost)conditionalCost.getCostComponent();
                                    // A variant with zero cost is the free allowance, and any
                                    // other amount is the per-km charge. doubleValue() makes 0.00
                                    // count as zero too.
                                    if (perUnitCost.getCost().getAmount().doubleValue() == 0)
                                    {
                                        rates.put("FREE_KMS", conditionalCost);
                                    }
                                    else
                                    {
                                        rates.put("PER_KM_RATE", conditionalCost);
                                    }
                                }
                            }    
                        }
                    }
                }
                // The map can be empty when the quotes carry no recognised components. addCosts
                // then finds no daily rate and falls back to the DorneFen total.
                return rates;
            }
        }
        else
        {
            logger.log(Level.SEVERE, "No rental term configuration exists for client: " + corporateUri);
        }
        
        return null;
    }

    /**
     * The DAILY_RATE entry must be a FixedCost, or this cast throws a ClassCastException. Without
     * the entry, null sends addCosts to its fallback.
     */
    private static FixedCost getDailyRate(Map<String, CostComponent> rates)
    {
        if (rates.containsKey("DAILY_RATE"))
        {
            return (FixedCost)rates.get("DAILY_RATE");
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns null when there is no per-km entry. addCosts reads that as free kilometres with no
     * charge beyond them, or as no distance charge at all.
     */
    private static ConditionalCost getPerKmRate(Map<String, CostComponent> rates)
    {
        if (rates.containsKey("PER_KM_RATE"))
        {
            ConditionalCost conditionalCost = (ConditionalCost)rates.get("PER_KM_RATE");
            return conditionalCost;
        }
        else
        {
            return null;
        }
    }

    /**
     * Never returns null. A missing entry yields a new ConditionalCost with no conditions, which
     * addCosts checks with isEmpty.
     */
    private static ConditionalCost getFreeKMS(Map<String, CostComponent> rates)
    {
        ConditionalCost freeKmsRate = new ConditionalCost();
        
        if (rates.containsKey("FREE_KMS"))
        {
            freeKmsRate = (ConditionalCost)rates.get("FREE_KMS");
        }
        
        return freeKmsRate;
    }

    /**
     * The requested time frame and locations are copied onto a new VehicleHire. The provider comes
     * from the vendor's code, code context and name, and the vehicle details come from the
     * mapping, with gaps filled from the DorneFen vehicle. A failed or empty detail lookup falls
     * back to an empty Car, so a service is always returned.
     */
    private static Service createAvailable(VehicleBasedTransit requested, VehAvail vehicle, VehRentalCore vehRentalCore, Vendor vendor)
    {
        VehicleHire vehicleBasedTransit = new VehicleHire();
        // One UUID serves both the service id and the vehicle URI, so the two stay paired.
        String serviceId = UUID.randomUUID().toString();
        vehicleBasedTransit.setId("service:" + serviceId);
        vehicleBasedTransit.setUri(VehicleURIUtility.generateVehicleUri(serviceId));
        vehicleBasedTransit.setTimeFrame(requested.getTimeFrame());
        vehicleBasedTransit.setFrom(requested.getFrom());
        vehicleBasedTransit.setTo(requested.getTo());
        
        ServiceProvider sp = new ServiceProvider();
        IndustryIdentifier iiCRS = new IndustryIdentifier();
        iiCRS.setIdentificationScheme("http://en.wikipedia.org/wiki/Computer_reservations_system");
        iiCRS.setIdentifier(vendor.getCode());
        sp.getIndustryIdentifier().add(iiCRS);
        
        IndustryIdentifier iiCRSCC = new IndustryIdentifier();
        iiCRSCC.setIdentificationScheme("http://en.wikipedia.org/wiki/Computer_reservations_system/CodeContext");
        iiCRSCC.setIdentifier(vendor.getCodeContext());
        sp.getIndustryIdentifier().add(iiCRSCC);
        
        sp.setName(vendor.getValue());
        
        // A provider URI on the request takes precedence over the mapping. A mapped URI is used
        // only when the request names no provider.
        if (requested.getServiceProvider() != null)
        {
            sp.setUri(requested.getServiceProvider().getUri());
        }
        else
        {
            Collection<String> vendorUris = vendorUriMapper.mapToDortanexDomain(vendor.getCode());
            
            // Zero or several mapped URIs are logged, and the provider is left without a URI
            // rather than given a guess.
            if (vendorUris == null || vendorUris.size() != 1)
            {
                logger.log(Level.WARNING, "Can't map from DorneFen vendor '" + vendor.getCode() + "' to TransIT vendor URI.");
            }            
            else
            {            
                sp.setUri(vendorUris.iterator().next());
            }
        }
        
        vehicleBasedTransit.setServiceProvider(sp);
        
        Vehicle veh = vehicle.getVehAvailCore().getVehicle();
        
        Car car = null;
        
        // Get vehicle details
        try
        {
            logger.log(Level.FINE, "Lookup up vehicle details for vendor '" + vendor.getCode() + "' car type '" + veh.getVendorCarType() + "'");
            // The vendor car type is trimmed before the lookup. A null car type throws here and is
            // caught below, so the vehicle falls back to an empty Car.
            List<Car> matchingCars = vehicleDetailMapper.get(Car.class, vendor.getCode(), veh.getVendorCarType().trim()); 
            
            if (matchingCars == null || matchingCars.isEmpty())
            {
                logger.log(Level.WARNING, "No vehicle details found for vendor " + vendor.getCode() + "' car type '" + veh.getVendorCarType() + "'");
                car = new Car();
            }
            else
            {
                // Only the first mapped Car is used, and the steps below fill in whatever it
                // leaves unset.
                car = matchingCars.get(0);
            }
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "Failed to get vehicle details", e);
            
            car = new Car();
        }
        
        // Fill in the blanks
        if (car.getName() == null)
        {
            if (veh.getVehMakeModel() != null)
            {
                // Upper-casing makes the "REFER TO" check case-insensitive. Any name with that
                // prefix is replaced by "N/A".
                if (veh.getVehMakeModel().getName().toUpperCase().startsWith("REFER TO"))
                {
                    car.setName("N/A");
                }
                else 
                {
                    car.setName(veh.getVehMakeModel().getName());
                }
            }
            else
            {
                car.setName("N/A");
            }
        }

        if (car.getDescription() == null)
        {
            // The description falls back to the supplier's vehicle category, so VehType must be
            // present whenever the mapped car has no description.
            car.setDescription(veh.getVehType().getVehicleCategory());
        }
        
        // Air conditioning is added only when the mapped car lists no amenities and the supplier
        // flags it, so mapped amenities are never extended.
        if ((car.getAmenity() == null || car.getAmenity().isEmpty()) && vehicle.getVehAvailCore().getVehicle().isAirConditionInd())
        {
            car.getAmenity().add("http://en.wikipedia.org/wiki/Air_conditioning");
        }
            
        if (car.getTransmission() == null)
        {
            // A transmission that cannot be mapped returns null, which leaves the car's
            // transmission unset.
            car.setTransmission(mapVehicleTransmissionType(vehicle.getVehAvailCore().getVehicle().getTransmissionType()));
        }

        // A mapped class is reused so its other fields survive. Otherwise a new class is built and
        // attached below.
        CarClass carClass = null;
        if (car.getClazz() == null)
        {
            carClass = new CarClass();
        }
        else
        {
            carClass = car.getClazz();           
        }
        
        // The industry class is set from the supplier size only when the mapping left it unset,
        // using the same exactly-one mapping rule as the match check.
        if (carClass.getIndustryClass() == null && vehicle.getVehAvailCore().getVehicle().getVehClass() != null)
        {
            String vehicleSize = vehicle.getVehAvailCore().getVehicle().getVehClass().getSize();
            Collection<String> vehicleSizes = vehicleSizeMapper.mapToDortanexDomain(vehicleSize);
            
            if (vehicleSizes == null || vehicleSizes.size() != 1)
            {
                logger.log(Level.WARNING, "Can't map from DorneFen vehicle size '" + vehicleSize + "' to TransIT vehicle size.");
            }            
            else
            {            
                String s = vehicleSizes.iterator().next();
                carClass.setIndustryClass(IndustryCarClass.fromValue(s));
            }
        }
        
        
        // The provider specific class always comes from the DorneFen vehicle and replaces any
        // mapped value.
        carClass.setProviderSpecificClass(veh.getVendorCarType());
        // This attaches the class even when it was newly created above, which the new class needs
        // in order to reach the car.
        car.setClazz(carClass);
        
        vehicleBasedTransit.setVehicle(car);
        
        return vehicleBasedTransit;
    }

    /**
     * Maps a DorneFen transmission type to a TransIT transmission.
     * 
     * @param transmission The DorneFen transmission type, may be null.
     * @return The mapped transmission, or null if it can't be mapped.
     */
    private static Transmission mapVehicleTransmissionType(VehicleTransmissionType transmission)
    {
        // A null transmission yields null, and so does one that maps to zero or several values.
        // createAvailable then leaves the car's transmission unset.
        if (transmission == null)
        {
            return null;
        }
        
        Collection<String> vehicleTransmissionTypes = vehicleTransmissionMapper.mapToDortanexDomain(transmission.value());
        
        if (vehicleTransmissionTypes == null || vehicleTransmissionTypes.size() != 1)
        {
            logger.log(Level.WARNING, "Can't map from DorneFen vehicle transmission '" + transmission.value() + "' to TransIT transmission type.");
        }
        else
        {
            return Transmission.fromValue(vehicleTransmissionTypes.iterator().next());
        }
        
        return null;
    }

    /**
     * Finds the configured rental term that the duration falls into.
     * 
     * @param duration The rental duration in days.
     * @param supplier The supplier code.
     * @param company The corporate URI.
     * @return The rental term key, or null if none matches.
     */
    private static String getDurationConfigurationForClient(int duration, String supplier, String company)
    {
        // Check DAY_RENTAL interval.
        if (durationMapper.get(Integer.class, supplier, "DAY_RENTAL", company) != null && duration <= durationMapper.get(Integer.class, supplier, "DAY_RENTAL", company).get(0))
        {
            // Terms are tried in the order day, short, medium, long, and the first match wins, so
            // overlapping ranges resolve to the earlier term. The day term uses only an upper
            // bound at index 0. With day [1], short [2, 6], medium [7, 27] and long [28], a
            // duration of 1 gives DAY_RENTAL.
            return "DAY_RENTAL";
        }
        // Check SHORT_TERM_RENTAL interval.
        else if (durationMapper.get(Integer.class, supplier, "SHORT_TERM_RENTAL", company) != null && duration >= durationMapper.get(Integer.class, supplier, "SHORT_TERM_RENTAL", company).get(0) 
                && duration <= durationMapper.get(Integer.class, supplier, "SHORT_TERM_RENTAL", company).get(1))
        {
            // The short term needs two bounds, a minimum at index 0 and a maximum at index 1, both
            // inclusive. With short [2, 6], a duration of 4 lands here.
            return "SHORT_TERM_RENTAL";
        }
        // Check MEDIUM_TERM_RENTAL interval.
        else if (durationMapper.get(Integer.class, supplier, "MEDIUM_TERM_RENTAL", company) != null && duration >= durationMapper.get(Integer.class, supplier, "MEDIUM_TERM_RENTAL", company).get(0) 
                && duration <= durationMapper.get(Integer.class, supplier, "MEDIUM_TERM_RENTAL", company).get(1))
        {
            // The medium term uses the same inclusive pair of bounds as the short term. With
            // medium [7, 27], a duration of 14 lands here.
            return "MEDIUM_TERM_RENTAL";
        }
        // Check LONG_TERM_RENTAL interval.
        else if (durationMapper.get(Integer.class, supplier, "LONG_TERM_RENTAL", company) != null && duration >= durationMapper.get(Integer.class, supplier, "LONG_TERM_RENTAL", company).get(0))
        {
            // The long term uses only a lower bound at index 0. With long [28], a duration of 30
            // lands here.
            return "LONG_TERM_RENTAL";
        }
        // No matching duration configurations found.
        else
        {
            // A duration that falls in a gap between configured ranges, or a supplier and company
            // pair with no configuration, returns null. getRates then logs this and addCosts uses
            // the DorneFen total.
            return null;
        }
    }

    /**
     * Airport surcharges can differ by pick-up location and fall back to the supplier and company
     * default.
     */
    private static BigDecimal getAirportSurcharge(String supplierCode, String companyUri, String locationCode)
    {
        return getSurcharge("AIRPORT_SURCHARGE", supplierCode, companyUri, locationCode);
    }

    /**
     * Branch surcharges use the same location-first lookup as airport surcharges.
     */
    private static BigDecimal getBranchSurcharge(String supplierCode, String companyUri, String locationCode)
    {
        return getSurcharge("BRANCH_SURCHARGE", supplierCode, companyUri, locationCode);
    }

    /**
     * Passing a null location sends the lookup straight to the supplier and company default.
     */
    private static BigDecimal getTransactionFee(String supplierCode, String companyUri)
    {
        return getSurcharge("TRANSACTION_FEE", supplierCode, companyUri, null);
    }
    
    /**
     * Like the transaction fee, the levy has only a supplier and company default.
     */
    private static BigDecimal getTourismLevy(String supplierCode, String companyUri)
    {
      return getSurcharge("TOURISM_LEVY", supplierCode, companyUri, null);
    }
    
    
    /**
     * The lookup has two levels: a location-specific value first, then the default keyed by
     * supplier, company and charge type, and zero when neither exists. The recursion is at most
     * one call deep, because a null location takes the default branch. BigDecimal.valueOf uses the
     * double's decimal string form, so 0.1 stays exactly 0.1.
     */
    private static BigDecimal getSurcharge(String chargeType, String supplierCode, String companyUri, String locationCode)
    {
        // No location given, so use the default charge.
        if (locationCode == null)
        {
            List<Double> anyCharge = additionalCharges.get(Double.class, supplierCode, companyUri, chargeType);
            if (anyCharge != null && !anyCharge.isEmpty())
            {
                return BigDecimal.valueOf(anyCharge.get(0));
            }
            else
            {
                return BigDecimal.ZERO;
            }
        }
        else // Use the location's charge, falling back to the default charge.
        {
            List<Double> locationCharge = additionalCharges.get(Double.class, supplierCode, companyUri, chargeType, locationCode);
            if (locationCharge != null && !locationCharge.isEmpty())
            {
                return BigDecimal.valueOf(locationCharge.get(0));
            }
            else
            {
                return getSurcharge(chargeType, supplierCode, companyUri, null);
            }            
        }
    }
    
    /**
     * Whether a charge applies depends only on the supplier, not on the company.
     */
    private static boolean isAirportSurchargeIncluced(String supplierCode)
    {
        return includedChargeInBaseFare("AIRPORT_SURCHARGE", supplierCode);
    }

    private static boolean isBranchSurchargeIncluded(String supplierCode)
    {
        return includedChargeInBaseFare("BRANCH_SURCHARGE", supplierCode);
    }

    private static boolean isTransactionFeeIncluded(String supplierCode)
    {
        return includedChargeInBaseFare("TRANSACTION_FEE", supplierCode);
    }
    
    private static boolean isTourismLevyIncluded(String supplierCode)
    {
      return includedChargeInBaseFare("TOURISM_LEVY", supplierCode);
    }

    /**
     * A missing entry means the charge is not applied. Only the first mapped flag counts.
     */
    private static boolean includedChargeInBaseFare(String chargeType, String supplierCode)
    {
        List<Boolean> anyCharge = additionalChargesIncluded.get(Boolean.class, supplierCode, chargeType);
        if (anyCharge != null && !anyCharge.isEmpty())
        {
            return anyCharge.get(0);
        }
        else
        {
            return false;
        }
    }
}
