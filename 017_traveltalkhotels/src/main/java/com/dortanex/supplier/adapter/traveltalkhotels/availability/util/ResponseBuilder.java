/*
 * Turns a hotel availability reply into a QuoteResponse. Each room stay and rate plan with a
 * positive first detail amount becomes an available Accomodation, which is appended to the
 * caller's requested group and wrapped in a Quote carrying cost, rate source and settlement
 * options. Supplier errors, except code "601", become SupplierExceptions. The requested group is
 * added to the response in every case, even when the reply is null. The settlement options utility
 * is loaded on the first quote and kept in a static field; the event context producer is created
 * once when the class loads.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.availability.util;

import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.traveltalkhotels.availability.AccommodationURIUtility;
import com.dortanex.supplier.adapter.traveltalkhotels.utilities.BookViaUtility;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transit._2008a.IndustryIdentifier;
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
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dornefen.wshotelavail.AdditionalDetail;
import com.dornefen.wshotelavail.Discount;
import com.dornefen.wshotelavail.OTAHotelAvailRS;
import com.dornefen.wshotelavail.RatePlan;
import com.dornefen.wshotelavail.RoomStay;
import com.dornefen.wshotelavail.Text;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * All methods are static; the only state is the two static fields at the end of the class, which
 * every call shares.
 */
public class ResponseBuilder {
	
	/**
	 * Given a DorneFen OTA response, creates a QuoteResponse
	 * 
	 * @param requestedAvailability
	 * @param dorneFenResponse
	 * @param credentialInfo
	 * @param dorneFenHotelCodes
	 * @return
	 */
	public static QuoteResponse createQuoteResponseFromDorneFenResponse(
			ServiceAvailabilityGroup requestedAvailability,
			OTAHotelAvailRS dorneFenResponse,
			CredentialInfo credentialInfo,
			Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodes) {

		// The caller's requestedAvailability is changed in place: its available list grows by one
		// entry per quoted rate plan.
		QuoteResponse response = new QuoteResponse();
		
		/*
		 * Response can contain both errors and available rates
		 * Response always requires excatly one requested accomodation
		 * TODO: Check it is the accommodation that we expect for example by testing that the hotel code is in the request
		 */
		
		// Rates
		if (null != dorneFenResponse) {
			
			// Rates are read only when the success marker is present, but the error block below
			// runs regardless, so one reply can give both quotes and exceptions.
			if (null != dorneFenResponse.getSuccess())
			{
				for (RoomStay roomStay : dorneFenResponse.getRoomStays().getRoomStay()) {
					for (RatePlan ratePlan : roomStay.getRatePlans().getRatePlan()) {
						
						// Only the first additional detail is checked, so a plan whose first
						// amount is 0 gives neither a service nor a quote.
						if (!hasRate(ratePlan))
							continue;
						
						// construct available go get service id for quote response
						Service available = createAvailable((Accomodation) requestedAvailability.getRequested(), roomStay, ratePlan, dorneFenHotelCodes);
						
						// The same Service object goes into the availability group and into the
						// quote built next, so both point to one service id.
						requestedAvailability.getAvailable().add(available);
						
						// construct quote
						response.getQuote().add(createQuote(available, roomStay, ratePlan,credentialInfo));
					}
				}
			}
			
			// Errors
			if (dorneFenResponse.getErrors() != null && dorneFenResponse.getErrors().getError().size() > 0) {
				
				for (com.dornefen.wshotelavail.Error error : dorneFenResponse.getErrors().getError()) {
					
					// Errors coded "601" are dropped silently; every other error passes its text
					// on as the exception details.
					if (!"601".equals(error.getCode())) {
						
						SupplierException supplierException = new SupplierException();
						supplierException.setDetails(error.getValue());
						supplierException.setSupplier("http://www.elleipsis.com/hotels");
						
						response.getSupplierException().add(supplierException);
					}
				}
			}
		}
		
		// requested and available list
		response.getAvailability().add(requestedAvailability);
		
		return response;
	}
	
