/*
 * Turns a supplier's availability results into a quote response. Each result becomes an
 * accommodation service, which is added to the caller's availability group, and a quote is built
 * around that service. A static initializer loads the guarantee-option and room-type mappings from
 * classpath resources and obtains the event context producer. The settlement-options utility is
 * loaded on the first quote and reused after that. createQuoteResponseFromSupplierResponse drives
 * the flow by calling createAvailable and then createQuote for each result, and createQuote reads
 * the provider URI that createAvailable set.
 */
package com.dortanex.supplier.adaptor.rci.availability.util;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducer;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adaptor.rci.availability.AccommodationURIUtility;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.util.JAXBElementUtility;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.Capacity;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.TimeFrame;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.Persons;
import com.dortanex.transit._2008a.jaxb.TransITJAXBContext;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import za.co.cyvenor.ArrayOfAvailability;
import za.co.cyvenor.Availability;

/**
 * Builds TransIT quote responses from RCI availability results.
 */
public class ResponseBuilder {
	/**
	 * Maps a client company and a provider URI to lists of guarantee PaymentIndicator objects;
	 * read in createQuote.
	 */
	private static ObjectMap guaranteeOptionMap;

	/**
	 * Maps a supplier room type code to a display label; read by mapRoomCode.
	 */
	private static ObjectMap roomTypeMapper;

	private static DatatypeFactory datatypeFactory;

	/**
	 * Null until the first createQuote call loads it from the settlement options resource; the
	 * same instance is reused afterwards.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;

	/**
	 * Builds the quote event context that is passed to the settlement options lookup.
	 */
	private static EventContextProducer eventContextProducer;

	private static final Logger logger = Logger.getLogger(ResponseBuilder.class
			.getName());

	static {
		// Each failure below is rethrown as a RuntimeException from the static initializer, so the
		// class fails to initialise and none of its methods can be used.
		try {
			// Built with the TransIT JAXB context, because createQuote reads the values back as
			// PaymentIndicator objects.
			guaranteeOptionMap = ObjectMapFactory
					.getInstance()
					.createObjectMap(
							ResponseBuilder.class
									.getClassLoader()
									.getResourceAsStream(
											"mappings/guaranteeOptions.xml"),
							TransITJAXBContext.getContext());
		} catch (Exception e) {
			throw new RuntimeException(
					"No guarantee options available for RCI");
		}
		try {
			// No JAXB context is passed here, because mapRoomCode reads these values as plain
			// String.
			roomTypeMapper = ObjectMapFactory.getInstance().createObjectMap(
					ResponseBuilder.class.getClassLoader()
							.getResourceAsStream("mappings/roomTypes.xml"),
					null);
		} catch (Exception e) {
			throw new RuntimeException("Failed to load room types", e);
		}
		try {
			datatypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(
					"Failed to initialise installed DatatypeFactory", e);
		}
		eventContextProducer = EventContextProducerFactory.getInstance()
				.getEventContextProducer();
	}

	/**
	 * Adds one Service and one Quote for each supplier result, in result order, and returns a
	 * response that holds the caller's group. The group is changed in place: its available list
	 * grows by each built service. When the results are null or empty, the response carries a
	 * SupplierException with the supplier source set and no quotes, but the group is still
	 * attached. The requested service must be an Accomodation or null, since it is cast for every
	 * result.
	 */
	public static QuoteResponse createQuoteResponseFromSupplierResponse(
			final ServiceAvailabilityGroup serviceAvailabilityGroup,
			final ArrayOfAvailability availabilityResults,
			final CredentialInfo credentialInfo,
			final HashMap<String, String> rciHotelCodes, final String company)
			throws ParseException, InstantiationException,
			IllegalAccessException, DatatypeConfigurationException {

		final QuoteResponse quoteResponse = new QuoteResponse();
		Service available = null;

		if (availabilityResults == null
				|| availabilityResults.getAvailability().isEmpty()) {
			SupplierException supplierException = new SupplierException();
			supplierException.setDetails("");
			supplierException.setSupplier("http://www.cyvenor.co.za");
			quoteResponse.getSupplierException().add(supplierException);
		} else {
			for (Availability availability : availabilityResults
					.getAvailability()) {
				// Every result is built against the same requested accommodation and hotel code
				// map; only the result itself differs.
				available = createAvailable(
						(Accomodation) serviceAvailabilityGroup.getRequested(),
						availability, rciHotelCodes);
				serviceAvailabilityGroup.getAvailable().add(available);
				// The quote wraps the same Service instance that was just added to the group.
				quoteResponse.getQuote().add(
						createQuote(available, availability, credentialInfo,
								company));
			}
		}
		// Added after the loop, so the group appears once however many results there are.
		quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		return quoteResponse;
	}

