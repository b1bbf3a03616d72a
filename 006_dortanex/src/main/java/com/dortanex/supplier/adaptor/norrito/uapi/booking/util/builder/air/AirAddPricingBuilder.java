/*
 * Builds an AirAdd that attaches an existing AirPricingInfo to a reservation locator and booking
 * traveler, after moving its segment references from one segment key to another. Values come in
 * through chained setters, except setOriginalSegmentRef, which returns void. build checks that all
 * five values are set, rewrites the keys inside the supplied AirPricingInfo and then adds that
 * same object, not a copy, to the AirAdd. The caller's AirPricingInfo is therefore changed by
 * build.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air;

import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.BookingInfo;
import com.norrito.schema.air_v30_0.FareInfo;
import com.norrito.schema.air_v30_0.OptionalService;
import com.norrito.schema.air_v30_0.OptionalServices;
import com.norrito.schema.air_v30_0.PassengerType;
import com.norrito.schema.common_v30_0.ServiceData;
import com.norrito.schema.universal_v30_0.AirAdd;

import java.util.logging.Logger;

public class AirAddPricingBuilder {
	private static final Logger logger = Logger.getLogger(AirAddPricingBuilder.class.getName());

	protected String reservationLocatorCode;
	protected String bookingTravelerKey;
	private String segmentRef;
	private String originalSegmentRef;
	
	/**
	 * Returns void, unlike the other setters, so it cannot sit in a setter chain and must be
	 * called as its own statement.
	 */
	public void setOriginalSegmentRef(String originalSegmentRef) {
		this.originalSegmentRef = originalSegmentRef;
	}

	private AirPricingInfo airPricingInfo;
	
	public AirAdd build(){
		// Only null is rejected; empty strings pass. The checks throw on the first missing value,
		// in the order shown.
		if (reservationLocatorCode == null)
			throw new IllegalArgumentException("Reservation Locator Code cannot be empty");		
		if (bookingTravelerKey == null)
			throw new IllegalArgumentException("BookingTravellerKey cannot be empty");
		if (segmentRef == null)
			throw new IllegalArgumentException("SegmentRef cannot be empty");
		if (originalSegmentRef == null)
			throw new IllegalArgumentException("OriginalSegmentRef cannot be empty");
		if (airPricingInfo == null)
			throw new IllegalArgumentException("AirPricingInfo cannot be empty");					
				
		//update keys
		updateKeys(airPricingInfo);
		
		// The keys were rewritten just before, so the AirPricingInfo added here already points at
		// segmentRef and at bookingTravelerKey.
		AirAdd airAdd = new AirAdd();
		airAdd.setReservationLocatorCode(reservationLocatorCode);
		airAdd.setBookingTravelerRef(bookingTravelerKey);
		airAdd.getAirPricingInfo().add(airPricingInfo);	
		
		return airAdd;		
	}
	
	private void updateKeys(AirPricingInfo airPricingInfo) {
		// Every BookingInfo whose segment ref equals originalSegmentRef is moved to segmentRef;
		// for example, with original "A" and new "B", a ref of "A" becomes "B" and a ref of "C"
		// stays. A BookingInfo with a null segment ref throws NullPointerException here.
		for (BookingInfo bookingInfo:airPricingInfo.getBookingInfo()){
			if (bookingInfo.getSegmentRef().equals(originalSegmentRef)){
				bookingInfo.setSegmentRef(segmentRef);
			}
		}		
		
		for (FareInfo fareInfo:airPricingInfo.getFareInfo()){
			// Each FareInfo must have a Brand or getBrand() is dereferenced as null; a Brand
			// without OptionalServices is skipped.
			OptionalServices os = fareInfo.getBrand().getOptionalServices();
			if (os != null){
				for (OptionalService oSrv:os.getOptionalService()){
					for (ServiceData sData: oSrv.getServiceData()){
						// Same rewrite as for BookingInfo, applied to each service's segment ref;
						// a null ref here also throws.
						if (sData.getAirSegmentRef().equals(originalSegmentRef)){
							sData.setAirSegmentRef(segmentRef);
						}
					}
				}
			}
		}	
		
		//set booking traveller ref
		for (PassengerType pType:airPricingInfo.getPassengerType()){
			// Every passenger type is given the traveler key, replacing any ref it already had.
			pType.setBookingTravelerRef(bookingTravelerKey);
		}		
	}
	
	private FareInfo findFareInfo(BookingInfo bookingInfo){
		throw new RuntimeException("Unable to find FareInfo for BookingInfo with segment '" + originalSegmentRef + "' and fareinfo '" + bookingInfo.getFareInfoRef() + "'");
	}
	
	private BookingInfo findBookingInfo(){
		// Returns the first BookingInfo whose segment ref equals originalSegmentRef and throws if
		// there is none.
		for (BookingInfo bookingInfo:airPricingInfo.getBookingInfo()){
			if (bookingInfo.getSegmentRef().equals(originalSegmentRef)){
				return bookingInfo;
			}
		}
			
		throw new RuntimeException("Unable to find BookingInfo for segment '" + originalSegmentRef + "'");
	}
	
	private AirPricingInfo createAirPricingInfoFrom(AirPricingInfo from){

		BookingInfo bookingInfo = findBookingInfo();
		findFareInfo(bookingInfo);
		AirPricingInfo newAirPriceInfo = new AirPricingInfo();
		
		return newAirPriceInfo;
	}
	
	public AirAddPricingBuilder setAirPricingInfo(AirPricingInfo airPricingInfo) {
		this.airPricingInfo = airPricingInfo;
		return this;
	}

	public AirAddPricingBuilder setReservationLocatorCode(String reservationLocatorCode) {
		this.reservationLocatorCode = reservationLocatorCode;
		return this;
	}

	public AirAddPricingBuilder setBookingTravelerKey(String bookingTravelerKey) {
		this.bookingTravelerKey = bookingTravelerKey;
		return this;
	}
	
	public AirAddPricingBuilder setSegmentRef(String segmentRef) {
		this.segmentRef = segmentRef;
		return this;
	}
	
}
