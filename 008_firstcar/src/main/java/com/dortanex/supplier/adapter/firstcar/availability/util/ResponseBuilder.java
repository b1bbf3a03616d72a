/*
 * Turns the supplier's quote result into a QuoteResponse. If the result carries any error text,
 * the response gets a single SupplierException and no quotes. Otherwise each car marked available
 * becomes a new VehicleHire service, which is appended to the caller's availability group and
 * wrapped in a Quote with costs, a rate source and settlement options. The group is attached to
 * the response in both cases. Vehicle sizes map through a concept mapper loaded once from a
 * classpath file, while settlement options load on the first quote built and are reused after
 * that.
 */
package com.dortanex.supplier.adapter.firstcar.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.firstcar.availability.VehicleURIUtility;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transit._2008a.Capacity;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.Persons;
import com.dortanex.transit._2008a.payment.ConditionalCost;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.PerUnitCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.payment.VariableCost;
import com.dortanex.transit._2008a.rental.CarClass;
import com.dortanex.transit._2008a.rental.IndustryCarClass;
import com.dortanex.transit._2008a.rental.Transmission;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.vehicle.VehicleMileageTravelledCondition;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.nordalix.availability.Car;
import za.co.nordalix.availability.CostComponent;
import za.co.nordalix.availability.ShowQuote;

public class ResponseBuilder {

	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
	private static EventContextProducer eventContextProducer = EventContextProducerFactory.getInstance().getEventContextProducer();
	/**
	 * Built once when the class loads and shared by every call. It maps a trimmed supplier
	 * category to the transit model's size values.
	 */
	private static SupplierConceptMapper vehicleSizeMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/vehicleSizeMappings.xml", ResponseBuilder.class.getClassLoader());
	/**
	 * Stays null until the first createQuote loads it from mappings/settlementOptions.xml. Later
	 * quotes reuse the loaded instance.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;
	
	/**
	 * Mutates the passed group by appending each available service, and returns it inside the
	 * response. Services and quotes are added in the same order, one pair per bookable car, and
	 * each quote wraps the same service object that the group receives.
	 */
	public static QuoteResponse createQuoteResponseFromFirstCarResponse(ServiceAvailabilityGroup serviceAvailabilityGroup, ShowQuote result, CredentialInfo credentialInfo, Map<String, String> supplierCodeForLocation)
	{
		QuoteResponse quoteResponse = new QuoteResponse();
		
		if((result.getError()!= null && !result.getError().equals("")) || (result.getErrors()!= null && !result.getErrors().isEmpty()) || (result.getErrorDetail()!= null && !result.getErrorDetail().equals("")))
		{
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.nordalix.co.za");
			
			// Only one error source is reported, in this order: the errors list, then the error
			// string, then the error detail. For example, a result with both a list and an error
			// string reports only the list.
			if(result.getErrors()!= null && !result.getErrors().isEmpty())
			{
				supplierException.setDetails("FirstCar availability failed with errors: " + result.getErrors());
				logger.log(Level.SEVERE, "Can't transform from FirstCar response: " + result.getErrors());
			}
			else if(result.getError()!= null && !result.getError().equals(""))
			{
				supplierException.setDetails("FirstCar availability failed with error: " + result.getError());
				logger.log(Level.SEVERE,"Can't transform from FirstCar response: " +  result.getError() );
			}
			else if(result.getErrorDetail()!= null && !result.getErrorDetail().equals(""))
			{
				supplierException.setDetails("FirstCar availability failed with error: " + result.getErrorDetail());
				logger.log(Level.SEVERE,"Can't transform from FirstCar response: " +  result.getErrorDetail() );
			}
			
			quoteResponse.getSupplierException().add(supplierException);
		}
		else
		{
			
			if(result.getCars()!= null && result.getCars().getCar()!= null && !result.getCars().getCar().isEmpty())
			{
				for(Car vehicle : result.getCars().getCar())
				{
					// Cars whose availability enum or value is null, "No" or "On Request" are
					// skipped. Any other value counts as bookable.
					if(vehicle.getAvailable()!= null && vehicle.getAvailable().value()!= null && (!vehicle.getAvailable().value().equals("No") && !vehicle.getAvailable().value().equals("On Request")))
					{
	
						// The requested service must be a VehicleHire, or the cast throws. It is
						// re-read for each car but is the same object each time.
						VehicleHire requestedService = (VehicleHire)serviceAvailabilityGroup.getRequested();
						Service available = ResponseBuilder.createAvailable(requestedService,vehicle, supplierCodeForLocation);
						serviceAvailabilityGroup.getAvailable().add(available);
	
						quoteResponse.getQuote().add(createQuote(available,credentialInfo,vehicle,result));
					}
				}
			}
			else
				logger.log(Level.SEVERE, "No results returned ??" );
			
		}

		quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		
		return quoteResponse;
	}
	
