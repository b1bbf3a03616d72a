/*
 * Turns a booking instruction and its quote into a supplier OTA travel itinerary request for one
 * car rental. The public entry point takes the first service as the vehicle and that service's
 * first participant as the traveller. It then fills in, in order, the point of sale from the
 * credentials, the traveller and ticketing extensions, the reservation core (times, locations,
 * vehicle class, vendor, rate qualifier) and the payment info. The payment info first tries to
 * check out a voucher from the voucher manager and otherwise bills the order directly. The
 * age-group mapper, service filter and logger are instance fields shared by all builder steps.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.traveltalkvehicle.booking.pos.POSFactory;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Gender;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.CostAllocation;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;
import com.dortanex.voucher.manager.CompanyDoesNotExist_Exception;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers_Exception;
import com.dortanex.voucher.manager.NoVouchersAvailable_Exception;
import com.dortanex.voucher.manager.SupplierDoesNotExist_Exception;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.voucher.manager.VoucherNotPresent_Exception;
import com.dornefen.wstravelbuild.DirectBill;
import com.dornefen.wstravelbuild.Email;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.OTAVehResRQ;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.PersonName;
import com.dornefen.wstravelbuild.PickUpLocation;
import com.dornefen.wstravelbuild.RateQualifier;
import com.dornefen.wstravelbuild.RateQualifierRatePeriod;
import com.dornefen.wstravelbuild.RentalPaymentPref;
import com.dornefen.wstravelbuild.ReturnLocation;
import com.dornefen.wstravelbuild.SpecialReqPref;
import com.dornefen.wstravelbuild.TPAExtensions;
import com.dornefen.wstravelbuild.Ticketing;
import com.dornefen.wstravelbuild.TicketingTicketType;
import com.dornefen.wstravelbuild.Traveler;
import com.dornefen.wstravelbuild.TravelerGender;
import com.dornefen.wstravelbuild.TravelerRefNumber;
import com.dornefen.wstravelbuild.VehPref;
import com.dornefen.wstravelbuild.VehRentalCore;
import com.dornefen.wstravelbuild.VehResRQCore;
import com.dornefen.wstravelbuild.VehResRQCoreStatus;
import com.dornefen.wstravelbuild.VehResRQInfo;
import com.dornefen.wstravelbuild.VehType;
import com.dornefen.wstravelbuild.VendorPref;
import com.dornefen.wstravelbuild.Voucher;
import com.dornefen.wstravelbuild.WmTravelBuild;

import java.io.StringWriter;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Every builder method creates new supplier objects on each call; the only fields are the mapper,
 * filter and logger set when the builder is constructed.
 */
public class RequestBuilder {
	
	/**
	 * Expects the first service information entry to be a VehicleBasedTransit whose first
	 * participant is a Person; otherwise a ClassCastException or IndexOutOfBoundsException
	 * escapes. The voucher manager may be null, which leads to direct billing. Voucher manager
	 * exceptions other than the company-does-not-use-vouchers case propagate to the caller.
	 */
	public OTATravelItineraryRQ createBookingRequest(
			BookingInstruction bookingInstruction, Quote quote,
			CredentialInfo credentialInfo,  VoucherManager voucherManager, Map<String, String> supplierCodeForLocation) throws SupplierDoesNotExist_Exception, CompanyDoesNotUseVouchers_Exception, NoVouchersAvailable_Exception, CompanyDoesNotExist_Exception, VoucherNotPresent_Exception {
		VehicleBasedTransit vehicle = (VehicleBasedTransit)bookingInstruction.getServiceInformation().get(0); 
		
		OTATravelItineraryRQ request = new OTATravelItineraryRQ();
		request.setPOS(POSFactory.buildPOS(credentialInfo.getCredential()));
		Person person = (Person)vehicle.getParticipant().get(0);
		request.setTPAExtensions(createTPAExtensions(person,  bookingInstruction));
		OTAVehResRQ req= new OTAVehResRQ();
		req.setVehResRQCore(createVehicleReservationRQCore(vehicle, quote, bookingInstruction, supplierCodeForLocation));
		req.setVehResRQInfo(createVehResRQInfo(bookingInstruction, voucherManager));
		request.setOTAVehResRQ(req);
		
		// The request is marshalled only when FINE logging is enabled, so the JAXB context is not
		// built on normal runs; for output the request is wrapped in a WmTravelBuild element.
		if (logger.isLoggable(Level.FINE)){
			try{
				WmTravelBuild wmTravelBuild = new WmTravelBuild();
				wmTravelBuild.setOTATravelItineraryRQ(request);
				StringWriter sw =new StringWriter();
				JAXBContext.newInstance(WmTravelBuild.class).createMarshaller().marshal(wmTravelBuild, sw);
				logger.fine(sw.toString());
			} catch (JAXBException e){
				logger.log(Level.WARNING, "Error marshalling the booking request.");
			}
		}
		
		return request;
	}
	
