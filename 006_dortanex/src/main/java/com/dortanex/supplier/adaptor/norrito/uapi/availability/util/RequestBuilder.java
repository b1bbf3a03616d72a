/*
 * Assembles a vehicle availability search request from a VehicleHire and supplier settings, which
 * are passed in through chained setters that each return the builder. build checks the required
 * inputs, then fills the request from three private helpers: one for point-of-sale info, one for
 * pickup and return dates and locations, and one for the permitted vendor and rate modifiers. The
 * helpers read the builder's fields directly, so every setter a request needs must be called
 * before build. The fields stay set, so a second build makes a fresh request from the same inputs.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CorporateDiscountUtility;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationContext;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationContextBuilder;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.Transmission;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.TypeRateTimePeriod;
import com.norrito.schema.common_v30_0.TypeVehicleTransmission;
import com.norrito.schema.vehicle_v30_0.RateModifiers;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleSearchModifiers;
import com.norrito.schema.vehicle_v30_0.Vendor;

import java.util.Map;
import java.util.logging.Logger;

public class RequestBuilder {
	/**
	 * Passed, with the vendor code and the first participant, to the routine that picks a
	 * corporate discount number; build does not check it.
	 */
	private String company;
	private VehicleHire vehicleHire;
	private String targetBranch;
	/**
	 * Keys are the location URIs of the hire's from and to points; values are the supplier codes
	 * given to LocationContextBuilder.
	 */
	private Map<String, String> supplierCodesForLocationMap;
	private String vendorCode;

	
	/**
	 * Checks run in order, and the first failing one throws a RuntimeException before any request
	 * object exists. The string checks trim first, so a value of only spaces is rejected like an
	 * empty one.
	 */
	public VehicleSearchAvailabilityReq build(){
		if(null == this.vehicleHire) {
			throw new RuntimeException ("Requested service (VehicleHire) cannot be null");
		}
		
		if(null == this.targetBranch || this.targetBranch.trim().isEmpty()) {
			throw new RuntimeException ("Target Branch cannot be null");
		}
		
		if(null == this.supplierCodesForLocationMap || this.supplierCodesForLocationMap.isEmpty()) {
			throw new RuntimeException ("Supplier Location Map cannot be empty");
		}
		
		if(null == this.vendorCode || this.vendorCode.trim().isEmpty()) {
			throw new RuntimeException ("Vendor code cannot be empty");
		}

		
		VehicleSearchAvailabilityReq vehicleSearchAvailabilityReq = new VehicleSearchAvailabilityReq();
		vehicleSearchAvailabilityReq.setReturnAllRates(false);
		vehicleSearchAvailabilityReq.setTargetBranch(targetBranch);
		vehicleSearchAvailabilityReq.setBillingPointOfSaleInfo(createBillingPointOfSaleInfo());
		vehicleSearchAvailabilityReq.setVehicleDateLocation(createVehicleDateLocation());
		vehicleSearchAvailabilityReq.setVehicleSearchModifiers(createVehicleSearchModifiers());
		return vehicleSearchAvailabilityReq;
	}
	
	/**
	 * Limits the search to the single vendor in vendorCode and asks for daily rates. It adds one
	 * rate modifier that carries that vendor and the discount number chosen for the traveller.
	 */
	private VehicleSearchModifiers createVehicleSearchModifiers() {
		Vendor vendor = new Vendor();
		vendor.setCode(vendorCode);
		
		VehicleSearchModifiers.PermittedVendors permittedVendors = new VehicleSearchModifiers.PermittedVendors();
		permittedVendors.getVendor().add(vendor);
		
		VehicleSearchModifiers vehicleSearchModifiers = new VehicleSearchModifiers();
		vehicleSearchModifiers.setPermittedVendors(permittedVendors);
		vehicleSearchModifiers.setRatePeriod(TypeRateTimePeriod.DAILY);
		
		RateModifiers rateModifiers = new RateModifiers();
		// Expects at least one participant, with a Person as the first entry; an empty list makes
		// get throw, and another type makes the cast throw.
		rateModifiers.setDiscountNumber(
				CorporateDiscountUtility.determineApplicableCorporateDiscountNumber(
						(Person)vehicleHire.getParticipant().get(0), company, vendorCode)
		);
		rateModifiers.setVendorCode(vendorCode);
		vehicleSearchModifiers.getRateModifiers().add(rateModifiers);
		
		return vehicleSearchModifiers;
	}

	private TypeVehicleTransmission[] findVehicleTransmissionTypes() {
		Car car = (Car)vehicleHire.getVehicle();
		if(car != null) {
			if(Transmission.MANUAL.equals(car.getTransmission())) {
				return new TypeVehicleTransmission[] {
						TypeVehicleTransmission.MANUAL,
						TypeVehicleTransmission.MANUAL_4_WD,
						TypeVehicleTransmission.MANUAL_AWD
				};
			}
			if(Transmission.AUTOMATIC.equals(car.getTransmission())) {
				return new TypeVehicleTransmission[] {
						TypeVehicleTransmission.AUTOMATIC,
						TypeVehicleTransmission.AUTOMATIC_4_WD,
						TypeVehicleTransmission.AUTOMATIC_AWD
				};
			}
		}
		return new TypeVehicleTransmission[]{};
	}

	private BillingPointOfSaleInfo createBillingPointOfSaleInfo() {
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");
		return billingPointOfSaleInfo;
	}

	private VehicleDateLocation createVehicleDateLocation() {
		// Expects a BoundedTimeFrame whose commence and complete points are DateTimePoints; any
		// other type fails a cast with ClassCastException.
		BoundedTimeFrame timeFrame = (BoundedTimeFrame) vehicleHire.getTimeFrame();
		DateTimePoint commence = (DateTimePoint) timeFrame.getCommence();
		DateTimePoint complete = (DateTimePoint) timeFrame.getComplete();

		// One builder is reused: the second setSupplierCode replaces the first, and each build
		// call returns its own LocationContext, so pickup and return come from separate lookups.
		// When from and to share a URI, both contexts come from the same code.
		LocationContextBuilder locationContextBuilder = new LocationContextBuilder();
		locationContextBuilder.setSupplierCode(supplierCodesForLocationMap.get(vehicleHire.getFrom().getUri()));
		LocationContext fromLocation = locationContextBuilder.build();
		locationContextBuilder.setSupplierCode(supplierCodesForLocationMap.get(vehicleHire.getTo().getUri()));
		LocationContext toLocation = locationContextBuilder.build();

		VehicleDateLocation vehicleDateLocation = new VehicleDateLocation();
		// Times are sent as the toString form of each point's date-time value, so their format is
		// whatever that type produces.
		vehicleDateLocation.setPickupDateTime(commence.getDateTime().toString());
		vehicleDateLocation.setReturnDateTime(complete.getDateTime().toString());
		vehicleDateLocation.setPickupLocation(fromLocation.getCode());
		vehicleDateLocation.setReturnLocation(toLocation.getCode());
		vehicleDateLocation.setPickupLocationType(fromLocation.getType());
		vehicleDateLocation.setReturnLocationType(toLocation.getType());
		vehicleDateLocation.setPickupLocationNumber(fromLocation.getNumber());
		vehicleDateLocation.setReturnLocationNumber(toLocation.getNumber());
		return vehicleDateLocation;
	}

	/**
	 * Setters only store values; all checking waits until build.
	 */
	public RequestBuilder setVehicleHire(VehicleHire vehicleHire) {
		this.vehicleHire = vehicleHire;
		return this;
	}

	public RequestBuilder setTargetBranch(String targetBranch) {
		this.targetBranch = targetBranch;
		return this;
	}
	
	public RequestBuilder setSupplierCodesForLocationMap(Map<String, String> supplierCodesForLocationMap) {
		this.supplierCodesForLocationMap = supplierCodesForLocationMap;
		return this;
	}
	
	public RequestBuilder setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
		return this;
	}
	

	private static SupplierConceptMapper vehicleSippTransmissionMapping = SupplierConceptMapperFactory.getInstance()
			.getSupplierConceptMapper("mappings/vehicleSippTransmissionMappings.xml",
					RequestBuilder.class.getClassLoader());
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());

	public RequestBuilder setCompany(String company) {
		this.company = company;
		return this;
	}

}
