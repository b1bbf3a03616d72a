/*
 * Appends accounting remarks to a reservation update, either while a booking is enriched (trip,
 * flight, vehicle or accommodation) or while a payment is enriched from tag statements. Each
 * remark is first built as a text line, mostly of the form "-<department>-<code>-<value>". Before
 * it is added, the line is checked against the remarks the UniversalRecord already holds so the
 * same text is not written twice. The new remarks go into a UniversalAdd, which is wrapped in a
 * UniversalModifyCmd with a fresh key and appended to the request's own UniversalRecordModifyReq.
 * That same request object is returned. The agency hotel-code mappers and the cuisine mapper are
 * static, loaded once, and shared by every instance.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichPaymentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transIT.tools.service.timeframe.UnableToCalulateDurationBetweenServicesException;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.dining.MealType;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.SSR;
import com.norrito.schema.universal_v30_0.UniversalAdd;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * This class adds payment and general elements to gds bookings.
 */
public class ClubTravelEnricher implements EnrichmentAction {


    /**
     * Hash Map which stores key value pair (AgencyCode, SupplierPsudoConceptMapper) used to fetch the Hotel Code and Name from uri provided by the BookingConfirmation object
     */
    private static final HashMap<String, SupplierConceptMapper> agencyPseudoToHotelCodeMappingMap
            = new HashMap<String, SupplierConceptMapper>();


    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(ClubTravelEnricher.class.getName());


    /**
     * A mapper of transit to supplier cuisine values
     */
    private static final SupplierConceptMapper mealMapper;