	/**
	 * The payment preference is set only when there is an order. A checked-out voucher number
	 * becomes the voucher series code. A null voucher manager, a null response or a response
	 * without a number leads instead to direct billing with the order number as ID. Each call with
	 * a voucher manager asks it for a checkout while the request is still being built.
	 */
	private VehResRQInfo createVehResRQInfo(BookingInstruction bookingInstruction, VoucherManager voucherManager) throws SupplierDoesNotExist_Exception, CompanyDoesNotUseVouchers_Exception, NoVouchersAvailable_Exception, CompanyDoesNotExist_Exception, VoucherNotPresent_Exception{
		VehResRQInfo info = new VehResRQInfo();
		RentalPaymentPref rentalPayment = new RentalPaymentPref();
		if (bookingInstruction!=null && bookingInstruction.getOrder() != null) {
			boolean voucherManagerPresent = false;
			if(voucherManager!=null){
				CheckOutVoucherResponse checkOutVoucherResponse = this.checkOutVoucher(bookingInstruction,voucherManager);
				if(checkOutVoucherResponse!=null && checkOutVoucherResponse.getVoucherNumber()!=null){
					Voucher supplierVoucher = new Voucher();
					supplierVoucher.setSeriesCode(checkOutVoucherResponse.getVoucherNumber());
					rentalPayment.setVoucher(supplierVoucher);
					voucherManagerPresent = true;
				}
			}
			// fall back to direct billing against the order when no voucher was checked out
			if(!voucherManagerPresent ){
				DirectBill directBill = new DirectBill();
				directBill.setDirectBillID(bookingInstruction.getOrder().getOrderNumber());
				rentalPayment.setDirectBill(directBill);
			}
			info.setRentalPaymentPref(rentalPayment );
		}
		
		// The special request is added even when the order or cost allocation is missing; it then
		// carries no value.
		if(bookingInstruction!=null){
			info.getSpecialReqPref().add(createSpecialReqPref(bookingInstruction.getOrder(), bookingInstruction.getCostAllocation()));
		}
		return info;
	}
	
	/**
	 * Produces a value only for a company cost allocation that has a payment responsibility and an
	 * order number, joining them with fixed markers. For example, responsibility name "FIN" and
	 * order number "42" give "CCFINORDA42". In every other case an empty SpecialReqPref is
	 * returned.
	 */
	private SpecialReqPref createSpecialReqPref(Order order,
			CostAllocation costAllocation) {
		SpecialReqPref specialReqPref = new SpecialReqPref();
		if(costAllocation instanceof CompanyCostAllocation){
			CompanyCostAllocation companyCostAllocation = (CompanyCostAllocation)costAllocation;
			if(companyCostAllocation.getPaymentResponsibility()!=null && order!=null && order.getOrderNumber()!=null){
				specialReqPref.setValue("CC"+companyCostAllocation.getPaymentResponsibility().getName()+"ORDA"+order.getOrderNumber());
			}
		}
		return specialReqPref;
	}

