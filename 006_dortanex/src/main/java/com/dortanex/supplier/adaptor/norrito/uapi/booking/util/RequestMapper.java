/*
 * Turns optimised booking instructions into reservation messages for a booking service. It builds
 * hotel, vehicle and air create-reservation requests, air price and air cancel requests, and
 * universal-record modify commands that add priced segments. Each create builder collects the
 * distinct Person participants of its service type by URI and turns them into BookingTraveler
 * elements through fetchBookingTravellers. It then copies target branch, billing point-of-sale and
 * continuity-override settings onto every request. fetchBookingTravellers records each person URI
 * against its new traveller key in an instance map, which isBookingTravellerAssociatedWithService
 * reads later, so travellers must be fetched before air pricing info is assembled. buildAirAdd
 * matches requested segments against an AirPriceRsp with criteria that loosen step by step, then
 * rewires keys in the matched pricing info.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.settlement.EventContextProducerFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.integration.supplier.utilities.settlement.UnknownClientException;
import com.dortanex.integration.supplier.utilities.settlement.UnknownSupplierException;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.NorritoUAPIBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.WrappedAirCreateReservationRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.WrappedAirPriceReqRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.AirSegmentMatcherRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.OsiComparator;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.SsrComparator;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air.AirPriceReqBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air.AirSegmentBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air.AirSegmentBuilderRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel.HotelReservationBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel.HotelReservationBuilderRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel.HotelReservationBuilderResponse;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.VehicleReservationBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.VehicleReservationBuilderRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.VehicleReservationBuilderResponse;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.BookingTravelerRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.VendorBuilders;
import com.dortanex.supplier.adaptor.norrito.uapi.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transIT.tools.events_timeframes.EventContext;
import com.dortanex.transIT.tools.events_timeframes.UnboundEventException;
import com.dortanex.transIT.tools.events_timeframes.impl.BasicConstraintEvaluator;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.norrito.schema.air_v30_0.AirPriceResult;
import com.norrito.schema.air_v30_0.AirPriceRsp;
import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.AirPricingModifiers;
import com.norrito.schema.air_v30_0.AirPricingSolution;
import com.norrito.schema.air_v30_0.AirSegmentRef;
import com.norrito.schema.air_v30_0.BookingInfo;
import com.norrito.schema.air_v30_0.FareInfo;
import com.norrito.schema.air_v30_0.OptionalService;
import com.norrito.schema.air_v30_0.OptionalServices;
import com.norrito.schema.air_v30_0.PassengerType;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.air_v30_0.TypeFaresIndicator;
import com.norrito.schema.air_v30_0.TypePricingMethod;
import com.norrito.schema.common_v30_0.AccountCode;
import com.norrito.schema.common_v30_0.ActionStatus;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.BookingTraveler;
import com.norrito.schema.common_v30_0.BookingTravelerName;
import com.norrito.schema.common_v30_0.ContinuityCheckOverride;
import com.norrito.schema.common_v30_0.LoyaltyCard;
import com.norrito.schema.common_v30_0.OSI;
import com.norrito.schema.common_v30_0.PhoneNumber;
import com.norrito.schema.common_v30_0.SSR;
import com.norrito.schema.common_v30_0.ServiceData;
import com.norrito.schema.common_v30_0.TypeProduct;
import com.norrito.schema.universal_v30_0.AirAdd;
import com.norrito.schema.universal_v30_0.AirCancelReq;
import com.norrito.schema.universal_v30_0.AirCreateReservationReq;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * An instance keeps the person-to-traveller-key map between calls, so keys from every
 * fetchBookingTravellers call on the same instance build up there. The concept mappers,
 * comparators, settlement utility and logger are static and shared by all instances.
 */
public class RequestMapper {

	/**
	 * Person URI to the key of the BookingTraveler most recently generated for that person. A
	 * later fetch for the same URI replaces the earlier key, and
	 * isBookingTravellerAssociatedWithService compares traveller keys against these values.
	 */
	private HashMap<String, String> transitToUAPITravellerMap = new HashMap<String, String>();

	/**
	 * Hands construction of one HotelCreateReservationReq per service to HotelReservationBuilder,
	 * then completes each request with travellers, target branch, billing info and continuity
	 * override. The guarantee check runs only after the builder has run, so a missing guarantee
	 * still costs a full build before InsufficientHotelInformation is thrown.
	 */
	public HotelReservationBuilderResponse buildHotelCreateReservationRequest(
			OptimisedBookingInstruction obi,
			ParsedCredential parsedCredential,
			AccommodationManager accommodationManager,
			AirportDirectory airportDirectory)
			throws InsufficientHotelInformation {

		HotelReservationBuilderRequest hotelReservationBuilderRequest = new HotelReservationBuilderRequest();
		hotelReservationBuilderRequest.setAccommodationManager(accommodationManager);
		hotelReservationBuilderRequest.getMappedQuotes().addAll(obi.getQuotes());
		hotelReservationBuilderRequest.setAirportDirectory(airportDirectory);
		hotelReservationBuilderRequest.setParsedCredential(parsedCredential);
		hotelReservationBuilderRequest.setOptimisedBookingInstruction(obi);

		ArrayList<Person> bookingTraveler = new ArrayList<Person>();
		ArrayList<Person> travellers = new ArrayList<Person>();
		// Deduplicates by URI, so a person taking part in several accommodation services becomes
		// one traveller; travellers keep the order in which they first appear.
		Set<String> passengerSet = new HashSet<String>();

		for (Service service : obi.getServiceInformation()) {

			if (service instanceof Accomodation) {

				for (Entity passenger : service.getParticipant()) {

					if (passenger instanceof Person
							&& !passengerSet.contains(passenger.getUri())) {

						passengerSet.add(passenger.getUri());
						travellers.add((Person) passenger);
					}
				}
			}
		}

		// Travellers are built once here, and these same BookingTraveler objects are added to
		// every per-service request below. Loyalty-card filtering therefore applies to all of them
		// at once.
		List<BookingTraveler> bookingTravelers = fetchBookingTravellers(travellers);
		// Only the first original booking instruction and its first service are read. An empty
		// list throws NoSuchElementException, and a first service that is not an Accomodation
		// fails the cast.
		BookingInstruction bookingInstruction = obi
				.getOriginalBookingInstructions().iterator().next();
		Accomodation accomodation = (Accomodation) bookingInstruction
				.getServiceInformation().iterator().next();
		// Collecting service provider identifiers. (travellers might have these
		// identifiers attached).
		Set<String> validIndustryIdentifiers = new HashSet<String>();
		// Adds identifiers of the accommodation provider and of every ancestor reached through
		// getPartOf.
		addValidIdentifiers(accomodation.getServiceProvider(),
				validIndustryIdentifiers);

		// Drops loyalty cards whose supplier code is not among those identifiers. For example, a
		// card with supplier code XY survives only if the hotel provider or one of its parents
		// carries identifier XY.
		filterDuplicateLoyaltyCards(bookingTravelers, validIndustryIdentifiers);

		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		// One BillingPointOfSaleInfo instance is set on every reservation request produced by this
		// call.
		billingPointOfSaleInfo.setOriginApplication("UAPI");

		HotelReservationBuilder hotelReservationBuilder = new HotelReservationBuilder();
		HotelReservationBuilderResponse hotelReservationBuilderResponse = null;

		try {

			hotelReservationBuilderResponse = hotelReservationBuilder
					.build(hotelReservationBuilderRequest);

		} catch (SupplierDoesNotExist ex) {

			// The supplier error's message is carried into the checked exception, so callers see
			// which supplier URI failed to resolve to a hotel code.
			throw new InsufficientHotelInformation(
					"HotelCode could not be found from the supplier uri: "
							+ ex.getMessage());

		}

		if (parsedCredential.getGuarantee() == null) {

			throw new InsufficientHotelInformation(
					"Guarantee information was not found inside credentials.");

		}

		// Requests are completed in place inside the builder's map, so the returned response holds
		// these same request instances.
		for (String serviceUri : hotelReservationBuilderResponse
				.getServiceToHotelReservation().keySet()) {

			HotelCreateReservationReq hotelCreateReservationReq = hotelReservationBuilderResponse
					.getServiceToHotelReservation().get(serviceUri);
			hotelCreateReservationReq.getBookingTraveler().addAll(
					bookingTravelers);
			hotelCreateReservationReq.setTargetBranch(parsedCredential
					.getTargetBranch());
			hotelCreateReservationReq
					.setBillingPointOfSaleInfo(billingPointOfSaleInfo);

			// Each request gets its own override object whose value tells the service to ignore
			// continuity checks.
			ContinuityCheckOverride continuityCheckOverride = new ContinuityCheckOverride();
			continuityCheckOverride.setValue("IgnoreContinuity");
			hotelCreateReservationReq
					.setContinuityCheckOverride(continuityCheckOverride);
			hotelCreateReservationReq.getBookingTraveler().addAll(
					fetchBookingTravellers(bookingTraveler));
		}

		return hotelReservationBuilderResponse;
	}

