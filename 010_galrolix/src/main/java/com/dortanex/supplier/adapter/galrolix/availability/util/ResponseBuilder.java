/*
 * Converts a hotel availability response from the supplier into an internal QuoteResponse. The
 * public entry point walks each room stay and skips hotels the descriptive info provider does not
 * list. For each remaining stay, createAvailable builds an Accomodation service and createQuote
 * wraps that same service in a Quote with cost, rate source, guarantee, settlement and loyalty
 * details. Errors in the response become supplier exceptions. Shared static state is loaded once
 * per class: the meal mapper, the event context producer and the loyalty and guarantee maps at
 * class load, and the settlement options utility on the first quote. Only the first room type and
 * the first room rate of each stay are read.
 */
package com.dortanex.supplier.adapter.galrolix.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.galrolix.availability.AccommodationURIUtility;
import com.dortanex.supplier.adapter.galrolix.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.supplier.adapter.galrolix.hotelinfo.NoSuchRoomException;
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
import java.math.BigInteger;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

import org.opentravel.ota._2003._05.ErrorType;
import org.opentravel.ota._2003._05.FacilityInfoType.GuestRooms.GuestRoom;
import org.opentravel.ota._2003._05.FormattedTextTextType;
import org.opentravel.ota._2003._05.OTAHotelAvailRS;
import org.opentravel.ota._2003._05.OTAHotelAvailRS.RoomStays.RoomStay;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent;
import org.opentravel.ota._2003._05.RateType.Rate;
import org.opentravel.ota._2003._05.RoomRateType;
import org.opentravel.ota._2003._05.RoomTypeType;
import org.w3c.dom.Element;

/**
 * Has no instance members, so all state lives in static fields shared by every caller.
 */
public class ResponseBuilder {

	/**
	 * Live conversion of the southern sun response object to the internal response object.
	 * @param serviceAvailabilityGroup
	 * @param otaHotelAvailRS
	 * @param credentialInfo
	 * @param galroLixHotelCodes
	 * @param hotelDescriptiveInfoProvider
	 * @param company
	 * @return
	 */
	public static QuoteResponse createQuoteResponseFromGalroLixResponse(ServiceAvailabilityGroup serviceAvailabilityGroup, 
																		   OTAHotelAvailRS otaHotelAvailRS,
																		   CredentialInfo credentialInfo,
																		   HashMap<String,String> galroLixHotelCodes,
																		   HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider, String company){
		
		// Quotes and supplier exceptions are collected first; the availability group is attached
		// at the end.
		QuoteResponse quoteResponse = new QuoteResponse();
		// convert quote responses
		if(null != otaHotelAvailRS.getSuccess() && null != otaHotelAvailRS.getRoomStays()){
			// Each listed room stay adds one service to the caller's available list and one quote
			// wrapping that same service object.
			for(RoomStay roomStay : otaHotelAvailRS.getRoomStays().getRoomStay()){				
				// A stay whose hotel code the provider does not list is only logged, so there can
				// be fewer quotes than room stays.
				if(hotelDescriptiveInfoProvider.isEstablishmentListed(roomStay.getBasicPropertyInfo().getHotelCode())){
					// quote
					Service available = createAvailable((Accomodation)serviceAvailabilityGroup.getRequested(), roomStay, galroLixHotelCodes,hotelDescriptiveInfoProvider);
					// Mutates the caller's group in place; this same group object is later added
					// to the response.
					serviceAvailabilityGroup.getAvailable().add(available);
					
					// per service availability
					quoteResponse.getQuote().add(createQuote(available,roomStay,credentialInfo, company));
				}else{
					logger.warning("The hotel on the southern sun supplier with hotel code " + 
							roomStay.getBasicPropertyInfo().getHotelCode() +
							" does not have a hotels description in the descriptive info file - as such it will not be displayed in the results.");
				}
			}
		}
		
		// convert supplier exceptions
		if(otaHotelAvailRS.getErrors() != null && otaHotelAvailRS.getErrors().getError().size() > 0){
			// Runs even when the success branch produced quotes, so one response can carry both
			// quotes and supplier exceptions.
			for(ErrorType error : otaHotelAvailRS.getErrors().getError()){
				// Errors with code "998" never become supplier exceptions, and every other code
				// does, including an error without a code.
				if(!"998".equals(error.getCode())){
					// Only the error text is kept; the error code and other error fields are not
					// copied into the exception.
					SupplierException supplierException = new SupplierException();
					supplierException.setDetails(error.getValue());
					supplierException.setSupplier("http://www.galrolix.com");
					quoteResponse.getSupplierException().add(supplierException);
				}
			}
		}
		
		// Added unconditionally, so the response holds the group even when there are no room stays
		// or only errors.
		quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		
		return quoteResponse;
	}
	
