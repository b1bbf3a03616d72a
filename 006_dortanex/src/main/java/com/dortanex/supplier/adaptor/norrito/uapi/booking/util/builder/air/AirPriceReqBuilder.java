/*
 * Assembles a pricing request from flights added one at a time. In build, each flight becomes an
 * air segment through AirSegmentBuilder, with a group number that follows insertion order, and the
 * segments form one itinerary. Passenger types and cabin classes from all flights are gathered
 * into sets, so each distinct value gives exactly one SearchPassenger or one AirPricingCommand.
 * The request comes back wrapped with a map from each flight's URI to its segment, so the caller
 * can relate priced segments back to flights. setTargetBranch and at least one addFlight call must
 * come before build.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.WrappedAirPriceReqRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientFlightInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.norrito.schema.air_v30_0.AirItinerary;
import com.norrito.schema.air_v30_0.AirPriceReq;
import com.norrito.schema.air_v30_0.AirPricingCommand;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.SearchPassenger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AirPriceReqBuilder {
	
	private String targetBranch;

	/**
	 * Stays null until the first addFlight call creates the list.
	 */
	private List<Flight> flights;
	/**
	 * Created on first use in buildAirSegment and then reused by later builds on this instance.
	 */
	private com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air.AirSegmentBuilder airSegmentBuilder;

	public WrappedAirPriceReqRequest build() throws InsufficientFlightInformation{
		
		if (targetBranch == null){
			throw new InsufficientFlightInformation("targetBranch cannot be empty");
		}
		
		if (flights == null || flights.isEmpty()){
			throw new InsufficientFlightInformation("At least one flight must be added");
		}	
		
		BillingPointOfSaleInfo pos = new BillingPointOfSaleInfo();
		pos.setOriginApplication("UAPI");
		
		AirItinerary airItinerary = new AirItinerary();
		// HashSet removes duplicates but keeps no insertion order, so the passenger and
		// pricing-command lists are not in flight order.
		Set<String> passengerTypes = new HashSet<String>();
		Set<String> cabinClasses = new HashSet<String>();		
		
		Map<String, TypeBaseAirSegment>flightUriToSegment = new HashMap<String, TypeBaseAirSegment>();
		// Groups follow flight order: three flights get groups 0, 1 and 2. The counter restarts at
		// 0 on each build call.
		int group=0;
		for (Flight flight:flights){
			TypeBaseAirSegment airSegment = buildAirSegment(flight, group++);
			airItinerary.getAirSegment().add(airSegment);
			// If two flights share a URI, the later segment replaces the earlier one in the map,
			// but both stay in the itinerary.
			flightUriToSegment.put(flight.getUri(), airSegment);			
			passengerTypes.addAll(CommonFunctions.getSupplierPassengerTypes(flight));
			
			//check for cabinclasses
			String cabinClass=getCabinClass(flight);
			// A flight with no cabin class adds no pricing command; if no flight has one, the
			// request has no AirPricingCommand at all.
			if (cabinClass !=null){
				cabinClasses.add(cabinClass);				
			}			
		}
		
		AirPriceReq airPriceReq = new AirPriceReq();
		airPriceReq.setTargetBranch(targetBranch);
		airPriceReq.setBillingPointOfSaleInfo(pos);
		airPriceReq.setAirItinerary(airItinerary);
		
		//add cabin class
		airPriceReq.getAirPricingCommand().addAll(toAirPricingCommands(cabinClasses));
		
		//add search passengers
		airPriceReq.getSearchPassenger().addAll(toSearchPassengers(passengerTypes));

		
		WrappedAirPriceReqRequest reqRequest = new WrappedAirPriceReqRequest();
		reqRequest.setAirPriceReq(airPriceReq);
		reqRequest.setFlightUriToSegment(flightUriToSegment);
		
		return reqRequest;		
		
	}
	
	private Collection<AirPricingCommand> toAirPricingCommands(Set<String> cabinClasses) {
		List<AirPricingCommand> airPricingCommands = new ArrayList<AirPricingCommand>();
		for (String cabinClass : cabinClasses){
			AirPricingCommand airPricingCommand = new AirPricingCommand();
			airPricingCommand.setCabinClass(cabinClass);
			airPricingCommands.add(airPricingCommand);
		}
		return airPricingCommands;
	}

	/**
	 * Looks only at the first seat entry and returns null at the first missing level: no seats, no
	 * class, or no industry class. A first seat that is not a SeatConfiguration fails the cast.
	 */
	private String getCabinClass(Flight flight) {
		if (flight.getSeat()==null || flight.getSeat().isEmpty()){
			return null;
		}
		if (((SeatConfiguration) flight.getSeat().get(0)).getClazz() == null){
			return null;
		}
		
		if (((SeatConfiguration) flight.getSeat().get(0)).getClazz().getIndustryClass() == null){
			return null;
		}
		
		return ((SeatConfiguration) flight.getSeat().get(0)).getClazz().getIndustryClass().value();
		
	}

	/**
	 * Each distinct passenger code becomes one SearchPassenger with its own newly generated key.
	 */
	private Collection<SearchPassenger> toSearchPassengers(
			Set<String> passengerTypes) {
		List<SearchPassenger> searchPassengers = new ArrayList<SearchPassenger>();
		for (String passengerType:passengerTypes){
			SearchPassenger passenger = new SearchPassenger();
			passenger.setKey(CommonFunctions.generateBase64EncodedUUID());
			passenger.setCode(passengerType);
			searchPassengers.add(passenger);
		}
		return searchPassengers;
	}

	/**
	 * Wraps the flight and group into a builder request and returns just the segment from the
	 * response.
	 */
	private TypeBaseAirSegment buildAirSegment(Flight flight, int group) {
		if (airSegmentBuilder == null){
			airSegmentBuilder = new AirSegmentBuilder();
		}
		
		AirSegmentBuilderRequest airSegmentBuilderRequest = new AirSegmentBuilderRequest();
		airSegmentBuilderRequest.setFlight(flight);
		airSegmentBuilderRequest.setGroup(group);
		
		AirSegmentBuilderResponse rs =airSegmentBuilder.createAirSegment(airSegmentBuilderRequest);
		return rs.getAirSegment();
	
	}

	/**
	 * Appends without any duplicate or null check; a flight that is not valid only fails later,
	 * inside build.
	 */
	public void addFlight(Flight flight){
		if (flights == null){
			flights = new ArrayList<Flight>();
		}
		flights.add(flight);
	}
	
	public void setTargetBranch(String targetBranch) {
		this.targetBranch = targetBranch;
	}
	
}
