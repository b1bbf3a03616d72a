/*
 * Converts a supplier GetQuoteResponse into the platform's availability model. createQuoteResponse
 * walks the one-way prices. For each price it builds an available ChaufferDrivenVehicle from the
 * requested one through createAvailable, and a matching Quote through createQuote. createQuote in
 * turn adds fixed and net cost components, a rate source and settlement options. The settlement
 * options utility is loaded from a classpath resource on first use and kept in an instance field,
 * so a reused builder does not load it again.
 */
package com.dortanex.supplier.adapter.drataza.availability.util;

import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.Capacity;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.TimeFrame;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.Persons;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.CarClass;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.drataza.GetQuoteResponse;
import za.co.drataza.Price;

public class ResponseBuilder {
	
	/**
	 * Mutates and returns the given quoteResponse and group rather than creating new ones. The
	 * group is added to the response once, even when no prices came back.
	 */
	public QuoteResponse createQuoteResponse(ServiceAvailabilityGroup serviceAvailabilityGroup, GetQuoteResponse getQuoteResponse, CredentialInfo credentialInfo, QuoteResponse quoteResponse){
		
		List<Price> prices = getQuoteResponse.getOne_way();
		if(prices != null && prices.size() > 0){
			for(Price rateInfo : prices){
				// The flag is set to false for every price, so this path always produces
				// standard-vehicle labels.
				boolean luxuryVehicle;
				luxuryVehicle = false;
				ChaufferDrivenVehicle availableService = createAvailable((ChaufferDrivenVehicle)serviceAvailabilityGroup.getRequested(), rateInfo, luxuryVehicle, serviceAvailabilityGroup, getQuoteResponse.getUid());
				serviceAvailabilityGroup.getAvailable().add(availableService);
				
				// For each available service, we have one quote with exactly one service listed.
				
				quoteResponse.getQuote().add(createQuote(availableService, rateInfo, credentialInfo, luxuryVehicle));
			}
		}else{
			logger.warning("results is null or result size() is zero");
		}
			
		quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		
		return quoteResponse;
	}
	
	/**
	 * Fills one available service per price. From, to, time frame and participants come from the
	 * requested service; the id, provider, description and vehicle are newly made.
	 */
	public ChaufferDrivenVehicle createAvailable(ChaufferDrivenVehicle requested, Price rateInfo, boolean luxuryVehicle, ServiceAvailabilityGroup serviceAvailabilityGroup, String uid ){
		
		// Each price gets an available service of its own, filled from the requested one.
		ChaufferDrivenVehicle chaufferDrivenVehicle = new ChaufferDrivenVehicle();
		
		// Create the drataza-level description.
		
		Location from = requested.getFrom();
		Location to = requested.getTo();
		// Both requested locations must be non-null, or these name lookups throw.
		String fromLocationName = from.getName();
		String toLocationName = to.getName();
		String desc = "Pre-arranged shuttle service";
		desc = desc + ", from Afridestination zone '" + fromLocationName + "'";
		desc = desc + ", to '" + toLocationName + "'.";
		chaufferDrivenVehicle.setDescription(desc);

		chaufferDrivenVehicle.setFrom(requested.getFrom());
	
		// Joins a random UUID to the supplier response uid, so several prices from one response
		// get distinct ids that share the uid; the same id ends the service URI.
		String serviceId = "" + UUID.randomUUID() + "_" + uid;
		chaufferDrivenVehicle.setId(serviceId);
		
		ServiceProvider sp =  new ServiceProvider();
		sp.setName("Afridestinations");
		sp.setUri("http://www.afridestinations.co.za");
		chaufferDrivenVehicle.setServiceProvider(sp);
		
		// The requested time frame object itself is completed and reused, not copied. Each price
		// sets its completion to commencement plus one hour again; for example, a 09:30
		// commencement gives 10:30.
		if (requested.getTimeFrame() != null) {
			
			// Complete the time frame.
			
			TimeFrame timeFrame = requested.getTimeFrame();
			DateTimePoint commenceDateTimePoint = (DateTimePoint)((BoundedTimeFrame)timeFrame).getCommence();
			((BoundedTimeFrame)timeFrame).setCommence(commenceDateTimePoint);
			GregorianCalendar completeCalender = commenceDateTimePoint.getDateTime().toGregorianCalendar();
			// Adding to HOUR_OF_DAY rolls over the date, so a 23:30 commencement completes at
			// 00:30 on the next day.
			completeCalender.add(GregorianCalendar.HOUR_OF_DAY, 1);
			DateTimePoint completionDateTimePoint = new DateTimePoint();
			completionDateTimePoint.setDateTime(SchemaDateTimeUtility.newXMLGregorianCalendar(completeCalender));
			((BoundedTimeFrame)timeFrame).setComplete(completionDateTimePoint);
			
			chaufferDrivenVehicle.setTimeFrame(timeFrame);
		}
		
		chaufferDrivenVehicle.setTo(requested.getTo());
		
		chaufferDrivenVehicle.setUri("http://www.afridestinations.co.za/transfer/" + serviceId);
		
		// Create the vehicle element.
		
		Car vehicle = new Car();
		vehicle.setDescription(luxuryVehicle ? "Luxury vehicle" : "Standard vehicle");
		CarClass carClass = new CarClass();
		carClass.setProviderSpecificClass(luxuryVehicle ? "Luxury" : "Standard");
		vehicle.setClazz(carClass);
		vehicle.setId(rateInfo.getVehicle_id());
		vehicle.setName(rateInfo.getVehicle_name());
		
		// Capacity is set only when the maximum-passengers field is a plain number; otherwise the
		// vehicle carries no capacity.
		String vehicle_max_passengerString = rateInfo.getVehicle_max_passengers();
		if(vehicle_max_passengerString == null || vehicle_max_passengerString.isEmpty() || !testIfNumber(vehicle_max_passengerString.toString()))
			vehicle_max_passengerString = "0";
		else{
			Capacity capacity = new Capacity();
			Persons p = new Persons();
			p.setGroupSize(new BigInteger(vehicle_max_passengerString));
			capacity.setContain(p);
			vehicle.setCapacity(capacity);
		}
		
		chaufferDrivenVehicle.setVehicle(vehicle);
		
		// The participants are those requested.
		chaufferDrivenVehicle.getParticipant().addAll(requested.getParticipant());
		
		return chaufferDrivenVehicle;
	}
	
