/*
 * Builds availability results and priced quotes from two supplier responses: an availability
 * response listing properties with room types and meal plans, and an allocation response naming
 * one property id with allocated rooms, rates and a currency. createQuoteResponse checks both
 * responses, then for each available property whose id matches the allocation builds an
 * accommodation with time frame, requested location, rooms and meals. It appends that
 * accommodation to the first availability group of the response it was given and adds quotes from
 * getQuote. Each quote then gets settlement options from a utility created on first use and kept
 * in an instance field. The response passed in is changed in place and returned.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability.util;

import com.dortanex.integration.supplier.nightsbridge.parser.AllocRS;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocatedRoom;
import com.dortanex.integration.supplier.nightsbridge.parser.AvailRS;
import com.dortanex.integration.supplier.nightsbridge.parser.HotelDetail;
import com.dortanex.integration.supplier.nightsbridge.parser.MealPlan;
import com.dortanex.integration.supplier.nightsbridge.parser.RoomType;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adaptor.nightsbridge.util.CommonFuntions;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transit._2008a.Capacity;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.IndustryRoomType;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.dining.MealType;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.entities.Persons;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ResponseBuilder {

	/**
	 * Either failed check returns quoteResponse untouched; passing them guarantees at least one
	 * allocated room with a rate id, which later code reads through get(0) without further checks.
	 */
	public QuoteResponse createQuoteResponse(AvailRS availRS, AllocRS allocRS, ServiceAvailabilityGroup serviceAvailability,
			List<SupplierAccommodationIdentifier> listOfSupplierAccommodationIds, QuoteResponse quoteResponse, CredentialInfo credentialInfo) {

		// if availability returns data incorrectly
		if (availRS == null || !availRS.isSuccess() || availRS.getData() == null || availRS.getData().getStartDate() == null
				|| availRS.getData().getEndDate() == null || availRS.getData().getBb() == null) {
			return quoteResponse;
		}

		if (allocRS == null || !allocRS.isSuccess() || allocRS.getData() == null || allocRS.getData().getBbid() == null
				|| allocRS.getData().getRoomtypes() == null || allocRS.getData().getRoomtypes().isEmpty()
				|| allocRS.getData().getRoomtypes().get(0) == null || allocRS.getData().getRoomtypes().get(0).getRateId() == null) {
			return quoteResponse;
		}

		for (HotelDetail accom : availRS.getData().getBb()) {
			Accomodation fromAccom = new Accomodation();
			// Properties with no id or flagged as not available are skipped, discarding the
			// accommodation just created for them.
			if (accom.getBbid() == null || accom.isNotAvailable())
				continue;

			// Every identifier is visited, so if several share this property id the last one's
			// service provider is kept; each visited identifier needs a non-null supplier
			// identifier.
			for (SupplierAccommodationIdentifier supplierAccommodationId : listOfSupplierAccommodationIds) {
				// The service provider comes from the identifier that matches this hotel's bbid.
				if (listOfSupplierAccommodationIds.get(0) != null
						&& supplierAccommodationId.getSupplierIdentifier().equals(String.valueOf(accom.getBbid())))
					fromAccom.setServiceProvider(supplierAccommodationId.getServiceProvider());
			}

			// Only a property whose id equals the allocation's id produces an accommodation and
			// quotes; other available properties are dropped.
			if (accom.getBbid().equals(allocRS.getData().getBbid())) {
				/**
				 * set the TimeFrame on the accommodation
				 */
				BoundedTimeFrame boundedTimeFrame = getBoundedTimeFrame(availRS.getData().getStartDate(), availRS.getData().getEndDate());
				fromAccom.setTimeFrame(boundedTimeFrame);

				/**
				 * Set the Location on the accommodation
				 */
				Location requestedLocation = ((Accomodation) (serviceAvailability.getRequested())).getLocation();
				fromAccom.setLocation(requestedLocation);

				ArrayList<RoomType> roomList = accom.getRoomTypes();

				for (RoomType roomType : roomList) {
					ArrayList<AllocatedRoom> allocRSList = allocRS.getData().getRoomtypes();

					/**
					 * Adding all the rooms with name description and capacity to respective accommodations
					 */
					Room actRoom = new Room();
					// Every room is named after the first allocated room's product name, whatever
					// its own room type.
					if (allocRSList != null)
						actRoom.setName(allocRSList.get(0).getProductName());

					if (roomType != null) {
						actRoom.setDescription(roomType.getDescription());
						actRoom.setSupplierCode(String.valueOf(roomType.getRtId()));
						// The room type name must be non-null because getRoomType lower-cases it.
						actRoom.setIndustryRoomType(getRoomType(roomType.getRoomTypeName()));
						if (roomType.getMaxOccupancy() != null) {
							Persons pers = new com.dortanex.transit._2008a.entities.Persons();
							pers.setGroupSize(BigInteger.valueOf(roomType.getMaxOccupancy().intValue()));
							Capacity cap = new Capacity();
							cap.setContain(pers);
							actRoom.setCapacity(cap);
						}
					}

					/**
					 * Get Meal options for the respective room
					 */
					ArrayList<MealPlan> mealPlans = roomType.getMealPlans();
					for (MealPlan mealPlan : mealPlans) {

						// Only meal plans whose rate id equals the first allocated room's rate id
						// are used, and descriptions are compared exactly, so other meal plans are
						// ignored.
						if (mealPlan.getRateId() == null || mealPlan.getMealPlanDesc() == null
								|| !mealPlan.getRateId().equals(allocRSList.get(0).getRateId()))
							continue;
						if (mealPlan.getMealPlanDesc().equals("Bed & Breakfast")) {
							ServedMeal meal = new ServedMeal();
							meal.getMealType().add(MealType.BREAKFAST);
							// Breakfast is recorded on the accommodation rather than the room, so
							// each matching room adds another ServedMeal entry.
							fromAccom.getServiceArrangement().add(meal);
						} else if (mealPlan.getMealPlanDesc().equals("Self-catering"))
							actRoom.getAmenity().add("https://en.wikipedia.org/wiki/SelfCatering");
					}
					// A room is added even when none of its meal plans matched.
					fromAccom.getFacility().add(actRoom);
				}

				// One random UUID per accommodation links its URI and id and makes both differ
				// between calls.
				String randomUUID = UUID.randomUUID().toString();
				fromAccom.setUri("http://www.nightsbridge.co.za/accommodation/" + randomUUID);
				fromAccom.setId("service:" + randomUUID);

				/**
				 * Sending available accommodations to ServiceAvailability Object
				 */
				((ServiceAvailabilityGroup) quoteResponse.getAvailability().get(0)).getAvailable().add(fromAccom);
				// getQuote yields one quote per allocated room, each referring to this
				// accommodation.
				quoteResponse.getQuote().addAll(getQuote(fromAccom, allocRS, credentialInfo));

			}

		}

		return quoteResponse;
	}

	/**
	 * Keywords are tested in a fixed order and the first hit wins, so "Luxury King Suite" gives
	 * LUXURY_SUITE and "King Twin" gives KING; a name with none of them gives DOUBLE.
	 */
	public IndustryRoomType getRoomType(String roomName) {
		if (roomName.toLowerCase().contains("luxury"))
			return IndustryRoomType.LUXURY_SUITE;
		else if (roomName.toLowerCase().contains("king"))
			return IndustryRoomType.KING;
		else if (roomName.toLowerCase().contains("queen"))
			return IndustryRoomType.QUEEN;
		else if (roomName.toLowerCase().contains("single"))
			return IndustryRoomType.SINGLE;
		else if (roomName.toLowerCase().contains("twin"))
			return IndustryRoomType.TWIN;
		return IndustryRoomType.DOUBLE;
	}

	/**
	 * Both strings are parsed as yyyy-MM-dd in the default time zone, giving midnight of that day;
	 * a parse failure becomes an unchecked exception that says which of the two dates was invalid.
	 */
	private BoundedTimeFrame getBoundedTimeFrame(String startdateObj, String enddateObj) {
		BoundedTimeFrame boundedTimeFrame = new BoundedTimeFrame();
		DatePoint startDatePoint = new DatePoint();
		Date startdateJAvaobj = new Date();
		try {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			startdateJAvaobj = format.parse(startdateObj);
		} catch (ParseException e) {
			throw new RuntimeException("getBoundedTimeFrame: JSON Start Date format not valid");
		}
		startDatePoint.setDate(CommonFuntions.getXMLGregorianCalendarDate(startdateJAvaobj));

		DatePoint endDatePoint = new DatePoint();

		Date enddateJAvaobj = new Date();
		try {
			DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
			enddateJAvaobj = format1.parse(enddateObj);
		} catch (ParseException e) {
			throw new RuntimeException("getBoundedTimeFrame: JSON End Date format not valid");
		}
		endDatePoint.setDate(CommonFuntions.getXMLGregorianCalendarDate(enddateJAvaobj));

		boundedTimeFrame.setCommence(startDatePoint);
		boundedTimeFrame.setComplete(endDatePoint);

		return boundedTimeFrame;
	}

	/**
	 * Produces one quote per allocated room, all sharing the allocation's currency and pointing at
	 * the same accommodation; a failed allocation gives an empty list.
	 */
	private List<Quote> getQuote(Accomodation fromAccom, AllocRS allocRS, CredentialInfo credentialInfo) {
		List<Quote> listOfQuote = new ArrayList<Quote>();
		if (allocRS.isSuccess()) {
			String currencyCode = allocRS.getData().getCurrencyCode();

			List<AllocatedRoom> roomTypes = allocRS.getData().getRoomtypes();
			for (AllocatedRoom roomType : roomTypes) {
				Quote quote = new Quote();

				FixedCost fixedCost = new FixedCost();
				Cost cost = new Cost();

				Double rateVal = roomType.getStayRate();
				cost.setCurrency(currencyCode);
				// BigDecimal.valueOf uses the double's shortest decimal text, so a stay rate of
				// 1250.5 becomes an amount of exactly 1250.5.
				cost.setAmount(BigDecimal.valueOf(rateVal.doubleValue()));

				fixedCost.setCost(cost);
				quote.getCostComponent().add(fixedCost);

				ObjectFactory availObjectFactory = new ObjectFactory();
				quote.getService().add(availObjectFactory.createQuoteService(fromAccom));
				quote.setSource("http://www.nightsbridge.co.za");

				RateSource rSource = new RateSource();

				// The rate code joins the allocation's property id and the room's rate id with a
				// colon, for example property 42 and rate 7 give "42:7".
				rSource.setRateCode(allocRS.getData().getBbid() + (":" + roomType.getRateId().toString()));
				rSource.setRateType(credentialInfo.getRateType());
				rSource.setRateOwner(credentialInfo.getCorporateInfo());
				rSource.setCredential(credentialInfo.getUri());

				quote.setRateSource(rSource);
				quote.getBookVia().add("http://www.nightsbridge.co.za");
				// Runs after the accommodation is attached, because settlement lookup reads the
				// services from the quote.
				updateQuoteWithSettlementOptions(quote, credentialInfo);

				// Each quote gets its own UUID, separate from the accommodation's.
				String randomUUID = UUID.randomUUID().toString();
				quote.setUri("http://www.nightsbridge.co.za/quote/" + randomUUID);
				quote.setId("quote:" + randomUUID);
				listOfQuote.add(quote);

			}
		}
		return listOfQuote;
	}

	/**
	 * Attempts to retrieve applicable settlement options for this quote and updates the quote with the options
	 * 
	 * @param quote quote to attempt to update with settlement options (possibly null)
	 * @param credentialInfo credentials whose corporate info selects the settlement options (possibly null)
	 */
	private void updateQuoteWithSettlementOptions(Quote quote, CredentialInfo credentialInfo) {
		if (quote == null || credentialInfo == null)
			return;

		// Initialise settlement options utility if necessary
		if (settlementOptionsUtility == null) {
			// Created on the first call of each builder instance and then reused; an exception
			// while loading leaves the field null, so the next quote tries again.
			try {
				InputStream conf = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(conf);
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}

		try {
			// Collects the Service values wrapped in the quote's service elements, here the
			// accommodation added in getQuote.
			Collection<Service> services = JAXBElementUtility.getObjectsByType(Service.class, quote.getService());
			// Options are looked up by corporate info, a fixed source and an event context built
			// from the current clock time and those services.
			List<PaymentIndicator> settlementOptions = settlementOptionsUtility.getSettlementOptions(credentialInfo.getCorporateInfo(),
					"http://www.nightsbridge.co.za",
					eventContextProducer.createQuoteEventContext(ClockFactory.getClock().getNow(GregorianCalendar.class), services));

			// An empty result is logged as severe and the quote is kept without settlement options
			// instead of failing.
			if (settlementOptions.isEmpty())
				logger.log(Level.SEVERE, String.format("No settlement options found for HConnect %s, quote time %tc ", credentialInfo.getCorporateInfo(),
						ClockFactory.getClock().getNow(GregorianCalendar.class)));
			else
				quote.getSettlementOption().addAll(settlementOptions);

		} catch (Exception e) {
			// Any lookup failure is rethrown unchecked, which aborts the whole createQuoteResponse
			// call.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Obtained from the factory when the builder is constructed and shared by every quote it
	 * builds.
	 */
	private EventContextProducer eventContextProducer = EventContextProducerFactory.getInstance().getEventContextProducer();

	/**
	 * Stays null until updateQuoteWithSettlementOptions first needs it.
	 */
	private SettlementOptionsUtility settlementOptionsUtility;
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());

}
