/*
 * Converts a supplier's OTA hotel availability response into a quote response. For each room stay
 * of a listed hotel, createAvailable builds an accommodation service with provider, room, capacity
 * and meals. createQuote then wraps that service in a quote with cost, rate source, unit count and
 * settlement options. The service goes into the caller's availability group and the quote into the
 * response, while supplier errors become supplier exceptions. Static state is shared across calls:
 * the event context producer, the meal mapping loaded from a classpath mapping file, and a
 * settlement options utility loaded the first time a quote is created.
 */
package com.dortanex.supplier.adapter.selbeza.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.selbeza.availability.AccommodationURIUtility;
import com.dortanex.supplier.adapter.selbeza.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.supplier.adapter.selbeza.hotelinfo.NoSuchRoomException;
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
import org.opentravel.ota._2003._05.RateType;
import org.opentravel.ota._2003._05.RoomRateType;
import org.opentravel.ota._2003._05.RoomTypeType;
import org.w3c.dom.Element;

/**
 * Builder class for creating quote responses.
 * 
 */
public class ResponseBuilder {

	/**
	 * Produces the quote event context that the settlement options lookup in createQuote needs.
	 */
	private static EventContextProducer eventContextProducer = EventContextProducerFactory
			.getInstance().getEventContextProducer();