	/**
	 * Builds a single traveler with reference number "1". It adds one PNR telephone entry per
	 * Telephone contact and one email entry per EMail contact; other channel types are ignored.
	 * The person's name must be non-null.
	 */
	private TPAExtensions createTPAExtensions(Person person, BookingInstruction bookingInstruction) {
		TPAExtensions tpaExtensions = new TPAExtensions();
		PNRData pnrData = new PNRData();
		tpaExtensions.setPNRData(pnrData);
		Traveler traveler = new Traveler();
		pnrData.getTraveler().add(traveler);

		// The age group is translated through the mapping file, and only the first mapped value is
		// used as the passenger type code.
		if (person.getAgeGroup() != null) {
			String ageGroup = person.getAgeGroup().toString();
			Collection<String> ageGroups= ageGroupMapper.mapToSupplierDomain(new String[]{ageGroup});
			traveler.setPassengerTypeCode(ageGroups.iterator().next());
		}

		// Only an explicit FEMALE gender maps to female; any other value, including null, is sent
		// as male.
		traveler.setGender(Gender.FEMALE.equals(person.getGender()) ? TravelerGender.FEMALE : TravelerGender.MALE);

		PersonName personName = new PersonName();
		personName.setGivenName(person.getName().getFirstName());
		personName.setSurname(person.getName().getSurName());
		traveler.setPersonName(personName);
		TravelerRefNumber travelerRefNumber = new TravelerRefNumber();
		travelerRefNumber.setRPH("1");
		traveler.setTravelerRefNumber(travelerRefNumber);
		
		for(CommunicationChannel contact : person.getContact()){
			if (contact instanceof Telephone) {
				Telephone t = (Telephone) contact;

				com.dornefen.wstravelbuild.Telephone telephone = new com.dornefen.wstravelbuild.Telephone();
				// A null country or area code is dropped together with its trailing space. For
				// example, country "44", area "20" and local "5550100" give "44 20 5550100"; with
				// no area code the result is "44 5550100".
				String areaCode = null == t.getAreaCode()? "": t.getAreaCode()+" ";
				String countryCode = null == t.getCountryCode()? "": t.getCountryCode()+" ";
				String phoneNumber = countryCode + areaCode + t.getLocalNumber();
				
				telephone.setPhoneNumber(phoneNumber);
				pnrData.getTelephone().add(telephone);
			}
			
			if (contact instanceof EMail) {
				EMail e = (EMail) contact;

				com.dornefen.wstravelbuild.Email email = new Email();
				email.setValue(e.getAddress());
				pnrData.getEmail().add(email);
			}
		}
		
		// The ticketing time limit is derived from all VehicleHire services in the instruction,
		// not only from the first service.
		pnrData.setTicketing(createTicketing(bookingInstruction));

		return tpaExtensions;
	}

	private VehResRQCore createVehicleReservationRQCore(VehicleBasedTransit vehicle, Quote quote, BookingInstruction bookingInstruction, Map<String, String> supplierCodeForLocation) {
		VehResRQCore vehResRQCore = new VehResRQCore();
		vehResRQCore.setStatus(VehResRQCoreStatus.AVAILABLE);
				
		vehResRQCore.setVehRentalCore(createVehicleRentalCoreType(vehicle, supplierCodeForLocation));
		vehResRQCore.setVehPref(createVehiclePref(vehicle));
		vehResRQCore.setVendorPref(createVendorPref(vehicle));
		vehResRQCore.setRateQualifier(createRateQualifier(quote.getRateSource(), vehicle, bookingInstruction, vehResRQCore.getVendorPref()));
		return vehResRQCore;
	}
	
	/**
	 * Scans the provider's industry identifiers for two scheme URIs, one giving the vendor code
	 * and one its code context. If a scheme occurs more than once the last identifier wins; if it
	 * is absent the field stays unset.
	 */
	private VendorPref createVendorPref(VehicleBasedTransit vehicle) {
		VendorPref vendorPref = new VendorPref();

		for (IndustryIdentifier ii : vehicle.getServiceProvider().getIndustryIdentifier()) {
			if ("http://en.wikipedia.org/wiki/Computer_reservations_system".equals(ii.getIdentificationScheme())) {
				vendorPref.setCode(ii.getIdentifier());
			}

			if ("http://en.wikipedia.org/wiki/Computer_reservations_system/CodeContext".equals(ii.getIdentificationScheme())) {
				vendorPref.setCodeContext(ii.getIdentifier());
			}

		}
		
		return vendorPref;
	}

	/**
	 * Returns null, which leaves the vehicle preference out, unless the vehicle is a Car with a
	 * provider-specific class; that class becomes the vehicle category.
	 */
	private VehPref createVehiclePref(VehicleBasedTransit vehicle) {
		if (vehicle.getVehicle() instanceof Car) {
			Car car = (Car) vehicle.getVehicle();
			if (car.getClazz() != null && car.getClazz().getProviderSpecificClass() != null) {
				VehPref vehPref = new VehPref();
				VehType vehType = new VehType();
				vehType.setVehicleCategory(((Car) vehicle.getVehicle()).getClazz().getProviderSpecificClass());
				vehPref.setVehType(vehType);
				return vehPref;
			}
		}
		return null;
	}

