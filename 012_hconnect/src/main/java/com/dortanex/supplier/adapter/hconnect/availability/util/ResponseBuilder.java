/*
 * Maps a supplier availability reply onto the Dortanex model. createQuoteResponse indexes the
 * reply's rooms and rates by code, then turns each room rate into one Accomodation, added to the
 * group's available services, and one Quote built around it, added to the response. With no room
 * rates, the supplier failure, if any, becomes a SupplierException instead. The meal mapper and
 * guarantee option map are loaded once at class load, each constructor call reloads the shared
 * loyalty program map, and each instance loads its settlement options utility on first use.
 */
package com.dortanex.supplier.adapter.hconnect.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.hconnect.availability.AccommodationURIUtility;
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
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.hsolutions.hconnect.Package___;
import za.co.hsolutions.hconnect.Rate____;
import za.co.hsolutions.hconnect.Room__;
import za.co.hsolutions.hconnect.Roomrate__;

/**
 * The ResponseBuilder contains logic for extracting Dortanex objects from supplier XML or Object model elements returned from the
 * service provider.
 * 
 *
 */
public class ResponseBuilder {
    

    /**
     * Adds the available services and quotes built from the supplier response
     * to the given QuoteResponse
     * 
     * @param serviceAvailabilityGroup -Service group to map to Supplier Quote
     * @param fetchAvailabilityResponse -supplier specific service response
     * @param quoteResponse -Dortanex QuoteResponse being built
     * @return a Dortanex QuoteResponse built from ServiceAvailabilityGroup
     * @throws RuntimeException
     */
    public QuoteResponse createQuoteResponse(
          ServiceAvailabilityGroup serviceAvailabilityGroup,
         FetchAvailabilityResponse fetchAvailabilityResponse,
         QuoteResponse quoteResponse, 
         CredentialInfo clientCredentialInfo, 
         SupplierAccommodationIdentifier id,
         String clientET) {
    	// With no supplier reply at all, nothing is added apart from the group itself below.
    	if(fetchAvailabilityResponse != null){
    		// A missing fetch response and one with an empty room rate list both take the failure
    		// branch.
    		if(fetchAvailabilityResponse.getFetchResponse() != null && !fetchAvailabilityResponse.getFetchResponse().getRoomrates().isEmpty()){
    			// Room code to room name, used to name the Room facility; if codes repeat, the
    			// last entry wins.
    			Map<String, String> roomMap = new HashMap<String, String>();
    			for(Room__ room : fetchAvailabilityResponse.getFetchResponse().getRooms()){
    				roomMap.put(room.getCode(), room.getName());
    			}
    			
    			// Rate code to rate, used for meal categories and the rate source name; a repeated
    			// code keeps the last rate.
    			Map<String, Rate____> rateMap = new HashMap<String, Rate____>();
    			for(Rate____ rate : fetchAvailabilityResponse.getFetchResponse().getRates()){
    				rateMap.put(rate.getCode(), rate);
    			}
            
    			// Each room rate yields one available service and one quote; null entries, or a
    			// null group, produce neither.
    			for(Roomrate__ roomRate : fetchAvailabilityResponse.getFetchResponse().getRoomrates()){
    				if (roomRate != null && serviceAvailabilityGroup != null){
                    	// The requested service must be an Accomodation or null, since any other
                    	// type fails this cast.
                    	Service available = createAvailable((Accomodation)serviceAvailabilityGroup.getRequested(), 
                    			roomRate, 
                    			fetchAvailabilityResponse, 
                    			id,
                    			roomMap,
                    			rateMap);
                    	serviceAvailabilityGroup.getAvailable().add(available);
                    	// The cast holds because createAvailable returns an Accomodation, and the
                    	// quote wraps the same object just added as available.
                    	quoteResponse.getQuote().add(createQuote((Accomodation)available,
                    			roomRate,
                    			clientCredentialInfo,
                    			rateMap,
                    			clientET));
                     }
    			}
    		}else{
    			// An error-free reply with no room rates adds nothing here, so the response
    			// carries the group with no quotes and no exception.
    			addSupplierExceptionToQuoteResponse(quoteResponse, fetchAvailabilityResponse);
    		}
    	}
        

      
        
        // The group is added whether or not quotes were built, even when it is null.
        quoteResponse.getAvailability().add(serviceAvailabilityGroup);
        return quoteResponse;
    }
    
