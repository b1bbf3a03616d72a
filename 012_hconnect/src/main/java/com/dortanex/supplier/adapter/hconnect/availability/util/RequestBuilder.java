package com.dortanex.supplier.adapter.hconnect.availability.util;

import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import za.co.hsolutions.hconnect.FetchRequest;
import za.co.hsolutions.hconnect.Guestcount_;

/**
 * The Request Builder contains logic for taking in a Dortanex ServiceAvailabilityGroup object and
 * producing the specific request object for use to send to Supplier HConnect 
 */
public class RequestBuilder {
	
	
	/**
	 * Builds the supplier fetch request from the accommodation requested in the given group
	 * @param serviceAvailabilityGroup -group holding the requested Dortanex accommodation
	 * @return supplier's FetchRequest object
	 * @throws RuntimeException if the arrival or departure date cannot be determined
	 */
	public FetchRequest createFetchAvailabilityRequest(ServiceAvailabilityGroup serviceAvailabilityGroup, SupplierAccommodationIdentifier id) throws RuntimeException{
		FetchRequest supplierFetchRequest = new FetchRequest();
		
		// With a null group or a request that is not an Accomodation, an empty FetchRequest is
		// returned rather than an error.
		if(serviceAvailabilityGroup != null && serviceAvailabilityGroup.getRequested() instanceof Accomodation){
		 Accomodation accomodation = (Accomodation) serviceAvailabilityGroup.getRequested();
		 //Extract the arrival and departure dates
		 if(accomodation != null){
			 if(accomodation.getTimeFrame() != null){
				// The supplier takes dates as day-only strings, e.g. a stay starting 5 March 2024
				// gives "2024-03-05"; the time of day is dropped.
				String DATE_FORMAT = "yyyy-MM-dd";
				SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
				 try {
					// Any runtime failure while finding the start time, including a null calendar,
					// is rethrown with the arrival date named, so callers see which date was
					// missing.
					GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance()
							.getTimeframeUtility()
							.getServiceCommenceTime(accomodation);
					sdf.setTimeZone(start.getTimeZone());
					supplierFetchRequest.setArrival(sdf.format(start.getTime()));
				} catch (RuntimeException re){
					throw new RuntimeException("Arrival date is a required field: ",re);
				}
				 
				 try {
					// Same handling as the arrival date, but the wrapped message names the
					// departure date.
					GregorianCalendar end = ServiceTimeframeUtilityFactory.getInstance()
							.getTimeframeUtility()
							.getServiceCompletionTime(accomodation);
					
					sdf.setTimeZone(end.getTimeZone());
					supplierFetchRequest.setDeparture(sdf.format(end.getTime()));
				} catch (RuntimeException re) {
					throw new RuntimeException("Departure date is a required field: ",re);
				}
	         }
			
			// This block runs even when the time frame is null, so a request without dates still
			// gets guest counts and one room.
			EntityCounter guests = EntityCounterFactory.getInstance().getEntityCounter();
			supplierFetchRequest.setRoomallocation(1);
			
			supplierFetchRequest.setAllrates("false");
			
			//setting number of adults to room
			Guestcount_ guestCount = new Guestcount_();
			// Adults and children are sent as two separate guest counts with fixed supplier codes,
			// 10 for adults and 8 for children, in that order.
			guestCount.setCode(10);
			guestCount.setCount(guests.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT));

			//setting number of children to room
			Guestcount_ guestCountChild = new Guestcount_();
			guestCountChild.setCode(8);
			guestCountChild.setCount(guests.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD));
			
			List<Guestcount_> guestCountList = new ArrayList<Guestcount_>();
			guestCountList.add(guestCount);
			guestCountList.add(guestCountChild);
			
			supplierFetchRequest.setGuestcounts(guestCountList);
			
			//TODO: add child ages if accomodation object has the ages of children
			
		}
		}
		
		return supplierFetchRequest;
	}
}
