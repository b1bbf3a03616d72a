/*
 * Turns a supplier's GetEstimate reply into a quote response: a success flag of "1" leads to one
 * available vehicle hire and one priced quote, and anything else leads to a supplier exception or
 * to nothing. createQuoteResponseFromZalvedorResponse drives the work: createAvailable builds the
 * service (time frame, provider, car with fleet details and mapped classes), then createQuote
 * wraps it with costs from addCosts, a rate source, an expiry and settlement options. addCosts
 * reads the rental amounts and parses the free-text Note1 field for per-km and free-km figures.
 * The mappers, fleet provider and event producer are shared statics, and the settlement utility is
 * created on first use and then reused.
 */
package com.dortanex.supplier.adapter.zalvedor.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.zalvedor.availability.VehicleURIUtility;
import com.dortanex.supplier.adapter.zalvedor.fleet.FleetDetailsProvider;
import com.dortanex.supplier.adapter.zalvedor.fleet.impl.FleetDetailsProviderImpl;
import com.dortanex.supplier.adapter.zalvedor.util.CarGroup;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.ConditionalCost;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.PerUnitCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.payment.VariableCost;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.CarClass;
import com.dortanex.transit._2008a.rental.IndustryCarClass;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleMileageTravelledCondition;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.XMLGregorianCalendar;

import org.tempuri.GetEstimateOutput;
import org.tempuri.GetEstimateOutputData;

public class ResponseBuilder {