	/**
	 * Create a quote out of the southern sun response object.
	 * @param service
	 * @param roomStay
	 * @param credentialInfo
	 * @param company
	 * @return
	 */
	private static Quote createQuote(Service service,RoomStay roomStay,CredentialInfo credentialInfo, String company){
		// Id and uri come from fresh random UUIDs, so converting the same stay twice gives
		// different identifiers.
		Quote quote = new Quote();
		quote.setId("quote:"+UUID.randomUUID());
		quote.setUri("uri:"+UUID.randomUUID());	
		ObjectFactory availObjectFactory = new ObjectFactory();
		// The quote references the very service that was added to the availability group, not a
		// copy built here.
		quote.getService().add(availObjectFactory.createQuoteService(service));
		quote.setSource("http://www.galrolix.com");
		// An empty room type list makes get(0) throw here, outside the try block, so the exception
		// escapes createQuote.
		RoomTypeType roomType = ((RoomTypeType)roomStay.getRoomTypes().getRoomType().get(0));
		try{
			if(roomType.getTPAExtensions() != null){
				for(Element element : roomType.getTPAExtensions().getAny()){
					if(element.getNodeName().equals("ExtraRoomTypeInfo")){
						// bookVia is added only when OnRequest is non-blank and
						// Boolean.parseBoolean yields false; "true" in any case gives no bookVia,
						// while "no" or "yes" both parse as false and so add it. An absent
						// attribute is skipped.
						if(element.getAttribute("OnRequest") != null && 
				       			element.getAttribute("OnRequest").trim().length() > 0){
				   			boolean onRequest = Boolean.parseBoolean(element.getAttribute("OnRequest"));
				   			if(!onRequest){
				   				quote.getBookVia().add("http://www.galrolix.com");
				   			}
				   		}
					}
				}
			}
		}catch(Exception e){ 
			logger.log(Level.WARNING, "Error parsing RoomType TPA_Extensions.");
		}
		// cost component
		FixedCost costComponent = createFixedCost(roomStay);
		quote.getCostComponent().add(costComponent);
	
		// rate source
		RateSource rateSource = createRateSource(roomStay,credentialInfo);
		quote.setRateSource(rateSource);
		
		// units available
		quote.setUnitsAvailable(BigInteger.valueOf(((RoomRateType)roomStay.getRoomRates().getRoomRate().get(0)).getNumberOfUnits().intValue()));
		
		// Add guarantee options supported by this supplier.
		{
			// The key is the company plus the provider uri set in createAvailable; that uri is
			// null when no hotel code mapping matched.
			List<PaymentIndicator> guaranteeOptions = getGuaranteeOptions(company, service.getServiceProvider().getUri());
			
			// A null or empty result is only logged, and the quote is still returned without
			// guarantee options.
			if (guaranteeOptions != null && !guaranteeOptions.isEmpty()) {
				quote.getGuaranteeOption().addAll(guaranteeOptions);
				
			} else {
				logger.warning(String.format("No guarantee options found for client %s, quote time %tc ",
						credentialInfo.getCorporateInfo(), ClockFactory.getClock().getNow(GregorianCalendar.class)));
			}
		}
		
		// Add settlement options supported by this supplier.
		{
			// The utility is built on the first quote and kept in the static field for later
			// quotes; if settlementOptions.xml cannot be loaded, the quote fails with a
			// RuntimeException.
			if (settlementOptionsUtility == null) {
				try {
					InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
					settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
					
				} catch(Exception e) {
					throw new RuntimeException("Failed to initialise settlement options", e);
				}
			}
			
			// One clock reading serves both the event context and the warning message, so both
			// report the same instant.
			GregorianCalendar now = (GregorianCalendar)ClockFactory.getClock().getNow(GregorianCalendar.class);
			
			try {
				// Pulls the Service values back out of the quote's JAXB-wrapped list; here that is
				// the single service added above.
				Collection<Service> services = JAXBElementUtility.getObjectsByType(Service.class, quote.getService());
				// Options are chosen by corporate info, the supplier identifier and the quote
				// event context. Unlike guarantee options, any exception here aborts the quote as
				// a RuntimeException.
				List<PaymentIndicator> settlementOptions = settlementOptionsUtility.getSettlementOptions(
						credentialInfo.getCorporateInfo(), "http://www.galrolix.com",
						eventContextProducer.createQuoteEventContext(now, services));
				
				if (!settlementOptions.isEmpty()) {
					quote.getSettlementOption().addAll(settlementOptions);
					
				} else {
					logger.warning(String.format("No settlement options found for client %s, quote time %tc ", credentialInfo.getCorporateInfo(), now));
				}
				
			} catch(Exception e) {
				throw new RuntimeException("Failed to determine settlement options", e);
			}
		}
		
		// loyalty programs supported by this supplier
		{
			// Each mapper key is a set of program names, and they are flattened into one set so
			// each name is added once. For example, keys {A,B} and {B,C} give A, B and C, in
			// HashSet order.
			Set<String> uniqueLoyaltyPrograms = new HashSet<String>();
			
			Set<Set<String>> keys = loyaltyProgramMapper.getKeys();
			
			for(Iterator<Set<String>> it=keys.iterator();it.hasNext();){
				Set<String> key = it.next();
				for(Iterator<String> it2=key.iterator();it2.hasNext();){
					uniqueLoyaltyPrograms.add(it2.next());
				}
			}
			
			for(Iterator<String> it=uniqueLoyaltyPrograms.iterator();it.hasNext();){
				quote.getSupportedLoyaltyPrograms().add(it.next());
			}
		}
		
		return quote;
	}
	