	/**
	 * Each call draws a new UUID that is shared by the id and the URI, so the same car gets
	 * different identifiers on each search. Time frame and end points come from the request when
	 * there is one, and stay unset when it is null.
	 */
	private static Service createAvailable(VehicleHire requested, Car vehicle, Map<String, String> supplierCodeForLocation)
	{
		VehicleHire vehicleHireTransIT = new VehicleHire();
		String serviceId = UUID.randomUUID().toString();
		vehicleHireTransIT.setId("vehicle_" + serviceId);
		vehicleHireTransIT.setUri(VehicleURIUtility.generateVehicleUri(serviceId));
		if(requested!= null)
		{
			vehicleHireTransIT.setTimeFrame(requested.getTimeFrame());
			vehicleHireTransIT.setFrom(requested.getFrom());
			vehicleHireTransIT.setTo(requested.getTo());
		}

		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri("http://www.nordalix.co.za");
		serviceProvider.setName("FirstCar");
		vehicleHireTransIT.setServiceProvider(serviceProvider);

		com.dortanex.transit._2008a.rental.Car car = new com.dortanex.transit._2008a.rental.Car();
		if(vehicle.getCarName()!= null && !vehicle.getCarName().equals(""))
			car.setName(vehicle.getCarName());
		
		if(vehicle.getTransmission()!= null)
			mapTransmission(car,vehicle);

		CarClass carClass = new CarClass();
		if(vehicle.getCategory()!= null && !vehicle.getCategory().equals(""))
		{
			// The mapped size is used only when exactly one value comes back; no match or several
			// matches leave the industry class unset. A value that IndustryCarClass.fromValue
			// rejects is logged and also leaves it unset, without stopping the build.
			Collection<String> vehicleSizes = vehicleSizeMapper.mapToDortanexDomain(new String[]{vehicle.getCategory().trim()});

			if(vehicleSizes!=null && vehicleSizes.size()==1){
				try{
					carClass.setIndustryClass(IndustryCarClass.fromValue(vehicleSizes.iterator().next()));
				}catch(Exception e){
					logger.severe("Unable to map a First Car vehicle size to a transIT industry car class");
				}
			}
		}
		
		if(vehicle.getSipp()!= null && !vehicle.getSipp().equals(""))
			carClass.setProviderSpecificClass(vehicle.getSipp().trim());
		
		if(vehicle.getGroup()!= null && !vehicle.getGroup().equals(""))
		{
			IndustryIdentifier carGroupIndustryIdentifier = new IndustryIdentifier();
			carGroupIndustryIdentifier.setIdentificationScheme("http://www.dortanex.com/car_group");
			carGroupIndustryIdentifier.setIdentifier(vehicle.getGroup().trim());
			
			carClass.getIndustryIdentifier().add(carGroupIndustryIdentifier);
			
			car.setClazz(carClass);
		}

		Capacity capacity = new Capacity();
		Persons passengers = new Persons();
		// The passenger text is parsed by new BigInteger, so a null or non-numeric count throws
		// here and aborts the whole response.
		passengers.setGroupSize(new BigInteger(vehicle.getPassengers()));
		capacity.setContain(passengers);
		car.setCapacity(capacity);
		
		mapAmenities(car, vehicle);
		vehicleHireTransIT.setVehicle(car);

		return vehicleHireTransIT;
	}
	