	/**
	 * Expects a BoundedTimeFrame whose start and end are DateTimePoints; their values become the
	 * pick-up and return times unchanged. Pick-up and return locations are looked up by the from
	 * and to URIs in the supplier location map, and a URI missing from the map gives a null
	 * location code.
	 */
	private VehRentalCore createVehicleRentalCoreType(VehicleBasedTransit vehicle,Map<String, String> supplierCodeForLocation) {
		VehRentalCore vehRentalCore = new VehRentalCore();

		BoundedTimeFrame timeFrame = (BoundedTimeFrame)vehicle.getTimeFrame();
		DateTimePoint commence = (DateTimePoint)timeFrame.getCommence();
		DateTimePoint complete = (DateTimePoint)timeFrame.getComplete();
		
		vehRentalCore.setPickUpDateTime(commence.getDateTime());
		vehRentalCore.setReturnDateTime(complete.getDateTime());

		PickUpLocation pickUpLocation = new PickUpLocation();
		pickUpLocation.setLocationCode(supplierCodeForLocation.get(vehicle.getFrom().getUri()));
		vehRentalCore.setPickUpLocation(pickUpLocation );

		ReturnLocation returnLocation = new ReturnLocation();
		returnLocation.setLocationCode(supplierCodeForLocation.get(vehicle.getTo().getUri()));
		vehRentalCore.setReturnLocation(returnLocation );

		return vehRentalCore;
	}

	/**
	 * Copies four rate fields from the rate source's metadata statements, matching predicates
	 * case-insensitively. Statements with a null predicate are skipped, and a repeated predicate
	 * overwrites the earlier value.
	 */
	public RateQualifier createRateQualifier(RateSource rateSource, VehicleBasedTransit vehicle, BookingInstruction bookingInstruction, VendorPref vendorPref) {
        RateQualifier rateQualifierType = new RateQualifier();
        for (EmbeddedAtomicStatement embeddedAtomicStatement : rateSource.getMeta()) {
            if (embeddedAtomicStatement.getPredicate()!=null){
                if (embeddedAtomicStatement.getPredicate().equalsIgnoreCase("http://www.dornefen.com/RateQualifier/RateQualifier")) {
                    rateQualifierType.setRateQualifier(embeddedAtomicStatement.getValue());
                }
                if (embeddedAtomicStatement.getPredicate().equalsIgnoreCase("http://www.dornefen.com/RateQualifier/RateCategory")) {
                    rateQualifierType.setRateCategory(embeddedAtomicStatement.getValue());
                }
                if (embeddedAtomicStatement.getPredicate().equalsIgnoreCase("http://www.dornefen.com/RateQualifier/RatePeriod")) {
                    rateQualifierType.setRatePeriod(RateQualifierRatePeriod.fromValue(embeddedAtomicStatement.getValue()));
                }
                if (embeddedAtomicStatement.getPredicate().equalsIgnoreCase("http://www.dornefen.com/RateQualifier/CorporateDiscountNumber")) {
                    rateQualifierType.setCorpDiscountNmbr(embeddedAtomicStatement.getValue());
                }
            }
        }	
        
		// A promotion code is taken from the first operator's loyalty programs whose provider list
		// contains the service provider's name. The first operator must be a Person, and when
		// several programs match the last one wins.
		if (vehicle != null && vehicle.getVehicle() != null && vehicle.getVehicle().getOperator() != null && !vehicle.getVehicle().getOperator().isEmpty()) {
			for (Affiliation affiliation : ((Person) vehicle.getVehicle().getOperator().get(0)).getAffiliation()) {
				if (affiliation instanceof LoyaltyProgram) {
					LoyaltyProgram loyaltyProgram = (LoyaltyProgram) affiliation;
					if (loyaltyProgram.getProvider().contains(vehicle.getServiceProvider().getName())) {
						rateQualifierType.setPromotionCode(loyaltyProgram.getLoyaltyNumber());
					}
				}
			}
		}

		return rateQualifierType;
	}
	
	/**
	 * Uses the current time as the reference, so the fallback limit depends on the day the request
	 * is built.
	 */
	public Ticketing createTicketing(BookingInstruction request) {
		logger.log(Level.FINER, "Creating Ticketing");
		
		Ticketing ticketing = new Ticketing();
		ticketing.setTicketType(TicketingTicketType.E_TICKET);
		ticketing.setTicketTimeLimit(createTicketingTimeLimit(serviceFilter.filterByType(request.getServiceInformation(), VehicleHire.class), new GregorianCalendar()));
		
		return ticketing;
	}
	