	/**
	 * Loaded once, when the class loads, from a classpath mapping file. It maps the trimmed
	 * supplier car type code to industry car class values, and createAvailable accepts the result
	 * only when exactly one value comes back.
	 */
	private static SupplierConceptMapper carGroupMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/carGroupMappings.xml",
					RequestBuilder.class.getClassLoader());

	/**
	 * Maps the same trimmed car type code to a provider-specific class name. When no single
	 * mapping exists, createAvailable uses the raw code.
	 */
	private static SupplierConceptMapper providerSpecificMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/providerSpecificMapper.xml",
					RequestBuilder.class.getClassLoader());

	/**
	 * Stays null until the first quote is built. createQuote then loads it from the settlement
	 * options resource and reuses it for every later quote.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility = null;

	/**
	 * One shared provider serves every call. It supplies the transmission and amenities for a car
	 * type code.
	 */
	private final static FleetDetailsProvider fleetDetailsProvider = new FleetDetailsProviderImpl();

	private final static Logger logger = Logger.getLogger(ResponseBuilder.class
			.getName());

	/**
	 * Builds the quote event context that the settlement options lookup needs.
	 */
	private static EventContextProducer eventContextProducer =
	EventContextProducerFactory.getInstance().getEventContextProducer();

	/**
	 * Converts an Zalvedor GetEstimate response to a DortaNex quote
	 * response
	 * 
	 * @param zalvedorAvailabilityResponse
	 *            the response to convert from
	 * @return the transformed quote response
	 * @precondition none
	 * @postcondition none
	 */
	public static QuoteResponse createQuoteResponseFromZalvedorResponse(
			ServiceAvailabilityGroup requestedServicesWithAvailabilityFields,
			CredentialInfo credentials,
			GetEstimateOutput zalvedorAvailabilityResponse, CarGroup carGroup) {

		// The response ends up with one of three contents: an availability group and a quote, a
		// supplier exception, or nothing at all when the supplier reports that the vehicle is not
		// available.
		QuoteResponse quoteResponse = new QuoteResponse();

		// The success flag is compared as the exact string "1", so values such as " 1" or "true"
		// go to the error branch.
		if (zalvedorAvailabilityResponse.getData() != null
				&& zalvedorAvailabilityResponse.getData().getSuccess() != null
				&& zalvedorAvailabilityResponse.getData().getSuccess()
						.equals("1")) {

			GetEstimateOutputData response = zalvedorAvailabilityResponse
					.getData();

			// The requested service must be a VehicleHire. Any other type throws
			// ClassCastException, which is not caught here.
			VehicleHire requestedService = (VehicleHire) requestedServicesWithAvailabilityFields
					.getRequested();

			// Only NumberFormatException is caught, and it comes from parsing amounts in
			// createQuote. The RuntimeException from the settlement lookup, and errors from
			// reading the first participant, pass through to the caller.
			try {
				com.dortanex.transit._2008a.Service available = createAvailable(
						requestedService, response);
				// The available service and the group are added before createQuote runs. If
				// quoting then throws NumberFormatException, these entries stay in the response
				// next to the supplier exception.
				requestedServicesWithAvailabilityFields.getAvailable().add(
						available);
				quoteResponse.getAvailability().add(
						requestedServicesWithAvailabilityFields);
				quoteResponse.getQuote().add(
						createQuote(available, credentials, requestedService,
								response));
			} catch (NumberFormatException e) {
				logger
						.log(
								Level.SEVERE,
								"A quote for a Zalvedor service (car group '"
										+ carGroup
										+ "') could not be produced. An invalid number or amount was received from the supplier.");
				SupplierException supplierException = new SupplierException();
				supplierException
						.setDetails("A quote for a Zalvedor service (car group '"
								+ carGroup
								+ "') could not be produced: An invalid number or amount was received from the supplier.");
				supplierException.setSupplier("http://www.zalvedor.co.za");
				quoteResponse.getSupplierException().add(supplierException);
			}

		} else {

			String errorMessage = null;
			// With no data or no result message, a generic error message is used.
			if (zalvedorAvailabilityResponse.getData() != null
					&& zalvedorAvailabilityResponse.getData().getResultMsg() != null) {
				errorMessage = zalvedorAvailabilityResponse.getData()
						.getResultMsg();
			} else {
				errorMessage = "Supplier did not specify nature of error";
			}
			logger.log(
					Level.SEVERE,
					"Can not transform from Zalvedor response (for car group '"
							+ carGroup + "'): " + errorMessage);

			// if the vehicle is not available / cannot be booked, we do not
			// return an exception
			// as this is normal and can't be remedied
			if (!errorMessage.contains("is not available")) {
				SupplierException supplierException = new SupplierException();
				supplierException
						.setDetails("Zalvedor availability failed (for car group '"
								+ carGroup + "'): " + errorMessage);
				supplierException.setSupplier("http://www.zalvedor.co.za");

				quoteResponse.getSupplierException().add(supplierException);
			}
		}

		return quoteResponse;
	}
	
	/**
	 * Joins the separate year, month, day, hour and minute strings with colons and a dash, adds
	 * zero seconds, and parses the result with the matching pattern. The date is read in the JVM
	 * default time zone.
	 */
	private static XMLGregorianCalendar  getXMLDate(String year, String month, String day, String hour, String minute){
		
		String dateTimeString = year + ":" + month + ":" + day + "-" + hour + ":"+ minute + ":00";
		DateFormat df = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
		try {
			// SimpleDateFormat is lenient by default, so single-digit fields parse, and
			// out-of-range fields such as month 13 roll over into the next unit instead of
			// failing.
			Date d = df.parse(dateTimeString);
			GregorianCalendar c = new GregorianCalendar();
			c.setTime(d);
		
			return SchemaDateTimeUtility.newXMLGregorianCalendar(c);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when parsing failed, so the caller's DateTimePoint is left with a null date
		// time.
		return null;
	}

	private static com.dortanex.transit._2008a.Service createAvailable(
			VehicleHire requested, GetEstimateOutputData response) {

		VehicleHire vehicleHireTransIT = new VehicleHire();

		// A single random UUID serves both as the id suffix (vehicle_ followed by the UUID) and as
		// the input to the vehicle URI, which ties the two together.
		String serviceId = UUID.randomUUID().toString();

		vehicleHireTransIT.setId("vehicle_" + serviceId);

		vehicleHireTransIT.setUri(VehicleURIUtility.generateVehicleUri(
				serviceId));

		BoundedTimeFrame timeFrame = new BoundedTimeFrame();

		DateTimePoint pickupDateTime = new DateTimePoint();

		// Construct the dateTime object from the separate variables supplied by
		// Zalvedor's response
		pickupDateTime.setDateTime(getXMLDate(response.getStartYear(), response.getStartMonth(), response.getStartDay(), response.getStartHour(), response.getStartMin()));
		
		DateTimePoint dropOffDateTime = new DateTimePoint();

		// Construct the dateTime object from the separate variables supplied by
		// Zalvedor's response
		dropOffDateTime.setDateTime(getXMLDate(response.getEndYear(), response.getEndMonth(), response.getEndDay(), response.getEndHour(), response.getEndMin()));

		
		timeFrame.setCommence(pickupDateTime);
		timeFrame.setComplete(dropOffDateTime);

		vehicleHireTransIT.setTimeFrame(timeFrame);

		// The locations are copied from the request, because the supplier reply gives only the
		// times and not the places.
		vehicleHireTransIT.setFrom(requested.getFrom());
		vehicleHireTransIT.setTo(requested.getTo());

		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri("http://www.zalvedor.co.za");
		serviceProvider.setName("Zalvedor");
		serviceProvider.getContact(); // contact details are not filled in yet

		vehicleHireTransIT.setServiceProvider(serviceProvider);

		Car car = new Car();

		car.setDescription(response.getCarDescr());

		// A failure here, including a NullPointerException from trimming a null car type, is
		// logged and skipped. The car is then returned without transmission or amenities.
		try {
			logger.log(Level.FINE, "Retrieving fleet details for car group "
					+ response.getCarType());
			Car fleetDetails = fleetDetailsProvider
					.getRentalFleetDetail(response.getCarType().trim());

			car.setTransmission(fleetDetails.getTransmission());
			car.getAmenity().addAll(fleetDetails.getAmenity());

		} catch (Exception e) {
			logger.log(Level.SEVERE,
					"Can't get fleet details for car group "
							+ response.getCarType(), e);
		}

		CarClass carClass = new CarClass();

		// When the car type is null, no class mapping takes place. The car group identifier below
		// is still added, but with no identifier value.
		if (response.getCarType() != null) {

			Collection<String> carGroups = carGroupMapper
					.mapToDortanexDomain(new String[] { response.getCarType().trim() });

			// A result with zero or several mapped values is treated as unmappable, and the
			// industry class is left unset.
			if (carGroups != null && carGroups.size() == 1) {
				try {
					// fromValue throws when the mapped string is not a defined enum value. That is
					// logged, and the class is left without an industry class.
					carClass.setIndustryClass(IndustryCarClass
							.fromValue(carGroups.iterator().next()));
				} catch (Exception e) {
					logger.severe("Unable to map a Zalvedor vehicle size to a transIT industry car class");
				}
			} else {

				logger.log(Level.WARNING,
						"Can't map from Zalvedor vehicle size '"
								+ response.getCarType()
								+ "' to TransIT vehicle size.");

			}

			Collection<String> providerSpecificClasses = providerSpecificMapper
					.mapToDortanexDomain(new String[] { response.getCarType().trim() });
			// The mapped name is used only when there is exactly one. Otherwise the trimmed
			// supplier code itself becomes the provider-specific class.
			if (providerSpecificClasses != null
					&& providerSpecificClasses.size() == 1) {
				carClass.setProviderSpecificClass(providerSpecificClasses
						.iterator().next());
			} else {
				carClass.setProviderSpecificClass(response.getCarType().trim());
			}
		}

		IndustryIdentifier carGroupIndustryIdentifier = new IndustryIdentifier();
		carGroupIndustryIdentifier
				.setIdentificationScheme("http://www.dortanex.com/car_group");
		// The identifier holds the trimmed raw supplier code, so the original car group stays
		// visible next to any mapped classes.
		if (response.getCarType() != null) {
			carGroupIndustryIdentifier.setIdentifier(response.getCarType()
					.trim());
		}

		carClass.getIndustryIdentifier().add(carGroupIndustryIdentifier);

		car.setClazz(carClass);

		vehicleHireTransIT.setVehicle(car);

		return vehicleHireTransIT;
	}

	private static Quote createQuote(
			com.dortanex.transit._2008a.Service availableService,
			CredentialInfo credentials,
			VehicleHire requestedService,
			GetEstimateOutputData response)
			throws NumberFormatException {

		// Builds the single quote for the available service. It can throw NumberFormatException
		// from addCosts and RuntimeException from the settlement handling.
		Quote quote = new Quote();

		ObjectFactory objectFactory = new ObjectFactory();

		// The service is wrapped in a JAXB element, and it is read back later with
		// getObjectsByType to build the settlement event context.
		quote.getService().add(objectFactory.createQuoteService(availableService));

		// The id and the URI use two separate random UUIDs, so they do not share a value.
		quote.setId("quote:" + UUID.randomUUID());

		quote.setUri("uri:" + UUID.randomUUID());

		quote.setSource("http://www.zalvedor.co.za");

		quote.getBookVia().add("http://www.zalvedor.co.za");

		// All amount parsing happens in this call, which is why this method declares
		// NumberFormatException.
		addCosts(quote, response);

		// Requires at least one participant whose first entry is a Person. An empty list or a
		// different type throws, and that error is not caught by the caller.
		quote.setRateSource(createRateSource(response, credentials,
				(Person) requestedService.getParticipant().get(0)));

		// add changes now in place. The settlement event context and the warning below therefore
		// receive the expiry time, 14 minutes after the clock reading, and not the creation time.
		GregorianCalendar now = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);
		now.add(Calendar.MINUTE, 14);

		quote.setExpiry(SchemaDateTimeUtility.newXMLGregorianCalendar(now));

		// Add the settlement option to the quote.
		if( settlementOptionsUtility == null ) {
			try {
				InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility =  SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}
		// get the settlement options
		try {
			// Reads back the Service values from the JAXB-wrapped list built above, so that the
			// event context sees the quoted service.
			Collection<com.dortanex.transit._2008a.Service> services = JAXBElementUtility.getObjectsByType(com.dortanex.transit._2008a.Service.class, quote.getService());
			List<PaymentIndicator> settlementOptions = settlementOptionsUtility.getSettlementOptions(credentials.getCorporateInfo(), "http://www.zalvedor.co.za", eventContextProducer.createQuoteEventContext(now, services));

			// An empty result is not an error: a warning is logged and the quote is still returned
			// without settlement options.
			if (!settlementOptions.isEmpty()) {
				quote.getSettlementOption().addAll(settlementOptions);
			} else {
				logger.warning(String.format("No settlement options found for client %s, quote time %tc ", credentials.getCorporateInfo(), now));
			}
		} catch (Exception e) {
			// Any failure in the lookup, including a null credential field, becomes a
			// RuntimeException that passes through createQuoteResponseFromZalvedorResponse.
			throw new RuntimeException("Failed to determine settlement options",
					e);
		}


		quote
				.setTermsAndConditionsOfAcceptance("http://www.zalvedor.co.za/terms.aspx");

		return quote;
	}

	private static Cost addWindscreenAndTyreWaiver(String amount,
			String currencyCode) {

		Cost cost = new Cost();

		cost.setCurrency(currencyCode);

		cost.setAmount(new BigDecimal(amount.trim()));

		cost.setCostComponentType("http://en.wikipedia.org/wiki/Sundry");

		return cost;
	}

	private static Cost addVehicleRegistrationFee(String amount,
			String currencyCode) {

		Cost cost = new Cost();

		cost.setCurrency(currencyCode);

		cost.setAmount(new BigDecimal(amount.trim()));

		cost
				.setCostComponentType("http://en.wikipedia.org/wiki/Vehicle_registration");

		return cost;
	}

	private static Cost addLevy(String amount, String currencyCode) {

		Cost cost = new Cost();

		cost.setCurrency(currencyCode);

		cost.setAmount(new BigDecimal(amount.trim()));

		cost.setCostComponentType("http://en.wikipedia.org/wiki/Levy");

		return cost;
	}

	private static Cost addAirportSurcharge(String amount, String currencyCode) {

		Cost cost = new Cost();

		cost.setCurrency(currencyCode);

		cost.setAmount(new BigDecimal(amount.trim()));

		cost.setCostComponentType("http://en.wikipedia.org/wiki/Location");

		return cost;
	}

	private static Cost calculateVAT(String vehicleRegistrationCost,
			String locationCost, String currencyCode) {

		BigDecimal totalTaxableCost = new BigDecimal("0.0");

		if (vehicleRegistrationCost != null) {
			BigDecimal vehicleRegistration = new BigDecimal(
					vehicleRegistrationCost.trim());
			totalTaxableCost = totalTaxableCost.add(vehicleRegistration);
		}

		if (locationCost != null) {
			BigDecimal airportCost = new BigDecimal(locationCost.trim());
			totalTaxableCost = totalTaxableCost.add(airportCost);
		}

		// calculate the VAT @14%
		BigDecimal vatPercentage = new BigDecimal("0.14");
		BigDecimal vatAmount = totalTaxableCost.multiply(vatPercentage);
		vatAmount = vatAmount.setScale(2, RoundingMode.HALF_UP);

		Cost cost = new Cost();

		cost.setCurrency(currencyCode);

		cost.setAmount(vatAmount);

		cost.setCostComponentType("http://en.wikipedia.org/wiki/Value_added_tax");

		return cost;

	}

	/**
	 * Adds up the component amounts, starting from 0.0, and rounds half up to two places. For
	 * example 1200.5 + 85.255 = 1285.755 becomes 1285.76, and no components gives 0.00. The
	 * components keep their own unrounded amounts.
	 */
	private static BigDecimal calculateTotalCostOfComponents(Cost cost) {
		BigDecimal totalCost = new BigDecimal("0.0");

		for (Cost c : cost.getComponent()) {
			totalCost = totalCost.add(c.getAmount());
		}

		// round the cost half up to two decimal places
		totalCost = totalCost.setScale(2, RoundingMode.HALF_UP);

		return totalCost;

	}

	/**
	 * Matches a number followed by "p", "per" or "/" and then "km", in any letter case, with
	 * optional spaces. For example, "2.50 per km" gives 2.50 and "1.85/km" gives 1.85.
	 */
	private static Pattern DISTANCE_COST_PATTERN = Pattern.compile(
			"([0-9\\.]+)\\s*(p(er)?|/)\\s*km", Pattern.CASE_INSENSITIVE);

	/**
	 * Parse the cost per km out of Zalvedor's Note1 field info in the
	 * GetEstimateOutput.data message.
	 */
	static BigDecimal parsePerUnitCost(String perUnitDescription) {
		// Null input means there is no per-unit charge. addCosts then adds no distance cost
		// component.
		if (perUnitDescription == null) {
			return null;
		}

		Matcher m = DISTANCE_COST_PATTERN.matcher(perUnitDescription);
		// find takes the first match anywhere in the text. A match made of dots only, such as ".
		// per km", makes BigDecimal throw NumberFormatException, which the top-level method
		// reports as an invalid amount.
		if (m.find()) {
			return new BigDecimal(m.group(1));
		}

		logger
				.severe("Could not recognise any per-unit costs from supplier string: '"
						+ perUnitDescription + "'");

		return null;
	}

	/**
	 * Matches a number, then "km" or "kms", at least one whitespace character, then "free". For
	 * example, "200 kms free" gives 200, while "200 km, free" does not match because of the comma.
	 */
	private static Pattern FREE_KMS_PATTERN = Pattern.compile(
			"([0-9\\.]+)\\s*kms?\\s+free", Pattern.CASE_INSENSITIVE);

	/**
	 * Parse the number of free kilometers provided by the service.
	 */
	static BigDecimal parseFreeKms(String description) {

		if (description == null) {
			return null;
		}

		// The same Note1 text is searched as for the per-km rate, so one sentence can supply both
		// values.
		Matcher m = FREE_KMS_PATTERN.matcher(description);
		if (m.find()) {
			return new BigDecimal(m.group(1));
		}

		// A missing free-km figure is normal and is not logged, unlike an unrecognised per-unit
		// cost.
		return null;
	}

	/**
	 * Add all relevant costs to quote.
	 */
	private static void addCosts(Quote quote, GetEstimateOutputData response)
			throws NumberFormatException {
		// only the rand sign is recognised; any other sign also falls back to ZAR
		String currencyCode = "ZAR";
		if (response.getCurSign() != null
				&& response.getCurSign().trim().equals("R")) {
			currencyCode = "ZAR";
		}
		
		// The estimated rental charge entry is always added. When the exclusive amount is null or
		// empty, its cost carries only the currency, with no components and no amount.
		FixedCost mainFixedCost = new FixedCost();
		mainFixedCost.setDescription("Estimated Rental Charge");
		mainFixedCost.setClassification("http://en.wikipedia.org/wiki/Fixed_cost");
		Cost mainCost = new Cost();
		
		// The non-empty exclusive amount acts only as the gate here. The components themselves
		// come from the inclusive rental amount and the inclusive expenses, and each is added only
		// when present.
		if (response.getRentalCostsExc() != null && !response.getRentalCostsExc().equals("")) {
			if (response.getRentalCostsInc() != null) {
				mainCost.getComponent()
						.add(
								addCostComponent(
										currencyCode,
										"http://en.wikipedia.org/wiki/Net_(economics)",
										new BigDecimal(response
												.getRentalCostsInc().trim())));
			}
			if (response.getExpensesInc() != null) {
				mainCost.getComponent()
						.add(
								addCostComponent(
										currencyCode,
										"http://en.wikipedia.org/wiki/vehicle/TaxesAndSurcharges",
										new BigDecimal(response.getExpensesInc()
												.trim())));
			}
			// The main amount is the rounded sum of the components. For example, rental 1500.00
			// plus expenses 210.504 gives 1710.50.
			mainCost.setAmount(calculateTotalCostOfComponents(mainCost));
		}
		
		mainCost.setCurrency(currencyCode);
		mainFixedCost.setCost(mainCost);
		quote.getCostComponent().add(mainFixedCost);
		//Add the distance charges
		BigDecimal distanceChargesAmt = parsePerUnitCost(response.getNote1());
		BigDecimal freeKmsAmt = parseFreeKms(response.getNote1());
		
		// With a rate but no free allowance, every kilometre is charged at the parsed rate through
		// a single PerUnitCost.
		if (freeKmsAmt == null && distanceChargesAmt != null) {
			PerUnitCost distancePerUnitCost = new PerUnitCost();
			distancePerUnitCost.setDescription("Distance Charge"); 
			distancePerUnitCost.setClassification("http://en.wikipedia.org/wiki/Mileage");
			distancePerUnitCost.setUnit("km");
			Cost distanceChargesCost = new Cost();
			distanceChargesCost.setCurrency(currencyCode);
			distanceChargesCost.setAmount(distanceChargesAmt); 
			distanceChargesCost.setCostComponentType("http://en.wikipedia.org/wiki/Mileage");
			distancePerUnitCost.setCost(distanceChargesCost );
			quote.getCostComponent().add(distancePerUnitCost);
		} else if (freeKmsAmt != null && distanceChargesAmt != null) {
			VariableCost variableCost = new VariableCost();
			variableCost.setClassification("http://en.wikipedia.org/wiki/Mileage" );
			//The 'free' kms component
			PerUnitCost freeCostComp = new PerUnitCost();
			freeCostComp.setDescription("Included mileage"); 
			freeCostComp.setClassification("http://en.wikipedia.org/wiki/Mileage");
			freeCostComp.setUnit("km");
			
			Cost zero = new Cost();
			zero.setCurrency(currencyCode);
			zero.setAmount(BigDecimal.ZERO); 
			
			freeCostComp.setCost(zero);
			ConditionalCost freeKmsVariant = new ConditionalCost();
			VehicleMileageTravelledCondition freeKmsCondition = new VehicleMileageTravelledCondition();
			freeKmsCondition.setMinDistance(0d);
			// The free band runs from 0 up to the allowance, for example 0 to 200 km when Note1
			// says "200 kms free".
			freeKmsCondition.setMaxDistance(freeKmsAmt.doubleValue());
			freeKmsCondition.setUnit("km");
			freeKmsVariant.getCondition().add(freeKmsCondition); 
			freeKmsVariant.setCostComponent(freeCostComp);
			variableCost.getVariant()
				.add(freeKmsVariant);
			//A PerUnitCost for additional kms
			PerUnitCost distancePerUnitCost = new PerUnitCost();
			distancePerUnitCost.setDescription("Additional Distance Charge"); 
			distancePerUnitCost.setClassification("http://en.wikipedia.org/wiki/Mileage");
			distancePerUnitCost.setUnit("km");
			Cost distanceChargesCost = new Cost();
			distanceChargesCost.setCurrency(currencyCode);
			distanceChargesCost.setAmount(distanceChargesAmt); 
			distanceChargesCost.setCostComponentType("http://en.wikipedia.org/wiki/Mileage");
			distancePerUnitCost.setCost(distanceChargesCost);
			ConditionalCost additionalKmsVariant = new ConditionalCost();
			VehicleMileageTravelledCondition kmsCondition = new VehicleMileageTravelledCondition();
			// The charged band starts one kilometre after the allowance and has no upper limit.
			// With 200 free kms and 2.50 per km, the bands are 0–200 km at zero and 201 km onwards
			// at 2.50.
			kmsCondition.setMinDistance(freeKmsAmt.doubleValue() + 1);
			kmsCondition.setMaxDistance(Double.POSITIVE_INFINITY);
			kmsCondition.setUnit("km");
			additionalKmsVariant.getCondition().add(kmsCondition);
			additionalKmsVariant.setCostComponent(distancePerUnitCost );
			variableCost.getVariant()
				.add(additionalKmsVariant);
			quote.getCostComponent().add(variableCost);
		}
	}

	

	private static BigDecimal calculateVat(String rentalCostsExc,
			String rentalCostIncl) {

		BigDecimal afterTax = new BigDecimal(rentalCostIncl);
		BigDecimal beforeTax = new BigDecimal(rentalCostsExc);

		return afterTax.subtract(beforeTax);
	}

	/**
	 * Fills the rate source from the credentials alone: their URI as the credential, their
	 * corporate info as the rate owner, and the rate type always PRIVATE.
	 */
	private static RateSource createRateSource(GetEstimateOutputData response,
			CredentialInfo credentials, Person person) {

		RateSource rateSource = new RateSource();

		rateSource.setCredential(credentials.getUri());

		rateSource.setRateOwner(credentials.getCorporateInfo());

		rateSource.setRateType(RateType.PRIVATE);

		return rateSource;
	}

	/**
	 * Builds one priced component for the main rental charge. The caller supplies an amount that
	 * has already been parsed, so no rounding or parsing happens here.
	 */
	private static Cost addCostComponent(String currency,
			String costClassification, BigDecimal amount) {

		Cost cost = new Cost();

		cost.setCurrency(currency);

		cost.setCostComponentType(costClassification);

		cost.setAmount(amount);

		return cost;
	}
}