	/**
	 * Uses an exact, case-sensitive match on the two known values. Any other text leaves the
	 * transmission unset.
	 */
	private static void mapTransmission(com.dortanex.transit._2008a.rental.Car car, Car vehicle)
	{
		if(vehicle.getTransmission().equals("Auto"))
			car.setTransmission(Transmission.AUTOMATIC);
		else if(vehicle.getTransmission().equals("Manual"))
			car.setTransmission(Transmission.MANUAL);
		
	}
	
	/**
	 * Matching ignores case. Unrecognised amenities are dropped, and the airbag entry expands into
	 * two amenity URIs, one for frontal and one for side airbags.
	 */
	private static void mapAmenities(com.dortanex.transit._2008a.rental.Car car, Car vehicle)
	{
		if(vehicle.getAmenities() != null)
		{
			for(String amenity : vehicle.getAmenities().getAmenity())
			{
				if(amenity.equalsIgnoreCase("radio")){
					car.getAmenity().add("http://en.wikipedia.org/wiki/Compact_Disc_player");
				}else if(amenity.equalsIgnoreCase("power steering")){
					car.getAmenity().add("http://en.wikipedia.org/wiki/Power_Steering");
				}else if(amenity.equalsIgnoreCase("Aircon")){
					car.getAmenity().add("http://en.wikipedia.org/wiki/Air_conditioning");
				}else if(amenity.equalsIgnoreCase("Dual Airbags")){
					car.getAmenity().add("http://en.wikipedia.org/wiki/Airbag#Frontal_airbag");
					car.getAmenity().add("http://en.wikipedia.org/wiki/Airbag#Side_airbag");
				}else if(amenity.equalsIgnoreCase("ABS")){
					car.getAmenity().add("http://en.wikipedia.org/wiki/Anti-lock_braking_system");
				}
			}
		}
		
	}

	private static void formatAmenities(com.dortanex.transit._2008a.rental.Car car, Car vehicle)
	{
		for(String amenity : car.getAmenity())
		{
			car.getAmenity().add(amenity);
		}
	}

	/**
	 * The service is added before the settlement lookup because that lookup reads the services
	 * back from the quote. The id and URI use separate UUIDs. A failure to load or query
	 * settlement options is rethrown unchecked and aborts the whole response, unlike rental-charge
	 * failures, which are only logged.
	 */
	private static Quote createQuote(Service availableService, CredentialInfo credentialInfo, Car vehicle, ShowQuote response) throws NumberFormatException {
		Quote quote = new Quote();

		ObjectFactory objectFactory = new ObjectFactory();
		quote.getService().add(objectFactory.createQuoteService(availableService));

		quote.setId("quote:" + UUID.randomUUID());
		quote.setUri("uri:" + UUID.randomUUID());
		
		quote.setSource("http://www.nordalix.co.za");
		quote.getBookVia().add("http://www.nordalix.co.za");
		
		addCosts(quote,vehicle,response);
		
		quote.setRateSource(createRateSource(vehicle,credentialInfo));

		GregorianCalendar now = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);


		// If loading fails, the field stays null, so the next quote tries again. The failure still
		// surfaces as a RuntimeException.
		if (settlementOptionsUtility == null) {
			try {
				InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}

		try {
			// Unwraps the Service values from the JAXBElement list filled above. The event context
			// combines them with the current clock time.
			Collection<Service> services = JAXBElementUtility.getObjectsByType(Service.class, quote.getService());
			List<PaymentIndicator> settlementOptions = settlementOptionsUtility.getSettlementOptions(credentialInfo.getCorporateInfo(), "http://www.nordalix.co.za", eventContextProducer.createQuoteEventContext(now, services));

			// An empty result only logs a warning, and the quote is returned without settlement
			// options.
			if (!settlementOptions.isEmpty()) {
				quote.getSettlementOption().addAll(settlementOptions);
			} else {
				logger.warning(String.format("No settlement options found for client %s, quote time %tc ", credentialInfo.getCorporateInfo(), now));
			}

		} catch (Exception e) {
			throw new RuntimeException("Failed to determine settlement options", e);
		}

		quote.setTermsAndConditionsOfAcceptance("http://www.firstcarrental.co.za/terms.aspx");

		return quote;
	}