	/**
	 * Uses the pick-up time of the last vehicle in the list as the limit. With an empty list it
	 * uses the reference day at 23:59:59 and keeps the reference's milliseconds; for example, a
	 * reference of 10:15 gives 23:59:59 of that same day. The timezone is cleared so the XML value
	 * carries no offset. Any failure, including a cast failure on an unexpected time frame, is
	 * rethrown as a RuntimeException.
	 */
	public XMLGregorianCalendar createTicketingTimeLimit(List<VehicleHire> vehicles, GregorianCalendar reference) {
		try {	
			logger.log(Level.FINER, "Determining ticketing time limit (" + vehicles.size() + " vehicle(s))");
			
			GregorianCalendar vehiclePickUp = null;
			for (VehicleHire vehicleHire : vehicles) {
				vehiclePickUp = ((DateTimePoint) ((BoundedTimeFrame) vehicleHire.getTimeFrame()).getCommence()).getDateTime().toGregorianCalendar();
			}
				
			if (vehiclePickUp == null) {
				GregorianCalendar endOfDay = (GregorianCalendar)reference.clone(); 
				endOfDay.set(GregorianCalendar.HOUR_OF_DAY, 23);
				endOfDay.set(GregorianCalendar.MINUTE, 59);
				endOfDay.set(GregorianCalendar.SECOND, 59);
				vehiclePickUp = endOfDay;
			}
			
			XMLGregorianCalendar xmlCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(vehiclePickUp);
			xmlCal.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		
			return xmlCal;
		} catch (Exception e) {
			throw new RuntimeException("Error creating the ticket time limit of the ticketing element", e);
		}
	}
	
	/**
	 * Builds a checkout request from the order's company, the first service's provider URI and the
	 * travel arranger's URI. A voucher type is set only when the first service is a VehicleHire:
	 * the non-employee type by default, switched when an Employment affiliation of the first
	 * participant names the order's company as employer. Only the company-does-not-use-vouchers
	 * case is logged and turned into null; all other voucher manager exceptions propagate.
	 */
	private CheckOutVoucherResponse checkOutVoucher(BookingInstruction bookingInstruction,  VoucherManager voucherManager) throws SupplierDoesNotExist_Exception, CompanyDoesNotUseVouchers_Exception, NoVouchersAvailable_Exception, CompanyDoesNotExist_Exception, VoucherNotPresent_Exception{
		if(bookingInstruction!=null){
			CheckOutVoucherRequest checkOutVoucherRequest = new CheckOutVoucherRequest();
			if(bookingInstruction.getOrder()!=null){
				checkOutVoucherRequest.setCompany(bookingInstruction.getOrder().getCompany());
			}
			if(!bookingInstruction.getServiceInformation().isEmpty() && bookingInstruction.getServiceInformation().get(0)!=null){
				if(((Service) bookingInstruction.getServiceInformation().get(0)).getServiceProvider()!=null){
					checkOutVoucherRequest.setSupplier(((Service) bookingInstruction.getServiceInformation().get(0)).getServiceProvider().getUri());
				}
				if(bookingInstruction.getServiceInformation().get(0) instanceof VehicleHire){
					checkOutVoucherRequest.setVoucherType("http://www.dortanex.com/car/vouchertype/speedline/nonemployee");
					VehicleHire vehicle = (VehicleHire) bookingInstruction.getServiceInformation().get(0);
					if (vehicle.getParticipant().get(0) instanceof Person) {
						Person traveller = (Person) vehicle.getParticipant().get(0);
						if(traveller!=null && !traveller.getAffiliation().isEmpty()){
							// travellers employed by the ordering company get the employee voucher type
							for(Affiliation affiliation: traveller.getAffiliation()){
								if(affiliation instanceof Employment){
									Employment employer = (Employment) affiliation;
									if(employer.getEmployer()!=null && bookingInstruction.getOrder()!=null && bookingInstruction.getOrder().getCompany()!=null && bookingInstruction.getOrder().getCompany().equals(employer.getEmployer())){
										checkOutVoucherRequest.setVoucherType("http://www.dortanex.com/car/bidvest/voucher");
									}
								}
							}
						}
					}
				}
			}
			if(bookingInstruction.getTravelArranger()!=null){
				checkOutVoucherRequest.setCheckedOutBy(bookingInstruction.getTravelArranger().getUri());
			}
			try {
				return voucherManager.checkOutVoucher(checkOutVoucherRequest);
			} catch(CompanyDoesNotUseVouchers_Exception e){
				logger.log(Level.SEVERE, "No configuration has been setup for company: "+checkOutVoucherRequest.getCompany()+" and supplier:"+checkOutVoucherRequest.getSupplier());
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Loaded once per builder instance from the age-group mapping resource through this class's
	 * class loader.
	 */
	private SupplierConceptMapper ageGroupMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml", RequestBuilder.class.getClassLoader());
	
	/**
	 * Used only to pick out the VehicleHire services for the ticketing time limit.
	 */
	private ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();
	private final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
}