    /**
     * Method to create Dortanex available object populated with supplier 
     * accommodation identifier for use in booking
     * @param requested - Dortanex service requested
     * @param roomRate - Supplier room rate
     * @param id - SupplierAccommodationIdentifier for use in booking
     * @return a Dortanex Accommodation with supplier identifier
     */
    private Service createAvailable(Accomodation requested, 
    									Roomrate__ roomRate,
    									FetchAvailabilityResponse fetchAvailabilityResponse, 
    									SupplierAccommodationIdentifier id,
    									Map<String, String> roomMap, 
    									Map<String, Rate____> rateMap){
    	// Each call makes a fresh service id from a new random UUID, so two room rates never share
    	// an id.
    	Accomodation accomodation = new Accomodation();
    	//set unique id and uri
    	String serviceId = ""+UUID.randomUUID();
        accomodation.setId("service:" + serviceId);
        accomodation.setUri(AccommodationURIUtility.generateAccommodationUri(serviceId));
        
        
        //Add Service/Service Provider attributes - including identifier for supplier service
        if(requested != null){
        	if(requested.getTimeFrame() != null) accomodation.setTimeFrame(requested.getTimeFrame());
        	// A new Location holds just the requested regions; other parts of the requested
        	// location are not carried over.
        	if(requested.getLocation()!= null){
        		Location location = new Location();
        		location.getRegion().addAll(requested.getLocation().getRegion());
        		accomodation.setLocation(location);
        	}
        }
        // The identifier must be non-null; with no service provider in it the service gets none,
        // and createQuote then skips loyalty programs.
        if(id.getServiceProvider() != null){
        	ServiceProvider sp = new ServiceProvider();
        	// The provider name comes from the supplier's hotel name, while its URI and parent
        	// come from the identifier.
        	if(fetchAvailabilityResponse != null && fetchAvailabilityResponse.getFetchResponse() != null && fetchAvailabilityResponse.getFetchResponse().getHotelname() != null){
        		sp.setName(fetchAvailabilityResponse.getFetchResponse().getHotelname());
        	}
        	if(id.getServiceProvider().getUri() != null){
        		sp.setUri(id.getServiceProvider().getUri());
        	}
        	// The parent is taken as is and may be null.
        	sp.setPartOf(id.getServiceProvider().getPartOf());
            accomodation.setServiceProvider(sp);
        }
        
        
        //meals included in the rate category
        Rate____ rate = rateMap.get(roomRate.getRate());
        // No meals are added when the room rate names a rate code absent from the rate list, or
        // has no rate code.
        if(rate != null && rate.getCategory() != null){
	        // Category codes are matched exactly and case-sensitively: BB adds a breakfast, DBB
	        // adds a breakfast and a dinner, and any other category adds no meal.
	        if(rate.getCategory().equals("BB")){
	    		ServedMeal meal = new ServedMeal();
	    		meal.getMealType().add(MealType.BREAKFAST);
	    		accomodation.getServiceArrangement().add(meal);
	    	} else if(rate.getCategory().equals("DBB")){
	    		ServedMeal breakfast = new ServedMeal();
	    		breakfast.getMealType().add(MealType.BREAKFAST);
	    		accomodation.getServiceArrangement().add(breakfast);
	    		
	    		ServedMeal dinner = new ServedMeal();
	    		dinner.getMealType().add(MealType.DINNER);
	    		accomodation.getServiceArrangement().add(dinner);
	    	}    
        }
        // A Room facility is added only when the room rate names a room code; its name stays null
        // if that code is absent from the room list.
        Room room = new Room();
    	if(roomRate.getRoom() != null){
    		room.setSupplierCode(roomRate.getRoom());
    		room.setName(roomMap.get(roomRate.getRoom()));
    		accomodation.getFacility().add(room);
    	}
    	
        
        return accomodation;
    }
    
