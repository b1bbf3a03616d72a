/*
 * Turns air-availability flight segments and an air-price priced itinerary into the platform's
 * Flight services and Quote. Callers first build flights with createFlightService, then pass them
 * with the priced itinerary to createQuote, which attaches the services, booking route, rate
 * source, expiry, cost and loyalty programs. Static state is set up once per class load: a shared
 * DatatypeFactory, a leading-zero pattern and three concept mappers loaded from XML mapping files.
 * Each mapper is shared by all instances, so every lookup locks on that mapper.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.location.airport.directory.GetAirportRequest;
import com.dortanex.location.airport.directory.GetAirportResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.location.airport.directory.service.soap.UnknownAirport;
import com.dortanex.supplier.adapter.traveltalkairavail.utility.BookViaUtility;
import com.dortanex.supplier.adapter.traveltalkairavail.utility.FlightNumberHelper;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transIT.tools.payment.cost.builder.iata.IATACostBuilder;
import com.dortanex.transIT.tools.payment.cost.builder.iata.UnsupportedTaxCodesException;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.IndustrySeatClass;
import com.dortanex.transit._2008a.flight.SeatClass;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.location.NamedAddress;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dornefen.wsairavail.FlightSegment;
import com.dornefen.wsairavail.MarketingAirline;
import com.dornefen.wsairprice.ArrayOfFareInfo;
import com.dornefen.wsairprice.ArrivalAirport;
import com.dornefen.wsairprice.DepartureAirport;
import com.dornefen.wsairprice.FareInfo;
import com.dornefen.wsairprice.PricedItinerary;
import com.dornefen.wsairprice.Tax;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ResponseBuilder {

	/**
	 * Shared by all flight conversions to turn segment date-times into XML calendars; createQuote
	 * builds its own factory instead.
	 */
	private static DatatypeFactory datatypeFactory;
	private static Pattern flightNumberSelectorPattern;
	private static Logger logger;
	/**
	 * Loyalty programs keyed by airline IATA code, industry seat class keyed by airline code plus
	 * booking code, and service provider URIs keyed by airline code.
	 */
	private static SupplierConceptMapper loyaltyProgramMapper, seatClassMapper, serviceProviderURIMapper;

	static {

		try {
			datatypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			// A missing DatatypeFactory implementation makes class loading fail, so no instance
			// can exist without one.
			throw new RuntimeException();
		}

		// Used with matches(), so the whole string must be digits: "0123" gives "123", "000" gives
		// "0" because the group needs at least one digit, and "12A" does not match.
		flightNumberSelectorPattern = Pattern.compile("0*(\\d+)");
		logger = Logger.getLogger(ResponseBuilder.class.getName());
		loyaltyProgramMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/loyaltyProgram.xml", ResponseBuilder.class.getClassLoader());
		seatClassMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/industrySeatClass.xml", ResponseBuilder.class.getClassLoader());
		serviceProviderURIMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/serviceProviderURIs.xml", ResponseBuilder.class.getClassLoader());
	}

	/**
	 * Creates the quote for the priced itinerary and its services
	 */
	public Quote createQuote(PricedItinerary pricedItinerary, CredentialInfo credentialInfo, List<Flight> services, Service requestedService, Map<String, String> iataCountryCodes) 
			throws DatatypeConfigurationException, UnsupportedTaxCodesException {

		Quote quote = new Quote();
		ObjectFactory availObjectFactory = new ObjectFactory();

		for (Service s : services) {
			quote.getService().add(availObjectFactory.createQuoteService(s));
		}

		// The "a" prefix keeps the id starting with a letter even when the UUID starts with a
		// digit; flights use the same scheme.
		String quoteId = "a" + UUID.randomUUID().toString();
		
		quote.setId(quoteId);
		quote.setUri("quote:" + quoteId);

		//set supplier identifier field with the fare reference of the first fare
		try {
			// Any failure along this chain, such as no pricing info or an empty fare list, is
			// swallowed and leaves the supplier identifier unset.
			quote.setSupplierIdentifier(((FareInfo)pricedItinerary.getAirItineraryPricingInfo().getFareInfos().getFareInfo().get(0)).getFareReference());
		} catch (Exception e) {
		}

		quote.setSource("http://www.quote-source.example");

		// if the dornefen service is equivalent to the requested service add bookVia
		if (KeyGenerator.generateSegmentRouteKey((Flight) requestedService).equals(KeyGenerator.generateSegmentRouteKey(services))) {
			quote.getBookVia().add(BookViaUtility.getSupplierUri(credentialInfo.getCorporateInfo()));
		}
		
		RateSource rateSource = new RateSource();
		// The rate type starts from the credential and is replaced below when the pricing info
		// carries a pricing source, whose value must be a valid RateType value.
		rateSource.setRateOwner(credentialInfo.getCorporateInfo());
		rateSource.setCredential(credentialInfo.getUri());
		rateSource.setName(credentialInfo.getName());
		rateSource.setRateType(credentialInfo.getRateType());
		if (pricedItinerary.getAirItineraryPricingInfo() != null && pricedItinerary.getAirItineraryPricingInfo().getPricingSource() != null) {
			rateSource.setRateType(RateType.fromValue(pricedItinerary.getAirItineraryPricingInfo().getPricingSource().value()));
		}
		quote.setRateSource(rateSource);
		
		// set quote expiry to 14 minutes after the current timestamp
		try {
			DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTimeInMillis(System.currentTimeMillis());
			XMLGregorianCalendar expiry = datatypeFactory.newXMLGregorianCalendar(gcal);
			// Adds 14 minutes to the current local time, e.g. a quote built at 10:00:00 expires at
			// 10:14:00.
			expiry.add(datatypeFactory.newDuration(true, 0, 0, 0, 0, 14, 0));
			quote.setExpiry(expiry);
		} catch (DatatypeConfigurationException e) {
			throw e;
		}
		
		//set cost info
		quote.getCostComponent().add(createCostComponent(pricedItinerary, iataCountryCodes));
		PaymentIndicator paymentIndicator = new PaymentIndicator();
		paymentIndicator.setMechanism("http://en.wikipedia.org/wiki/Credit_card");
		quote.getSettlementOption().add(paymentIndicator);

		quote.getSupportedLoyaltyPrograms().addAll(deriveSupportedLoyaltyPrograms(services));
		
		return quote;
		
	}
	
	/**
	 * @return the loyalty programs inferred from a list of services
	 */
	public Set<String> deriveSupportedLoyaltyPrograms(List<Flight> services) {

		// A set, so airlines sharing a program yield it once.
		Set<String> results = new HashSet<String>();

		for (Service service : services) {

			// Null services and services without a provider add nothing.
			if (service != null && service.getServiceProvider() != null) {

				String iataCode = IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", service.getServiceProvider().getIndustryIdentifier());

				synchronized (loyaltyProgramMapper) {
					// Runs even when no IATA identifier is found, so the mapper then gets a null
					// key; a null result adds nothing.
					Collection<String> programs = loyaltyProgramMapper.mapToDortanexDomain(new String[] { iataCode });
					if (programs != null)
						results.addAll(programs);
				}

			}

		}

		return results;
	}

	/**
	 * Creates concrete list of {@link Flight} from {@link FlightSegment} list
	 * 
	 */
	public List<Flight> createFlightService(List<FlightSegment> flightSegments) {

		// Output keeps the input order, one Flight per segment; an empty list gives an empty list.
		List<Flight> flights = new ArrayList<Flight>();

		for (FlightSegment flightSegment : flightSegments) {
			Flight flight = createFlightServiceFromFlightSegment(flightSegment);
			flights.add(flight);
		}
		return flights;
	}
	
	/**
	 * creates a Flight from FlightSegment
	 * 
	 */
	private Flight createFlightServiceFromFlightSegment(FlightSegment flightSegment) {

		Flight flight = new Flight();

		// Marketing airline and code must be present here, since they are dereferenced before the
		// later null checks. Example: code "SA" with number "0123" gives "SA 123".
		flight.setNumber(flightSegment.getMarketingAirline().getCode() + " " + stripLeadingZeros(flightSegment.getFlightNumber()));
		
		// set related airports
		Airport from = new Airport();
		from.setIataCode(flightSegment.getDepartureAirport().getLocationCode());
		flight.setFrom(from);

		Airport to = new Airport();
		to.setIataCode(flightSegment.getArrivalAirport().getLocationCode());
		flight.setTo(to);

		// if there's stops, add equal amount of empty via airports
		if (flightSegment.getStopQuantity() != null) {
			// Only the count of stops is known, so each via airport is left without a code; a null
			// stop quantity adds none.
			int stops = flightSegment.getStopQuantity();
			for (int i = 0; i < stops; i++) {
				Airport stopLocation = new Airport();
				flight.getVia().add(stopLocation);
			}
		}

		// set date time frame
		BoundedTimeFrame timeFrame = new BoundedTimeFrame();
		DateTimePoint commence = new DateTimePoint();
		commence.setDateTime(datatypeFactory.newXMLGregorianCalendar(flightSegment.getDepartureDateTime()));
		timeFrame.setCommence(commence);
		DateTimePoint complete = new DateTimePoint();
		complete.setDateTime(datatypeFactory.newXMLGregorianCalendar(flightSegment.getArrivalDateTime()));
		timeFrame.setComplete(complete);
		flight.setTimeFrame(timeFrame);

		//set service provider
		ServiceProvider serviceProvider = determineServiceProvider(flightSegment.getMarketingAirline(), flightSegment.getFlightNumber());
		flight.setServiceProvider(serviceProvider);
		
		//determine if flight has services outsourced to other airlines
		if (flightSegment.getMarketingAirline() != null && flightSegment.getMarketingAirline().getCode() != null && flightSegment.getFlightNumber() != null) {
			// Any provider the helper parses out of the airline code and flight number is recorded
			// as outsourced; a null result adds nothing.
			ServiceProvider outsourcedAirlineIndustryIdentifier = FlightNumberHelper.parseFlightNumberForOutsourcedAirlines(flightSegment.getMarketingAirline().getCode(), flightSegment.getFlightNumber());
			if (outsourcedAirlineIndustryIdentifier != null)
				flight.getOutsourcedServiceProvider().add(outsourcedAirlineIndustryIdentifier);
		}
		
		//set seat information
		SeatConfiguration seatConfig = new SeatConfiguration();
		SeatClass seatClass = new SeatClass();
		// Only the first booking-class entry is used; an empty list throws
		// IndexOutOfBoundsException. The industry class is null when the mapping has no entry,
		// while the raw booking code is always kept.
		String resBookDesigCode = flightSegment.getBookingClassAvail().get(0).getResBookDesigCode();
		seatClass.setIndustryClass(mapSeatClass(flightSegment.getMarketingAirline().getCode(), resBookDesigCode));
		seatClass.setProviderSpecificClass(resBookDesigCode);
		seatConfig.setClazz(seatClass);
		
		flight.getSeat().add(seatConfig);
		
		  //set service arrangements
		  flight.getServiceArrangement().add(new ServedMeal());
		 
		
		//set generic UUID ID and URI
		flight.setId("a" + UUID.randomUUID().toString());
		// The URI is built from the raw flight number, leading zeros included, the departure time
		// text and the booking code.
		flight.setUri(FlightURIUtility.generateFlightUri(flightSegment.getFlightNumber(),  flightSegment.getDepartureDateTime().toString(), resBookDesigCode));

		if (flightSegment.getMarketingAirline() != null && flightSegment.getMarketingAirline().getCode() != null) {
			EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
			// Records the marketing airline code as a metadata statement on the flight.
			meta.setPredicate("validatingAirlineCode");
			meta.setValue(flightSegment.getMarketingAirline().getCode());
			flight.getMeta().add(meta);
		}
		
		
		return flight;
	}

	/**
	 * determines the service provider based upon the airline code and flight number
	 * 
	 */
	private ServiceProvider determineServiceProvider(MarketingAirline marketingAirline, String number) {
	
		String spURI = null;
		
		String airlineCode = new String(marketingAirline.getCode());
		// The helper may replace the marketing code with an airline embedded in the flight number,
		// and that code drives the URI lookup and the special names below.
		airlineCode = FlightNumberHelper.parseFlightNumberForEmbeddedAirlines(airlineCode, number);
				
		synchronized (serviceProviderURIMapper) {
			Collection<String> serviceProviderURIs = serviceProviderURIMapper.mapToDortanexDomain(new String[] { airlineCode });
			// When several URIs map, the first one the collection yields is taken; with none the
			// URI stays null and only a warning is logged.
			if (serviceProviderURIs != null && !serviceProviderURIs.isEmpty())
				spURI = serviceProviderURIs.iterator().next();
			else
				logger.warning("Unable to determine service provider URI for: " + airlineCode);
		}
		
		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(spURI);
		IndustryIdentifier industryIdentifier = new IndustryIdentifier();
		industryIdentifier.setIdentificationScheme("http://en.wikipedia.org/wiki/IATA_code");
		// The IATA identifier always holds the marketing code, not the code parsed from the flight
		// number.
		industryIdentifier.setIdentifier(marketingAirline.getCode());

		if (airlineCode.equals("4Z")) {
			serviceProvider.setName("SA Airlink");
		} else if (airlineCode.equals("XZ")) {
			serviceProvider.setName("SA Express");
		} else if ((marketingAirline.getValue() != null && marketingAirline.getValue().equalsIgnoreCase("comair"))) {
			serviceProvider.setName("kulula");
		} else {
			serviceProvider.setName(marketingAirline.getValue() != null ? marketingAirline.getValue() : marketingAirline.getCompanyShortName());			
		}// end else
		
		serviceProvider.getIndustryIdentifier().add(industryIdentifier);
		return serviceProvider;
	}

	/**
	 * Builds the fixed cost of the priced itinerary from its fares and taxes
	 */
	public CostComponent createCostComponent(PricedItinerary pricedItinerary, Map<String, String> iataCountryCodes) throws UnsupportedTaxCodesException {

		FixedCost fixedCost = new FixedCost();
		
		try {
			Map<String, BigDecimal> taxComponents = lookupTaxComponents(pricedItinerary);
			
			Set<String> visitedCountries = findVisitedCountries(pricedItinerary.getAirItineraryPricingInfo().getFareInfos(), iataCountryCodes);
			
			// Amounts arrive as unscaled integers with a decimal-place count: amount 123456 with 2
			// places gives 1234.56. setScale(2) has no rounding mode, so a value needing more than
			// two decimals, such as 3 places on 1235, throws ArithmeticException.
			BigDecimal totalFare = BigDecimal.valueOf(pricedItinerary.getAirItineraryPricingInfo().getItinTotalFare().getTotalFare().getAmount().longValue(), 
					pricedItinerary.getAirItineraryPricingInfo().getItinTotalFare().getTotalFare().getDecimalPlaces().intValue()).setScale(2);
					
			BigDecimal baseFare = BigDecimal.valueOf(pricedItinerary.getAirItineraryPricingInfo().getItinTotalFare().getBaseFare().getAmount().longValue(), 
					pricedItinerary.getAirItineraryPricingInfo().getItinTotalFare().getBaseFare().getDecimalPlaces().intValue()).setScale(2);
			
			// Fixed country "ZA" and currency "ZAR" go to the IATA builder together with the
			// visited countries and the per-code taxes.
			fixedCost.setCost(IATACostBuilder.buildCost("ZA", visitedCountries, "ZAR", totalFare, baseFare, taxComponents));
			
		} catch (UnsupportedTaxCodesException e) {
			logger.log(Level.SEVERE, "There was a problem calculating the tax codes for an AirPrice response ", e);
			throw e;
		}
		
		return fixedCost;
	}
	
	private Map<String, BigDecimal> lookupTaxComponents(PricedItinerary pricedItinerary) {
		
		// Keyed by tax code; a repeated code overwrites the earlier amount instead of adding to
		// it.
		Map<String, BigDecimal> taxComponents = new HashMap<String, BigDecimal>();
		
		for (Tax tax : pricedItinerary.getAirItineraryPricingInfo().getItinTotalFare().getTaxes().getTax()) {
			
			// Entries without a code and the aggregate "TotalTax" entry are left out, so only
			// individual tax codes reach the cost builder.
			if (tax.getTaxCode() != null && !tax.getTaxCode().equals("TotalTax")) {
				taxComponents.put(tax.getTaxCode(),BigDecimal.valueOf(tax.getAmount().longValue(), tax.getDecimalPlaces().intValue()).setScale(2));
			}
		}
		
		return taxComponents;
	}

	/**
	 * Collects the country of each fare's departure and arrival airport from the caller's
	 * IATA-to-country map; the set removes repeats.
	 */
	private Set<String> findVisitedCountries(ArrayOfFareInfo fareInfos, Map<String, String> iataCountryCodes) {

		Set<String> countryCodes = new HashSet<String>();

		for (FareInfo fareInfo : fareInfos.getFareInfo()) {

			DepartureAirport departureAirport = fareInfo.getDepartureAirport();
			if (departureAirport != null) {
				// Airports missing from the map are logged and skipped rather than failing the
				// cost build.
				String countryCode = iataCountryCodes.get(departureAirport.getLocationCode());
				if (countryCode != null) {
					countryCodes.add(countryCode);
				} else {
					logger.warning("unable to find country code for iata: " + departureAirport.getLocationCode());
				}
			}
			
			ArrivalAirport arrivalAirport = fareInfo.getArrivalAirport();
			if (arrivalAirport != null) {
				String countryCode = iataCountryCodes.get(arrivalAirport.getLocationCode());				
				if (countryCode != null) {
					countryCodes.add(countryCode);
				} else {
					logger.warning("unable to find country code for iata: " + arrivalAirport.getLocationCode());
				}
			}

		}

		return countryCodes;
	}

	/**
	 * Returns the country of the first NamedAddress among the airport's locators; it returns null
	 * when no locator is a NamedAddress or the directory reports the airport as unknown.
	 */
	private String findCountryCode(AirportDirectory airportDirectory, String iataCode) {

		try {

			GetAirportRequest getAirportRequest = new GetAirportRequest();
			getAirportRequest.setIataCode(iataCode);

			GetAirportResponse airportResponse = airportDirectory.getAirportByIATA(getAirportRequest);

			for (Locator locator : airportResponse.getAirport().getLocator()) {

				if (locator instanceof NamedAddress) {
					NamedAddress namedAddress = (NamedAddress) locator;
					return namedAddress.getCountry();
				}
			}
		} catch (UnknownAirport unknownAirport) {
			logger.warning("Error while finding Airport for iata-code '" + iataCode + "': " + unknownAirport.getMessage());
		}

		return null;
	}

	private Double scaleBy(Integer decimalPlaces, Double amount) {
		// Divides by ten to the decimal places: 12345.0 with 2 gives 123.45; a null or
		// non-positive count returns the amount unchanged.
		return decimalPlaces != null && decimalPlaces > 0 ? amount / Math.pow(10, decimalPlaces) : amount;
	}

	private IndustrySeatClass mapSeatClass(String provider, String code) {

		// The mapping key is the airline code followed by the booking code.
		String[] s = { provider, code };

		synchronized (seatClassMapper) {

			Collection<String> seatClass = seatClassMapper.mapToDortanexDomain(s);
			
			if (seatClass != null && seatClass.size() > 0) {
				// When several classes map, the first one the collection yields is converted to
				// the enum.
				return IndustrySeatClass.fromValue(seatClass.iterator().next());
			}
			
			return null;
		}
	}
	
	private String stripLeadingZeros(String flightNumber) {

		if (flightNumber != null) {

			Matcher m = flightNumberSelectorPattern.matcher(flightNumber);
			// A non-matching string keeps any leading zeros; a null number returns null.
			return m.matches() ? m.group(1) : flightNumber;
		}

		return null;
	}


}