	/**
	 * Determines if the response contains a rate
	 * 
	 * @param ratePlan
	 * @return
	 */
	private static boolean hasRate(RatePlan ratePlan) {
		// The checks run in order, so get(0) and getAmount are reached only once the list is known
		// to be non-null and non-empty.
		return ratePlan.getAdditionalDetails() != null && ratePlan.getAdditionalDetails().getAdditionalDetail() != null
				&& !ratePlan.getAdditionalDetails().getAdditionalDetail().isEmpty()  && ratePlan.getAdditionalDetails().getAdditionalDetail().get(0).getAmount() > 0;
	}
	
	/**
	 * Create the quote from the DorneFen response
	 * @param ratePlan
	 * @return
	 */
	private static Quote createQuote(Service available, RoomStay roomStay, RatePlan ratePlan, CredentialInfo credentialInfo) {
		
		Quote quote = new Quote();
				
		// Id and URI come from fresh random UUIDs, so the same rate quoted twice gets different
		// identifiers.
		quote.setId("quote:" + UUID.randomUUID());
		quote.setUri("uri:" + UUID.randomUUID());
		
		ObjectFactory availObjectFactory = new ObjectFactory();
		quote.getService().add(availObjectFactory.createQuoteService(available));
		
		quote.setSource("http://www.elleipsis.com/hotels"); 
		
		quote.getBookVia().add(BookViaUtility.getSupplierUri(credentialInfo.getCorporateInfo()));
		quote.getCostComponent().add(createCostComponent(roomStay, ratePlan));
		quote.setRateSource(createRateSource(ratePlan, credentialInfo, roomStay.getDiscount()));
		quote.setSupplierIdentifier(ratePlan.getBookingCode());
		
		// The first quote loads mappings/settlementOptions.xml from the classpath. If loading
		// fails, the RuntimeException aborts the whole response and the field stays null, so the
		// next call tries again.
		if (settlementOptionsUtility == null) {
			try {
				InputStream xmlUri = ResponseBuilder.class.getClassLoader().
					getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility =  SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(xmlUri);
			
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options",e);		
			}
		}

		// This one timestamp feeds both the quote event context and the warning message below.
		GregorianCalendar now = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);

		try {
			
			// The service list is read back from the quote's JAXB elements; here it holds only the
			// available service added above.
			Collection<Service> services = JAXBElementUtility.getObjectsByType(Service.class, quote.getService());
			List<PaymentIndicator> indicators = settlementOptionsUtility.getSettlementOptions(
				credentialInfo.getCorporateInfo(),
				"http://www.elleipsis.com/hotels",
				eventContextProducer.createQuoteEventContext(now, services));
			
			// With no matching options the quote is still returned, just without settlement
			// options; any exception while resolving them aborts the whole response.
			if (!indicators.isEmpty()) {
				quote.getSettlementOption().addAll(indicators);
			} else {
				
				logger.warning(String.format("No settlement options found for client %s, quote time %tc ", credentialInfo.getCorporateInfo(), now));				
			}
			
		} catch (Exception e) {
			
			throw new RuntimeException("Failed to determine settlement options",e);
		}
		