    /**
     * Maps the package codes of the room rate to served meals
     * @param accomodation
     * @param roomRate
     */
    private void createMealOptions(Accomodation accomodation, Roomrate__ roomRate){
    	// Each package code goes through the shared meal mapper. Every mapped name, upper-cased,
    	// must match a MealType constant or valueOf throws IllegalArgumentException. Packages
    	// without a code are skipped.
    	for(Package___ supplierPackage : roomRate.getPackages()){
    		if(supplierPackage.getCode() != null){
    			Collection<String> mealTypes = mealMapper.mapToDortanexDomain(new String[]{supplierPackage.getCode()});
    			
    			if(mealTypes != null && !mealTypes.isEmpty()){
    				for(String mealType : mealTypes){
        	        	ServedMeal meal = new ServedMeal();
        	        	meal.getMealType().add(MealType.valueOf(mealType.toUpperCase()));
        	    		accomodation.getServiceArrangement().add(meal);
        	    	}
    			}
    		}
    	}
    }
    
    
    /**
     * Creates a Dortanex Capacity composition for the given number of adults.
     * @param adults
     * @return Dortanex accommodation Capacity
     */
    private Capacity createRoomCapacity(Double adults){
    	// adults must be non-null; longValue drops any fraction, so 2.7 gives a group size of 2.
    	Capacity capacity = new Capacity();
    	
    	Persons persons = new Persons();
    	persons.setGroupSize(BigInteger.valueOf(adults.longValue()));
    	
    	capacity.setContain(persons);
    	
    	return capacity;
    }
    
    /**
     * Creates Quote object for use in DortanexQuoteResponse
     * @param accomodation -Accommodation service in response
     * @param roomRate -Supplier room rate 
     * @param clientCredentialInfo -Clients credentials detailing rate information etc
     * @return a Quote for use in Dortanex response
     */
    Quote createQuote(Accomodation accomodation, 
    		Roomrate__ roomRate, 
    		CredentialInfo clientCredentialInfo,
    		Map<String, Rate____> rateMap,
    		String clientET){
    	// The same UUID forms both the quote id and the tail of its URI.
    	Quote quote = new Quote();
    	
        String id = UUID.randomUUID().toString();
        quote.setId("quote_" + id);
        quote.setUri("http://hconnect.hsolutions.co.za/quote/" + id);
 
       
        // The service, source and loyalty programs are set only when an accommodation is given.
        if(accomodation != null){
        	 ObjectFactory availObjectFactory = new ObjectFactory();
             quote.getService().add(availObjectFactory.createQuoteService(accomodation));
             
             quote.setSource("http://hconnect.hsolutions.co.za");
             
             if(accomodation.getServiceProvider() != null && accomodation.getServiceProvider().getUri() != null){
            	
            	
            	// Loyalty programs are looked up first for the provider's own URI and then for its
            	// parent's URI, and both lists are appended in that order.
            	List<String> directLoyaltyPrograms = accomodation.getServiceProvider() != null ? supportedLoyaltyPrograms.get(String.class, accomodation.getServiceProvider().getUri()) : null;
            	if(directLoyaltyPrograms != null){
            		quote.getSupportedLoyaltyPrograms().addAll(directLoyaltyPrograms);
            	}
            	
            	List<String> groupLoyaltyPrograms = accomodation.getServiceProvider().getPartOf() != null ? supportedLoyaltyPrograms.get(String.class,accomodation.getServiceProvider().getPartOf().getUri()) : null;
            	if(groupLoyaltyPrograms != null){
            		quote.getSupportedLoyaltyPrograms().addAll(groupLoyaltyPrograms);
            	}
             }
        }
       
        // bookVia is set on every quote, including one without a service.
        quote.getBookVia().add("http://hconnect.hsolutions.co.za");
        
        //add cost
        quote.getCostComponent().add(createFixedCost(roomRate));
        
        //add rate information
        quote.setRateSource(createRateSource(roomRate, clientCredentialInfo, rateMap));
        
        //add settlement options
        updateQuoteWithSettlementOptions(quote, clientCredentialInfo);
        
        //add guarantee options
        List<PaymentIndicator> matchingGuaranteeOptions = getGuaranteeOptions(clientET, accomodation.getUri());
        // A quote without guarantee options is still returned; only a warning with the client's
        // corporate info and the current time is logged.
        if(matchingGuaranteeOptions != null && !matchingGuaranteeOptions.isEmpty()){
        	quote.getGuaranteeOption().addAll(matchingGuaranteeOptions);
        }else{
        	logger.warning(String.format(NO_GUARANTEE_OPTIONS_MESSAGE_STRING,
					clientCredentialInfo.getCorporateInfo(),
					ClockFactory.getClock()
			                .getNow(GregorianCalendar.class)));
        }
        return quote;
    }
    