	/**
	 * Returns the guarantee options for a given company and service provider.
	 * 
	 * @param company
	 * @param serviceProviderUri
	 * @return List<PaymentIndicator>
	 */
	@SuppressWarnings("unchecked")
	public static List<PaymentIndicator> getGuaranteeOptions(String company, String serviceProviderUri) {
		try {
			// The lookup key is the two-element array [company, serviceProviderUri]; the result
			// may be null, which the caller treats like an empty list.
			List<PaymentIndicator> result = guaranteeOptionMap.getByBestEffort(
					PaymentIndicator.class, new String[] {company, serviceProviderUri});
			
			// The per-item logging loop runs only when FINE is enabled.
			if (logger.isLoggable(Level.FINE)) {
				if (result != null) {
					for (PaymentIndicator pi : result) {
						logger.fine("Retrieved guarantee option: " + pi);
					}
				}
			}
			
			return result;

		} catch (Exception e) {
			// Any lookup failure is logged at SEVERE and rethrown, so createQuote fails instead of
			// continuing without options.
			logger.log(Level.SEVERE, "Failed to determine guarantee options for service " + serviceProviderUri, e);
			throw new RuntimeException("Failed to determine guarantee options", e);
		}
	}
	
	/**
	 * Create a rate source element to identify the details of the contract as used by supplier.
	 * @param roomStay
	 * @param credentialInfo
	 * @return
	 */
	private static RateSource createRateSource(RoomStay roomStay, CredentialInfo credentialInfo){
		RateSource rateSource = new RateSource();
		try {
			// The name is the first text item of the first rate's description followed by the rate
			// plan code in parentheses. For example, "Bed and Breakfast" and "BB1" give "Bed and
			// Breakfast (BB1)". Any missing element, empty list or unexpected type in this chain
			// falls to the catch.
			rateSource.setName(((FormattedTextTextType)((JAXBElement)((Rate)((RoomRateType)roomStay.getRoomRates().getRoomRate().get(0)).getRates().getRate().get(0)).getRateDescription().getTextOrImageOrURL().get(0)).getValue()).getValue()+" ("+((RoomRateType)roomStay.getRoomRates().getRoomRate().get(0)).getRatePlanCode()+")");
		}catch(Exception ex){
			// The fallback name is the bare rate plan code, the same value stored as the rate code
			// below.
			rateSource.setName(((RoomRateType)roomStay.getRoomRates().getRoomRate().get(0)).getRatePlanCode());
		}
		rateSource.setRateCode(((RoomRateType)roomStay.getRoomRates().getRoomRate().get(0)).getRatePlanCode());
		// The rate type, credential uri and rate owner come straight from the caller's credential,
		// not from the supplier response.
		rateSource.setRateType(credentialInfo.getRateType());
		rateSource.setCredential(credentialInfo.getUri());
		rateSource.setRateOwner(credentialInfo.getCorporateInfo());
		return rateSource;
	}
	
	/**
	 * Convert the total of the southern sun room stay to a fixed cost element.
	 * @param roomStay
	 * @return
	 */
	private static FixedCost createFixedCost(RoomStay roomStay){
		FixedCost fixedCost = new FixedCost();
		Cost cost = new Cost();
		// Uses the after-tax amount of the stay total; a stay without a total throws here and
		// aborts the conversion.
		cost.setCurrency(roomStay.getTotal().getCurrencyCode());
		cost.setAmount(roomStay.getTotal().getAmountAfterTax());
		fixedCost.setCost(cost);
		return fixedCost;
	}
	
