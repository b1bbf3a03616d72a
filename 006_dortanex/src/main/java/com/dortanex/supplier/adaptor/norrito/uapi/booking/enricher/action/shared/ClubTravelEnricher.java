/*
 * Turns an enrichment request into a record-modify request that adds accounting remarks, with the
 * remarks chosen by the request type string. A CreateTrip request gets a fixed block of general
 * remarks built in the generalAccountingRemarks field. Every other type first copies the version,
 * branch, locator and first provider reservation of the request's universal record into the modify
 * request. Air, Vehicle and Hotel requests then add segment, car or hotel remarks, using the
 * helper methods for meal, service, voucher and email text. All remarks land in one add command
 * under a fresh key.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action.shared;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.EnrichmentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.dining.MealType;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.SSR;
import com.norrito.schema.universal_v30_0.RecordIdentifier;
import com.norrito.schema.universal_v30_0.UniversalAdd;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import javax.xml.datatype.XMLGregorianCalendar;

public class ClubTravelEnricher implements EnrichmentAction {


	/**
	 * Leaves all five configuration fields null; only the car remark's department has a fallback
	 * for that.
	 */
	public ClubTravelEnricher(){
		
	}
	/**
	 * The two maps are stored as given, not copied, and getVoucherType looks them up with the keys
	 * prepaid and postpaid.
	 */
	public ClubTravelEnricher(String officeNumber, String customerNumber, String customCord, HashMap<String, String> hotelVoucherTypes,
			HashMap<String, String> carVoucherTypes) {
		this.officeNumber = officeNumber;
		this.customerNumber = customerNumber;
		this.customCord = customCord;
		this.hotelVoucherTypes = hotelVoucherTypes;
		this.carVoucherTypes = carVoucherTypes;
	}

	
	@Override
	public UniversalRecordModifyReq apply(EnrichmentRequest request) {
		UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
		UniversalRecord universalRecord = null;
		UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
		// Each call gets a new base64-encoded UUID key for its single modify command.
		universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());
		UniversalAdd universalAdd = new UniversalAdd();
		ArrayList<String> remarks = new ArrayList<String>();
	
		// Are we copying GDS Accounting Remarks
		if (request.getRequestType().equals("CreateTrip")) {
			// The list is an instance field replaced on every CreateTrip call and then filled by
			// populateGeneralAccountingRemarks; each entry becomes an X* remark. This branch sets
			// no version, branch or record identifier on the request.
			generalAccountingRemarks = new ArrayList<String>();
			// CORDs
			populateGeneralAccountingRemarks(request);
			universalAdd.getAccountingRemark().addAll(createOtherAccountingRemarks(generalAccountingRemarks));
		} else {
			// Every type other than CreateTrip must carry a universal record with at least one
			// provider reservation, because the header reads element 0 of that list.
			universalRecord = request.getUniversalRecord();
			
			BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
			billingPointOfSaleInfo.setOriginApplication("UAPI");
			universalRecordModifyReq.setVersion(universalRecord.getVersion());
			universalRecordModifyReq.setTargetBranch(request.getBranch());
			universalRecordModifyReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
			RecordIdentifier recordIdentifier = new RecordIdentifier();
			recordIdentifier.setUniversalLocatorCode(universalRecord.getLocatorCode());
			recordIdentifier.setProviderCode(universalRecord.getProviderReservationInfo().get(0).getProviderCode());
			recordIdentifier.setProviderLocatorCode(universalRecord.getProviderReservationInfo().get(0).getLocatorCode());
			universalRecordModifyReq.setRecordIdentifier(recordIdentifier);
		}
		// //creating a remark for a flight
		if (request.getRequestType().equals("Air")) {
			// At most one -CORD-VPAY-CC remark is added, and only when no remark already on the
			// record contains -VPAY-; a record with no remarks therefore always gets it.
			boolean VPAYAbsent = true;
			for (AccountingRemark accountingRemark : request.getUniversalRecord().getAccountingRemark()) {
				if (accountingRemark.getRemarkData().contains("-VPAY-")) {
					VPAYAbsent = false;
				}
			}
			if (VPAYAbsent) {
				universalAdd.getAccountingRemark().add(new AccountingRemark() {
					{
						setTypeInGds("Other");
						setCategory("X*");
						setRemarkData("-CORD-VPAY-CC");
					}
				});
			}

			// universalRecord is non-null here, because Air is not CreateTrip, so the header
			// branch above has already read it from the request.
			for (AirReservation airReservation : universalRecord.getAirReservation()) {
				for (TypeBaseAirSegment airSegment : airReservation.getAirSegment()) {
					// When targettedSegments is not empty, only air segments whose group it holds
					// get a remark.
					boolean targetted = request.getTargettedSegments().isEmpty();
					if (!request.getTargettedSegments().isEmpty()) {
						for (Integer group : request.getTargettedSegments()) {
							if (group.equals(airSegment.getGroup()))
								targetted = true;
						}
					}
					if (!targetted) {
						continue; // not this one clearly
					}
					System.out.println("related air segment" + airSegment.getKey());
					String remarkData = "";
					// Example: supplier ZZ, flight 123, class Y, origin AAA, destination BBB and
					// status HK give 0ZZ123YAAABBBHK, because the fields are joined with no
					// separator.
					remarkData = "0";
					remarkData = remarkData + airSegment.getSupplierCode();
					remarkData = remarkData + airSegment.getFlightNumber();
					remarkData = remarkData + airSegment.getClassOfService();
					remarkData = remarkData + airSegment.getOrigin();
					remarkData = remarkData + airSegment.getDestination();
					remarkData = remarkData + airSegment.getStatus();
					// Each piece returned by the splitter for the limit 86 becomes its own FT
					// remark, so one segment can yield several remarks; remarks is reassigned per
					// segment, not accumulated.
					remarks = CommonFunctions.accountingRemarkSplitter(remarkData,86);
					for (String remark : remarks) {
						AccountingRemark accountingRemark = new AccountingRemark();
						accountingRemark.setTypeInGds("Other");
						accountingRemark.setCategory("FT");
						accountingRemark.setRemarkData(remark);
						universalAdd.getAccountingRemark().add(accountingRemark);
					}
				}
			}
			System.out.println("  -> I am adding accounting remarks for Agency: " + request.getAgency() + " and for Corporate " + request.getCorporate());
		} else if (request.getRequestType().equals("Vehicle")) {
			// / --- EXTER CAR REMARK ITEMS HERE----
			String remarkData = "";
			// Only the car remark reads customCord; when it is null, as after the no-arg
			// constructor, the literal CORD is used, while the hotel remarks use CORD regardless.
			String department = this.getCustomCord();

			if (department == null) {
				department = "CORD";
			}

			remarkData = remarkData + "-" + department + "-Car-";
			remarkData = remarkData + "/TX-P-2";
			remarkData = remarkData + "/RATE-COR";
			// The first service of the associated booking confirmation must be a VehicleHire whose
			// vehicle is a Car, or these casts throw ClassCastException.
			VehicleHire vehicleHire = (VehicleHire) request.getAssociatedBookingConfirmation().getService().get(0);
			remarkData = remarkData + "/LO-" + "/NO-";

			remarkData = remarkData + "/ST-" + ((Car) vehicleHire.getVehicle()).getClazz().getProviderSpecificClass();

			remarkData = remarkData + "/VT-" + this.getVoucherType("Car", carVoucherTypes, request.getAssociatedBookingConfirmation());
			remarkData = remarkData + "/S-";
			VehicleCreateReservationReq relatedVehicleCreateReservationReq = request.getRelatedVehicleCreateReservationReq();
			remarkData = remarkData + "/PL-" + relatedVehicleCreateReservationReq.getVehicleDateLocation().getPickupLocation();
			// With no return date-time, the drop-off location repeats the pickup location;
			// otherwise the return location is used.
			if (relatedVehicleCreateReservationReq.getVehicleDateLocation().getReturnDateTime() == null) {
				remarkData = remarkData + "/DL-" + relatedVehicleCreateReservationReq.getVehicleDateLocation().getPickupLocation();
			} else {
				remarkData = remarkData + "/DL-" + relatedVehicleCreateReservationReq.getVehicleDateLocation().getReturnLocation();
			}
			remarkData = remarkData + "/PD-N";
			// The text before splitting reads
			// -CORD-Car-/TX-P-2/RATE-COR/LO-/NO-/ST-class/VT-code/S-/PL-pickup/DL-dropoff/PD-N,
			// with the VT code taken from carVoucherTypes; every split piece becomes an X* remark.
			remarks = CommonFunctions.accountingRemarkSplitter(remarkData,86);
			universalAdd.getAccountingRemark().addAll(createOtherAccountingRemarks(remarks));
		}

		else if (request.getRequestType().equals("Hotel")) {

			// Both values come from the related hotel create request and are joined location
			// first, so the HT1 and HT2 lines start with the same location-plus-code text.
			String hotelCode = request.getRelatedHotelCreateReservationReq().getHotelProperty().getHotelCode();
			String origin = request.getRelatedHotelCreateReservationReq().getHotelProperty().getHotelLocation();

			String remarkData = "-CORD-HT1-" + origin + hotelCode;
			remarkData = remarkData + "/CANC-";

			remarkData = remarkData + "/VT-" + this.getVoucherType("Hotel", hotelVoucherTypes, request.getAssociatedBookingConfirmation());
			// The first service is used twice: getMeal supplies the mapped cuisine code or an
			// empty string, and getSVC appends one /SVC- tag per inclusive meal among its
			// arrangements.
			remarkData = remarkData + "/MEAL-" + getMeal((Service) request.getAssociatedBookingConfirmation().getService().get(0));
			remarkData = remarkData + getSVC(((Service) request.getAssociatedBookingConfirmation().getService().get(0)).getServiceArrangement());
			remarkData = remarkData + "/RATE-COR";
			remarks = CommonFunctions.accountingRemarkSplitter(remarkData,86);
			// HT2 and EIT are appended after splitting, so they are never split and always follow
			// the HT1 pieces; when getTravelArrangerEmail finds no address it returns null, and
			// concatenation writes the text null.
			remarks.add("-CORD-HT2-" + origin + hotelCode + "/TX-P-2");
			remarks.add("-CORD-EIT-" + this.getTravelArrangerEmail(request.getAssociatedBookingConfirmation()));
			universalAdd.getAccountingRemark().addAll(createOtherAccountingRemarks(remarks));
		}		
		
		// Every request type, including one matching none of the branches, returns exactly one
		// modify command; for an unmatched type other than CreateTrip its add holds no remarks.
		universalModifyCmd.setUniversalAdd(universalAdd);
		universalRecordModifyReq.getUniversalModifyCmd().add(universalModifyCmd);
		return universalRecordModifyReq;
	}
	
	
	/**
	 * Adds the general corporate agency accounting remarks for a newly created trip
	 * @param tc
	 */
	private void populateGeneralAccountingRemarks(EnrichmentRequest tc) {
		// Remarks are added in a fixed order: eight CLHO lines, six CORD lines that insert the
		// office number, the MIRROR and FP lines, then up to four optional lines.
		generalAccountingRemarks.add("-CLHO-CU-HO000001");
		generalAccountingRemarks.add("-CLHO-OF-16");
		generalAccountingRemarks.add("-CLHO-SA-1005");
		generalAccountingRemarks.add("-CLHO-S2-1005");
		generalAccountingRemarks.add("-CLHO-EM-ROBOT");
		generalAccountingRemarks.add("-CLHO-PO-16/SA-1005");
		// Both WF lines embed the current date as produced by
		// generalAccountingRemarks_FormattedDate, evaluated at call time.
		generalAccountingRemarks.add(String.format("-CLHO-WF-GALILEO/GALILEO/" + generalAccountingRemarks_FormattedDate(new Date()) + "/8/PSE ISSUE", new Date()));
		generalAccountingRemarks.add("-CLHO-MF");

		generalAccountingRemarks.add("-CORD-OF-" + getOfficeNumber());
		generalAccountingRemarks.add("-CORD-SA-5051");
		generalAccountingRemarks.add("-CORD-S2-5051");
		generalAccountingRemarks.add("-CORD-MF");
		generalAccountingRemarks.add("-CORD-PO-" + getOfficeNumber() + "/SA-5051");
		generalAccountingRemarks.add(String.format("-CORD-WF-DORTANEX/DORTANEX/" + generalAccountingRemarks_FormattedDate(new Date()) + "/8/AUTOGENERATED/", new Date()));

		generalAccountingRemarks.add("-MIRROR-/DPN-CORD/AUTO");
		generalAccountingRemarks.add("-CORD-FP-1");
							
		// The order number remark needs the trip, its order and the order number all non-null; any
		// missing link skips the remark instead of failing.
		if(tc.getTripCreated()!=null && tc.getTripCreated().getOrder() != null && tc.getTripCreated().getOrder().getOrderNumber() !=null){
			generalAccountingRemarks.add("-CORD-RE-ON"+tc.getTripCreated().getOrder().getOrderNumber());
		}		
		// A non-null customer number yields two remarks, CU and AC, carrying the same value.
		if (this.getCustomerNumber() != null) {
			generalAccountingRemarks.add("-CORD-CU-" + this.getCustomerNumber());
			generalAccountingRemarks.add("-AC-" + this.getCustomerNumber());

		}
		// The cost centre remark follows the same rule: trip, cost centre and name must all be
		// non-null.
		if (tc.getTripCreated() != null && tc.getTripCreated().getCostCentre() != null && tc.getTripCreated().getCostCentre().getName() != null) {
			generalAccountingRemarks.add("-CORD-CO-" + tc.getTripCreated().getCostCentre().getName());
		}
	}

	/**
	 * Utility method to create accounting remarks from a given String collection
	 */

	private Collection<? extends AccountingRemark> createOtherAccountingRemarks(ArrayList<String> generalAccountingRemarks) {
		// The parameter shadows the field of the same name, so the method works on whatever list
		// it receives. Entries keep their input order, each gets category X* and GDS type Other,
		// and an empty list gives an empty collection.
		ArrayList<AccountingRemark> accountingRemarks = new ArrayList<AccountingRemark>();
		for (String generalAccountingRemark : generalAccountingRemarks) {
			AccountingRemark accountingRemark = new AccountingRemark();
			accountingRemark.setCategory("X*");
			accountingRemark.setTypeInGds("Other");
			accountingRemark.setRemarkData(generalAccountingRemark);
			accountingRemarks.add(accountingRemark);
		}
		return accountingRemarks;
	}
	
	public String getCustomCord() {
		return customCord;
	}

	public void setCustomCord(String customCord) {
		this.customCord = customCord;
	}

	/**
	 * Mapping Function designed to derive a Meal code from a universal model cuisine type using the cuisine mapping
	 */
	public String getMeal(Service service) {
		// Returns the supplier code of the first cuisine that the mapper maps to a non-null
		// result, scanning ServedMeal arrangements in order and taking the first element of that
		// result. Unmapped cuisines are skipped, and no match gives an empty string.
		String mealDetails = "";
		for (Service svc : service.getServiceArrangement()) {
			if (svc instanceof ServedMeal) {
				for (String cuisine : ((ServedMeal) svc).getCuisine()) {
					SSR meal = new SSR();
					if(mealMapper.mapToSupplierDomain(new String[] { cuisine })==null){
						continue;
					}
					String cuisineCode = mealMapper.mapToSupplierDomain(new String[] { cuisine }).iterator().next();

					meal.setType(cuisineCode);
					return cuisineCode;
				}

			}
		}
		return mealDetails;
	}

	/**
	 * Method designed to deduce which meals (breakfast, lunch, dinner) are inclusive
	 */
	public String getSVC(Collection<Service> serviceArrangements) {
		// Example: a ServedMeal with Breakfast and Dinner gives /SVC-BFST/SVC-DINN. Tags from
		// several ServedMeal arrangements are concatenated in order and repeats are kept, while
		// other meal types and non-meal services add nothing.
		String remarkData = "";

		for (Service serviceArrangement : serviceArrangements) {

			if (serviceArrangement instanceof ServedMeal) {
				if (((ServedMeal) serviceArrangement).getMealType().isEmpty() == false) {
					for (MealType mealType : ((ServedMeal) serviceArrangement).getMealType()) {

						if (mealType.value().equals("Breakfast")) {
							remarkData = remarkData + "/SVC-BFST";
						}
						if (mealType.value().equals("Lunch")) {
							remarkData = remarkData + "/SVC-LUNCH";
						}
						if (mealType.value().equals("Dinner")) {
							remarkData = remarkData + "/SVC-DINN";
						}
					}
				}

			}
		}

		return remarkData;
	}

	public String getTravelArrangerEmail(BookingConfirmation bookingConfirmation) {

		// Only the first EMail channel with a non-null address counts, and its @ becomes *, so
		// name@host turns into name*host. With no arranger, no contacts or no such channel, the
		// result is null.
		String gEmail = "";
		if (bookingConfirmation.getTravelArranger() != null && bookingConfirmation.getTravelArranger().getContact() != null) {
			for (CommunicationChannel contact : bookingConfirmation.getTravelArranger().getContact()) {
				if (contact instanceof EMail) {
					if (((EMail) contact).getAddress() != null) {
						gEmail = ((EMail) contact).getAddress();
						gEmail = gEmail.replace("@", "*");
						return gEmail;
					}

				}
			}

		}

		return null;
	}

	/**
	 * Both branches compare the invoice settle-by date with the first service's bounded time
	 * frame. A settle-by strictly before the hotel check-in date, or before the car completion
	 * date-time, selects the prepaid entry; otherwise postpaid is used, and a map lacking the key
	 * yields null.
	 */
	public String getVoucherType(String serviceType, HashMap<String, String> voucherType, BookingConfirmation bookingConfirmation) {

		if (serviceType.equals("Hotel")) {
			Service service = (Service) bookingConfirmation.getService().get(0);
			BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) service.getTimeFrame();
			// Hotel check-in must be a DatePoint commence, whereas the car branch reads a
			// DateTimePoint complete.
			XMLGregorianCalendar checkinDate = ((DatePoint) boundedTimeFrame.getCommence()).getDate();
			XMLGregorianCalendar settleByDate = bookingConfirmation.getInvoice().getSettleBy();
			// XMLGregorianCalendar.compare returns a negative value only for LESSER, so equal or
			// indeterminate orderings choose postpaid.
			if (settleByDate.compare(checkinDate) < 0) {
				return voucherType.get("prepaid");
			} else {
				return voucherType.get("postpaid");
			}
		} else if (serviceType.equals("Car")) {

			Service service = (Service) bookingConfirmation.getService().get(0);
			BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) service.getTimeFrame();
			XMLGregorianCalendar completeDate = ((DateTimePoint) boundedTimeFrame.getComplete()).getDateTime();
			XMLGregorianCalendar settleByDate = bookingConfirmation.getInvoice().getSettleBy();

			if (settleByDate.compare(completeDate) < 0) {
				return voucherType.get("prepaid");
			} else {

				return voucherType.get("postpaid");
			}
		} else {
			// Any service type other than Hotel or Car gets an empty voucher type.
			return "";
		}

	}

	private String generalAccountingRemarks_FormattedDate(Date d) {
		// Formats the date as a two-digit day, an upper-case abbreviated month name in the default
		// locale and a two-digit year, with no separators.
		return String.format("%1$td%1$Tb%1$ty", d);
	}

	/*
	 * The official Corporate PCC
	 */
	public String getOfficeNumber() {
		return officeNumber;
	}

	/*
	 * The customer number associated with the Corporate PCC, added as the CU and AC accounting remarks
	 */
	public String getCustomerNumber() {
		return customerNumber;
	}

	/*
	 * The lookup mapping object designed to convert a universal model cuisine type to norrito Meal Codes
	 */
	private static SupplierConceptMapper mealMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/cuisine.xml",
			ClubTravelEnricher.class.getClassLoader());

	/**
	 * Assigned only on CreateTrip requests and read right after being filled; it stays null until
	 * the first such call.
	 */
	ArrayList<String> generalAccountingRemarks;

	/**
	 * Package-private configuration set by the five-argument constructor; officeNumber feeds the
	 * CORD OF and PO remarks.
	 */
	String officeNumber;
	/**
	 * Feeds the CU and AC remarks and is skipped when null.
	 */
	String customerNumber;
	/**
	 * Set by the constructor or setCustomCord; read only by the car remark.
	 */
	String customCord;

	/**
	 * Voucher code maps keyed by prepaid and postpaid, passed to getVoucherType for hotel and car
	 * remarks respectively.
	 */
	private HashMap<String, String> hotelVoucherTypes;
	private HashMap<String, String> carVoucherTypes;

}