	/**
	 * Adds up to three cost entries: the estimated rental charge, a one-way location fee, and a
	 * distance term chosen from the included-km text.
	 */
	private static void addCosts(Quote quote, Car vehicle, ShowQuote response) {
		
		if(vehicle.getRate()!= null && vehicle.getRate().getTotalCost() != null)
		{
			// A missing cost breakdown or an unparsable component amount throws inside this try.
			// The quote then keeps no rental charge, and only the log records it.
			try{
			FixedCost mainFixedCost = new FixedCost();
			mainFixedCost.setDescription("Estimated rental charge");
			mainFixedCost.setClassification("http://en.wikipedia.org/wiki/Fixed_cost");

			Cost mainCost = new Cost();
			mainFixedCost.setCost(mainCost);


			mainCost.getComponent().addAll(addingCostComponents(vehicle.getRate().getCurrency(),vehicle.getRate().getCostBreakdown().getCostComponent()));
			mainCost.setCurrency(vehicle.getRate().getCurrency());
			// The amount is the rounded sum of the components just added. For example, 350.50 and
			// 120.255 total 470.755, which becomes 470.76.
			mainCost.setAmount(calculateTotalCostOfComponents(mainCost));

			quote.getCostComponent().add(mainFixedCost);
			}catch(Exception e)
			{
				logger.log(Level.SEVERE, "No rate exist for car group: " + vehicle.getGroup() + " for Firstcar", e);
			}
		}
		

		// One-way text other than empty or "FREE" must parse as a decimal. A NumberFormatException
		// is not caught here and aborts the response. The currency is always ZAR.
		if(response.getOneWay()!= null && !response.getOneWay().equals("")  && !response.getOneWay().equals("FREE"))
		{
			
			FixedCost locationFixedCost = new FixedCost();
			locationFixedCost.setDescription("Location cost");

			Cost locationCharge = new Cost();
			
			locationCharge.setCurrency("ZAR");
			locationCharge.setAmount(new BigDecimal(response.getOneWay()));
			locationCharge.setCostComponentType("http://en.wikipedia.org/wiki/Sundry");
			
			locationFixedCost.setCost(locationCharge);
			
			quote.getCostComponent().add(locationFixedCost);
		}
		
		// A match on "Unlimited Km", ignoring case, adds an open-ended condition from 0 km to
		// infinity. Any other non-null text takes the next branch, and a null value adds no
		// distance term.
		if(vehicle!= null && vehicle.getRate()!= null && vehicle.getRate().getIncludedKmPerDay()!= null && vehicle.getRate().getIncludedKmPerDay().equalsIgnoreCase("Unlimited Km"))
		{
			ConditionalCost unlimitedKmCost = new ConditionalCost();
			unlimitedKmCost.setDescription("Unlimited kilometers");
			unlimitedKmCost.setClassification("http://en.wikipedia.org/wiki/Mileage");
			
			VehicleMileageTravelledCondition condition = new VehicleMileageTravelledCondition();
			condition.setMinDistance(0.0);
			condition.setMaxDistance(Double.POSITIVE_INFINITY);
			condition.setUnit("km");
			unlimitedKmCost.getCondition().add(condition);
			
			quote.getCostComponent().add(unlimitedKmCost);
		}
		else if(vehicle!= null && vehicle.getRate()!= null && vehicle.getRate().getIncludedKmPerDay()!= null && !vehicle.getRate().getIncludedKmPerDay().equalsIgnoreCase("Unlimited Km"))
		{
			// Adds a per-km variant of 1.02 ZAR under a 0 to 100 km condition. Those figures are
			// fixed and do not depend on the included-km text the supplier sent.
			VariableCost variableCost = new VariableCost();
			variableCost.setDescription("Additional Distance Charge");
			variableCost.setClassification("http://en.wikipedia.org/wiki/Mileage");
			
			VehicleMileageTravelledCondition condition = new VehicleMileageTravelledCondition();
			condition.setMinDistance(0.0);
			condition.setMaxDistance(new Double("100"));
			condition.setUnit("km");
			
			PerUnitCost perUnitCost = new PerUnitCost();
			perUnitCost.setDescription("Additional Distance Charge");
			perUnitCost.setClassification("http://en.wikipedia.org/wiki/Mileage");
			perUnitCost.setUnit("km");
	
			Cost distanceChargesCost = new Cost();
			distanceChargesCost.setCurrency("ZAR");
			distanceChargesCost.setAmount(new BigDecimal("1.02"));
			
			perUnitCost.setCost(distanceChargesCost);
			
			ConditionalCost conditionalCostKmIncluded = new ConditionalCost();
			conditionalCostKmIncluded.getCondition().add(condition);
			conditionalCostKmIncluded.setCostComponent(perUnitCost);
			
			
			variableCost.getVariant().add(conditionalCostKmIncluded);		
			
			quote.getCostComponent().add(variableCost);
		}
			
	}