	/**
	 * Builds a fresh accommodation with a random service id and a URI derived from that id, so
	 * setId must run before the URI is generated. Dates, provider and room are added only when the
	 * result has a check-in date. The time frame and location also need a requested service.
	 */
	private static Service createAvailable(final Accomodation requested,
			final Availability availability,
			final HashMap<String, String> rciHotelCodes)
			throws IllegalAccessException, InstantiationException,
			DatatypeConfigurationException {

		final Accomodation accomodation = new Accomodation();
		accomodation.setId("service:" + UUID.randomUUID());
		accomodation.setUri(AccommodationURIUtility
				.generateAccommodationUri(accomodation.getId()));

		// Without a check-in date only the id and URI are set, so no provider, room or dates are
		// added. createQuote then looks up guarantee options with no provider URI.
		if (availability != null && availability.getCheckinDate() != null) {

			// getMonthNumber() is 1-based while GregorianCalendar months are 0-based, hence the
			// minus one: month number 3 becomes index 2, which is March.
			GregorianCalendar commenceGC = new GregorianCalendar(availability
					.getCheckinDate().getYear(), availability.getCheckinDate()
					.getMonthNumber() - 1, availability.getCheckinDate()
					.getDay());
			// The check-in date is stored as yyyy-MM-dd metadata, and also in the time frame when
			// a requested service is given.
			EmbeddedAtomicStatement embeddedAtomicStatementCheckInDate = new EmbeddedAtomicStatement();
			embeddedAtomicStatementCheckInDate
					.setValue((new SimpleDateFormat("yyyy-MM-dd"))
							.format(commenceGC.getTime()));
			embeddedAtomicStatementCheckInDate
					.setPredicate("http://www.dortanex.com/checkindate");
			accomodation.getMeta().add(embeddedAtomicStatementCheckInDate);

			GregorianCalendar completeGC = new GregorianCalendar();
			// Check-out is check-in plus getLength() calendar days, e.g. check-in 2014-03-10 with
			// length 7 gives 2014-03-17, also across a daylight-saving change.
			completeGC.setTime(commenceGC.getTime());
			completeGC.add(GregorianCalendar.DAY_OF_MONTH, availability.getLength());
			EmbeddedAtomicStatement embeddedAtomicStatementCheckOutDate = new EmbeddedAtomicStatement();
			embeddedAtomicStatementCheckOutDate
					.setValue((new SimpleDateFormat("yyyy-MM-dd"))
							.format(completeGC.getTime()));
			embeddedAtomicStatementCheckOutDate
					.setPredicate("http://www.dortanex.com/checkoutdate");
			accomodation.getMeta().add(embeddedAtomicStatementCheckOutDate);

			// Without a requested service, the time frame and location are skipped, but the
			// check-in and check-out metadata above are kept.
			if (requested != null) {
				accomodation
						.setTimeFrame(createAvailableDates(commenceGC,
								completeGC));

				// Only the requested regions are carried over to the new Location; other location
				// fields stay unset.
				if (requested.getLocation() != null) {
					Location location = new Location();
					if (requested.getLocation() != null) {
						location.getRegion()
								.addAll(requested.getLocation().getRegion());
					}
					accomodation.setLocation(location);
				}
			}

			// include provider uri information
			ServiceProvider sp = new ServiceProvider();
			// Reverse lookup: the map is keyed by provider URI with the resort code as value, so
			// every entry is scanned for a value equal to this result's resort code. If several
			// entries match, the last one in HashMap iteration order wins, and that order is
			// unspecified. If none match, the provider is set without a URI.
			Set entries = rciHotelCodes.entrySet();
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();

				if (((String) entry.getValue()).equals(availability
						.getResortCode())) {
					sp.setUri((String) entry.getKey());
				}
			}
			accomodation.setServiceProvider(sp);

			// The name combines the unit number and the room type description: unit 12 with
			// description Studio gives "Unit: 12 (Studio)". A mapped label L for the room code
			// appends ", L"; an absent or unmapped code leaves the name as it is.
			final Room room = new Room();
			room.setName("Unit: " + availability.getUnitNum() + " ("
					+ availability.getRoomTypeDescription() + ")");
			if (availability.getRoomTypeCode() != null
					&& !mapRoomCode(availability.getRoomTypeCode()).equals("")) {
				room.setName(room.getName() + ", "
						+ mapRoomCode(availability.getRoomTypeCode()));
			}
			// The resort code serves as the room's supplier code, and the unit number as its
			// description.
			room.setSupplierCode(availability.getResortCode());
			room.setDescription(availability.getUnitNum());

			Capacity capacity = createCapacity(availability.getMaxOccupancy());
			room.setCapacity(capacity);

			accomodation.getFacility().add(room);

		}

