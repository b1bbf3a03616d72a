/*
 * Builds the supplier's response objects for one quoted rate: a ChaufferDrivenVehicle describing
 * what is on offer and a Quote that prices it. createQuoteResponse is the entry point. It calls
 * createAvailable, appends that vehicle to the given group, and then calls createQuote.
 * createQuote fills the cost through createFixedCost, the rate source through createRateSource and
 * the payment choices through updateQuoteWithSettlementOptions. The settlement utility is loaded
 * from a classpath mapping on first use and kept on the instance, so reusing one builder loads it
 * only once.
 */
package com.dortanex.supplier.adapter.gallanex.availability.util;

import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.Capacity;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ResponseBuilder
{
	/**
	 * Created with the builder; it supplies the quote-event context used in the settlement lookup.
	 */
	private EventContextProducer eventContextProducer = EventContextProducerFactory.getInstance()
			.getEventContextProducer();
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());

	/**
	 * Adds to the passed group instead of copying it, so two calls on one group leave two
	 * available vehicles in it; the returned EZResponse refers to that same group.
	 */
	public EZResponse createQuoteResponse(ServiceAvailabilityGroup serviceAvailabilityGroup, int rideprice,
			CredentialInfo credentialInfo, QuoteResponse quoteResponse, boolean luxury)
	{
		EZResponse response = new EZResponse();

		ChaufferDrivenVehicle chaufferDrivenVehicleRequested = (ChaufferDrivenVehicle) serviceAvailabilityGroup
				.getRequested();

		ChaufferDrivenVehicle chaufferDrivenVehicleAvailable = createAvailable(chaufferDrivenVehicleRequested, luxury);
		serviceAvailabilityGroup.getAvailable().add(chaufferDrivenVehicleAvailable);
		response.setQuote(createQuote(chaufferDrivenVehicleAvailable, rideprice, credentialInfo, luxury));
		response.setServiceAvailabilityGroup(serviceAvailabilityGroup);

		return response;
	}

	public ChaufferDrivenVehicle createAvailable(ChaufferDrivenVehicle chaufferDrivenVehicleRequested, boolean luxury)
	{
		ChaufferDrivenVehicle chaufferDrivenVehicle = new ChaufferDrivenVehicle();
		// A fresh random id on each call, so the standard and luxury vehicles get different ids
		// and URIs.
		String vehicleID = "" + UUID.randomUUID();

		chaufferDrivenVehicle.setId(vehicleID);
		String availabilityURI = "http://www.gallanex.co.za/transfer/" + vehicleID;
		chaufferDrivenVehicle.setUri(availabilityURI);
		
		chaufferDrivenVehicle.getParticipant().addAll(chaufferDrivenVehicleRequested.getParticipant());
		chaufferDrivenVehicle.setFrom(chaufferDrivenVehicleRequested.getFrom());
		chaufferDrivenVehicle.setTo(chaufferDrivenVehicleRequested.getTo());

		// The requested TimeFrame itself gains the completion point and is then shared with the
		// new vehicle, so the request and the offer hold one object.
		if (chaufferDrivenVehicleRequested.getTimeFrame() != null)
		{
			
			TimeFrame timeFrame = chaufferDrivenVehicleRequested.getTimeFrame();
			
			DateTimePoint commenceDateTimePoint = (DateTimePoint) ((BoundedTimeFrame) timeFrame).getCommence();
			
			((BoundedTimeFrame) timeFrame).setCommence(commenceDateTimePoint);
			
			// The transfer is assumed to complete one hour after pickup
		    GregorianCalendar completeCalender =     commenceDateTimePoint.getDateTime().toGregorianCalendar();
		    // HOUR_OF_DAY addition carries over into the date, so a 14:30 pickup completes at
		    // 15:30 and a 23:30 pickup completes at 00:30 the next day.
		    completeCalender.add(Calendar.HOUR_OF_DAY, 1);
		    DateTimePoint completionDateTimePoint = new DateTimePoint(); 
		    completionDateTimePoint.setDateTime(SchemaDateTimeUtility.newXMLGregorianCalendar(completeCalender));
			
			((BoundedTimeFrame) timeFrame).setComplete(completionDateTimePoint);
			
			chaufferDrivenVehicle.setTimeFrame(timeFrame);
		}

		ServiceProvider sp = new ServiceProvider();
		sp.setName("EZ Shuttle");
		sp.setUri("http://www.gallanex.co.za");
		chaufferDrivenVehicle.setServiceProvider(sp);

		Car vehicle = new Car();
		// The luxury flag only chooses these labels; the price comes in separately.
		vehicle.setDescription((luxury ? "Luxury vehicle" : "Standard vehicle"));
		CarClass clazz = new CarClass();
		clazz.setProviderSpecificClass((luxury ? "Luxury" : "Standard"));
		vehicle.setClazz(clazz);
		chaufferDrivenVehicle.setVehicle(vehicle);

		EntityCounter counter = EntityCounterFactory.getInstance().getEntityCounter();
		int passengers = counter.countNumberOfPeople(chaufferDrivenVehicleRequested);

		// Rounds the passenger count up to a capacity tier: 2 gives 3, 5 gives 9, and 10 or any
		// larger count gives 13.
		int max = (passengers <= 3 ? 3 : (passengers <= 9 ? 9 : 13));
		Capacity capacity = new Capacity();
		Persons persons = new Persons();
		persons.setGroupSize(BigInteger.valueOf(max));
		capacity.setContain(persons);
		vehicle.setCapacity(capacity);
		String details = "Pre-arranged shuttle service";
		// The route is added only when both places have names; getFrom() and getTo() must
		// themselves be non-null.
		if (chaufferDrivenVehicleRequested.getFrom().getName() != null
				&& chaufferDrivenVehicleRequested.getTo().getName() != null)
		{
			details += ", from '" + chaufferDrivenVehicleRequested.getFrom().getName() + "' to '"
					+ chaufferDrivenVehicleRequested.getTo().getName() + "'.";
		}
		chaufferDrivenVehicle.setDescription(details);

		return chaufferDrivenVehicle;
	}

	/**
	 * @param chaufferDrivenVehicle the available vehicle being quoted
	 * @param ridepriceCents the price in cents
	 * @param credentialInfo the credentials the rate was obtained with
	 * @param luxury whether the vehicle is a luxury vehicle
	 * @return the quote, valid for 15 minutes
	 */
	public Quote createQuote(ChaufferDrivenVehicle chaufferDrivenVehicle, int ridepriceCents,
			CredentialInfo credentialInfo, boolean luxury)
	{
		Quote quote = new Quote();
		// The id and URI share this UUID, with the id prefixed "quote_".
		String quoteId = UUID.randomUUID().toString();
		quote.setId("quote_" + quoteId);
		String quoteURI = "http://www.gallanex.co.za/quote/" + quoteId;
		quote.setUri(quoteURI);

		ObjectFactory availObjectFactory = new ObjectFactory();
		// The vehicle is wrapped as a JAXB element; updateQuoteWithSettlementOptions later reads
		// services back from this list.
		quote.getService().add(availObjectFactory.createQuoteService(chaufferDrivenVehicle));
		quote.setSource("http://www.gallanex.co.za");		
		quote.getBookVia().add("http://www.gallanex.co.za");
		quote.getCostComponent().add(createFixedCost((int) ridepriceCents, luxury));
		quote.setRateSource(createRateSource(credentialInfo));
		// Expiry is fifteen minutes after the shared clock's current time, so a quote built at
		// 10:00 expires at 10:15.
		GregorianCalendar now = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);
		now.add(Calendar.MINUTE, 15);
		quote.setExpiry(SchemaDateTimeUtility.newXMLGregorianCalendar(now));
		
		// Runs last because the settlement lookup reads the services already attached to the
		// quote.
		updateQuoteWithSettlementOptions(quote, credentialInfo);
		return quote;
	}

	/**
	 * Converts cents to a decimal amount in rand: 45050 becomes 450.50.
	 */
	public FixedCost createFixedCost(int ridepriceCents, boolean luxury)
	{
		FixedCost fixedCost = new FixedCost();
		fixedCost.setClassification("http://en.wikipedia.org/wiki/Fixed_cost");
		Cost cost = new Cost();
		cost.setCurrency("ZAR");
		cost.setAmount(new BigDecimal(ridepriceCents).movePointLeft(2));
		fixedCost.setCost(cost);
		return fixedCost;
	}

	/**
	 * Copies only the credential fields that are set; a null credentialInfo yields an empty
	 * RateSource.
	 */
	public RateSource createRateSource(CredentialInfo credentialInfo)
	{
		RateSource rateSource = new RateSource();
		if (credentialInfo != null)
		{
			if (credentialInfo.getRateType() != null)
				rateSource.setRateType(credentialInfo.getRateType());
			if (credentialInfo.getUri() != null)
				rateSource.setCredential(credentialInfo.getUri());
			if (credentialInfo.getCorporateInfo() != null)
				rateSource.setRateOwner(credentialInfo.getCorporateInfo());
		}
		return rateSource;
	}

	/**
	 * Set on the first settlement lookup and reused by later calls on this builder.
	 */
	private SettlementOptionsUtility settlementOptionsUtility;

	public void updateQuoteWithSettlementOptions(Quote quote, CredentialInfo credentialInfo)
	{
		// Without a quote or credentials the quote is returned unchanged, with no settlement
		// options.
		if ((quote == null) || (credentialInfo == null))
		{
			return;
		}

		// If loading fails, the field stays null, so the next call tries again before throwing the
		// same error.
		if (settlementOptionsUtility == null)
		{
			try
			{
				InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream(
						"mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(
						settlementOptions);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}

		Collection<Service> services;
		try
		{
			services = JAXBElementUtility.getObjectsByType(com.dortanex.transit._2008a.Service.class, quote
					.getService());
			// Options are chosen by the credential's corporate info, the supplier URI and an event
			// context built from the current time and the quote's services.
			List<PaymentIndicator> settlementOptions = settlementOptionsUtility.getSettlementOptions(
					credentialInfo.getCorporateInfo(), "http://www.gallanex.co.za", eventContextProducer
							.createQuoteEventContext((GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class), services));

			// An empty result is only logged, and the quote keeps no settlement options.
			if (!settlementOptions.isEmpty())
			{
				quote.getSettlementOption().addAll(settlementOptions);
			}
			else
			{
				logger.log(Level.SEVERE, String.format("No settlement options found for HConnect %s, quote time %tc ",
						credentialInfo.getCorporateInfo(), ClockFactory.getClock().getNow(GregorianCalendar.class)));
			}
		}
		catch (Exception e)
		{
			// In ProcessAvailabilityTask this exception reaches the outer catch and is reported as
			// a SupplierException.
			throw new RuntimeException(e);
		}
	}
}