	/**
	 * Translates the galrolix response object to an available accommodation service.
	 * @param requested
	 * @param roomStay
	 * @param galroLixHotelCodes
	 * @param hotelDescriptiveInfoProvider
	 * @return
	 */
	private static Service createAvailable(Accomodation requested,RoomStay roomStay,HashMap<String,String> galroLixHotelCodes,HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider){
		Accomodation accomodation = new Accomodation();
		
		// One UUID feeds both the id and the uri, so the two identify the same service.
		String serviceId = ""+UUID.randomUUID();
		accomodation.setId("service:" + serviceId);
		accomodation.setUri(AccommodationURIUtility.generateAccommodationUri(serviceId));
		
		// timeframe
		accomodation.setTimeFrame(requested.getTimeFrame());
		
		// location
		Location location =new Location();
		// Only the requested regions carry over; a request without a location yields an empty
		// Location.
		if(requested.getLocation() != null){
			location.getRegion().addAll(requested.getLocation().getRegion());
		}
		accomodation.setLocation(location);
		
		// service provider
		ServiceProvider sp = new ServiceProvider();
		sp.setName(roomStay.getBasicPropertyInfo().getHotelName());
		
		accomodation.setServiceProvider(sp);
		// A reverse lookup: map keys are provider URIs and values are supplier hotel codes. Every
		// entry is scanned, so if several keys share the code, the last one iterated wins; if none
		// match, the uri stays null.
		Set entries = galroLixHotelCodes.entrySet();
		Iterator entriesIterator = entries.iterator();
		while(entriesIterator.hasNext()){
			Map.Entry mapping = (Map.Entry)entriesIterator.next();
			if(((String)mapping.getValue()).equals(roomStay.getBasicPropertyInfo().getHotelCode())){
				sp.setUri((String)mapping.getKey());	
			}
		}
		
		// This code drives the descriptive lookup below and also becomes the room's supplier code.
		String roomCode = ((RoomTypeType)roomStay.getRoomTypes().getRoomType().get(0)).getRoomTypeCode();
		
		// accommodation
		Room room = new Room();
		try{
			// Only NoSuchRoomException is caught; the room then has no name or description but
			// still gets capacity and supplier code.
			GuestRoom guestRoom = hotelDescriptiveInfoProvider.getRoomInfo(
					roomStay.getBasicPropertyInfo().getHotelCode(), roomCode);
			if(guestRoom != null){
				if(guestRoom.getRoomTypeName() != null){
					// The trimmed type name becomes the room name, and the descriptive text is
					// passed through as given.
					room.setName(guestRoom.getRoomTypeName().trim());
				}
				if(guestRoom.getDescriptiveText() != null){
					room.setDescription(guestRoom.getDescriptiveText());
				}
			}
		}catch(NoSuchRoomException ex){
			logger.warning("No room '" + roomCode + "' for accommodation provider '" + roomStay.getBasicPropertyInfo().getHotelCode() + "'");
		}
		
		// capacity
		room.setCapacity(createCapacity((RoomTypeType)roomStay.getRoomTypes().getRoomType().get(0)));
		// supplier code
		room.setSupplierCode(roomCode);
		accomodation.getFacility().add(room);
		
		// meal
		try{
			// The MealPlanCode of the first rate's ExtraRateInfo is mapped through mealMapper.
			// Each mapped string is upper-cased into a MealType, giving one ServedMeal per type.
			// An unknown name makes valueOf throw, and the catch below keeps the meals already
			// added but skips the rest.
			if(((Rate)((RoomRateType)roomStay.getRoomRates().getRoomRate().get(0)).getRates().getRate().get(0)).getTPAExtensions() != null){
				for(Element element : ((Rate)((RoomRateType)roomStay.getRoomRates().getRoomRate().get(0)).getRates().getRate().get(0)).getTPAExtensions().getAny()){
					if(element.getNodeName().equals("ExtraRateInfo")){
						if(element.getAttribute("MealPlanCode") != null && 
				       			element.getAttribute("MealPlanCode").trim().length() > 0){
				   			Collection<String> mealTypes = mealMapper.mapToDortanexDomain(new String[] {element.getAttribute("MealPlanCode")});
				   			if(mealTypes != null){
				   				for(Iterator<String> iterator = mealTypes.iterator();iterator.hasNext();){
				   					ServedMeal meal = new ServedMeal();
				   					meal.getMealType().add(MealType.valueOf(((String)iterator.next()).toUpperCase()));
				   					accomodation.getServiceArrangement().add(meal);
				   				}
				   			}
				   		}
					}
				}
			}
		}catch(Exception e){
			// Meal parsing problems never fail the service; the accommodation is returned without
			// meal arrangements.
			logger.log(Level.WARNING, "Error parsing ExtraRateInfo TPAExtensions.");
		}
		
		return accomodation;
	}