	/**
	 * Builds one AirCreateReservationReq with a single AirPricingSolution that holds one
	 * AirPricingInfo per original booking instruction. Each flight adds an air segment, a FareInfo
	 * and a BookingInfo linking them, plus passenger types, meal SSRs, CLID SSRs and OSIs for its
	 * carrier. The ticket date comes from settlement options over all flights.
	 * InsufficientFlightInformation signals missing passengers, incomplete flight data or an
	 * unresolvable ticket date.
	 */
	public WrappedAirCreateReservationRequest buildAirCreateReservationRequest(
			OptimisedBookingInstruction obi)
			throws InsufficientFlightInformation {

		// Every Flight of the optimised instruction; it is used only to compute the ticket date at
		// the end.
		ArrayList<Flight> flights = new ArrayList<Flight>();
		ArrayList<Person> travellers = new ArrayList<Person>();
		Set<String> passengerSet = new HashSet<String>();

		for (Service service : obi.getServiceInformation()) {

			if (service instanceof Flight) {

				flights.add((Flight) service);

				for (Entity passenger : service.getParticipant()) {

					if (passenger instanceof Person
							&& !passengerSet.contains(passenger.getUri())) {

						passengerSet.add(passenger.getUri());
						travellers.add((Person) passenger);

					}
				}
			}
		}

		// Checked before any request object is built, so flights without Person participants fail
		// fast.
		if (passengerSet.isEmpty()) {
			throw new InsufficientFlightInformation("No participant found.");
		}

		ParsedCredential parsedCredential = obi.getParsedCredential();

		AirCreateReservationReq airCreateReservationReq = new AirCreateReservationReq();
		airCreateReservationReq.setTargetBranch(parsedCredential
				.getTargetBranch());

		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");

		airCreateReservationReq
				.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
		ContinuityCheckOverride continuityCheckOverride = new ContinuityCheckOverride();
		continuityCheckOverride.setValue("IgnoreContinuity");
		airCreateReservationReq
				.setContinuityCheckOverride(continuityCheckOverride);

		// This call must come before the pricing loop, because it fills transitToUAPITravellerMap,
		// which isBookingTravellerAssociatedWithService reads for each flight.
		ArrayList<BookingTraveler> bookingTravelers = fetchBookingTravellers(travellers);
		airCreateReservationReq.getBookingTraveler().addAll(bookingTravelers);

		// The rule name comes from the credential's custom rule name and may be null if the
		// credential carries none.
		airCreateReservationReq.setRuleName(obi.getParsedCredential()
				.getCustomRuleName());

		// Adding air specific elements.

		AirPricingSolution airPricingSolution = new AirPricingSolution();

		// Solution, pricing info, fare info, segment and traveller keys all come from this
		// generator. BookingInfo and PassengerType only copy keys that already exist, so each key
		// is set before it is referenced.
		airPricingSolution.setKey(CommonFunctions.generateBase64EncodedUUID());

		ArrayList<TypeBaseAirSegment> airSegments = new ArrayList<TypeBaseAirSegment>();

		// Counts original booking instructions from 0. It becomes both the AirPricingInfo group
		// and the group passed to each AirSegmentBuilderRequest, so segments of the second
		// instruction carry group 1, matching their pricing info.
		int groupCounter = 0;
		for (BookingInstruction bookingInstruction : obi
				.getOriginalBookingInstructions()) {

			// Only the first service's type is checked here, while every service of the
			// instruction is cast to Flight just below.
			if (bookingInstruction.getServiceInformation().isEmpty()
					|| !(bookingInstruction.getServiceInformation().get(0) instanceof Flight)) {

				throw new RuntimeException("Invalid service type.");

			}

			List<Flight> flightServices = new ArrayList<Flight>();

			for (Service service : bookingInstruction
					.getServiceInformation()) {

				flightServices.add((Flight) service);
			}

			AirPricingInfo airPricingInfo = new AirPricingInfo();
			airPricingInfo.setAirPricingInfoGroup(groupCounter);
			airPricingInfo.setProviderCode(parsedCredential
					.getProviderCode());
			airPricingInfo
					.setKey(CommonFunctions.generateBase64EncodedUUID());
			airPricingInfo.setPricingMethod(TypePricingMethod.GUARANTEED);

			// Checking if quote applied on this booking instruction is private.
			AirPricingModifiers airPricingModifiers = null;

			// Privacy is decided from the instruction's first flight only, and the resulting
			// modifiers apply to the whole pricing info of the instruction.
			if (isPrivateFare(
					obi,
					(Flight) bookingInstruction
							.getServiceInformation().get(0))) {

				// With private fares, one account code per flight is appended below.
				// getAccountCode throws when corporate info or a private-rate mapping is missing,
				// which fails the whole build.
				airPricingModifiers = new AirPricingModifiers();
				airPricingModifiers
						.setFaresIndicator(TypeFaresIndicator.PRIVATE_FARES_ONLY);
				airPricingModifiers
						.setAccountCodes(new AirPricingModifiers.AccountCodes());
				airPricingInfo.setAirPricingModifiers(airPricingModifiers);
			}

			// Reset for each booking instruction, so a traveller gets one PassengerType per
			// pricing info even when flying several of its flights.
			Set<String> pricedTravellerKeys = new HashSet<String>();

			for (Flight flight : flightServices) {

				// Rejects flights lacking provider identifier, seat class, provider-specific
				// class, endpoints or time frame. getFrom is only null-checked, while getTo is
				// cast to Airport and must have an IATA code; a destination of another type fails
				// the cast.
				if (flight.getServiceProvider() == null
						|| flight.getServiceProvider()
								.getIndustryIdentifier().isEmpty()
						|| flight.getServiceProvider()
								.getIndustryIdentifier().get(0)
								.getIdentifier() == null
						|| flight.getSeat() == null
						|| flight.getSeat().isEmpty()
						|| flight.getSeat().get(0).getClazz() == null
						|| flight.getSeat().get(0).getClazz()
								.getProviderSpecificClass() == null
						|| flight.getTo() == null
						|| flight.getFrom() == null
						|| ((Airport) flight.getTo()).getIataCode() == null
						|| flight.getTimeFrame() == null) {

					throw new InsufficientFlightInformation("Flight: "
							+ flight.getUri()
							+ " has missing required information.");
				}

				// Each segment is built with the current group counter, which keeps it in step
				// with the pricing info it belongs to.
				AirSegmentBuilderRequest airSegmentBuilderRequest = new AirSegmentBuilderRequest(
						flight, groupCounter);

				AirSegmentBuilder airSegmentBuilder = new AirSegmentBuilder();
				TypeBaseAirSegment airSegment = airSegmentBuilder
						.createAirSegment(airSegmentBuilderRequest)
						.getAirSegment();
				// The provider code on the segment is copied from the credential, overriding
				// whatever the segment builder set.
				airSegment.setProviderCode(parsedCredential
						.getProviderCode());

				airSegments.add(airSegment);

				if (airPricingModifiers != null) {

					airPricingModifiers.getAccountCodes()
							.getAccountCode()
							.add(getAccountCode(
									obi.getParsedCredential()
											.getCredentialInfo()
											.getCorporateInfo(), flight,
									parsedCredential, airSegment));
				}

				// The fare info gets its own key. The BookingInfo below then ties that key to the
				// segment key, using the segment's class of service as booking code.
				FareInfo fareInfo = getFareInfo(
						obi.getParsedCredential().getCredentialInfo()
								.getCorporateInfo(), airSegment, flight,
						airPricingInfo.getPricingMethod(), parsedCredential);

				BookingInfo bookingInfo = new BookingInfo();
				bookingInfo.setFareInfoRef(fareInfo.getKey());
				bookingInfo.setBookingCode(airSegment.getClassOfService());
				bookingInfo.setSegmentRef(airSegment.getKey());

				airPricingInfo.getFareInfo().add(fareInfo);
				airPricingInfo.getBookingInfo().add(bookingInfo);

				// Passenger types are added once per traveller per pricing info, even when a
				// traveller is on several flights of the instruction.
				for (BookingTraveler bookingTraveler : bookingTravelers) {

					// A traveller is priced on this flight only if a Person participant of the
					// flight maps to the traveller's key in transitToUAPITravellerMap.
					if (!isBookingTravellerAssociatedWithService(
							bookingTraveler, flight)) {

						continue;
					}

					// Set.add returns false for a key already present. For example, traveller A on
					// two flights of one instruction yields a single PassengerType for A.
					if (pricedTravellerKeys.add(bookingTraveler.getKey())) {
						PassengerType passengerType = new PassengerType();
						passengerType.setCode(bookingTraveler
								.getTravelerType());
						passengerType.setBookingTravelerRef(bookingTraveler
								.getKey());
						airPricingInfo.getPassengerType().add(passengerType);
					}

					// adding traveller SSR
					ArrayList<SSR> meals = getMeal(flight, airSegment);
					bookingTraveler.getSSR().addAll(meals);

				}

				// Overwritten on each flight, so the first identifier of the instruction's last
				// flight becomes the plating carrier. Flights on carriers A then B leave B.
				airPricingInfo
						.setPlatingCarrier(flight.getServiceProvider()
								.getIndustryIdentifier().get(0)
								.getIdentifier());
				airPricingSolution.getAirSegment().add(airSegment);

				// Adding SSR elements to the message.

				String airlineIataCode = IndustryIdentifierUtility
						.getIndustryIdentifier(
								"http://en.wikipedia.org/wiki/IATA_code",
								flight.getServiceProvider()
										.getIndustryIdentifier());

				if (airlineIataCode == null) {

					throw new InsufficientFlightInformation("Flight: "
							+ flight.getUri()
							+ " has missing required information.");

				}

				// Passes every traveller of the optimised instruction, not only this flight's
				// participants; identical SSRs are skipped, so repeating flights do not duplicate
				// entries.
				addSpecialServiceRequests(airCreateReservationReq,
						airlineIataCode, bookingInstruction.getOrder()
								.getCompany(), parsedCredential,
						travellers);
				addOtherSpecialInstructions(airCreateReservationReq, airlineIataCode, bookingInstruction.getOrder().getCompany());
			}

			// The pricing info is added after all of its flights are processed, and only then does
			// the group counter move on.
			airPricingSolution.getAirPricingInfo().add(airPricingInfo);
			groupCounter++;
		}

		ActionStatus actionStatus = new ActionStatus();
		actionStatus.setProviderCode(parsedCredential.getProviderCode());
		// Ticketing action with the credential's pseudo city code and the computed settle-by date.
		actionStatus.setType("TAU");
		actionStatus.setPseudoCityCode(parsedCredential.getPcc());
		// If settlement options cannot be resolved, getTicketDate throws, and the whole air
		// request fails before it is returned.
		actionStatus.setTicketDate(getTicketDate(flights));

		airCreateReservationReq.getActionStatus().add(actionStatus);
		airCreateReservationReq.setAirPricingSolution(airPricingSolution);

		WrappedAirCreateReservationRequest wrappedAirCreateReservationRequest = new WrappedAirCreateReservationRequest(
				airCreateReservationReq);
		return wrappedAirCreateReservationRequest;
	}