	/**
	 * Stays null until createQuote first needs it; it is then loaded once from the settlement
	 * options mapping resource and reused by later quotes.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;

	/**
	 * Maps the supplier's meal plan codes to names that createAvailable looks up as MealType
	 * constants.
	 */
	private static SupplierConceptMapper mealMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/mealTypeMappings.xml",
					ResponseBuilder.class.getClassLoader());

	private static final Logger logger = Logger.getLogger(ResponseBuilder.class
			.getName());

	/**
	 * Creates the availability response from the given SelbeZa response object
	 * together with the original request object. If the ota response contained
	 * no hotel stays, then an availability response without an add quote
	 * response will be returned.
	 * 
	 * @param serviceAvailabilityGroup
	 *            the initial service availability group containing the original
	 *            aggregation request
	 * @param otaHotelAvailRS
	 *            the ota response object as returned by the SelbeZa provider
	 * @param credentialInfo
	 *            the credential info pertaining to the user on whose behalf the
	 *            availability request is made
	 * @param selbeZaHotelCodes
	 *            the selbeZa hotel codes
	 * @param hotelDescriptiveInfoProvider
	 *            the hotel descriptive information provider
	 * @param company
	 *            the company; not used when building the quotes
	 * @return QuoteResponse
	 */
	public static QuoteResponse createQuoteResponseFromSelbeZaResponse(
			ServiceAvailabilityGroup serviceAvailabilityGroup,
			OTAHotelAvailRS otaHotelAvailRS, CredentialInfo credentialInfo,
			HashMap<String, String> selbeZaHotelCodes,
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider,
			String company) {

		QuoteResponse quoteResponse = new QuoteResponse();

		// Room stays are read only when the response has both a success element and a room stays
		// element; otherwise no services or quotes are added, but errors are still handled below.
		if (null != otaHotelAvailRS.getSuccess()
				&& null != otaHotelAvailRS.getRoomStays()) {

			// loop through the hotel stays and construct a quote
			// for each stay
			for (RoomStay roomStay : otaHotelAvailRS.getRoomStays()
					.getRoomStay()) {
				// only create the available and quote if the hotel supplied has
				// a descriptive contents entry
				if (hotelDescriptiveInfoProvider.isEstablishmentListed(roomStay
						.getBasicPropertyInfo().getHotelCode())) {
					// The service and its quote are built in step, so each quote added matches the
					// service just added to the group.
					Service available = createAvailable(
							(Accomodation) serviceAvailabilityGroup.getRequested(), roomStay,
							selbeZaHotelCodes, hotelDescriptiveInfoProvider);
					// The caller's availability group is changed in place and gains one service
					// per listed room stay.
					serviceAvailabilityGroup.getAvailable().add(available);
					Quote quote = createQuote(available, roomStay,
							credentialInfo, company);
					quoteResponse.getQuote().add(quote);
				} else {
					// A room stay of an unlisted hotel is dropped from the results, and this
					// warning is the only trace of it.
					logger.warning("The hotel on the selbeZa supplier with hotel code "
							+ roomStay.getBasicPropertyInfo().getHotelCode()
							+ " does not have a hotels description in the descriptive info file - as such it will not be displayed in the results.");
				}
			}
		}
		// This runs whether or not the response reported success, so one response can carry both
		// quotes and supplier exceptions.
		if (otaHotelAvailRS.getErrors() != null
				&& otaHotelAvailRS.getErrors().getError().size() > 0) {
			// Any errors wrap and return them in the supplier exception of the
			// response object.
			for (ErrorType error : otaHotelAvailRS.getErrors().getError()) {
				// errors with code 998 are not passed on to the user
				if (!"998".equals(error.getCode())) {
					// Only the error text is kept; the error code itself is not copied into the
					// exception.
					SupplierException supplierException = new SupplierException();
					supplierException.setDetails(error.getValue());
					supplierException.setSupplier("http://www.selbeza.co.za");
					quoteResponse.getSupplierException().add(supplierException);
				}
			}
		}

		// add the service availability group to the response and then return it
		quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		return quoteResponse;
	}

	// creates the quote from the roomStay object
	private static Quote createQuote(Service available, RoomStay roomStay,
			CredentialInfo credentialInfo, String company) {
		// Builds a quote around one available service, so it must run after createAvailable. The
		// ID and URI each get a fresh random UUID, so they differ from each other and from the
		// service's ID.
		Quote quote = new Quote();
		quote.setId("quote:" + UUID.randomUUID());
		quote.setUri("uri:" + UUID.randomUUID());
		ObjectFactory availObjectFactory = new ObjectFactory();
		// The quote holds the service as a JAXB element from the availability ObjectFactory; the
		// settlement lookup below reads it back from there.
		quote.getService().add(availObjectFactory.createQuoteService(available));
		quote.setSource("http://www.selbeza.co.za");

		// check to see if this can be booked via this website or not
		RoomTypeType roomType = (RoomTypeType) roomStay.getRoomTypes()
				.getRoomType().get(0);
		try {
			if (roomType.getTPAExtensions() != null) {
				for (Element element : roomType.getTPAExtensions().getAny()) {
					// The booking address is added only when an ExtraRoomTypeInfo element has a
					// non-blank OnRequest value that does not parse as true. parseBoolean treats
					// any text except a case-insensitive "true" as false, so "false" and "no" both
					// add it while "TRUE" does not. Each matching element adds one entry.
					if (element.getNodeName().equals("ExtraRoomTypeInfo")
							&& element.getAttribute("OnRequest") != null
							&& element.getAttribute("OnRequest").trim().length() > 0
							&& Boolean
									.parseBoolean(element
											.getAttribute("OnRequest")) == false) {
						quote.getBookVia().add("http://www.selbeza.co.za");
					}
				}
			}
		} catch (Exception e) {
			// A failure while reading the extensions is only logged, and the quote is still built;
			// any book-via entry added before the failure stays.
			logger.log(Level.WARNING, "Error parsing RoomType TPA_Extensions.");
		}

		quote.getCostComponent().add(createFixedCost(roomStay));
		quote.setRateSource(createRateSource(roomStay, credentialInfo));
		// take the number of units of the first room rate as the quote
		// availability
		quote.setUnitsAvailable(BigInteger
				.valueOf(((RoomRateType) roomStay.getRoomRates()
						.getRoomRate().get(0)).getNumberOfUnits().intValue()));

		// Loaded lazily on first use. A missing or unreadable resource becomes a RuntimeException
		// that aborts the whole quote response build.
		if (settlementOptionsUtility == null) {
			try {
				InputStream settlementOptions = ResponseBuilder.class
						.getClassLoader().getResourceAsStream(
								"mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory
						.getInstance().getSettlementOptionsUtility(
								settlementOptions);
			} catch (Exception e) {
				throw new RuntimeException(
						"Failed to initialise settlement options", e);
			}
		}

		GregorianCalendar now = ClockFactory.getClock().getNow(
				GregorianCalendar.class);
		try {
			// The services are read back out of the quote's JAXB elements, here just the one
			// available service, to build the quote event context for the current clock time.
			Collection<Service> services = JAXBElementUtility
					.getObjectsByType(Service.class, quote.getService());
			List<PaymentIndicator> settlementOptions = settlementOptionsUtility
					.getSettlementOptions(
							credentialInfo.getCorporateInfo(),
							"http://www.selbeza.co.za",
							eventContextProducer.createQuoteEventContext(now,
									services));
			// An empty result is not an error: the quote is returned without settlement options,
			// and a warning names the corporate client.
			if (!settlementOptions.isEmpty()) {
				quote.getSettlementOption().addAll(settlementOptions);
			} else {
				logger.warning(String
						.format("No settlement options found for client %s, quote time %tc ",
								credentialInfo.getCorporateInfo(), now));
			}
		} catch (Exception e) {
			throw new RuntimeException("Failed to determine settlement options",
					e);
		}

		return quote;
	}

	/**
	 * Names the rate from the first room rate: the first text item of its first rate's
	 * description, followed by the rate plan code in parentheses. For example, description "Bed
	 * and Breakfast" with plan "BB" gives "Bed and Breakfast (BB)". Any failure along that chain,
	 * such as a missing description, an empty list or an item that is not formatted text, falls
	 * back to the bare plan code. Rate type, credential URI and rate owner come from the
	 * credential info.
	 */
	private static RateSource createRateSource(RoomStay roomStay,
			CredentialInfo credentialInfo) {
		RateSource rateSource = new RateSource();
		try {
			rateSource
					.setName(((FormattedTextTextType) ((JAXBElement) ((RateType.Rate) ((RoomRateType) roomStay
							.getRoomRates().getRoomRate().get(0)).getRates()
							.getRate().get(0)).getRateDescription()
							.getTextOrImageOrURL().get(0)).getValue()).getValue()
							+ " ("
							+ ((RoomRateType) roomStay.getRoomRates()
									.getRoomRate().get(0)).getRatePlanCode()
							+ ")");
		} catch (Exception e) {
			rateSource.setName(((RoomRateType) roomStay.getRoomRates()
					.getRoomRate().get(0)).getRatePlanCode());
		}
		rateSource
				.setRateCode(((RoomRateType) roomStay.getRoomRates()
						.getRoomRate().get(0)).getRatePlanCode());
		rateSource.setRateType(credentialInfo.getRateType());
		rateSource.setCredential(credentialInfo.getUri());
		rateSource.setRateOwner(credentialInfo.getCorporateInfo());
		return rateSource;
	}

	/**
	 * The cost is the room stay's total after tax, in the total's currency code.
	 */
	private static FixedCost createFixedCost(RoomStay roomStay) {
		FixedCost fixedCost = new FixedCost();
		Cost cost = new Cost();
		cost.setCurrency(roomStay.getTotal().getCurrencyCode());
		cost.setAmount(roomStay.getTotal().getAmountAfterTax());
		fixedCost.setCost(cost);
		return fixedCost;
	}

	/**
	 * Builds the accommodation service offered by one room stay. It gets a fresh random ID, and
	 * its URI is derived from the same UUID, so the two stay linked. The requested timeframe and
	 * location regions are carried over, the provider is named after the hotel, and a single room
	 * describes the first room type.
	 */
	private static Service createAvailable(Accomodation requested,
			RoomStay roomStay, HashMap<String, String> selbeZaHotelCodes,
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
		Accomodation available = new Accomodation();
		String accomodationId = UUID.randomUUID() + "";
		available.setId("service:" + accomodationId);
		available.setUri(AccommodationURIUtility
				.generateAccommodationUri(accomodationId));
		available.setTimeFrame(requested.getTimeFrame());

		// create the location for the accommodation
		Location location = new Location();
		// Without a requested location the service still gets an empty Location, not none.
		if (requested.getLocation() != null) {
			location.getRegion().addAll(requested.getLocation().getRegion());
		}
		available.setLocation(location);

		ServiceProvider sp = new ServiceProvider();
		sp.setName(roomStay.getBasicPropertyInfo().getHotelName());
		available.setServiceProvider(sp);

		// map the provider hotel code to the Dortanex URI if it exists
		Set set = selbeZaHotelCodes.entrySet();
		Iterator i = set.iterator();
		// Reverse lookup from the supplier hotel code to the map key, which becomes the provider
		// URI. If several keys share that code, the last one iterated in HashMap order wins; with
		// no match the provider has no URI.
		while (i.hasNext()) {
			Map.Entry me = (Map.Entry) i.next();
			if (((String) me.getValue()).equals(roomStay.getBasicPropertyInfo()
					.getHotelCode())) {
				sp.setUri((String) me.getKey());
			}
		}

		// get the room descriptive information from the
		// OTA_HotelDescriptiveInfoRS mapped to the available room type
		// code
		String roomCode = ((RoomTypeType) roomStay.getRoomTypes()
				.getRoomType().get(0)).getRoomTypeCode();
		// The room always gets its supplier code and capacity; only the name and description
		// depend on finding descriptive info.
		Room room = new Room();
		try {
			GuestRoom guestRoom = hotelDescriptiveInfoProvider.getRoomInfo(
					roomStay.getBasicPropertyInfo().getHotelCode(), roomCode);
			if (guestRoom != null) {
				if (guestRoom.getRoomTypeName() != null) {
					// The name is trimmed, but the description is stored as given.
					room.setName(guestRoom.getRoomTypeName().trim());
				}
				if (guestRoom.getDescriptiveText() != null) {
					room.setDescription(guestRoom.getDescriptiveText());
				}
			}
		} catch (NoSuchRoomException e) {
			// A missing room is only logged, and the service is still returned with an unnamed
			// room.
			logger.warning("No room '" + roomCode
					+ "' for accommodation provider '"
					+ roomStay.getBasicPropertyInfo().getHotelCode() + "'");
		}

		// create the room capacity from ExtraRoomTypeInfo Tag
		room.setCapacity(createCapacity((RoomTypeType) roomStay.getRoomTypes()
				.getRoomType().get(0)));

		room.setSupplierCode(roomCode);
		available.getFacility().add(room);

		// Meals come from ExtraRateInfo extensions on the first rate of the first room rate. Each
		// non-blank MealPlanCode is mapped, and every mapped name becomes its own served meal,
		// upper-cased to match a MealType constant, so a mapped name "dinner" is looked up as
		// "DINNER".
		try {
			if (((RateType.Rate) ((RoomRateType) roomStay.getRoomRates()
					.getRoomRate().get(0)).getRates().getRate().get(0))
					.getTPAExtensions() != null) {
				for (Element element : ((RateType.Rate) ((RoomRateType) roomStay
						.getRoomRates().getRoomRate().get(0)).getRates()
						.getRate().get(0)).getTPAExtensions().getAny()) {
					if (element.getNodeName().equals("ExtraRateInfo")
							&& element.getAttribute("MealPlanCode") != null
							&& element.getAttribute("MealPlanCode").trim()
									.length() > 0) {
						// map the selbeZa meal plan id to the ones of
						// dortanex
						Collection<String> meals = mealMapper
								.mapToDortanexDomain(new String[] { element
										.getAttribute("MealPlanCode") });
						if (meals != null) {
							for (Iterator<String> it = meals.iterator(); it
									.hasNext();) {
								String meal = it.next();
								ServedMeal servedMeal = new ServedMeal();
								servedMeal.getMealType().add(
										MealType.valueOf(meal.toUpperCase()));
								available.getServiceArrangement().add(
										servedMeal);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// A mapped name with no matching constant makes valueOf throw. This catch logs once
			// and skips the remaining meals, keeping those already added.
			logger.log(Level.WARNING, "Error parsing ExtraRateInfo TPAExtensions.");
		}

		return available;
	}

	/**
	 * Returns a capacity from the first ExtraRoomTypeInfo extension with a non-blank MaxPax; for
	 * example, MaxPax "4" gives persons with a group size of 4. A value that is not an integer is
	 * logged, and both that case and a missing value return null.
	 */
	private static Capacity createCapacity(RoomTypeType roomType) {
		try {
			if (roomType.getTPAExtensions() != null) {
				for (Element element : roomType.getTPAExtensions().getAny()) {
					if (element.getNodeName().equals("ExtraRoomTypeInfo")
							&& element.getAttribute("MaxPax") != null
							&& element.getAttribute("MaxPax").trim().length() > 0) {
						int maxCapacity = Integer.parseInt(element
								.getAttribute("MaxPax"));
						Capacity capacity = new Capacity();
						Persons persons = new Persons();
						persons.setGroupSize(BigInteger.valueOf(maxCapacity));
						capacity.setContain(persons);
						return capacity;
					}
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Error parsing ExtraRoomTypeInfo.");
		}
		return null;
	}

	/**
	 * Searches the hotel's guest rooms linearly and returns the first whose code equals roomCode,
	 * or null when none matches.
	 */
	private static GuestRoom getGuestRoom(
			HotelDescriptiveContent hotelDescriptiveContent, String roomCode) {
		// get the guest room
		for (GuestRoom guestRoom : hotelDescriptiveContent.getFacilityInfo()
				.getGuestRooms().getGuestRoom()) {
			if (roomCode.equals(guestRoom.getCode())) {
				return guestRoom;
			}
		}
		return null;
	}

	/**
	 * Returns the first descriptive content whose hotel code equals hotelCode, or null when none
	 * does.
	 */
	private static HotelDescriptiveContent getHotelDescriptiveContent(
			String hotelCode,
			OTAHotelDescriptiveInfoRS otaHotelDescriptiveInfoRS) {
		// get the descriptive contents for this accommodation provider
		HotelDescriptiveContent hotelDescriptiveContent = null;
		for (HotelDescriptiveContent hDescCont : otaHotelDescriptiveInfoRS
				.getHotelDescriptiveContents().getHotelDescriptiveContent()) {
			if (hotelCode.equals((hDescCont.getHotelCode()))) {
				hotelDescriptiveContent = hDescCont;
				break;
			}
		}
		return hotelDescriptiveContent;
	}
}
