/*
 * Converts an OTA hotel availability response into a QuoteResponse, producing one accommodation
 * service and one quote for each room stay. createQuoteResponse loops over the room stays, asking
 * createAvailable for the service and createQuote for the priced quote that wraps it. Cost, rate
 * source, capacity and meal details are read from the first room type, rate plan and room rate of
 * each stay. Static state is shared across all calls: the guarantee-option map is loaded when the
 * class initialises, and the settlement-options utility is created on the first quote and then
 * reused.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.bookingcenter.availability.AccommodationURIUtility;
import com.dortanex.supplier.adapter.bookingcenter.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transit._2008a.Capacity;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.dining.MealType;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.entities.Persons;
import com.dortanex.transit._2008a.jaxb.TransITJAXBContext;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRS;

public class ResponseBuilder {

	/**
	 * Guarantee options keyed by company name, with a "default" key used as the fallback in
	 * createQuote.
	 */
	private static ObjectMap guaranteeOptionMap;
	private static SupplierConceptMapper mealMapper;

	static {
		// If the guarantee mapping resource cannot be read or parsed, class initialisation fails,
		// so every later use of this class fails too.
		try {
			guaranteeOptionMap = ObjectMapFactory.getInstance()
					.createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/guaranteeMethodMappings.xml"), TransITJAXBContext.getContext());
		} catch (Exception e) {
			throw new RuntimeException();
		}
		
		mealMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/mealTypeMappings.xml", ResponseBuilder.class.getClassLoader());				
	}

	/**
	 * Null until the first createQuote call builds it from the settlementOptions.xml resource;
	 * later calls reuse that instance.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;
	/**
	 * Builds the quote event context that the settlement lookup is evaluated against.
	 */
	private static EventContextProducer eventContextProducer = EventContextProducerFactory.getInstance().getEventContextProducer();
	
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());

	/**
	 * Appends each built service to serviceAvailGp's available list, so the caller's group is
	 * changed in place. The group is added to the response only after all services have been
	 * appended. An empty room-stay list still yields a response holding the group and any supplier
	 * error.
	 */
	public static QuoteResponse createQuoteResponse(
			ServiceAvailabilityGroup serviceAvailGp, 
			OTAHotelAvailRS otaHotelAvailRS,
			CredentialInfo clientInfo,
			HashMap<String, String> accoCodes, 
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider,
			String company) {

		QuoteResponse quoteResponse = new QuoteResponse();

		if (null != otaHotelAvailRS.getParameters().getRoomStays()) {
			for (OTAHotelAvailRS.Parameters.RoomStays.RoomStay roomStay : otaHotelAvailRS
					.getParameters().getRoomStays().getRoomStay()) {

				Service service = createAvailable(
						(Accomodation) serviceAvailGp.getRequested(),
						roomStay,
						accoCodes,
						hotelDescriptiveInfoProvider
				);

				// The same Service object goes into the availability group and, inside
				// createQuote, into the quote, so both refer to one instance.
				serviceAvailGp.getAvailable().add(service);
				
				quoteResponse.getQuote().add(createQuote(service, roomStay, clientInfo, company));
				
			}
		}
				
		// A supplier error is reported alongside any quotes already built rather than replacing
		// them; only the single error's short text is carried over.
		if (otaHotelAvailRS.getParameters().getErrors() != null && otaHotelAvailRS.getParameters().getErrors().getError() != null) {
			SupplierException supplierException = new SupplierException();
			supplierException.setDetails(otaHotelAvailRS.getParameters().getErrors().getError().getShortText());
			supplierException.setSupplier("http://www.bookingcenter.com");
			quoteResponse.getSupplierException().add(supplierException);		
		}

		quoteResponse.getAvailability().add(serviceAvailGp);

		return quoteResponse;
	}

	private static Quote createQuote(Service service, OTAHotelAvailRS.Parameters.RoomStays.RoomStay roomStay, CredentialInfo clientInfo, String company) {
		Quote quote = new Quote();

		// The id and URI use separate random UUIDs, so they do not share a suffix.
		quote.setId("quote:" + UUID.randomUUID());
		quote.setUri("uri:" + UUID.randomUUID());

		ObjectFactory availObjectFactory = new ObjectFactory();
		quote.getService().add(availObjectFactory.createQuoteService(service));

		quote.setSource("http://www.bookingcenter.com");


		// Only the first room type is considered; with none, roomType stays null and the
		// units-available count is left unset.
		OTAHotelAvailRS.Parameters.RoomStays.RoomStay.RoomTypes.RoomType roomType = roomStay.getRoomTypes().getRoomType().isEmpty() ? null : roomStay.getRoomTypes().getRoomType().get(0);	

		quote.getBookVia().add("http://www.bookingcenter.com");		

		quote.getCostComponent().add(createFixedCost(roomStay));

		quote.setRateSource(createRateSource(roomStay, clientInfo));

		if (roomType != null) {
			// NumberOfUnits arrives as a string; a non-numeric value makes the BigInteger
			// constructor throw, which propagates out of createQuoteResponse.
			quote.setUnitsAvailable(new BigInteger(roomType.getNumberOfUnits()));
		}

		// A null or empty result for the company triggers the "default" lookup; if that is also
		// missing, the quote gets no guarantee options.
		Collection<PaymentIndicator> paymentIndicatorList = guaranteeOptionMap.get(PaymentIndicator.class, company);

		// Fall back to the default guarantee options when none are mapped for the company
		if(paymentIndicatorList != null && paymentIndicatorList.size() > 0){
			quote.getGuaranteeOption().addAll(paymentIndicatorList);
		}else{
			paymentIndicatorList = guaranteeOptionMap.get(PaymentIndicator.class, "default");
			if (paymentIndicatorList != null) {
				quote.getGuaranteeOption().addAll(paymentIndicatorList);
			}
		}

		// Lazy creation: the resource stream is opened only once, on the first quote. Any failure
		// aborts quote building with a RuntimeException.
		if (settlementOptionsUtility == null) {
			try {
				InputStream in = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				SettlementOptionsUtilityFactory factory = SettlementOptionsUtilityFactory.getInstance();
				settlementOptionsUtility = factory.getSettlementOptionsUtility(in);		
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}

		try {

			// Unwraps the Service objects from the JAXBElement list just filled, which here holds
			// only the one service added above.
			Collection<Service> services = JAXBElementUtility.getObjectsByType(Service.class, quote.getService());
			// Settlement options depend on the client's corporate info, the supplier source and
			// the current time. The clock is read again for the warning below, so the logged time
			// can differ slightly from the one evaluated.
			List<PaymentIndicator> settlementOptions = settlementOptionsUtility.getSettlementOptions(
					clientInfo.getCorporateInfo(), 
					"http://www.bookingcenter.com", 
					eventContextProducer.createQuoteEventContext(ClockFactory.getClock().getNow(GregorianCalendar.class), services));

			// An empty result does not fail the quote; it is returned without settlement options
			// and only a warning is logged.
			if(!settlementOptions.isEmpty()) {
				quote.getSettlementOption().addAll(settlementOptions);
			} else {
				logger.warning(String.format("No settlement options found for client %s, quote time %tc " , clientInfo.getCorporateInfo(), ClockFactory.getClock().getNow(GregorianCalendar.class)));
			}

		} catch (Exception e) {
			throw new RuntimeException("Failed to determine settlement options", e);
		}

		return quote;
	}

	/**
	 * Uses the first rate plan's code as both name and rate code; a stay with no rate plans makes
	 * get(0) throw.
	 */
	private static RateSource createRateSource(
			OTAHotelAvailRS.Parameters.RoomStays.RoomStay roomStay,
			CredentialInfo clientInfo) {
		RateSource rateSource = new RateSource();

		rateSource.setName(roomStay.getRatePlans().getRatePlan().get(0)
				.getRatePlanCode());
		rateSource.setRateCode(roomStay.getRatePlans().getRatePlan().get(0)
				.getRatePlanCode());

		// The rate type, credential and owner come from the client's credentials, not from the
		// supplier response.
		rateSource.setRateType(clientInfo.getRateType());
		rateSource.setCredential(clientInfo.getUri());
		rateSource.setRateOwner(clientInfo.getCorporateInfo());

		return rateSource;
	}

	/**
	 * Prices the stay from the base of the first rate of the first room rate, taking its currency
	 * and its amount after tax.
	 */
	private static FixedCost createFixedCost(
			OTAHotelAvailRS.Parameters.RoomStays.RoomStay roomStay) {

		FixedCost fixedCost = new FixedCost();
		Cost cost = new Cost();

		cost.setCurrency(roomStay.getRoomRates().getRoomRate().get(0).getRates().getRate().get(0).getBase().getCurrencyCode());

		String amount = stripCommaFromCost(roomStay.getRoomRates().getRoomRate().get(0).getRates().getRate().get(0).getBase().getAmountAfterTax());

		cost.setAmount(new BigDecimal(amount));

		fixedCost.setCost(cost);
		return fixedCost;
	}

	/**
	 * Removes grouping commas so BigDecimal can parse the amount, e.g. "1,234.50" becomes
	 * "1234.50". Amounts without a comma are returned unchanged.
	 */
	private static String stripCommaFromCost(String amount) {

		if (amount.contains(",")) {
			amount = amount.replace(",", "");
		}

		return amount;
	}



	private static Service createAvailable(Accomodation requested,
			OTAHotelAvailRS.Parameters.RoomStays.RoomStay roomStay, 
			HashMap<String, String> accoCodes,
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
		Accomodation accomodation = new Accomodation();

		// One UUID feeds both the service id and the accommodation URI, so the two stay linked.
		String serviceId = "" + UUID.randomUUID();
		accomodation.setId("service:" + serviceId);
		accomodation.setUri(AccommodationURIUtility.generateAccommodationUri(serviceId));

		// The time frame and location regions are copied from the request, since the supplier
		// response is not used for them here.
		accomodation.setTimeFrame(requested.getTimeFrame());

		Location location = new Location();

		if (requested.getLocation() != null) {
			location.getRegion().addAll(requested.getLocation().getRegion());
		}	

		accomodation.setLocation(location);

		ServiceProvider sp = new ServiceProvider();
		sp.setName(roomStay.getBasicPropertyInfo().getHotelName());
		sp.setDescription(roomStay.getBasicPropertyInfo().getHotelName());

		accomodation.setServiceProvider(sp);

		// Set supplier code
		Set<Map.Entry<String, String>> set = accoCodes.entrySet();
		// accoCodes maps a URI to a supplier hotel code, so this is a reverse lookup by value.
		// Every entry is scanned, so if several keys share the hotel code the last one iterated
		// wins. With no match the provider URI stays unset.
		Iterator<Map.Entry<String, String>> i = set.iterator();

		while(i.hasNext()){
			Map.Entry<String, String> me = i.next();
			if(me.getValue().equals(roomStay.getBasicPropertyInfo().getHotelCode())){
				sp.setUri(me.getKey());
			}
		}


		// The room code and capacity are read only when there is a room type; otherwise the
		// room is named "N/A".
		String roomCode = null;

		Room room = new Room();

		if(!roomStay.getRoomTypes().getRoomType().isEmpty()){
			roomCode = roomStay.getRoomTypes().getRoomType().get(0).getRoomTypeCode();
			room.setName(roomStay.getRoomTypes().getRoomType().get(0).getName());
			room.setCapacity(createCapacity(roomStay.getRoomTypes().getRoomType().get(0)));
		}else{
			room.setName("N/A");
		}
		
		// Null when the stay has no room type.
		room.setSupplierCode(roomCode);
		
		accomodation.getFacility().add(room);
		
		// A rate description mentioning breakfast means breakfast is served
		try {			
			// Any exception here, such as a missing rate or description, is logged and only the
			// breakfast marker is skipped; the accommodation is still returned. Matching
			// "reakfast" accepts both "Breakfast" and "breakfast".
			if (roomStay.getRoomRates().getRoomRate().get(0).getRates().getRate().get(0).getRateDescription().getText() != null){
				if (roomStay.getRoomRates().getRoomRate().get(0).getRates().getRate().get(0).getRateDescription().getText().contains("reakfast")) {
					ServedMeal meal = new ServedMeal();
					meal.getMealType().add(MealType.BREAKFAST);
					accomodation.getServiceArrangement().add(meal);
				}	
			}			

		} catch (Exception e) { 
			logger.log(Level.WARNING, "Error parsing ExtraRateInfo TPAExtensions.",e);
			
		}	

		return accomodation;
	}

	/**
	 * Returns null when the guest count is absent or cannot be parsed. Otherwise the count becomes
	 * the group size, e.g. "2" gives a group size of 2.
	 */
	private static Capacity createCapacity(OTAHotelAvailRS.Parameters.RoomStays.RoomStay.RoomTypes.RoomType roomType) {
		try {
			if(roomType.getNumberOfGuests() == null){
				return null;
			}else{
				Capacity capacity = new Capacity();
				Persons persons = new Persons();
				persons.setGroupSize(new BigInteger(roomType.getNumberOfGuests()));		
				capacity.setContain(persons);
				return capacity;
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Error parsing ExtraRoomTypeInfo.",e);
			return null;
						
		}

	}

}