	/**
	 * Looks up special-instruction text keyed by carrier then company. The zc mapper takes the
	 * same two values in the opposite order. Only the first mapped entry becomes an OSI, and it is
	 * added unless osiComparator reports an equal OSI already present.
	 */
	private void addOtherSpecialInstructions(AirCreateReservationReq airCreateReservationReq, String airlineIataCode, String companyUri) {
		Collection<String> siEntries = siCodeMapper.mapToSupplierDomain(airlineIataCode, companyUri);
		if (siEntries != null && !siEntries.isEmpty()) {
			OSI osi = new OSI();
			osi.setCarrier(airlineIataCode);
			osi.setText(siEntries.iterator().next());
			if (!containsOSI(airCreateReservationReq.getOSI(), osi)) {
				airCreateReservationReq.getOSI().add(osi);
			}
		}
	}

	/**
	 * Linear scan that treats a comparator result of 0 as a duplicate; equals is not used.
	 */
	private boolean containsOSI(Collection<OSI> osis, OSI osi) {
		for (OSI osi1 : osis) {
			if (osiComparator.compare(osi1, osi) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds one CLID SSR with status HK per traveller whose free text resolves. Travellers with no
	 * mapped code get nothing, and SSRs that compare equal, such as the person-independent short
	 * form, collapse to one entry.
	 */
	private void addSpecialServiceRequests(
			AirCreateReservationReq airCreateReservationReq,
			String airlineIataCode, String companyURI,
			ParsedCredential parsedCredential, List<Person> travellers) {

		for (Person person : travellers) {

			String generateFreeText = generateFreeText(companyURI,
					airlineIataCode, parsedCredential, person);

			if (generateFreeText != null) {
				SSR ssr = new SSR();
				ssr.setStatus("HK");
				ssr.setType("CLID");
				ssr.setCarrier(airlineIataCode);
				ssr.setFreeText(generateFreeText);
				if (!containsSSR(airCreateReservationReq.getSSR(), ssr)) {
					airCreateReservationReq.getSSR().add(ssr);
				}
			}

		}
	}

	private boolean containsSSR(Collection<SSR> ssrs, SSR ssr) {
		for (SSR ssr1 : ssrs) {
			if (ssrComparator.compare(ssr1, ssr) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null when the company and carrier pair has no zc mapping. When the credential
	 * username equals the fixed literal below, ignoring case, the text is just code plus carrier,
	 * for example ZC1 and ab give ZC1AB. Otherwise non-word characters are stripped from the names
	 * and the title is appended with no separator: surname O'Neil, first name Mary Ann and title
	 * MRS give /ZC1AB-ONEIL/MARYANNMRS.
	 */
	private String generateFreeText(String companyURI, String airlineIataCode,
			ParsedCredential parsedCredential, Person person) {

		Collection<String> zcCodes = zcCodeMapper.mapToSupplierDomain(
				companyURI, airlineIataCode);
		if (zcCodes != null && !zcCodes.isEmpty()) {

			if ("Amadeus"
					.equalsIgnoreCase(parsedCredential.getUsername())) {
				return zcCodes.iterator().next()
						+ airlineIataCode.toUpperCase();
			} else {
				return "/"
						+ zcCodes.iterator().next()
						+ airlineIataCode.toUpperCase()
						+ "-"
						+ person.getName().getSurName().toUpperCase()
								.replaceAll("\\W", "")
						+ "/"
						+ person.getName().getFirstName().toUpperCase()
								.replaceAll("\\W", "")
						+ (person.getName().getTitle() != null ? person
								.getName().getTitle() : "");
			}
		}

		return null;
	}

	/**
	 * The first quote whose accepted services include a service with the flight's URI decides the
	 * result, and later quotes are not consulted. If no quote covers the flight, the fare counts
	 * as public.
	 */
	private boolean isPrivateFare(OptimisedBookingInstruction obi, Flight flight) {
		for (MappedQuote mappedQuote : obi.getQuotes()) {
			for (Service mappedService : mappedQuote.getAcceptedServices()) {
				if (mappedService.getUri().equals(flight.getUri())) {
					return RateType.PRIVATE.equals(mappedQuote
							.getOriginalQuote().getRateSource().getRateType());
				}
			}
		}
		return false;
	}

	/**
	 * Each cuisine of each ServedMeal arrangement yields one SSR whose type is the first code
	 * mapped for that cuisine. A null mapping skips the cuisine. Carrier and segment reference
	 * come from the built segment, so the SSR points at that flight.
	 */
	public ArrayList<SSR> getMeal(Flight flight, TypeBaseAirSegment airSegment) {

		ArrayList<SSR> meals = new ArrayList<SSR>();

		for (Service service : flight.getServiceArrangement()) {

			if (service instanceof ServedMeal) {

				for (String cuisine : ((ServedMeal) service).getCuisine()) {

					SSR meal = new SSR();

					if (mealMapper.mapToSupplierDomain(cuisine) != null) {

						String cuisineCode = mealMapper
								.mapToSupplierDomain(cuisine).iterator()
								.next();
						meal.setType(cuisineCode);
						meal.setCarrier(airSegment.getSupplierCode());
						meal.setSegmentRef(airSegment.getKey());
						meals.add(meal);
					}
				}
			}

		}

		return meals;
	}

	/**
	 * Passenger type code is fixed to ADT whatever the travellers' types are. The effective date
	 * is today at midnight with a fixed offset. Fare basis is the first seat's provider-specific
	 * class; this check repeats the earlier validation and also covers a null first seat.
	 */
	public FareInfo getFareInfo(String corporateInfo,
			TypeBaseAirSegment airSegment, Flight flight,
			TypePricingMethod typePricingMethod, ParsedCredential parsedCredential)
			throws InsufficientFlightInformation {

		FareInfo fareInfo = new FareInfo();
		fareInfo.setKey(CommonFunctions.generateBase64EncodedUUID());
		fareInfo.setOrigin(airSegment.getOrigin());
		fareInfo.setDestination(airSegment.getDestination());
		fareInfo.setPseudoCityCode(parsedCredential.getPcc());
		fareInfo.setPassengerTypeCode("ADT");

		XMLGregorianCalendar xmlGregorianCalendar = CommonFunctions
				.getXMLGregorianCalendarDate(new Date());
		// setTime clears the clock to midnight, and setTimezone takes minutes, so 120 gives a
		// +02:00 offset in the lexical string passed to setEffectiveDate.
		xmlGregorianCalendar.setTime(0, 0, 0);
		xmlGregorianCalendar.setTimezone(120);

		fareInfo.setEffectiveDate(xmlGregorianCalendar.toString());

		if (!(flight.getSeat().isEmpty()
				|| flight.getSeat().get(0) == null
				|| flight.getSeat().get(0).getClazz() == null || flight
				.getSeat().get(0).getClazz().getProviderSpecificClass() == null)) {

			fareInfo.setFareBasis(flight.getSeat().get(0).getClazz()
					.getProviderSpecificClass());

		} else {
			throw new InsufficientFlightInformation(
					"No seat provider specific class was found.");
		}

		return fareInfo;
	}

	/**
	 * Builds a quote event context for now and the given flights, expands it, asks the settlement
	 * utility for payment indicators with empty supplier and client strings, and returns the
	 * toString of the single settle-by result. The three checked settlement exceptions are logged
	 * at WARNING and turned into InsufficientFlightInformation; runtime exceptions pass through.
	 */
	public String getTicketDate(ArrayList<Flight> flights)
			throws InsufficientFlightInformation {

		try {

			XMLGregorianCalendar xmlGregorianCalendar = CommonFunctions
					.getXMLGregorianCalendarDate(new Date());

			EventContext ctx = EventContextProducerFactory.getInstance()
					.getEventContextProducer()
					.createQuoteEventContext(
							xmlGregorianCalendar.toGregorianCalendar(),
							new ArrayList<Service>(){ { addAll( flights); } });
			ctx = BasicConstraintEvaluator.expandUserProvidedContext(ctx);

			List<PaymentIndicator> paymentIndicators = settlementOptionsUtility
					.getSettlementOptions("", "", ctx);

			String ticketDate = settlementOptionsUtility
					.calculateInvoiceSingleSettleBy(paymentIndicators, ctx)
					.toString();
			return ticketDate;
		} catch (UnboundEventException e) {

			logger.log(Level.WARNING, e.getMessage());

		} catch (UnknownSupplierException e) {

			logger.log(Level.WARNING, e.getMessage());

		} catch (UnknownClientException e) {

			logger.log(Level.WARNING, e.getMessage());

		}

		throw new InsufficientFlightInformation(
				"Unable to retrieve settleby/ticketdate");
	}

	/**
	 * Provider code comes from the credential and supplier code from the segment. The account code
	 * is the first value privateRateCodeMapper maps from corporate info and the flight provider's
	 * first identifier. The result is cast to ArrayList, and a null or empty mapping throws
	 * InsufficientFlightInformation.
	 */
	public AccountCode getAccountCode(String corporateInfo, Flight flight,
			ParsedCredential parsedCredential, TypeBaseAirSegment airSegment)
			throws InsufficientFlightInformation {

		AccountCode accountCode = new AccountCode();

		accountCode.setProviderCode(parsedCredential.getProviderCode());
		accountCode.setSupplierCode(airSegment.getSupplierCode());

		// The corporate info check comes after the AccountCode object is created, but nothing is
		// returned or recorded before it throws.
		if (corporateInfo == null) {

			throw new InsufficientFlightInformation(
					"CredentialInfo's CorporateInfo not found to map rate type");
		}

		ArrayList<String> accountCodeCodes = (ArrayList<String>) privateRateCodeMapper
				.mapToSupplierDomain(
						corporateInfo,
						flight.getServiceProvider().getIndustryIdentifier()
								.get(0).getIdentifier());

		if (accountCodeCodes != null && !accountCodeCodes.isEmpty()) {

			accountCode.setCode(accountCodeCodes.iterator().next());
			return accountCode;

		} else {

			throw new InsufficientFlightInformation(
					"No rateType mapping was found for the PrivateType of "
							+ flight.getServiceProvider()
									.getIndustryIdentifier().get(0)
									.getIdentifier() + ", corporate "
							+ corporateInfo);

		}
	}

	/**
	 * Hands booking context to VehicleReservationBuilder, then completes each
	 * VehicleCreateReservationReq. Unlike the hotel path, travellers are fetched again for every
	 * request, so each request gets its own BookingTraveler objects and keys.
	 * transitToUAPITravellerMap ends up holding the keys of the last request.
	 */
	public VehicleReservationBuilderResponse buildVehicleReservationRequest(
			OptimisedBookingInstruction obi,
			NorritoUAPIBookingRequest norritoUAPIBookingRequest,
			Map<String, String> supplierCodeForLocation)
			throws InsufficientVehicleInformation {

		VehicleReservationBuilderRequest vehicleReservationBuilderRequest = new VehicleReservationBuilderRequest();
		vehicleReservationBuilderRequest
				.setAirportDirectory(norritoUAPIBookingRequest
						.getAirportDirectory());
		vehicleReservationBuilderRequest.getMappedQuotes().addAll(
				obi.getQuotes());
		vehicleReservationBuilderRequest
				.setCredentialsManager(norritoUAPIBookingRequest
						.getCredentialsManager());
		vehicleReservationBuilderRequest.setOptimisedBookingInstruction(obi);

		vehicleReservationBuilderRequest
				.setSupplierCodeForLocation(supplierCodeForLocation);
		vehicleReservationBuilderRequest
				.setSupplierBookingRequest(norritoUAPIBookingRequest
						.getSupplierBookingRequest());
		vehicleReservationBuilderRequest
				.setVoucherManager(norritoUAPIBookingRequest
						.getVoucherManager());

		// One BillingPointOfSaleInfo instance is set on every vehicle request of this call.
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");

		ArrayList<VehicleBasedTransit> vehicles = new ArrayList<VehicleBasedTransit>();
		ArrayList<Person> travellers = new ArrayList<Person>();

		Set<String> passengerSet = new HashSet<String>();

		for (Service service : obi.getServiceInformation()) {

			if (service instanceof VehicleBasedTransit) {

				vehicles.add((VehicleBasedTransit) service);

				for (Entity passenger : service.getParticipant()) {

					// Deduplicates by URI across vehicle services, keeping first-seen order; the
					// index pairing with booking travellers below relies on that order.
					if (passenger instanceof Person
							&& !passengerSet.contains(passenger.getUri())) {

						passengerSet.add(passenger.getUri());
						travellers.add((Person) passenger);

					}

				}

			}

		}

		VehicleReservationBuilder vehicleReservationBuilder = new VehicleReservationBuilder();

		VehicleReservationBuilderResponse vehicleReservationBuilderResponse = vehicleReservationBuilder
				.build(vehicleReservationBuilderRequest);

		// Taken from the first original booking instruction's order. When there is no instruction
		// it stays null, and the vendor loyalty step below is skipped.
		String companyUri = null;
		if (obi.getOriginalBookingInstructions().size() >= 1) {
			companyUri = obi.getOriginalBookingInstructions().get(0)
					.getOrder().getCompany();
		}

		for (VehicleCreateReservationReq vehicleCreateReservationReq : vehicleReservationBuilderResponse
				.getServiceToVehicleCreateReservationReq().values()) {

			vehicleCreateReservationReq.setTargetBranch(obi.getParsedCredential().getTargetBranch());
			vehicleCreateReservationReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);

			ContinuityCheckOverride continuityCheckOverride = new ContinuityCheckOverride();
			continuityCheckOverride.setValue("IgnoreContinuity");
			vehicleCreateReservationReq.setContinuityCheckOverride(continuityCheckOverride);

			List<BookingTraveler> bookingTravelers = fetchBookingTravellers(travellers);
			// Every request reads the first instruction's first service as VehicleHire. Loyalty
			// filtering therefore uses that provider for all requests, and a service of another
			// type fails the cast.
			BookingInstruction bookingInstruction = obi.getOriginalBookingInstructions().iterator().next();
			VehicleHire vehicleHire = (VehicleHire) bookingInstruction.getServiceInformation().iterator().next();
			// Collecting service provider identifiers. (travellers might have these
			// identifiers attached).
			Set<String> validIndustryIdentifiers = new HashSet<String>();
			addValidIdentifiers(vehicleHire.getServiceProvider(),validIndustryIdentifiers);

			filterDuplicateLoyaltyCards(bookingTravelers,validIndustryIdentifiers);

			if (companyUri != null) {
				// Index i pairs travellers.get(i) with bookingTravelers.get(i);
				// fetchBookingTravellers returns one traveller per person in input order. The
				// vendor builder is picked by the vehicle's vendor code and runs after
				// filterDuplicateLoyaltyCards, so whatever it sets on the traveller is not
				// filtered.
				for (int i = 0; i < bookingTravelers.size(); i++) {
					BookingTravelerRequest bookingTravelerRequest = new BookingTravelerRequest();
					bookingTravelerRequest.setVendorCode(vehicleCreateReservationReq.getVehicle().getVendorCode());
					bookingTravelerRequest.setCompanyUri(companyUri);
					bookingTravelerRequest.setPerson(travellers.get(i));
					bookingTravelerRequest.setBookingtraveller(bookingTravelers.get(i));
					VendorBuilders.getVendorBuilder(vehicleCreateReservationReq.getVehicle().getVendorCode()).buildLoyaltyCard(bookingTravelerRequest);
				}
			}

			vehicleCreateReservationReq.getBookingTraveler().addAll(bookingTravelers);

		}

		return vehicleReservationBuilderResponse;

	}

	/**
	 * Recursive walk up the getPartOf chain that adds every identifier found. A parent's
	 * identifiers are added both here and in the recursive call, which the Set absorbs. A null
	 * provider adds nothing, and the walk ends at a provider with no parent.
	 */
	protected void addValidIdentifiers(ServiceProvider serviceProvider,
			Set<String> validIndustryIdentifiers) {
		if (serviceProvider != null) {
			for (IndustryIdentifier industryIdentifier : serviceProvider
					.getIndustryIdentifier()) {
				validIndustryIdentifiers.add(industryIdentifier.getIdentifier());
			}

			if (serviceProvider.getPartOf() != null) {

				for (IndustryIdentifier industryIdentifier : serviceProvider
						.getPartOf().getIndustryIdentifier()) {
					validIndustryIdentifiers.add(industryIdentifier
							.getIdentifier());
				}

				addValidIdentifiers(serviceProvider.getPartOf(),
						validIndustryIdentifiers);
			}
		}
	}

	/**
	 * Removal goes through the iterator, so cards can be dropped while iterating without
	 * ConcurrentModificationException. An empty identifier set removes every card.
	 */
	protected void filterDuplicateLoyaltyCards(
			List<BookingTraveler> bookingTravelers,
			Set<String> validIndustryIdentifiers) {
		for (BookingTraveler bookingTraveler : bookingTravelers) {
			Iterator<LoyaltyCard> loyaltyCardIterator = bookingTraveler
					.getLoyaltyCard().iterator();
			while (loyaltyCardIterator.hasNext()) {
				LoyaltyCard loyaltyCard = loyaltyCardIterator.next();
				if (!validIndustryIdentifiers.contains(loyaltyCard
						.getSupplierCode())) {
					loyaltyCardIterator.remove();
				}
			}
		}
	}

	/**
	 * For each person, builds a traveller with name, type, infant birth date, phone numbers and
	 * loyalty cards, then a fresh key that is recorded in transitToUAPITravellerMap. The output
	 * list has the same size and order as the input.
	 */
	protected ArrayList<BookingTraveler> fetchBookingTravellers(
			ArrayList<Person> traveller) {

		ArrayList<BookingTraveler> bookingTravelers = new ArrayList<BookingTraveler>();

		for (Person person : traveller) {

			BookingTraveler bookingTraveler = new BookingTraveler();

			BookingTravelerName bookingTravelerName = new BookingTravelerName();
			bookingTravelerName.setFirst(person.getName().getFirstName());
			bookingTravelerName.setLast(person.getName().getSurName());
			bookingTraveler.setBookingTravelerName(bookingTravelerName);

			// The age group's enum name is mapped, and the first supplier code becomes the
			// traveller type.
			Collection<String> passengerCodes = passengerTypeMapper
					.mapToSupplierDomain(person.getAgeGroup().name());
			bookingTraveler.setTravelerType(passengerCodes.iterator().next());

			// An INF traveller without a birth date aborts the whole build with a
			// RuntimeException; other types never get a DOB.
			if (bookingTraveler.getTravelerType().equals("INF")) {
				if (person.getBirthDate() == null) {
					throw new RuntimeException(
							"Galileo : Infant date of birth is required.Please specify the same in DOB or name remark field.");
				} else {
					bookingTraveler.setDOB(person.getBirthDate());
				}
			}

			List<CommunicationChannel> communicationChannels = person
					.getContact();
			for (CommunicationChannel communicationChannel : communicationChannels) {
				if (communicationChannel instanceof Telephone) {
					Telephone telephone = (Telephone) communicationChannel;
					PhoneNumber phoneNumber = new PhoneNumber();

					// Telephones without a local number are skipped; area and country codes are
					// set only when non-empty.
					if (telephone.getLocalNumber() == null
							|| telephone.getLocalNumber().isEmpty()) {
						continue;
					}

					phoneNumber.setNumber(telephone.getLocalNumber());

					if (telephone.getAreaCode() != null
							&& !telephone.getAreaCode().isEmpty()) {

						phoneNumber.setAreaCode(telephone.getAreaCode());
					}
					if (telephone.getCountryCode() != null
							&& !telephone.getCountryCode().isEmpty()) {

						phoneNumber.setCountryCode(telephone.getCountryCode());
					}
					bookingTraveler.getPhoneNumber().add(phoneNumber);
				}

			}

			for (Affiliation affiliation : person.getAffiliation()) {

				if (affiliation instanceof LoyaltyProgram) {
					LoyaltyProgram loyaltyProgram = (LoyaltyProgram) affiliation;
					if (loyaltyProgram.getProvider() != null) {

						// Supplier code is the first identifier mapped from the programme
						// provider. A card is added only with a loyalty number. Every card is
						// typed AIR, including cards later sent in hotel and vehicle requests.
						ArrayList<String> supplierIdentifiers = (ArrayList<String>) loyaltyProgramMapper
								.mapToSupplierDomain(loyaltyProgram
										.getProvider());

						if (!supplierIdentifiers.isEmpty()
								&& loyaltyProgram.getLoyaltyNumber() != null) {

							LoyaltyCard loyaltyCard = new LoyaltyCard();
							loyaltyCard.setSupplierType(TypeProduct.AIR);
							loyaltyCard.setCardNumber(loyaltyProgram.getLoyaltyNumber());
							loyaltyCard.setSupplierCode(supplierIdentifiers.get(0));
							bookingTraveler.getLoyaltyCard().add(loyaltyCard);
						}
					}

				}

			}

			// The key is generated last and stored under the person's URI, replacing any key from
			// an earlier fetch for that person.
			bookingTraveler.setKey(CommonFunctions
					.generateBase64EncodedUUID());
			transitToUAPITravellerMap.put(person.getUri(),
					bookingTraveler.getKey());
			bookingTravelers.add(bookingTraveler);

		}

		return bookingTravelers;
	}

	/**
	 * Returns true as soon as a Person participant's URI maps to this traveller's key. The lookup
	 * assumes each participant URI has passed through fetchBookingTravellers on this instance.
	 */
	private boolean isBookingTravellerAssociatedWithService(
			BookingTraveler bookingTraveler, Service service) {

		for (Entity entity : service.getParticipant()) {

			if (entity instanceof Person) {

				if (transitToUAPITravellerMap.get(entity.getUri()).equals(bookingTraveler.getKey())) {
					return true;
				}

			}

		}

		return false;
	}

	/**
	 * Delegates to the cancellation RequestBuilder with the segments grouped per reservation, the
	 * version and the credential's target branch.
	 */
	public AirCancelReq buildAirCancelReq(
			Map<String, List<TypeBaseAirSegment>> reservationSegments, ParsedCredential parsedCredential,
			BigInteger version) {
		return new RequestBuilder()
				.createCancelFlightRequestUAPI(reservationSegments, version, parsedCredential.getTargetBranch());
	}

	/**
	 * Adds every Flight of the instruction to the builder in list order; other service types are
	 * ignored.
	 */
	public WrappedAirPriceReqRequest buildAirPriceReq(
			BookingInstruction bookingInstruction,
			ParsedCredential parsedCredential)
			throws InsufficientFlightInformation {
		AirPriceReqBuilder airPriceReqBuilder = new AirPriceReqBuilder();
		airPriceReqBuilder.setTargetBranch(parsedCredential.getTargetBranch());
		for (Service service : bookingInstruction
				.getServiceInformation()) {
			if (service instanceof Flight) {
				airPriceReqBuilder.addFlight((Flight) service);
			}
		}

		return airPriceReqBuilder.build();
	}

	/**
	 * Appends two UniversalModifyCmd entries to the modify request, first the segment AirAdd, then
	 * the pricing AirAdd, both with the given locator code. One traveller is used for everything:
	 * the first Person of the first flight, found by name in the universal record. Each flight's
	 * requested segment is matched in the price response, copied with a new key, and its pricing
	 * info is rewired to that copy.
	 */
	public void buildAirAdd(
			UniversalRecordModifyReq universalRecordModifyReq,
			BookingInstruction bookingInstruction,
			String reservationLocatorCode,
			AirPriceRsp airPriceRsp,
			WrappedAirPriceReqRequest wrappedAirPriceReqRequest,
			UniversalRecord universalRecord) throws InsufficientFlightInformation {

		Person person_ = null;
		BookingTraveler bookingTraveller = null;

		AirAdd airAddSeg = new AirAdd();
		airAddSeg.setReservationLocatorCode(reservationLocatorCode);

		AirAdd airAddPric = new AirAdd();
		airAddPric.setReservationLocatorCode(reservationLocatorCode);

		for (Service service : bookingInstruction.getServiceInformation()) {
			if (service instanceof Flight) {
				Flight flight = (Flight) service;
				// The price request records which segment it built for each flight URI; a flight
				// without one aborts the build.
				TypeBaseAirSegment typeBaseAirSegmentReq = wrappedAirPriceReqRequest
						.getFlightUriToSegment().get(flight.getUri());
				if (typeBaseAirSegmentReq == null) {
					throw new RuntimeException(
							"Unable to find segment for flight '"
									+ flight.getUri() + "'");
				}

				// The traveller is resolved only once, on the first flight, and its key is used
				// for both AirAdd elements and every pricing info.
				if (person_ == null) {
					Collection<Person> travellers = CommonFunctions
							.getTravellers(service);
					if (travellers.isEmpty()) {

						throw new RuntimeException(
								"Unable to find traveller from service with uri "
										+ service.getUri());

					} else {
						person_ = travellers.iterator().next();
						bookingTraveller = findBookingTraveller(
								universalRecord, person_);
						if (bookingTraveller == null) {
							throw new RuntimeException(
									"Unable to find booking traveller for person with name: "
											+ person_.getName().getFirstName()
											+ ", "
											+ person_.getName().getSurName());
						}
						airAddSeg.setBookingTravelerRef(bookingTraveller
								.getKey());
						airAddPric.setBookingTravelerRef(bookingTraveller
								.getKey());
					}
				}

				TypeBaseAirSegment typeBaseAirSegmentRsp = findAirSegment(
						airPriceRsp, typeBaseAirSegmentReq);
				// The response key is kept because the copy gets a fresh key. The pricing info
				// still refers to this original key until updateKeys rewrites it.
				String originalKey = typeBaseAirSegmentRsp.getKey();

				TypeBaseAirSegment seg = createAirSegmentFrom(typeBaseAirSegmentRsp);

				airAddSeg.getAirSegment().add(seg);

				AirPricingInfo airPricingInfo = findAirPricingInfoForSegment(
						flight, airPriceRsp, typeBaseAirSegmentReq, seg,
						originalKey);

				// updateKeys mutates the AirPricingInfo taken from the price response in place, so
				// the AirPriceRsp object itself changes.
				updateKeys(airPricingInfo, originalKey, seg.getKey(),
						bookingTraveller.getKey());

				// Several segments can resolve to the same pricing info; an identity check stops
				// it from being added twice.
				if (!addedPricingInfo(airAddPric, airPricingInfo)) {
					airAddPric.getAirPricingInfo().add(airPricingInfo);
				}
			}
		}

		UniversalModifyCmd universalModifyCmdAirSegment = new UniversalModifyCmd();
		universalModifyCmdAirSegment
				.setKey(CommonFunctions.generateBase64EncodedUUID());
		universalModifyCmdAirSegment.setAirAdd(airAddSeg);

		UniversalModifyCmd universalModifyCmdAirPricing = new UniversalModifyCmd();
		universalModifyCmdAirPricing
				.setKey(CommonFunctions.generateBase64EncodedUUID());
		universalModifyCmdAirPricing.setAirAdd(airAddPric);

		universalRecordModifyReq.getUniversalModifyCmd().add(
				universalModifyCmdAirSegment);
		universalRecordModifyReq.getUniversalModifyCmd().add(
				universalModifyCmdAirPricing);
	}

	/**
	 * Compares by reference, not equals, so only the same AirPricingInfo instance counts as
	 * already added.
	 */
	private boolean addedPricingInfo(AirAdd airAddPric,
			AirPricingInfo airPricingInfo) {
		for (AirPricingInfo pricingInfo : airAddPric.getAirPricingInfo()) {
			if (pricingInfo == airPricingInfo) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Points booking infos and optional-service data that referred to the original segment key at
	 * the copy's key. Every passenger type is set to the single traveller key, whatever it held
	 * before. Each fare info is expected to carry a brand.
	 */
	private void updateKeys(AirPricingInfo airPricingInfo,
			String originalSegmentRef, String replacementSegmentRef,
			String bookingTravelerKey) {
		for (BookingInfo bookingInfo : airPricingInfo.getBookingInfo()) {
			if (bookingInfo.getSegmentRef().equals(originalSegmentRef)) {
				bookingInfo.setSegmentRef(replacementSegmentRef);
			}
		}

		for (FareInfo fareInfo : airPricingInfo.getFareInfo()) {
			OptionalServices optionalServices = fareInfo.getBrand()
					.getOptionalServices();
			if (optionalServices != null) {
				for (OptionalService optionalService : optionalServices
						.getOptionalService()) {
					for (ServiceData serviceData : optionalService
							.getServiceData()) {
						if (serviceData.getAirSegmentRef().equals(
								originalSegmentRef)) {
							serviceData
									.setAirSegmentRef(replacementSegmentRef);
						}
					}
				}
			}
		}

		for (PassengerType passengerType : airPricingInfo.getPassengerType()) {
			passengerType.setBookingTravelerRef(bookingTravelerKey);
		}
	}

	/**
	 * Copies a fixed subset of fields under a new key; fields not listed here are not carried into
	 * the added segment. Both time strings need at least 19 characters.
	 */
	private TypeBaseAirSegment createAirSegmentFrom(TypeBaseAirSegment from) {
		TypeBaseAirSegment typeBaseAirSegment = new TypeBaseAirSegment();
		typeBaseAirSegment.setKey(CommonFunctions
				.generateBase64EncodedUUID());
		typeBaseAirSegment.setProviderCode(from.getProviderCode());
		typeBaseAirSegment.setGroup(from.getGroup());
		typeBaseAirSegment.setChangeOfPlane(from.isChangeOfPlane());
		typeBaseAirSegment.setFlightNumber(from.getFlightNumber());
		typeBaseAirSegment.setSupplierCode(from.getSupplierCode());
		typeBaseAirSegment.setOrigin(from.getOrigin());
		typeBaseAirSegment.setDestination(from.getDestination());
		// Keep only the date and time part (yyyy-MM-ddTHH:mm:ss), dropping any offset.
		typeBaseAirSegment.setArrivalTime(from.getArrivalTime().substring(0,
				19));
		typeBaseAirSegment.setDepartureTime(from.getDepartureTime().substring(0,
				19));
		typeBaseAirSegment.setClassOfService(from.getClassOfService());
		typeBaseAirSegment.setCarrier(from.getCarrier());
		return typeBaseAirSegment;
	}

	/**
	 * First collects pricing solutions that reference the original segment key; a solution listing
	 * the key twice is collected twice. It then returns the first pricing info with a passenger
	 * type among the flight's supplier types and a booking info matching booking code, original
	 * key and, when known, cabin class. Otherwise it throws.
	 */
	private AirPricingInfo findAirPricingInfoForSegment(Flight flight,
			AirPriceRsp airPriceRsp,
			TypeBaseAirSegment typeBaseAirSegmentReq,
			TypeBaseAirSegment typeBaseAirSegmentRsp, String originalKey) {

		List<AirPricingSolution> airPricingSolutionsForSegment = new ArrayList<AirPricingSolution>();

		for (AirPriceResult airPriceResult : airPriceRsp.getAirPriceResult()) {
			for (AirPricingSolution airPricingSolution : airPriceResult
					.getAirPricingSolution()) {
				for (AirSegmentRef airSegmentRef : airPricingSolution
						.getAirSegmentRef()) {
					if (airSegmentRef.getKey().equals(originalKey)) {
						airPricingSolutionsForSegment.add(airPricingSolution);
					}
				}
			}
		}

		// Stays null when the seat has no industry class, and then cabin class is not compared.
		String industryClass = null;
		if (flight.getSeat() != null
				&& !flight.getSeat().isEmpty()
				&& flight.getSeat().get(0).getClazz() != null
				&& flight.getSeat().get(0).getClazz().getIndustryClass() != null) {
			industryClass = flight.getSeat().get(0).getClazz()
					.getIndustryClass().value();
		}
		Set<String> passengerTypes = CommonFunctions
				.getSupplierPassengerTypes(flight);

		for (AirPricingSolution airPricingSolution : airPricingSolutionsForSegment) {
			for (AirPricingInfo airPricingInfo : airPricingSolution
					.getAirPricingInfo()) {
				boolean hasPassengerType = false;

				for (PassengerType passengerType : airPricingInfo
						.getPassengerType()) {
					if (passengerTypes.contains(passengerType.getCode())) {
						hasPassengerType = true;
						break;
					}
				}

				if (!hasPassengerType) {
					continue;
				}

				for (BookingInfo bookingInfo : airPricingInfo
						.getBookingInfo()) {
					if (bookingInfo.getBookingCode().equals(
							typeBaseAirSegmentRsp.getClassOfService())
							&& bookingInfo.getSegmentRef().equals(originalKey)
							&& (industryClass == null || industryClass
									.equals(bookingInfo.getCabinClass()))) {
						return airPricingInfo;
					}
				}
			}
		}

		throw new RuntimeException("Unable to find AirPricingInfo for segment"
				+ " for fare class '"
				+ typeBaseAirSegmentReq.getClassOfService()
				+ "' and request key '" + typeBaseAirSegmentReq.getKey()
				+ "', response key '" + originalKey + "'");
	}

	/**
	 * Runs findMatchingSegment with criteria that loosen step by step, each step keeping the
	 * earlier relaxations. It drops class of service, then group, then flight number, then
	 * carrier, then both times, and keeps origin and destination throughout. For example, a
	 * response segment differing only in class and group is found on the third attempt.
	 */
	private TypeBaseAirSegment findAirSegment(AirPriceRsp airPriceRsp,
			TypeBaseAirSegment typeBaseAirSegmentReq) {
		AirSegmentMatcherRequest airSegmentMatcherRequest = new AirSegmentMatcherRequest();
		airSegmentMatcherRequest.setAirPriceRsp(airPriceRsp);
		airSegmentMatcherRequest.setTypeBaseAirSegmentReq(typeBaseAirSegmentReq);
		// Every criterion is enabled for the first attempt, and the cheapest option is selected at
		// every step.
		airSegmentMatcherRequest.setMatchAll(true);
		airSegmentMatcherRequest.setFindCheapest(true);

		TypeBaseAirSegment typeBaseAirSegmentRsp = findMatchingSegment(airSegmentMatcherRequest);
		if (typeBaseAirSegmentRsp != null) {
			return typeBaseAirSegmentRsp;
		}

		airSegmentMatcherRequest.setMatchClassOfService(false);
		typeBaseAirSegmentRsp = findMatchingSegment(airSegmentMatcherRequest);
		if (typeBaseAirSegmentRsp != null) {
			return typeBaseAirSegmentRsp;
		}

		airSegmentMatcherRequest.setMatchGroup(false);
		typeBaseAirSegmentRsp = findMatchingSegment(airSegmentMatcherRequest);
		if (typeBaseAirSegmentRsp != null) {
			return typeBaseAirSegmentRsp;
		}

		airSegmentMatcherRequest.setMatchFlightNumber(false);
		typeBaseAirSegmentRsp = findMatchingSegment(airSegmentMatcherRequest);
		if (typeBaseAirSegmentRsp != null) {
			return typeBaseAirSegmentRsp;
		}

		airSegmentMatcherRequest.setMatchCarrier(false);
		typeBaseAirSegmentRsp = findMatchingSegment(airSegmentMatcherRequest);
		if (typeBaseAirSegmentRsp != null) {
			return typeBaseAirSegmentRsp;
		}

		airSegmentMatcherRequest.setMatchArrivalTime(false);
		airSegmentMatcherRequest.setMatchDepartureTime(false);
		typeBaseAirSegmentRsp = findMatchingSegment(airSegmentMatcherRequest);
		if (typeBaseAirSegmentRsp != null) {
			return typeBaseAirSegmentRsp;
		}

		throw new RuntimeException(
				"Unable to find a matching AirSegment from AirPriceRsp for AirPriceReq AirSegment key "
						+ typeBaseAirSegmentReq.getKey());
	}

	/**
	 * Keeps the itinerary segments that pass every enabled criterion. With findCheapest, it scans
	 * all pricing solutions, takes the first option each references, and keeps the one from the
	 * lowest total price. Without it, the first option wins. Returns null when nothing passes, or
	 * when no solution references any option.
	 */
	public TypeBaseAirSegment findMatchingSegment(
			AirSegmentMatcherRequest airSegmentMatcherRequest) {

		AirPriceRsp airPriceRsp = airSegmentMatcherRequest.getAirPriceRsp();
		TypeBaseAirSegment typeBaseAirSegmentReq = airSegmentMatcherRequest.getTypeBaseAirSegmentReq();

		List<TypeBaseAirSegment> options = new ArrayList<TypeBaseAirSegment>();
		for (TypeBaseAirSegment typeBaseAirSegmentRsp : airPriceRsp
				.getAirItinerary().getAirSegment()) {

			if ((airSegmentMatcherRequest.matchCarrier() && !typeBaseAirSegmentRsp
					.getCarrier().equals(typeBaseAirSegmentReq.getCarrier()))
					|| (airSegmentMatcherRequest.matchClassOfService() && !typeBaseAirSegmentRsp
							.getClassOfService().equals(
									typeBaseAirSegmentReq.getClassOfService()))
					|| (airSegmentMatcherRequest.matchDestination() && !typeBaseAirSegmentRsp
							.getDestination().equals(
									typeBaseAirSegmentReq.getDestination()))
					|| (airSegmentMatcherRequest.matchFlightNumber() && !typeBaseAirSegmentRsp
							.getFlightNumber().equals(
									typeBaseAirSegmentReq.getFlightNumber()))
					|| (airSegmentMatcherRequest.matchOrigin() && !typeBaseAirSegmentRsp
							.getOrigin()
							.equals(typeBaseAirSegmentReq.getOrigin()))
					|| (airSegmentMatcherRequest.matchGroup() && typeBaseAirSegmentRsp
							.getGroup() != typeBaseAirSegmentReq.getGroup())
					|| (airSegmentMatcherRequest.matchDepartureTime() && !matchDateTime(
							typeBaseAirSegmentRsp.getDepartureTime(),
							typeBaseAirSegmentReq.getDepartureTime()))
					|| (airSegmentMatcherRequest.matchArrivalTime() && !matchDateTime(
							typeBaseAirSegmentRsp.getArrivalTime(),
							typeBaseAirSegmentReq.getArrivalTime()))) {
				continue;
			}

			options.add(typeBaseAirSegmentRsp);
		}

		if (!options.isEmpty()) {

			if (airSegmentMatcherRequest.isFindCheapest()) {

				BigDecimal cheapest = null;
				TypeBaseAirSegment cheapestTypeBaseAirSegment = null;
				for (AirPriceResult airPriceResult : airPriceRsp
						.getAirPriceResult()) {
					for (AirPricingSolution airPricingSolution : airPriceResult
							.getAirPricingSolution()) {
						TypeBaseAirSegment typeBaseAirSegment = getFirstSegmentReference(
								options, airPricingSolution);
						if (typeBaseAirSegment != null) {

							// Strips the currency literal before parsing, so ZAR1234.50 becomes
							// 1234.50. A price with any other prefix throws NumberFormatException.
							String price = airPricingSolution.getTotalPrice()
									.replaceAll("ZAR", "");
							BigDecimal totalPrice = new BigDecimal(price);
							if (cheapest == null) {
								cheapest = totalPrice;
								cheapestTypeBaseAirSegment = typeBaseAirSegment;
							} else if (cheapest.compareTo(totalPrice) > 0) {
								cheapest = totalPrice;
								cheapestTypeBaseAirSegment = typeBaseAirSegment;
							}
						}
					}
				}

				return cheapestTypeBaseAirSegment;

			} else {
				return options.get(0);
			}
		}

		return null;
	}

	/**
	 * Returns the option for the solution's first segment reference that is among the options,
	 * following the reference order.
	 */
	private TypeBaseAirSegment getFirstSegmentReference(
			List<TypeBaseAirSegment> options,
			AirPricingSolution airPricingSolution) {
		for (AirSegmentRef segmentRef : airPricingSolution.getAirSegmentRef()) {
			TypeBaseAirSegment typeBaseAirSegment = getSegmentWithKey(options,
					segmentRef.getKey());
			if (typeBaseAirSegment != null) {
				return typeBaseAirSegment;
			}
		}

		return null;
	}

	private TypeBaseAirSegment getSegmentWithKey(
			List<TypeBaseAirSegment> typeBaseAirSegments, String key) {
		for (TypeBaseAirSegment typeBaseAirSegment : typeBaseAirSegments) {
			if (typeBaseAirSegment.getKey().equals(key)) {
				return typeBaseAirSegment;
			}
		}

		return null;
	}

	/**
	 * DateFormat.parse reads from the start of the string and ignores trailing text, so any offset
	 * after the seconds is ignored. Both values are read in the default time zone, so local wall
	 * times are compared. Unparseable input prints a stack trace and counts as no match. A new
	 * formatter is made on each call, so no SimpleDateFormat is shared.
	 */
	private boolean matchDateTime(String datetime1, String datetime2) {

		try {
			final DateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");
			Date d1 = df.parse(datetime1);
			Date d2 = df.parse(datetime2);
			return d1.compareTo(d2) == 0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Removes spaces, uppercases the person's names, then compares them ignoring case with the
	 * record's names and returns the first match or null. Person Mary Ann van Dyk matches a record
	 * with MARYANN and VANDYK, but not one whose first name is MARY ANN.
	 */
	public static BookingTraveler findBookingTraveller(
			UniversalRecord universalRecord, Person person) {
		String firstName = person.getName().getFirstName().trim()
				.replaceAll(" ", "").toUpperCase();
		String lastName = person.getName().getSurName().trim()
				.replaceAll(" ", "").toUpperCase();

		for (BookingTraveler bookingTraveler : universalRecord
				.getBookingTraveler()) {
			BookingTravelerName bookingTravelerName = bookingTraveler
					.getBookingTravelerName();
			if (bookingTravelerName.getFirst().equalsIgnoreCase(
					firstName)
					&& bookingTravelerName.getLast().equalsIgnoreCase(lastName)) {
				return bookingTraveler;
			}
		}
		return null;
	}

	/**
	 * Static mappers and the settlement utility are loaded once, when the class is initialised,
	 * from the named classpath resources, and are shared by every instance.
	 */
	private static final SettlementOptionsUtility settlementOptionsUtility = SettlementOptionsUtilityFactory
			.getInstance()
			.getSettlementOptionsUtility(
					RequestMapper.class.getClassLoader().getResourceAsStream(
							"mappings/settlementOptions.xml"));

	private static final SupplierConceptMapper passengerTypeMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml",
					RequestMapper.class.getClassLoader());

	private static final SupplierConceptMapper mealMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper("mappings/cuisine.xml",
					RequestMapper.class.getClassLoader());

	private static final SupplierConceptMapper loyaltyProgramMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/loyaltyProgram.xml",
					RequestMapper.class.getClassLoader());

	private static final SupplierConceptMapper privateRateCodeMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/privateRateCodes.xml",
					RequestMapper.class.getClassLoader());

	private static final SupplierConceptMapper zcCodeMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/bookingZcCodes.xml",
					RequestMapper.class.getClassLoader());
	private static final SupplierConceptMapper siCodeMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/bookingSiCodes.xml",
					RequestMapper.class.getClassLoader());

	/**
	 * Comparators decide duplicates for containsOSI and containsSSR; a compare result of 0 means
	 * already present.
	 */
	private static final OsiComparator osiComparator = new OsiComparator();

	private static final SsrComparator ssrComparator = new SsrComparator();

	/**
	 * Used only by getTicketDate, to log settlement failures before converting them.
	 */
	private static final Logger logger = Logger.getLogger(RequestMapper.class
			.getName());

}