    /**
     * Updates the Quote with settlement options if possible
     * @param quote
     * @param clientCredentialInfo
     */
    private void updateQuoteWithSettlementOptions(Quote quote, CredentialInfo clientCredentialInfo){
    	// Without a quote or client credentials, no settlement options are added and nothing is
    	// logged.
    	if(quote != null && clientCredentialInfo != null){
    		//first initialise settlement implementation
    		if(settlementOptionsUtility == null) {
            // The utility is built once per instance, on first use, from the settlement options
            // mapping on the classpath; a failure here ends quote creation with a
            // RuntimeException.
            try {
            	InputStream settlementOptions = ResponseBuilder.class.getClassLoader()
            	.getResourceAsStream(SETTLEMENT_OPTIONS_MAPPING_FILE);
            	
	            	settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance()
	            	.getSettlementOptionsUtility(settlementOptions);
	            } catch (Exception e) {
	                throw new RuntimeException("Failed to initialise settlement options", e);
	            }
	        }
	        try {
	            // Services are read back from the quote, so this must run after createQuote has
	            // added the service.
	            Collection<Service> services = JAXBElementUtility.getObjectsByType(Service.class,
	                    quote.getService());
	            // Options are chosen by the client's corporate info, the supplier URI and an event
	            // context built from the current time and the quote's services.
	            List<PaymentIndicator> settlementOptions =
	                    settlementOptionsUtility.getSettlementOptions(
	                            clientCredentialInfo.getCorporateInfo(),"http://hconnect.hsolutions.co.za",
	                            eventContextProducer.createQuoteEventContext(ClockFactory.getClock()
	                                    .getNow(GregorianCalendar.class),
	                               services));
	            // An empty result leaves the quote without settlement options and is logged at
	            // SEVERE.
	            if(!settlementOptions.isEmpty()){
	        	quote.getSettlementOption().addAll(settlementOptions);
	            } else{
	        	logger.log(Level.SEVERE, String.format(NO_SETTLEMENT_OPTIONS_MESSAGE_STRING,
	        		clientCredentialInfo.getCorporateInfo(),ClockFactory.getClock().getNow(GregorianCalendar.class)));
	            }
	        }catch (Exception e) {
	            // Any failure in the lookup, including one while building the event context, is
	            // rethrown wrapped, which ends quote creation.
	            throw new RuntimeException(e);
	        }
    	}
    }
    
    /**
     * retrieves guarantee options based on the et and service uri
     * @param et
     * @param serviceURI
     * @return Guarantee options
     */
    public static List<PaymentIndicator> getGuaranteeOptions(String et, String serviceURI) {
        try {
            // Options are looked up by the client ET and the service URI together.
            List<PaymentIndicator> matchingGuaranteeOptions = guaranteeOptionMap.getByBestEffort(PaymentIndicator.class,et, serviceURI);
            // Each option is logged only when FINE logging is enabled.
            if (logger.isLoggable(Level.FINE) && matchingGuaranteeOptions != null) {
                for (PaymentIndicator pi : matchingGuaranteeOptions) {
                    logger.fine("Retrieved guarantee option: " + pi);
                }
            }
            return matchingGuaranteeOptions;
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Failed to determine guarantee options for service " + serviceURI, e);
            // The failure is both logged and rethrown, so the caller's quote building stops.
            throw new RuntimeException("Failed to determine guarantee options", e);
        }
    }
    
    
    /**
     * Adds details of the rate provided to client in response;
     * @param roomRate -Supplier room rate in supplier's result
     * @param clientCredentialInfo -rate information
     * @return a Dortanex RateSource for use in quote response
     */
    private RateSource createRateSource(Roomrate__ roomRate, 
    		CredentialInfo clientCredentialInfo,
    		Map<String, Rate____> rateMap){
    	RateSource rateSource = new RateSource();
    	
    	// The rate source name is the supplier rate's name, found through the room rate's rate
    	// code.
    	if(rateMap != null && roomRate.getRate() != null && rateMap.get(roomRate.getRate()) != null){
    		// The name is left unset if the rate code is not in the map.
    		rateSource.setName(rateMap.get(roomRate.getRate()).getName());
    	}
    	
    	// Without credentials only the name can be set; each credential field is taken only when
    	// it is non-null.
    	if(clientCredentialInfo != null){
	        if (clientCredentialInfo.getRateType() != null) {
	        	rateSource.setRateType(clientCredentialInfo.getRateType());
	        }  
	        if(clientCredentialInfo.getUri() != null){
	        	rateSource.setCredential(clientCredentialInfo.getUri());
	        }
	    	 if(clientCredentialInfo.getCorporateInfo() != null){
	    		 rateSource.setRateOwner(clientCredentialInfo.getCorporateInfo());
	    	 }
	        if(roomRate.getRoom() != null){
	        	rateSource.setRateCode(roomRate.getRate());
	        }
    	}
    	
    	return rateSource;
    }
    