	/**
	 * Builds the room capacity from the MaxPax attribute of the room type extensions.
	 * 
	 * @param roomType
	 * @return the capacity, or null if none is given
	 */
	private static Capacity createCapacity(RoomTypeType roomType) {
		try{
			if(roomType.getTPAExtensions() != null){
				for(Element element : roomType.getTPAExtensions().getAny()){
					if(element.getNodeName().equals("ExtraRoomTypeInfo")){
						if(element.getAttribute("MaxPax") != null && 
				       			element.getAttribute("MaxPax").trim().length() > 0){
				   			// A non-numeric MaxPax throws NumberFormatException, which the catch
				   			// turns into a warning and a null capacity.
				   			int maxPax = Integer.parseInt(element.getAttribute("MaxPax"));
				   			// build the capacity object
				   			Capacity result = new Capacity();
				   			Persons persons = new Persons();
				   			// MaxPax="3" gives a Persons group size of 3, held as the capacity's
				   			// contained persons.
				   			persons.setGroupSize(BigInteger.valueOf(Long.valueOf(maxPax)));
				   						   			
				   			result.setContain(persons);
				   			
				   			// Returns at the first ExtraRoomTypeInfo with a non-blank MaxPax, and
				   			// later elements are ignored.
				   			return result;
				   		}
					}
				}
			}
		}catch(Exception e){ 
			logger.log(Level.WARNING, "Error parsing ExtraRoomTypeInfo.");
		}
		
		// Null when there are no extensions, no usable MaxPax or a parse error; the caller stores
		// it as the room capacity.
		return null;
	}
    
    
    /**
	 * Gets the underlying guest room information.
	 * @param description
	 * @param roomTypeCode
	 * @return
	 */
	private static GuestRoom getGuestRoom(HotelDescriptiveContent description, String roomTypeCode ){
		
		// A linear scan where the first guest room with a matching code wins; null is returned
		// when none match.
		for (GuestRoom guestRoom : description.getFacilityInfo().getGuestRooms().getGuestRoom()){
			if (roomTypeCode.equals(guestRoom.getCode())){
				return guestRoom;
			}
		}
		
		return null;
	}
	
	/**
	 * Gets the description associated with the particular supplier hotel code.
	 * @param hotelSupplierCode
	 * @param otaHotelDescriptiveInfoRS
	 * @return
	 */
	private static HotelDescriptiveContent getHotelDescriptiveContent(String hotelSupplierCode, 
			OTAHotelDescriptiveInfoRS otaHotelDescriptiveInfoRS){
		// The first descriptive content whose hotel code equals the given code is returned, or
		// null after the full scan.
		for(HotelDescriptiveContent descriptiveContent : 
			otaHotelDescriptiveInfoRS.getHotelDescriptiveContents().getHotelDescriptiveContent()){
			
			if (hotelSupplierCode.equals(descriptiveContent.getHotelCode())){
				return descriptiveContent;
			}
		}

		return null;
	}
	
	// ============================= STATIC FIELDS ======

	/* Converts supplier meal types to the internal domain. */
	private static SupplierConceptMapper mealMapper = 
		SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
				"mappings/mealTypeMappings.xml", ResponseBuilder.class.getClassLoader());
	 
	/* Responsible for providing the <code>EventContext</code> for a given service. */
	private static EventContextProducer eventContextProducer = 
		EventContextProducerFactory.getInstance().getEventContextProducer();
	
	/* Provides access to settlement options. */
	private static SettlementOptionsUtility settlementOptionsUtility = null;
	
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
	
	/**
	 * Built without a JAXB context; createQuote reads only its keys, as loyalty program names.
	 */
	private static ObjectMap loyaltyProgramMapper;
	
	/**
	 * Built with the TransIT JAXB context so its entries can be returned as PaymentIndicator
	 * objects.
	 */
	private static ObjectMap guaranteeOptionMap;
	
	static {
		// A failure in either load aborts class initialisation, so every later use of the class
		// fails.
		try {
			loyaltyProgramMapper = ObjectMapFactory.getInstance().createObjectMap(
							ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/loyaltyProgram.xml"), null);
		}catch(Exception e){
			throw new RuntimeException("Failed to load loyalty programs",e);
		}
		
		try {
			guaranteeOptionMap = ObjectMapFactory.getInstance().createObjectMap(
					ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/guaranteeOptions.xml"), TransITJAXBContext.getContext());
			
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}
}