    static {
    	// Runs once when the class is initialised and loads one concept mapper per agency key from
    	// the class path. The keys are matched exactly, and case-sensitively, against the
    	// credential PCC in getHotelDetail. After this block the map is only read.
    	agencyPseudoToHotelCodeMappingMap.put("65CK",
				SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
						"mappings/65CK_HotelCodeMapping.xml", ClubTravelEnricher.class.getClassLoader()));
    	agencyPseudoToHotelCodeMappingMap.put("5KR",
				SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
									"mappings/5KR_HotelCodeMapping.xml", ClubTravelEnricher.class.getClassLoader()));
    	agencyPseudoToHotelCodeMappingMap.put("7SI8",
				SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
									"mappings/7SI8_HotelCodeMapping.xml", ClubTravelEnricher.class.getClassLoader()));
    	agencyPseudoToHotelCodeMappingMap.put("G26",
				SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
									"mappings/G26_HotelCodeMapping.xml", ClubTravelEnricher.class.getClassLoader()));
		// Translates a cuisine value into supplier codes. getMeal uses the first code it returns.
		mealMapper =
            SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
                    "mappings/cuisine.xml", ClubTravelEnricher.class.getClassLoader());
    }

    private String officeNumber;
    private String customerCode;

    private String department;
   
    /**
     * Read only by getVoucherType, which looks up the "prepaid" and "postpaid" keys. The
     * constructor stores the caller's map itself, so later changes the caller makes to that map
     * are seen here.
     */
    private HashMap<String, String> hotelVoucherTypes;
    
    /**
     * Car counterpart of hotelVoucherTypes, with the same "prepaid" and "postpaid" keys and read
     * the same way.
     */
    private HashMap<String, String> carVoucherTypes;
        
	/**
	 * Tag predicates are found by case-insensitive substring match in getMatchingStatement. A
	 * statement whose predicate only contains one of these strings still matches.
	 */
	private static final String TAG_PREDICATE_PROTAS_CONS_NAME_INITIAL = "ProTAS_Consultant_Name_Initial";
	private static final String TAG_PREDICATE_PROTAS_CONS_NAME_DEPT = "ProTAS_Consultant_Name_Dept";
	private static final String TAG_PREDICATE_PROTAS_CONS_CODE = "ProTAS_Consultant_Code";
	public static final String TAG_PREDICATE_CLIENT_PURCHASE_ORDER_NUMBER = "Client_Purchase_Order_Number";
	public static final String TAG_PREDICATE_CLIENT_TRAVEL_REQUESTOR_NAME = "Client_Travel_Requestor_Name";
	public static final String TAG_PREDICATE_CLIENT_PROJECT_NUMBER = "Client_Project_Number";
	public static final String TAG_PREDICATE_CLIENT_ADMINISTRATION_CODE = "Client_Administration_Code";
	/**
	 * The realized and missed savings remarks both read the same Sectors and Savings_Amount
	 * statements. When both codes are present, the two remarks therefore carry the same sectors
	 * and amount.
	 */
	public static final String TAG_PREDICATE_RESERVATION_FLIGHTS_REALIZED_SAVINGS = "Flight/Realized_Savings_Code";
	public static final String TAG_PREDICATE_RESERVATION_FLIGHTS_MISSED_SAVINGS = "Flight/Missed_Savings_Code";
	public static final String TAG_PREDICATE_RESERVATION_FLIGHTS_SECTORS = "Flight/Sectors";
	public static final String TAG_PREDICATE_RESERVATION_FLIGHTS_SAVINGS_AMOUNT = "Flight/Savings_Amount";
	public static final String TAG_PREDICATE_RESERVATION_INCLUDE_INVOICE_SERVICE_FEE = "Include_Invoice_Service_Fee";
	public static final String TAG_PREDICATE_RESERVATION_MANUAL_SERVICE_FEE_AMOUNT = "Manual_Service_Fee_Amount";
	public static final String TAG_PREDICATE_RESERVATION_MANUAL_SERVICE_FEE_CODE = "Manual_Service_Fee_Code";
	public static final String PREDICATE_CLIENT_COST_CENTRE = "Cost_Centre_Name";
	public static final String PREDICATE_CLIENT_EMPLOYEE_NUMBER = "Traveller_Staff_Code";

    /**
     * Constructor
     *
     * @param customerCode the customerCode to be inserted into RMKs.
     */
    public ClubTravelEnricher(String customerCode, String officeNumber, String department, HashMap<String, String> hotelVoucherTypes, HashMap<String, String> carVoucherTypes) {
        // All five values are kept as given, with no null check. A null department shows up as the
        // text "null" inside every remark.
        this.officeNumber = officeNumber;
        this.customerCode = customerCode;
        this.department = department;
        this.hotelVoucherTypes = hotelVoucherTypes;
        this.carVoucherTypes = carVoucherTypes;
    }
    /**
     * Default Constructor
     */
    public ClubTravelEnricher() {
    }
 
   

    /**
     * Picks the remark builder from the enrichment type, collects the results into one
     * UniversalAdd and appends a single modify command to the request. An unknown type throws
     * before anything is added to the request.
     */
    @Override
	public UniversalRecordModifyReq enrichBooking(EnrichBookingRequest bookingRequest) 
    {
    	
    	UniversalAdd universalAdd = new UniversalAdd();
    	// A trip gets only the general remarks from populateGeneralAccountingRemarks. Each of them
    	// is dropped if the record already holds the same text, ignoring case.
    	if (bookingRequest.getEnrichmentType() == EnrichBookingRequest.EnrichmentType.TRIP) {
		universalAdd.getAccountingRemark().addAll(createCategoryXAccountingRemarks(populateGeneralAccountingRemarks(bookingRequest), bookingRequest));
	    } 
    	else 
    	{
			UniversalRecord universalRecord = bookingRequest.getUniversalRecord();
			// Add category FT remarks for the flights
			if (bookingRequest.getEnrichmentType() == EnrichBookingRequest.EnrichmentType.FLIGHT) 
			{
				// With no air reservations, no FT remarks are built. The empty UniversalAdd is
				// still wrapped and appended below.
				if (universalRecord.getAirReservation() != null) 
				{
					List<String> remarks = new ArrayList<String>();
					AirReservation airReservation;
					for (java.util.Iterator<AirReservation> localIterator1 = universalRecord.getAirReservation().iterator(); localIterator1.hasNext();) 
					{
						airReservation = (AirReservation) localIterator1.next();

						TypeBaseAirSegment airSegment;
						for (java.util.Iterator<TypeBaseAirSegment> localIterator = airReservation.getAirSegment().iterator(); localIterator
								.hasNext();) 
						{
							airSegment = localIterator.next();
							StringBuilder remark = new StringBuilder();
							// Each segment becomes "0" followed by carrier, flight number, class,
							// origin, destination and status with no separators. For example,
							// carrier AB, flight 123, class Y, from AAA to BBB with status HK
							// gives "0AB123YAAABBBHK".
							remark.append("0");

							remark.append(airSegment.getSupplierCode());
							remark.append(airSegment.getFlightNumber());
							remark.append(airSegment.getClassOfService());
							remark.append(airSegment.getOrigin());
							remark.append(airSegment.getDestination());
							remark.append(airSegment.getStatus());

							// Each segment line is passed to the splitter with a limit of 86. The
							// pieces from all segments are gathered before the duplicate check,
							// and that check compares only against remarks already on the record,
							// not against each other.
							remarks.addAll(CommonFunctions.accountingRemarkSplitter(remark.toString(), 86));
						}
					}
					universalAdd.getAccountingRemark().addAll(createCategoryFtAccountingRemarks(remarks, bookingRequest));
				}
			}
    		else if (bookingRequest.getEnrichmentType() == EnrichBookingRequest.EnrichmentType.VEHICLE)
    		{
    			// Only the first service of the associated confirmation is used. It must be a
    			// VehicleHire or the cast throws ClassCastException.
    			VehicleHire vehicleHire = (VehicleHire) bookingRequest.getAssociatedBookingConfirmation().getService().get(0);
    	    	
				StringBuilder remark = new StringBuilder();

				remark.append("-");
				remark.append(getDepartment());
				remark.append("-CAR-");
				
				remark.append("/TX-P-2");
				remark.append("/RATE-COR");

				// the daily rate, if it can be calculated
				BigDecimal dailyRate = findDailyRate(vehicleHire, bookingRequest.getAssociatedBookingConfirmation().getInvoice());
				if (null != dailyRate) {
					remark.append("/DR-").append(dailyRate);
				}

				remark.append("/LO-");
				
				remark.append("/NO-");
				
				remark.append("/ST-");
				
				// Assumes the hired vehicle is a Car with a class set. The provider-specific class
				// text follows "/ST-".
				remark.append(((Car)vehicleHire.getVehicle()).getClazz().getProviderSpecificClass() );

				remark.append("/VT-");
				// Prepaid or postpaid depends on whether the invoice settle-by date falls before
				// the rental's completion date-time.
				remark.append(getVoucherType("Car",carVoucherTypes,bookingRequest.getAssociatedBookingConfirmation()));

				remark.append("/S-");
				VehicleCreateReservationReq vehicleCreateReservationReq = bookingRequest.getRelatedVehicleCreateReservationReq();
				String pickUpLocation = String.valueOf(vehicleCreateReservationReq.getVehicleDateLocation().getPickupLocation());

				remark.append("/PL-");
				remark.append(pickUpLocation);
				remark.append("/DL-");
				// When no return location is given, the drop-off part repeats the pickup location,
				// so a same-location rental reads "/PL-X/DL-X".
				if (vehicleCreateReservationReq.getVehicleDateLocation().getReturnLocation() != null) 
				{
				remark.append(vehicleCreateReservationReq.getVehicleDateLocation().getReturnLocation());

				}
				else 
				{
					remark.append(pickUpLocation);
				}

				remark.append("/PD-N");

				// The whole car line is split with the same 86 limit as the flight lines, but the
				// pieces are stored as category X remarks rather than FT.
				universalAdd.getAccountingRemark().addAll(createCategoryXAccountingRemarks(CommonFunctions.accountingRemarkSplitter(remark.toString(), 86),
				bookingRequest));
	    	

			}
    		else if (bookingRequest.getEnrichmentType() == EnrichBookingRequest.EnrichmentType.ACCOMMODATION) 
    		{

				Service service = bookingRequest.getAssociatedBookingConfirmation().getService().get(0);
				// The hotel code comes from the agency mapper chosen by the credential PCC. If
				// there is no mapper, or no two-value mapping for the service provider URI, the
				// returned map is empty and hotelCode is null.
				Map<String, String> hotelDetails = getHotelDetail(service.getServiceProvider().getUri(), bookingRequest.getParsedCredential().getPcc());
				String hotelCode = hotelDetails.get("hotelCode");
				String hotelLocation = bookingRequest.getRelatedHotelCreateReservationReq().getHotelProperty().getHotelLocation();

				// The HT1 line combines location and hotel code, an empty cancellation part, the
				// voucher type, the first mapped meal code, one "/SVC-" part per recognised meal
				// type, and the rate marker.
				String HT1 = "-" + getDepartment() + "-HT1-" + hotelLocation + hotelCode;

				HT1 += "/CANC-";
				
				HT1 += "/VT-" + getVoucherType("Hotel",hotelVoucherTypes,bookingRequest.getAssociatedBookingConfirmation());
				HT1 += "/MEAL-" + getMeal(service);

				HT1 += getSVC(service.getServiceArrangement());
				HT1 += "/RATE-COR";

				// Only HT1 goes through the splitter. HT2 and EIT are added to the list it
				// returns, so that list has to accept further additions.
				List<String> remarks = CommonFunctions.accountingRemarkSplitter(HT1, 86);

				String HT2 = "-" + getDepartment() + "-HT2-" + hotelLocation + hotelCode + "/TX-P-2";
				// HT2 and EIT are appended whole and not split. The final order is the HT1 pieces,
				// then HT2, then EIT.
				remarks.add(HT2);

				// The travel arranger's e-mail is written with "@" replaced by "*".
				String EIT = "-" + getDepartment() + "-EIT-" + getTravelArrangerEmail(bookingRequest.getAssociatedBookingConfirmation());

				remarks.add(EIT);

				universalAdd.getAccountingRemark().addAll(createCategoryXAccountingRemarks(remarks, bookingRequest));
    		}
    		else 
    		{
    			// Reached for any enrichment type other than TRIP, FLIGHT, VEHICLE or
    			// ACCOMMODATION.
    			throw new RuntimeException("Unsupported Enrichment Type: " + bookingRequest.getEnrichmentType());
    		}
			
		}
    	
    	// Every path that does not throw ends here, so one command is appended even when
    	// universalAdd holds no remarks. enrichPayment differs: it appends only when it has
    	// remarks.
    	UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
        universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());

        universalModifyCmd.setUniversalAdd(universalAdd);

        // The command is added to the request object held by bookingRequest, and that same object
        // is returned. Calling this twice on the same request adds two commands.
        UniversalRecordModifyReq universalRecordModifyReq = bookingRequest.getUniversalRecordModifyReq();
        
        universalRecordModifyReq.getUniversalModifyCmd().add(universalModifyCmd);

        return universalRecordModifyReq;
	}

	/**
	 * Divides the invoice's net cost component by the rental length in days, where any started day
	 * counts as a whole day. For example, a net cost of 100 over 3 days gives 33.33 with HALF_UP
	 * rounding at two decimals.
	 */
	public BigDecimal findDailyRate(Service service, Invoice corporateinvoice) {
		// The net component is picked out of the invoice total's cost breakdown by its exact
		// classification string. When none matches, the method returns null.
		Cost cost = findCostComponentWithClassification("http://en.wikipedia.org/wiki/Net_(economics)", corporateinvoice.getTotal());
		if (null != cost) {
			try {
				// The same service is passed as both arguments. The day count comes from the days
				// field of the resulting Duration.
				Duration d = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getDurationBetweenServicesOrdered(service, service);
				GregorianCalendar endDate = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(service);
				GregorianCalendar startDate = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(service);
				// The raw millisecond difference is only used to decide whether a day is partial.
				// The day count itself comes from the Duration above.
				long differenceBetweenDays = endDate.getTimeInMillis() - startDate.getTimeInMillis();

				// a partial day counts as a full day
				int duration = (differenceBetweenDays % 86400000L == 0) ? d.getDays() : d.getDays() + 1;

				// With a Duration of 3 days and a millisecond gap that is not a whole multiple of
				// 86400000, duration is 4. A net cost of 250 then gives 62.50.
				return cost.getAmount().divide(new BigDecimal(duration), 2, RoundingMode.HALF_UP);
			} catch (UnableToCalulateDurationBetweenServicesException ex) {
				// A failed duration calculation is logged at FINE level only, and the method falls
				// through to return null.
				logger.log(Level.FINE, "Unable to calculate duration for service with uri: " + service.getUri());
			}
		}

		return null;
	}

	/**
	 * Returns the first component whose type equals the classification exactly. A null FixedCost,
	 * a FixedCost with no cost, or no match all give null.
	 */
	private Cost findCostComponentWithClassification(String classification, FixedCost fixedCost) {
		if (null != fixedCost && null != fixedCost.getCost()) {
			for (Cost costComponent : fixedCost.getCost().getComponent()) {
				if (classification.equals(costComponent.getCostComponentType())) {
					return costComponent;
				}
			}
		}

		return null;
	}

    @Override
	public UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest bookingRequest) {
		// Order tags are added before reservation tags, so the remark order is YR, RE, PR, AD, EM,
		// CO, then SV (realized), SV (missed), VPAY, FP and FC.
		List<AccountingRemark> accountingRemarks = new ArrayList<AccountingRemark>();
		addOrderTags(bookingRequest, accountingRemarks);
		addReservationTags(bookingRequest, accountingRemarks);

		// only add a modify command when 'order' or reservation entries were created
		if (!accountingRemarks.isEmpty()) {
			UniversalAdd universalAdd = new UniversalAdd();
			universalAdd.getAccountingRemark().addAll(accountingRemarks);

			UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
			universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());
			universalModifyCmd.setUniversalAdd(universalAdd);

			bookingRequest.getUniversalRecordModifyReq().getUniversalModifyCmd().add(universalModifyCmd);
		}

		// The request's modify request is returned whether or not a command was added.
		return bookingRequest.getUniversalRecordModifyReq();
	}


	/**
	 * Adds order tags to Universal Records.
	 * 
	 * @param enrichPaymentRequest
	 * @param accountingRemarks
	 */
	private void addOrderTags(EnrichPaymentRequest enrichPaymentRequest, List<AccountingRemark> accountingRemarks) {
		// Starts from an empty list, so a missing payment instruction or order simply yields no
		// matches and no remarks.
		List<EmbeddedAtomicStatement> tags = new ArrayList<EmbeddedAtomicStatement>();
		if (enrichPaymentRequest.getPaymentInstruction() != null && enrichPaymentRequest.getPaymentInstruction().getOrder() != null) {
			tags = enrichPaymentRequest.getPaymentInstruction().getOrder().getMeta();
		}
		// Each call writes at most one remark. It is written only when a matching statement has a
		// value that is not blank, and only if that text is not already on the record.
		addAccountingRemark(TAG_PREDICATE_CLIENT_TRAVEL_REQUESTOR_NAME, "YR", tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);

		addAccountingRemark(TAG_PREDICATE_CLIENT_PURCHASE_ORDER_NUMBER, "RE", tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);

		addAccountingRemark(TAG_PREDICATE_CLIENT_PROJECT_NUMBER, "PR", tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);

		addAccountingRemark(TAG_PREDICATE_CLIENT_ADMINISTRATION_CODE, "AD", tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);

		addAccountingRemark(PREDICATE_CLIENT_EMPLOYEE_NUMBER, "EM", tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);
		
		addAccountingRemark(PREDICATE_CLIENT_COST_CENTRE, "CO", tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);
	}

	/**
	 * Adds reservation tags to Universal Records.
	 * 
	 * @param enrichPaymentRequest
	 * @param accountingRemarks
	 */
	private void addReservationTags(EnrichPaymentRequest enrichPaymentRequest, List<AccountingRemark> accountingRemarks) {
		List<EmbeddedAtomicStatement> tags = new ArrayList<EmbeddedAtomicStatement>();
		// Reservation tags come from the payment instruction's own meta, not from its order as in
		// addOrderTags.
		if (enrichPaymentRequest.getPaymentInstruction() != null && enrichPaymentRequest.getPaymentInstruction().getMeta() != null) {
			tags = enrichPaymentRequest.getPaymentInstruction().getMeta();
		}
		addSavingsAccountingRemark(TAG_PREDICATE_RESERVATION_FLIGHTS_REALIZED_SAVINGS, TAG_PREDICATE_RESERVATION_FLIGHTS_SECTORS,
				TAG_PREDICATE_RESERVATION_FLIGHTS_SAVINGS_AMOUNT, tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);

		addSavingsAccountingRemark(TAG_PREDICATE_RESERVATION_FLIGHTS_MISSED_SAVINGS, TAG_PREDICATE_RESERVATION_FLIGHTS_SECTORS,
				TAG_PREDICATE_RESERVATION_FLIGHTS_SAVINGS_AMOUNT, tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);

		// Written only when the paid service is a Flight and a Sectors statement has a value.
		addVpayAccountingRemark(TAG_PREDICATE_RESERVATION_FLIGHTS_SECTORS, tags, enrichPaymentRequest.getUniversalRecord(), enrichPaymentRequest.getService(),
				accountingRemarks);

		// The FP remark depends only on the include flag. The FC remark below also needs code,
		// amount and sectors.
		addFpAccountingRemark(TAG_PREDICATE_RESERVATION_INCLUDE_INVOICE_SERVICE_FEE, tags, enrichPaymentRequest.getUniversalRecord(), accountingRemarks);

		addServiceFeeAccountingRemark(TAG_PREDICATE_RESERVATION_INCLUDE_INVOICE_SERVICE_FEE, TAG_PREDICATE_RESERVATION_MANUAL_SERVICE_FEE_CODE,
				TAG_PREDICATE_RESERVATION_MANUAL_SERVICE_FEE_AMOUNT, TAG_PREDICATE_RESERVATION_FLIGHTS_SECTORS, tags,
				enrichPaymentRequest.getUniversalRecord(), accountingRemarks);
	}

	/**
	 * Builds "-<department>-FC-<code>/<amount>/A-<sectors>". For example, code X1, amount 25 and
	 * sectors 1-2 give "-D-FC-X1/25/A-1-2" for department D.
	 */
	private void addServiceFeeAccountingRemark(String includeFeePredicate, String feeCodePredicate, String feeAmountPredicate, String sectorsPredicate,
			List<EmbeddedAtomicStatement> tags, UniversalRecord universalRecord, List<AccountingRemark> accountingRemarks) {
		EmbeddedAtomicStatement feeCode = getMatchingStatement(tags, feeCodePredicate);
		EmbeddedAtomicStatement feeAmount = getMatchingStatement(tags, feeAmountPredicate);
		EmbeddedAtomicStatement sectors = getMatchingStatement(tags, sectorsPredicate);
		EmbeddedAtomicStatement includeInvoiceFee = getMatchingStatement(tags, includeFeePredicate);

		// All four statements must exist with values that are not null, and the include flag must
		// read yes. Empty values are not rejected here, unlike in addAccountingRemark.
		if (includeInvoiceFee != null && includeInvoiceFee.getValue() != null && included(includeInvoiceFee.getValue()) && feeCode != null && feeCode.getValue() != null
				&& feeAmount != null && feeAmount.getValue() != null && sectors != null && sectors.getValue() != null) {

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("-");
			stringBuilder.append(department);
			stringBuilder.append("-FC-");
			stringBuilder.append(feeCode.getValue());
			stringBuilder.append("/");
			stringBuilder.append(feeAmount.getValue());
			stringBuilder.append("/A-");
			stringBuilder.append(sectors.getValue());

			String remark = stringBuilder.toString();
			// Skipped when the record already holds the same text, ignoring case.
			if (!hasAccountingRemark(remark, universalRecord)) {
				accountingRemarks.add(createCategoryXAccountingRemark(remark));
			}
		}
	}

	private void addFpAccountingRemark(String includeFeePredicate, List<EmbeddedAtomicStatement> tags, UniversalRecord universalRecord, List<AccountingRemark> accountingRemarks) {
		EmbeddedAtomicStatement includeInvoiceFee = getMatchingStatement(tags, includeFeePredicate);
		// The remark is always exactly "-<department>-FP-1", so it is added at most once per
		// record.
		if (includeInvoiceFee != null && includeInvoiceFee.getValue() != null && included(includeInvoiceFee.getValue())) {
			StringBuilder fpStringBuilder = new StringBuilder();
			fpStringBuilder.append("-");
			fpStringBuilder.append(department);
			fpStringBuilder.append("-FP-1");

			String remark = fpStringBuilder.toString();
			if (!hasAccountingRemark(remark, universalRecord)) {
				accountingRemarks.add(createCategoryXAccountingRemark(remark));
			}
		}
	}

	/**
	 * Trims and compares ignoring case, so " YES " counts but "y" or "true" do not. Callers check
	 * for null before calling, because a null value would throw here.
	 */
	private boolean included(String include) {
		return include.trim().equalsIgnoreCase("yes");
	}

	private void addVpayAccountingRemark(String sectorsPredicate, List<EmbeddedAtomicStatement> tags, UniversalRecord universalRecord, Service service,
			List<AccountingRemark> accountingRemarks) {
		// instanceof already gives false for null, so the result holds the same without the null
		// check.
		if (service != null && service instanceof Flight) {
			EmbeddedAtomicStatement sectors = getMatchingStatement(tags, sectorsPredicate);
			if (sectors != null && sectors.getValue() != null) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("-");
				stringBuilder.append(department);
				stringBuilder.append("-VPAY-CC/A-");
				stringBuilder.append(sectors.getValue());

				String remark = stringBuilder.toString();
				if (!hasAccountingRemark(remark, universalRecord)) {
					accountingRemarks.add(createCategoryXAccountingRemark(remark));
				}
			}
		}
	}

	/**
	 * Needs the savings code, sectors and amount statements all present with values that are not
	 * null. Otherwise nothing is written.
	 */
	private void addSavingsAccountingRemark(String savingPredicate, String sectorsPredicate, String amountPredicate, List<EmbeddedAtomicStatement> tags,
			UniversalRecord universalRecord, List<AccountingRemark> accountingRemarks) {
		EmbeddedAtomicStatement savingType = getMatchingStatement(tags, savingPredicate);
		EmbeddedAtomicStatement sectors = getMatchingStatement(tags, sectorsPredicate);
		EmbeddedAtomicStatement amount = getMatchingStatement(tags, amountPredicate);
		if (savingType != null && savingType.getValue() != null && sectors != null && sectors.getValue() != null && amount != null && amount.getValue() != null) {

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("-");
			stringBuilder.append(department);
			stringBuilder.append("-SV-");
			stringBuilder.append("/A-");
			stringBuilder.append(sectors.getValue());

			// The branch is chosen by comparing the predicate argument with the missed-savings
			// constant. A missed call gives "/M-code/MN-amount", and any other predicate gives
			// "/R-code/RN-amount".
			if (TAG_PREDICATE_RESERVATION_FLIGHTS_MISSED_SAVINGS.equals(savingPredicate)) {
				stringBuilder.append("/M-");
				stringBuilder.append(savingType.getValue());
				stringBuilder.append("/MN-");
				stringBuilder.append(amount.getValue());
			} else {
				stringBuilder.append("/R-");
				stringBuilder.append(savingType.getValue());
				stringBuilder.append("/RN-");
				stringBuilder.append(amount.getValue());
			}

			String remark = stringBuilder.toString();
			if (!hasAccountingRemark(remark, universalRecord)) {
				accountingRemarks.add(createCategoryXAccountingRemark(remark));
			}
		}
	}

	/**
	 * Returns the first tag whose predicate contains the given text, ignoring case. A null tag
	 * list gives null, and a tag with a null predicate would throw.
	 */
	private EmbeddedAtomicStatement getMatchingStatement(Collection<EmbeddedAtomicStatement> tags, String predicate) {
		if (tags != null) {
			for (EmbeddedAtomicStatement tag : tags) {
				if (tag.getPredicate().toLowerCase().contains(predicate.toLowerCase())) {
					return tag;
				}
			}
		}
		return null;
	}

	private void addAccountingRemark(String predicate, String remarkCode, List<EmbeddedAtomicStatement> tags, UniversalRecord universalRecord,
			List<AccountingRemark> accountingRemarks) {
		EmbeddedAtomicStatement tag = getMatchingStatement(tags, predicate);
		// Values that are null, empty or only spaces are skipped. Other values are written exactly
		// as given, without trimming.
		if (tag != null && tag.getValue() != null && tag.getValue().trim().length() > 0) {
			String remark = "-" + department + "-" + remarkCode + "-" + tag.getValue();
			if (!hasAccountingRemark(remark, universalRecord)) {
				accountingRemarks.add(createCategoryXAccountingRemark(remark));
			}
		}
	}

	/**
	 * Compares the whole remark text with each existing remark, ignoring case. A null record
	 * counts as holding no remarks.
	 */
	private boolean hasAccountingRemark(String remarkData, UniversalRecord universalRecord) {
		if (universalRecord != null) {
			for (AccountingRemark accountingRemark : universalRecord.getAccountingRemark()) {
				if (accountingRemark.getRemarkData().equalsIgnoreCase(remarkData)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Checks to see if a particular accounting remark starting with the string
	 * passed in is already contained in the universal record.
	 * 
	 * @param remarkData
	 * @param universalRecord
	 * @return boolean
	 */
	private boolean hasAccountingRemarkStartingWith(String remarkData, UniversalRecord universalRecord) {
		// Unlike hasAccountingRemark, this is a case-sensitive prefix test.
		if (universalRecord != null) {
			for (AccountingRemark accountingRemark : universalRecord.getAccountingRemark()) {
				if (accountingRemark.getRemarkData().startsWith(remarkData)) {
					return true;
				}
			}
		}
		return false;
	}
    /**
	 * Populates general remarks that are common to all types of
	 * UniversalRecords.
	 * 
	 * @param enrichmentRequest
	 */
	private List<String> populateGeneralAccountingRemarks(EnrichBookingRequest enrichmentRequest) {
		// Builds the trip-level remarks in a fixed order: SA, S2, PO, WF (when new), OF, MF, then
		// RE, CU, AC and CO when their data exist. createCategoryXAccountingRemarks later removes
		// the ones the record already holds.
		List<String> generalAccountingRemarks = new ArrayList<String>();

		// the relevant meta tags from the embedded TravelArranger
		List<EmbeddedAtomicStatement> tags = (enrichmentRequest.getTravelArranger() != null) 
		        ? enrichmentRequest.getTravelArranger().getMeta()
		        : null;

		// SA*
		String consCode = either( getValue( getMatchingStatement( tags, TAG_PREDICATE_PROTAS_CONS_CODE)),
				                  "5051"); // if not found, use this placeholder!
		// The consultant code falls back to the fixed "5051" only when no matching statement or no
		// value is found. A present but empty value is kept as it is.
		generalAccountingRemarks.add("-" + getDepartment() + "-SA-" + consCode);
		generalAccountingRemarks.add("-" + getDepartment() + "-S2-" + consCode);
		generalAccountingRemarks.add("-" + getDepartment() + "-PO-" + getOfficeNumber() + "/SA-" + consCode);

        // WF*
		String nameDeptSt = either( getValue( getMatchingStatement( tags, TAG_PREDICATE_PROTAS_CONS_NAME_DEPT)),
				                    "DORTANEX"
                                  ); 
        // The name-and-department value is written twice, both times followed by "/". It falls
        // back to a fixed default when no matching statement or value is found.
        String token =  "-" + getDepartment() + "-WF-" + nameDeptSt + "/"  
                                 + nameDeptSt + "/";
		// A prefix test is needed here because the full WF remark ends with the current date. An
		// exact match would miss a WF remark written on an earlier day, so a second one would be
		// added.
		if ( ! hasAccountingRemarkStartingWith(token, enrichmentRequest.getUniversalRecord())) {
			generalAccountingRemarks.add( token + generalAccountingRemarks_FormattedDate(new Date()) + "/8/AUTOGENERATED/");
		}
		if ( ! hasAccountingRemarkStartingWith("-CLHO-WF-GALILEO/GALILEO/", enrichmentRequest.getUniversalRecord())) {                                     
			
		} 

		// OF*
		generalAccountingRemarks.add("-" + getDepartment() + "-OF-" + getOfficeNumber());
		// MF carries no value, so after the duplicate check it appears at most once per record.
		generalAccountingRemarks.add("-" + getDepartment() + "-MF");
		
		        
		// RE*  --  taken from the order of the created trip
		if (enrichmentRequest.getTripCreated() != null && enrichmentRequest.getTripCreated().getOrder() != null && enrichmentRequest.getTripCreated().getOrder().getOrderNumber() != null) {
			// The order number is written directly after "ON", with no separator.
			generalAccountingRemarks.add("-" + getDepartment() + "-RE-ON" + enrichmentRequest.getTripCreated().getOrder().getOrderNumber());
		}
		
		// CU*
		if (getCustomerCode() != null) {
			// A customer code produces two remarks. The AC one has no department part.
			generalAccountingRemarks.add("-" + getDepartment() + "-CU-" + getCustomerCode());
			generalAccountingRemarks.add("-AC-" + getCustomerCode());
		}

		        
		// CO*
		if (enrichmentRequest.getTripCreated()!= null && enrichmentRequest.getTripCreated().getCostCentre() != null && enrichmentRequest.getTripCreated().getCostCentre().getName() != null ) {
			// Written only when the created trip has a cost centre with a name.
			generalAccountingRemarks.add("-" + getDepartment() + "-CO-" + enrichmentRequest.getTripCreated().getCostCentre().getName() );
		}
		
		return generalAccountingRemarks;
	}

    /**
     * Checks each string only against remarks already on the record. Two identical strings in the
     * input are both kept. The input order is preserved in the result.
     */
    private Collection<AccountingRemark> createCategoryXAccountingRemarks(List<String> generalAccountingRemarks, EnrichBookingRequest request) {
        List<AccountingRemark> accountingRemarks = new ArrayList<AccountingRemark>();
        for (String generalAccountingRemark : generalAccountingRemarks) {//Check for duplicates
            if (!hasAccountingRemark(generalAccountingRemark, request.getUniversalRecord())) {
                accountingRemarks.add(createCategoryXAccountingRemark(generalAccountingRemark));
            }
        }

        return accountingRemarks;
    }
    
    /**
     * Same filtering as createCategoryXAccountingRemarks, but the remarks get category FT. Only
     * the flight segment lines use it.
     */
    private Collection<AccountingRemark> createCategoryFtAccountingRemarks(List<String> generalAccountingRemarks, EnrichBookingRequest request) {
        List<AccountingRemark> accountingRemarks = new ArrayList<AccountingRemark>();
        for (String generalAccountingRemark : generalAccountingRemarks) {//Check for duplicates
            if (!hasAccountingRemark(generalAccountingRemark, request.getUniversalRecord())) {
                accountingRemarks.add(createCategoryFtAccountingRemark(generalAccountingRemark));
            }
        }

        return accountingRemarks;
    }

    private AccountingRemark createCategoryXAccountingRemark(String generalAccountingRemark) {
        AccountingRemark accountingRemark = new AccountingRemark();
        // Every remark from both enrichment paths passes through here or the FT builder. Only the
        // category differs; the GDS type is always "Other".
        accountingRemark.setCategory("X*");
        accountingRemark.setTypeInGds("Other");
        accountingRemark.setRemarkData(generalAccountingRemark);
        return accountingRemark;
    }

    private AccountingRemark createCategoryFtAccountingRemark(String remark) {
        AccountingRemark accountingRemark = new AccountingRemark();
        accountingRemark.setCategory("FT");
        accountingRemark.setTypeInGds("Other");
        accountingRemark.setRemarkData(remark);
        return accountingRemark;
    }

    /**
     * @return the department which will be printed in administrative entries
     */
    public String getDepartment() {
        // Null after the default constructor until setDepartment is called.
        return department;
    }

    /**
     * Sets the department which will be printed in administrative entries
     *
     * @param department
     */
    public void setDepartment(String department) {
        this.department = department;
    }
    
    /**
     * The first service of the confirmation decides the result. Hotels compare the settle-by date
     * with the commence date, and cars compare it with the completion date-time. Any other service
     * type gives an empty string.
     */
    public String getVoucherType(String serviceType,HashMap<String,String> voucherType,BookingConfirmation bookingConfirmation) {
    	if(serviceType.equals("Hotel")) {
	     Service service = bookingConfirmation.getService().get(0);
	     BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) service.getTimeFrame();
		 XMLGregorianCalendar checkinDate = ((DatePoint)boundedTimeFrame.getCommence()).getDate();
		 XMLGregorianCalendar settleByDate = bookingConfirmation.getInvoice().getSettleBy();
		 // compare gives a negative result only when settle-by is strictly earlier. Equal or
		 // indeterminate comparisons both select "postpaid". A missing key in the map gives null.
		 if(settleByDate.compare(checkinDate) < 0) {
			 return voucherType.get("prepaid");
		 }
		 else {
			 return voucherType.get("postpaid");
		 }   
    	}
    	else if(serviceType.equals("Car")) {
    		// The time frame must be bounded and its completion a DateTimePoint, or the casts
    		// throw ClassCastException.
    		Service service = bookingConfirmation.getService().get(0);
    		BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) service.getTimeFrame();
    		XMLGregorianCalendar completeDate = ((DateTimePoint)boundedTimeFrame.getComplete()).getDateTime();
    		XMLGregorianCalendar settleByDate = bookingConfirmation.getInvoice().getSettleBy();
   	     if(settleByDate.compare(completeDate) < 0) {
   		     return voucherType.get("prepaid");
   	     }
   	     else {
   		     return voucherType.get("postpaid");
   	     }  
    	}
    	return "";
    }
    public String getMeal(Service service) {
    	String mealDetails = "";
    	// Returns the first supplier code found for any cuisine of any ServedMeal arrangement, in
    	// iteration order. It returns an empty string when nothing maps.
    	for(Service svc:service.getServiceArrangement()) {
    		if(svc instanceof ServedMeal) {
    			for(String cuisine:((ServedMeal)svc).getCuisine()) {
    				SSR meal = new SSR();
    				// mapToSupplierDomain is called twice for the same cuisine. The first call
    				// only tests for a null result, and the second takes its first element.
    				if(mealMapper.mapToSupplierDomain(cuisine) != null) {
    					String cuisineCode = mealMapper.mapToSupplierDomain(cuisine).iterator().next();
    					meal.setType(cuisineCode);
    					return cuisineCode;
    				}
    		    }
    		}
    	}
    	return mealDetails;
    }
    
    /**
     * Adds one "/SVC-" part for each Breakfast, Lunch or Dinner meal type, in order. For example,
     * Breakfast then Dinner gives "/SVC-BFST/SVC-DINN". Other meal types add nothing, and no meals
     * gives "".
     */
    public String getSVC(Collection<Service> serviceArrangements) {
    	String remarkData = "";
    	for(Service serviceArrangement:serviceArrangements) {
    		if(serviceArrangement instanceof ServedMeal) {
    			if(!((ServedMeal)serviceArrangement).getMealType().isEmpty()) {
    			for(MealType mealType:((ServedMeal)serviceArrangement).getMealType()) {
    				if(mealType.value().equals("Breakfast")) {
    					remarkData = remarkData + "/SVC-"+"BFST";
    				}
    				if(mealType.value().equals("Lunch")) {
    					remarkData = remarkData + "/SVC-"+"LUNCH";
    				}
    				if(mealType.value().equals("Dinner")) {
    					remarkData = remarkData + "/SVC-"+"DINN";
    			}
 
    			}
    		}
    	  }
    	}
    	return remarkData;
    }
    
    /**
     * Looks through the travel arranger's contact channels and uses the first EMail that has an
     * address.
     */
    public String getTravelArrangerEmail(BookingConfirmation bookingConfirmation) {
    	String gEmail = "";
    	if(bookingConfirmation.getTravelArranger() != null) {
    		if(bookingConfirmation.getTravelArranger().getContact() != null) {
    			for(CommunicationChannel contact:bookingConfirmation.getTravelArranger().getContact()) {
    				if(contact instanceof EMail) {
    			         if(((EMail)contact).getAddress() != null) {
    			        	 gEmail = ((EMail)contact).getAddress();
    			        	 // Every "@" is replaced with "*", and the result is returned
    			        	 // immediately.
    			        	 gEmail = gEmail.replace("@", "*");
    			        	 return gEmail;
    			         }
    				}
    			}
    		}
    	}
    	// Returned when there is no travel arranger, no contacts, or no e-mail address.
    	return null;
    }
    
	/**
	 * This method returns hotelCode and hotelName using uri and agencyPseudoCode.
	 * Note : This method only uses hotelCode but have left hotelName in case
	 * it wants to be used eventually
	 * 
	 * @param uri
	 * @param agencyPseudo
	 * @return Map indexed with hotelCode and hotelName
	 */
	private Map<String, String> getHotelDetail(String uri, String agencyPseudo) {
		Map<String, String> hotelDetail = new HashMap<String, String>();
		
		// Looks up the mapper by the agency PCC with exact, case-sensitive HashMap matching.
		if(agencyPseudoToHotelCodeMappingMap.get(agencyPseudo) != null) 
		{
			ArrayList<String> mappedHotelDetails =(ArrayList<String>)agencyPseudoToHotelCodeMappingMap.get(agencyPseudo).mapToSupplierDomain(uri);
			// A mapping counts only when it has exactly two values, hotel code first and hotel
			// name second. Anything else is logged at SEVERE and leaves the map empty.
			if(mappedHotelDetails != null && mappedHotelDetails.size() == 2) 
			{
				hotelDetail.put("hotelCode", mappedHotelDetails.get(0));
				hotelDetail.put("hotelName", mappedHotelDetails.get(1));
			}
			else
			{
				logger.log(Level.SEVERE, "Attempted to write a passive hotel entry for a hotel without a mapping" + " to the agency accounting identifier " + uri);
			}
		}
		else 
		{
			logger.log(Level.SEVERE, "Attempted to write a passive hotel entry for an agency that does not have a" +
			" mapping file to its hotel accounting codes");
		}
		return hotelDetail;
	}
	
	/**
	 * Converts a Date into a String in the format '01JAN02'
	 * 
	 * @param date
	 * @return String representation of the supplied date
	 */
	private String generalAccountingRemarks_FormattedDate(Date date) {
		// %td gives the two-digit day, %Tb the month abbreviation in upper case, and %ty the
		// two-digit year, all from the same argument. The month name follows the JVM's default
		// format locale.
		return String.format("%1$td%1$Tb%1$ty", date);
	}

	/**
	 * The provided Office Number
	 * 
	 * @return String
	 */
	public String getOfficeNumber() {
		// Written into the PO and OF remarks. Null if never set.
		return officeNumber;
	}

	/**
	 * The customer code with which a booking should be tagged
	 * 
	 * @return String
	 */
	public String getCustomerCode() {
		// When null, populateGeneralAccountingRemarks leaves out both the CU and AC remarks.
		return customerCode;
	}

	// null-safe extract an embedded-statement's value
	String getValue (EmbeddedAtomicStatement st) {
		// Lets the lookup and the fallback in populateGeneralAccountingRemarks run in one
		// expression without a separate null check.
		return (st != null)? st.getValue() : null ;
	}

	// returns the first value if it is not null, otherwise the second
	<T> T either(T a, T b) {
		// Tests only for null, so an empty string is returned as it is rather than replaced by the
		// fallback.
		return (a != null)? a : b;
	}
	

   
}