	/**
	 * Each quote gets its own random id, reused in the quote URI. It lists exactly one service and
	 * carries two cost components: the base fare with VAT, then the total fare.
	 */
	public Quote createQuote(ChaufferDrivenVehicle chaufferDrivenVehicle, Price rateInfo, CredentialInfo credentialInfo, boolean luxuryVehicle ){
		
		Quote quote = new Quote();
		
		String id = UUID.randomUUID().toString();
		quote.setId("quote_" +  id);		

		quote.setRateSource(createRateSource(rateInfo, credentialInfo));
		
		quote.setSource("http://www.afridestinations.co.za");

		quote.setTermsAndConditionsOfAcceptance("https://www.drataza.com/terms-conditions/");
		
		// Units in total mirrors the vehicle's maximum passengers when that value is numeric, and
		// stays unset otherwise.
		String vehicle_max_passengerString = rateInfo.getVehicle_max_passengers();
		if(vehicle_max_passengerString != null && !vehicle_max_passengerString.isEmpty() && testIfNumber(vehicle_max_passengerString)){
			quote.setUnitsInTotal(new BigInteger(vehicle_max_passengerString));
		}
		
		quote.setUri("http://www.afridestinations.co.za/quote/" + id);
		
		quote.getBookVia().add("http://www.afridestinations.co.za");
		
		quote.getCostComponent().add(createFixedCost(chaufferDrivenVehicle, rateInfo, luxuryVehicle));
		quote.getCostComponent().add(createNetCost(chaufferDrivenVehicle, rateInfo, luxuryVehicle));
		
		ObjectFactory availObjectFactory = new ObjectFactory();
		
		quote.getService().add(availObjectFactory.createQuoteService(chaufferDrivenVehicle));

		// Runs last so that the service list is already on the quote when the event context is
		// built from it.
		updateQuoteWithSettlementOptions(quote, credentialInfo);

		return quote;
	}
	
	public FixedCost createFixedCost(ChaufferDrivenVehicle chaufferDrivenVehicle, Price rateInfo, boolean luxuryVehicle ){
		
		FixedCost fixedCost = new FixedCost();
		
		fixedCost.setClassification("http://en.wikipedia.org/wiki/Fixed_cost");
		
		Cost cost = new Cost();
		cost.setCurrency("ZAR");
		
		// The base fare must be non-null. An empty or non-numeric fare leaves the amount unset and
		// skips the VAT component.
		String bse_fare = rateInfo.getBse_fare();
		if(!bse_fare.isEmpty() && testIfNumber(bse_fare)){
			cost.setAmount(new BigDecimal(bse_fare));
		}
		
		if (cost.getAmount() != null) {
		Cost vat = new Cost();
		vat.setCostComponentType("http://en.wikipedia.org/wiki/Value_added_tax");
		
		// VAT is 14% of the amount, rounded up to cents; for example, a base fare of 99.99 gives
		// 13.9986, which CEILING raises to 14.00.
		vat.setAmount(cost.getAmount().multiply(new BigDecimal(".14")).setScale(2, RoundingMode.CEILING));
		vat.setCurrency("ZAR");
		cost.getComponent().add(vat);
		}
		
		fixedCost.setCost(cost);
		
		return fixedCost;
	}
	