    /**
     * Method to create FixedCost from the total of the room rate
     * @param roomRate -Accommodation rate information
     * @return FixedCost for use in cost composition
     */
    private FixedCost createFixedCost(Roomrate__ roomRate){
    	// A null room rate yields null rather than an empty cost, and createQuote adds that null
    	// as a cost component.
    	if(roomRate != null){
    		FixedCost fixedCost = new FixedCost();
            Cost cost = new Cost();
            // Currency and amount are each left unset when the supplier omits them.
            if(roomRate.getCurrency() != null){
            	cost.setCurrency(roomRate.getCurrency());
            }
            if(roomRate.getTotal() != null){
            	// The total is converted through its decimal string form, so the exact price is kept.
            	cost.setAmount(new BigDecimal(roomRate.getTotal().toString()));
            }
            fixedCost.setCost(cost);
            
            return fixedCost;
    	}
    	return null;
    }
    
    /**
     * The exception names the supplier URI and carries the failure message; with no failure
     * recorded, nothing is added.
     */
    private void addSupplierExceptionToQuoteResponse(QuoteResponse quoteResponse, FetchAvailabilityResponse fetchAvailabilityResponse ){
    	if(fetchAvailabilityResponse.getError() != null){
	    	SupplierException supplierException = new SupplierException();
	    	supplierException.setSupplier("http://hconnect.hsolutions.co.za");
	    	supplierException.setDetails(fetchAvailabilityResponse.getError().getMessage());
	    	quoteResponse.getSupplierException().add(supplierException);
    	}
    }
    

    /**
     * Loaded once when the class loads, from the meal type mapping on the classpath, and shared by
     * all instances.
     */
    private static SupplierConceptMapper mealMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/mealTypeMappings.xml",ResponseBuilder.class.getClassLoader());
    
    /**
     * Static but assigned in the constructor, so each new ResponseBuilder reloads it and replaces
     * it for every instance; createQuote needs at least one constructor call first.
     */
    private static ObjectMap supportedLoyaltyPrograms; 
    
    public ResponseBuilder() {
        try {
            // A missing or unreadable mapping stops construction with a configuration error.
            supportedLoyaltyPrograms = ObjectMapFactory.getInstance().createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/supportedLoyaltyPrograms.xml"), null);
        } catch (Exception e) {
            throw new RuntimeException("Configuration error: Failed to load mapping of supported loyalty programs", e);
        }
    }
    
    /**Guarantee Options Map*/
    private static final String GUARANTEE_OPTION_MAPPING_FILE = "mappings/guaranteeOptions.xml";
    
    /**
     * %s takes the client's corporate info and %tc the quote time.
     */
    private static final String NO_GUARANTEE_OPTIONS_MESSAGE_STRING = "No guarantee options found for client %s, quote time %tc ";

	/**
	 * Loaded once in the static block below with the TransIT JAXB context, and shared by all
	 * instances.
	 */
	private static ObjectMap guaranteeOptionMap;

    
    static {
	 try {
		 guaranteeOptionMap = ObjectMapFactory.getInstance().createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream(GUARANTEE_OPTION_MAPPING_FILE)
				 , TransITJAXBContext.getContext());
	
	 } catch (Exception e) {
	     // A load failure here makes class initialisation fail, so the JVM reports an
	     // ExceptionInInitializerError and the class cannot be used.
	     throw new RuntimeException();
	 }
    }	
    
    /** Settlement options utility, initialised on first use. */
    private SettlementOptionsUtility settlementOptionsUtility;

    /**
     * Read from the classpath by the first settlement lookup of each instance.
     */
    private static final String SETTLEMENT_OPTIONS_MAPPING_FILE = "mappings/settlementOptions.xml";

    /**
     * Each instance gets its own producer, used to build the quote event context for settlement
     * lookups.
     */
    private EventContextProducer eventContextProducer = EventContextProducerFactory.getInstance().getEventContextProducer();

    /**
     * Takes the same arguments as the guarantee message: corporate info, then quote time.
     */
    private static final String NO_SETTLEMENT_OPTIONS_MESSAGE_STRING = "No settlement options found for HConnect %s, quote time %tc ";
    
    /** Platform logger. */
    private static final Logger logger =
        Logger.getLogger(ResponseBuilder.class.getName());

    
    
    

}