	/**
	 * Each field is set only when its source is present and non-empty, and a null credential is
	 * tolerated. The vehicle itself must be non-null. The rate type is PRIVATE in every case.
	 */
	private static RateSource createRateSource(Car vehicle, CredentialInfo credentialInfo)
	{
		RateSource rateSource = new RateSource();
		if(vehicle.getRate()!= null && vehicle.getRate().getPackageRef()!= null && !vehicle.getRate().getPackageRef().equals(""))
			rateSource.setRateCode(vehicle.getRate().getPackageRef());
		if(credentialInfo != null && credentialInfo.getUri()!= null && !credentialInfo.getUri().equals(""))
			rateSource.setCredential(credentialInfo.getUri());
		if(credentialInfo != null && credentialInfo.getCorporateInfo()!= null && !credentialInfo.getCorporateInfo().equals(""))		
			rateSource.setRateOwner(credentialInfo.getCorporateInfo());
	
		rateSource.setRateType(RateType.PRIVATE);
		return rateSource;
	}

	/**
	 * Components with a null or empty amount, or a null name, are skipped. Other amounts must
	 * parse as BigDecimal, or the exception reaches the catch in addCosts. Names other than the
	 * three known ones keep their amount but get no component type. Every cost takes the rate's
	 * currency.
	 */
	private static List<Cost> addingCostComponents(String currency, List<CostComponent>  costComponents){
		List<Cost> costs = new ArrayList<Cost>();
		for(CostComponent costComponent : costComponents){
			if(costComponent.getAmount() !=null && !costComponent.getAmount().equals("") && costComponent.getName() != null){
				Cost cost = new Cost();
				cost.setCurrency(currency);
				cost.setAmount(new BigDecimal(costComponent.getAmount()));

				if (costComponent.getName().equals("Base rental cost")) {
					cost.setCostComponentType("http://en.wikipedia.org/wiki/Net_(economics)");
				} else if (costComponent.getName().equals("Contract Fee")){
					cost.setCostComponentType("http://en.wikipedia.org/wiki/vehicle/ContractFee");
				} else if(costComponent.getName().equals("Airport Surcharge")) {
					cost.setCostComponentType("http://en.wikipedia.org/wiki/vehicle/AirportSurcharge");
				}
				costs.add(cost);
			}
			
		}
		
		return costs;
	}

	/**
	 * Starts at zero and adds each component, so an empty list gives 0.00. The result is rounded
	 * half-up to two places; for example, 10.005 plus 5 gives 15.005, which becomes 15.01.
	 */
	private static BigDecimal calculateTotalCostOfComponents(Cost cost)
	{
		BigDecimal totalCost = new BigDecimal("0.0");
		
		for (Cost c : cost.getComponent())
		{
			totalCost = totalCost.add(c.getAmount());
		}
		
		totalCost = totalCost.setScale(2, RoundingMode.HALF_UP);
		
		return totalCost;
	}


}