		return accomodation;
	}

	/**
	 * Converts both calendars to schema dates inside a bounded time frame: commence is the
	 * check-in day and complete is the check-out day computed in createAvailable.
	 */
	private static TimeFrame createAvailableDates(
			final GregorianCalendar commenceGC,
			final GregorianCalendar completeGC) {

		final DatePoint commenDatePoint = new DatePoint();
		commenDatePoint.setDate(SchemaDateTimeUtility
				.newXMLGregorianCalendar(commenceGC));

		final DatePoint completeDatePoint = new DatePoint();
		completeDatePoint.setDate(SchemaDateTimeUtility
				.newXMLGregorianCalendar(completeGC));

		final BoundedTimeFrame availableDate = new BoundedTimeFrame();
		availableDate.setCommence(commenDatePoint);
		availableDate.setComplete(completeDatePoint);

		return availableDate;
	}

	/**
	 * Returns the first value mapped for the code, or an empty string when the map has no entry,
	 * which createAvailable treats as no label.
	 */
	private static String mapRoomCode(String roomTypeCode) {
		if (roomTypeMapper.get(String.class,
				new String[] { roomTypeCode }) != null) {
			return (String) roomTypeMapper.get(String.class,
					new String[] { roomTypeCode }).get(0);
		} else {
			return "";
		}

	}

	/**
	 * Builds one quote around the service, with a random id and a separately generated random URI.
	 * It adds a fixed cost when the result has a price, then the rate source, guarantee options
	 * and settlement options.
	 */
	private static Quote createQuote(final Service service,
			final Availability availability, final CredentialInfo credentialInfo, final String company) {

		final Quote quote = new Quote();
		quote.setId("quote:" + UUID.randomUUID());
		quote.setUri("uri:" + UUID.randomUUID());

		// The service is added as a JAXBElement; the settlement lookup below extracts it back by
		// type, so this step must come first.
		final ObjectFactory availObjectFactory = new ObjectFactory();
		quote.getService().add(availObjectFactory.createQuoteService(service));

		quote.setSource("http://www.cyvenor.co.za");
		quote.getBookVia().add("http://www.cyvenor.co.za");

		// A result without a price gives a quote with no cost component rather than a zero cost.
		if (availability.getPrice() != null) {
			quote.getCostComponent().add(
					createFixedCost(availability.getPrice()));
		}
		
		quote.setRateSource(createRateSource(credentialInfo, availability));

		// The keys are the company, then the provider URI. The second key is null when the service
		// has no provider or the provider URI was never matched.
		List<PaymentIndicator> matchingGuaranteeOptions = guaranteeOptionMap
				.getByBestEffort(PaymentIndicator.class, new String[] { company,
						service.getServiceProvider() != null ? service
								.getServiceProvider().getUri() : null });

		// Missing guarantee options do not fail the quote; it is returned without them after a
		// warning that logs the client and the current clock time.
		if (matchingGuaranteeOptions != null
				&& !matchingGuaranteeOptions.isEmpty()) {
			quote.getGuaranteeOption().addAll(matchingGuaranteeOptions);
		} else {
			logger.warning(String.format(
					"No guarantee options found for client %s, quote time %tc ",
					credentialInfo.getCorporateInfo(), ClockFactory.getClock().getNow(
									GregorianCalendar.class)));
		}

		// On failure the assignment never happens, so the field stays null, this call throws, and
		// the next quote tries to load the utility again.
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

		try {
			// Settlement options are looked up only for clients with corporate info; otherwise the
			// quote carries none and no warning is logged.
			if (credentialInfo.getCorporateInfo() != null) {
				// The context takes the current clock time and the Service objects already placed
				// on the quote.
				List<PaymentIndicator> settlementOptions = settlementOptionsUtility
						.getSettlementOptions(credentialInfo.getCorporateInfo(),
								"http://www.cyvenor.co.za", eventContextProducer
										.createQuoteEventContext(
												(GregorianCalendar) ClockFactory.getClock().getNow(
														GregorianCalendar.class),
												JAXBElementUtility
														.getObjectsByType(
																Service.class,
																quote.getService())));
				if (!settlementOptions.isEmpty()) {
					quote.getSettlementOption().addAll(settlementOptions);
				} else {
					logger.warning(String
							.format("No settlement options found for client %s, quote time %tc ",
									credentialInfo.getCorporateInfo(),
									ClockFactory.getClock().getNow(
											GregorianCalendar.class)));
				}

			}
		} catch (Exception e) {
			// Any failure in the lookup or in building the context is rethrown unchecked, so one
			// failing quote aborts the whole response.
			throw new RuntimeException(
					"Failed to determine settlement options", e);
		}

		return quote;
	}
	
	/**
	 * Name and description are always blank. Rate type, credential URI and rate owner are copied
	 * only when present, so absent ones stay unset.
	 */
	private static RateSource createRateSource(CredentialInfo credentialInfo, Availability availability) {
		RateSource rs = new RateSource();
		rs.setName("");
		rs.setDescription("");
		if (credentialInfo.getRateType()!= null) {
			rs.setRateType(credentialInfo.getRateType()); //rate type
		}
		if (credentialInfo.getUri()!= null) {
			rs.setCredential(credentialInfo.getUri());
		}
		if (credentialInfo.getCorporateInfo() != null) {
			rs.setRateOwner(credentialInfo.getCorporateInfo());
		}
		
		return rs;
	}

	/**
	 * The price is used as given with a fixed currency code; no conversion or rounding happens
	 * here.
	 */
	private static FixedCost createFixedCost(final BigDecimal price) {
		final FixedCost fixedCost = new FixedCost();
		Cost cost = new Cost();
		cost.setCurrency("ZAR");
		cost.setAmount(price);
		fixedCost.setCost(cost);
		return fixedCost;
	}

	/**
	 * maxOccupancy becomes the group size of the contained persons, so 4 gives a group size of 4.
	 */
	private static Capacity createCapacity(final int maxOccupancy) {
		final Capacity capacity = new Capacity();

		Persons persons = new Persons();
		persons.setGroupSize(BigInteger.valueOf(maxOccupancy));

		capacity.setContain(persons);
		return capacity;
	}

}