	public FixedCost createNetCost(ChaufferDrivenVehicle chaufferDrivenVehicle, Price rateInfo, boolean luxuryVehicle ){
		
		FixedCost fixedCost = new FixedCost();
		
		fixedCost.setClassification("http://en.wikipedia.org/wiki/Net_(economics)");
		
		Cost cost = new Cost();
		cost.setCurrency("ZAR");
		
		// The total fare is stored as given, with no VAT component. It must be non-null, and an
		// empty or non-numeric value leaves the amount unset.
		String total_fare = rateInfo.getTotal_fare();
		if(!total_fare.isEmpty() && testIfNumber(total_fare)){
			cost.setAmount(new BigDecimal(total_fare));
		}
		
		fixedCost.setCost(cost);
		
		return fixedCost;
	}
	
	public boolean testIfNumber(String str) 
	{  
	  // Accepts an optional leading minus and digits with an optional decimal part: "12", "-3" and
	  // "12.50" match, while "1.", ".5", "+2" and "1e3" do not.
	  return str.matches("-?(\\d+|\\d+\\.\\d+)");
	} 
	
	/**
	 * Copies only the credential fields that are non-null; with null credentials, the rate source
	 * stays empty.
	 */
	public RateSource createRateSource(Price rateInfo, CredentialInfo credentialInfo){
		RateSource rateSource = new RateSource();
		if(credentialInfo != null){
			if(credentialInfo.getRateType() != null)
				rateSource.setRateType(credentialInfo.getRateType());
			if(credentialInfo.getUri() != null)
				rateSource.setCredential(credentialInfo.getUri());
			if(credentialInfo.getCorporateInfo() != null)
				rateSource.setRateOwner(credentialInfo.getCorporateInfo());
		}
		
		return rateSource;
	}
	
	/**
	 * Updates the quote with settlement options.  The settlement options must be available, and settlement options must be configure for the corporate.
	 * 
	 * @param quote The quote to be updated.
	 * @param credentialInfo The credential info given by the corporate in the request. 
	 */
	public void updateQuoteWithSettlementOptions(Quote quote, CredentialInfo credentialInfo) {
		
		// If there is incomplete data, we do not create settlement options.
		
		if (quote == null) {
			return;
		}
		if (credentialInfo == null) {
			return;
		}

		
		// Loaded once per builder instance. If the factory fails, the error is wrapped in a
		// RuntimeException and the field stays null, so the next call tries again.
		if (settlementOptionsUtility == null) {
			try {
				InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			} 
			catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}
		  
		try {
			// Get the event context.
			Collection<Service> services = JAXBElementUtility.getObjectsByType(Service.class, quote.getService());
			// The services are read back out of the quote's JAXB elements and, together with the
			// current time from the platform clock, form the event context for the lookup.
			List<PaymentIndicator> settlementOptions = settlementOptionsUtility.getSettlementOptions(
					credentialInfo.getCorporateInfo(), 
					"http://www.afridestinations.co.za",
					eventContextProducer.createQuoteEventContext(
							(GregorianCalendar)ClockFactory.getClock().getNow(GregorianCalendar.class), 
							services
							));
			
			// An empty result is only logged, and the quote keeps no settlement options. Other
			// failures propagate as RuntimeException, which the availability task catches and
			// reports as a SupplierException.
			if (!settlementOptions.isEmpty()) {
				quote.getSettlementOption().addAll(settlementOptions);
			} else {
				logger.log(Level.SEVERE, String.format("No settlement options found for HConnect %s, quote time %tc ", credentialInfo.getCorporateInfo(), ClockFactory.getClock().getNow(GregorianCalendar.class)));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Created once per builder and used for the event context of every quote.
	 */
	private EventContextProducer eventContextProducer = EventContextProducerFactory.getInstance().getEventContextProducer();

	/** The logger. */
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
	
	/**
	 * Null until the first settlement-option update needs it.
	 */
	private SettlementOptionsUtility settlementOptionsUtility;

}