		return quote;
	}
	
	/**
	 * Create the metadta about how the rate was derived from
	 * @param ratePlan
	 * @return
	 */
	private static RateSource createRateSource(RatePlan ratePlan, CredentialInfo credentialInfo, Discount discount){
	
		RateSource rateSource = new RateSource();
		
		// The rate source name is the rate plan's restriction status value.
		rateSource.setName(ratePlan.getRestrictionStatus().getStatus().value());
		rateSource.setRateType(credentialInfo.getRateType());
		rateSource.setCredential(credentialInfo.getUri());
		rateSource.setRateOwner(credentialInfo.getCorporateInfo());
		
		// Rate Code is of the form: RatePlanCode/DiscountCode/DiscountCodeText.
		// E.g. PAC1/BUDGET/Budget Thursday Friday Saturday Monday
		if (ratePlan != null && discount != null && discount.getDiscountCode() != null && discount.getDiscountReason() != null && discount.getDiscountReason().getText() != null) {
			// Any missing part among discount code, reason and reason text falls back to the bare
			// plan code. For example, a discount with no reason gives just "PAC1".
			rateSource.setRateCode(String.format("%s/%s/%s", ratePlan.getRatePlanCode(), discount.getDiscountCode(), discount.getDiscountReason().getText().getValue()));
		} else {
			rateSource.setRateCode(ratePlan.getRatePlanCode());
		}
		
		return  rateSource;
	}
	
	/**
	 * Create the cost component from the dornefen response
	 * @param roomStay
	 * @param ratePlan
	 * @return
	 */
	private static FixedCost createCostComponent(RoomStay roomStay, RatePlan ratePlan){
		
		FixedCost fixedCost = new FixedCost();
		Cost cost = new Cost();
		
		// The currency comes from the room stay total, while the amount comes from the rate plan's
		// first additional detail.
		cost.setCurrency(roomStay.getTotal().getCurrencyCode());
		
		// Extract rate from Dornefen, remembering that amount is in (fantasy) pence.
		// Multiply by a scaling factor if length of stay is greater than 1 day.
		if (ratePlan.getAdditionalDetails() != null && ratePlan.getAdditionalDetails().getAdditionalDetail().size() > 0) {

			// Worked example: amount 12345 becomes 123.45 after the point shift; with duration 3
			// the total is 370.35, net is 370.35/114*100 = 324.868… rounded to 324.87, and VAT is
			// 45.48.
			BigDecimal amount = BigDecimal.valueOf(ratePlan.getAdditionalDetails().getAdditionalDetail().get(0).getAmount().doubleValue());
			
			// Amount is in (fantasy) pence. Shift left by 2 dp. 
			amount = amount.movePointLeft(2);

			// Work out the length of stay
			long noDays = 0;
			try {
				// The duration must be something Long.valueOf accepts; anything else aborts with a
				// RuntimeException.
				noDays = Long.valueOf(roomStay.getTimeSpan().getDuration());
			} catch (Exception e) {
				throw new RuntimeException("Failed to determine the number of days for which service was requested",e);
			}
			
			// if length of stay is greater than 1, scale the amount
			if (noDays > 1) {
				// Durations of 0 or 1 leave the amount unscaled.
				amount = amount.multiply(new BigDecimal(noDays));
			}
			
			// The total is set before the breakdown, so it survives if the net and VAT split fails
			// and is skipped.
			cost.setAmount(amount);
			
			try {
				
				// Break the price into net and vat. Assumes 14% VAT
				BigDecimal net = ((amount.divide(new BigDecimal("114"), MathContext.DECIMAL128)).multiply(new BigDecimal("100"))).setScale(2, RoundingMode.HALF_UP);
				// VAT is taken as the remainder, so net plus VAT always equals the total exactly,
				// whatever rounding did to net.
				BigDecimal vat = amount.subtract(net);
				
				Cost elementCost = new Cost();
				elementCost.setAmount(net);
				elementCost.setCostComponentType("http://en.wikipedia.org/wiki/Net_(economics)");
				cost.getComponent().add(elementCost);
				
				elementCost = new Cost();
				elementCost.setAmount(vat);
				elementCost.setCostComponentType("http://en.wikipedia.org/wiki/Value_added_tax");
				cost.getComponent().add(elementCost);
						
			} catch (Exception e) {
				//swallow this exception. No net and vat is available ...
			}

		}
		
		// Without additional details the cost carries only a currency and no amount.
		fixedCost.setCost(cost);
		return fixedCost;
	}
	
	private static Service createAvailable(Accomodation requested, RoomStay roomStay, RatePlan ratePlan, Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodes) {
		Accomodation availabile = new Accomodation();
		// One UUID serves both the service id and its accommodation URI, which keeps the two
		// linked.
		String roomId = UUID.randomUUID()+"";
		
		availabile.setId("service:"+roomId);
		availabile.setUri(AccommodationURIUtility.generateAccommodationUri(roomId));
		// The time frame and regions are copied from the request, not from the supplier's time
		// span; without a requested location the regions stay empty.
		availabile.setTimeFrame(requested.getTimeFrame());
		Location location = new Location();
		
		if(requested.getLocation() != null)
			location.getRegion().addAll(requested.getLocation().getRegion());
			
		availabile.setLocation(location);
		
		String basicPropertyInfoHotelCode = roomStay.getBasicPropertyInfo().getHotelCode();
		
		ServiceProvider sp = new ServiceProvider();
		// The provider name holds the hotel code and its description holds the hotel name.
		sp.setName(basicPropertyInfoHotelCode);
		sp.setDescription(roomStay.getBasicPropertyInfo().getHotelName());
		availabile.setServiceProvider(sp);
		
		IndustryIdentifier iid = new IndustryIdentifier();
		iid.setIdentificationScheme("http://tourismencyclopedia.pbworks.com/w/page/22387556/GDS%20Chain%20Codes"); 
		iid.setIdentifier(roomStay.getBasicPropertyInfo().getChainCode());
		
		// The chain code is placed on a separate parent provider, linked through partOf, rather
		// than on the hotel provider itself.
		ServiceProvider sp2 = new ServiceProvider();
		sp2.getIndustryIdentifier().add(iid);

		sp.setPartOf(sp2);
		
		//match the returned code with our hotel code
		Set<Map.Entry<String, SupplierAccommodationIdentifier>> set = dorneFenHotelCodes.entrySet();
		Iterator<Map.Entry<String, SupplierAccommodationIdentifier>> i = set.iterator();
		// Every entry is scanned, so if several keys map to the same supplier identifier the last
		// one iterated wins; no match leaves the provider URI unset.
		while (i.hasNext()){
			Map.Entry<String,SupplierAccommodationIdentifier> me = i.next();
			if(((SupplierAccommodationIdentifier)me.getValue()).getSupplierIdentifier().equals(basicPropertyInfoHotelCode)) {
				sp.setUri(me.getKey());
			}
		}
			
		Room room = new Room();
		
		StringBuffer ratePlanDescriptionBuffer = null;
		
		// Description texts are joined with ", ". For example, "Room only" and "Non refundable"
		// give "Room only, Non refundable", and the result is trimmed. An empty text list leaves
		// the room unnamed.
		if(ratePlan.getRatePlanDescription()!=null)  {
			
			if (!ratePlan.getRatePlanDescription().getText().isEmpty()) {
			
				ratePlanDescriptionBuffer = new StringBuffer();
				for (Text text : ratePlan.getRatePlanDescription().getText()) {
					ratePlanDescriptionBuffer.append(text.getValue());
					if (ratePlan.getRatePlanDescription().getText().indexOf(text) != ratePlan.getRatePlanDescription().getText().size() - 1)
						ratePlanDescriptionBuffer.append(", ");
				}
			}
			
			if (ratePlanDescriptionBuffer != null) {
				String ratePlanDescription = ratePlanDescriptionBuffer.toString().trim();
				room.setName(ratePlanDescription);
			}
		}
		
		// The booking code is stored here as the room supplier code and also as the quote's
		// supplier identifier.
		room.setSupplierCode(ratePlan.getBookingCode());
		
		availabile.getFacility().add(room);
		return availabile;
	}
	/**
	 * Fetched once when the class initialises and shared by every quote.
	 */
	private static EventContextProducer eventContextProducer = EventContextProducerFactory.
		getInstance().getEventContextProducer();
	
	/**
	 * Null until the first quote initialises it.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
}
