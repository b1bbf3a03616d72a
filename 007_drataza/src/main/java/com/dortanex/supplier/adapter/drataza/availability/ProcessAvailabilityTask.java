/*
 * Runs one quote lookup for a single requested chauffeur-driven transfer and returns a
 * QuoteResponse. call() copies the requested service into a fresh ServiceAvailabilityGroup and
 * resolves both endpoints through the LocationMapper. It then builds a GetQuoteRequest whose
 * fields depend on whether the trip runs to or from an airport, sends it through the drataZa
 * client and hands the answer to ResponseBuilder. Any exception inside the main try block is
 * logged and becomes a SupplierException entry on the returned response. A missing LocationMapper
 * is the one case that makes call() itself throw.
 */
package com.dortanex.supplier.adapter.drataza.availability;

import com.dortanex.supplier.adapter.drataza.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.drataza.credential.CredentialBuilder;
import com.dortanex.supplier.adapter.drataza.location.LocationMapper;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.metadata.MetaDataFunctions;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import za.co.drataza.AuthInfo;
import za.co.drataza.DrataZa;
import za.co.drataza.DrataZaError;
import za.co.drataza.GetQuoteRequest;
import za.co.drataza.GetQuoteResponse;
import za.co.drataza.location.DrataZaEndPoint;
import za.co.drataza.location.DrataZaLocation;
import za.co.drataza.location.DestinationAirport;

/**
 * An instance of this task can perform a single DrataZa availability lookup
 * for the specified service.
 * 
 */
public class ProcessAvailabilityTask implements Callable<QuoteResponse> {

	/**
	 * Keeps the arguments by reference. call() never changes this group directly, but the
	 * requested service is shared, and call() adds metadata statements to that service's from and
	 * to locations.
	 */
	public ProcessAvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup, DrataZa drataZa, CredentialInfo credentialInfo,
			LocationMapper locationMapper) {
		this.drataZa = drataZa;
		this.locationMapper = locationMapper;
		this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
		this.credentialInfo = credentialInfo;
		// TODO: Maybe copy the members ?
	}
	
	/**
	 * Performs a DrataZa availability lookup.
	 */
	@Override
	public QuoteResponse call() throws Exception {
		// This check sits before the try block, so a missing mapper escapes call() as an exception
		// instead of being reported in the response.
		if (locationMapper == null)
			throw new NullPointerException("No LocationMapper available (to look up Booking Tool locations)");
		QuoteResponse quoteResponse = new QuoteResponse();
		// Available services are added to this new group, not to the caller's group, while the
		// requested service itself is shared between the two.
		ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
		serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef.getRequested());
		try {
			// The cast assumes the requested service is a ChaufferDrivenVehicle; if it is not, the
			// ClassCastException is caught below and reported as a SupplierException.
			ChaufferDrivenVehicle chaufferDrivenVehicle = (ChaufferDrivenVehicle)serviceAvailabilityGroup.getRequested();
			
			// Used for the location lookups; the quote request builds its own AuthInfo from the
			// same credentials further down.
			AuthInfo authInfo = CredentialBuilder.buildAuthenticationInfo(credentialInfo);
			
			// Resolve the FROM and TO locations.
			
			DrataZaEndPoint from = locationMapper.toDrataZaLocation(chaufferDrivenVehicle.getFrom(), authInfo);
			
			// A location the mapper cannot resolve stops the lookup with a DrataZaError, which the
			// catch below turns into a SupplierException carrying the message.
			if(from == null){
				if (from instanceof DrataZaLocation) {
					throw new DrataZaError("Could not find the chosen suburb in Booking Tool.");
				} else if (from instanceof DestinationAirport) {
					throw new DrataZaError("Could not find the chosen airport in Booking Tool.");
				} else {
					throw new DrataZaError("Could not find the chosen location in Booking Tool.");
				}	
			}
			
			DrataZaEndPoint to =  locationMapper.toDrataZaLocation(chaufferDrivenVehicle.getTo(), authInfo);
			if(to == null){
				if (to instanceof DrataZaLocation) {
					throw new DrataZaError("Could not find the chosen suburb in Booking Tool.");
				} else if (to instanceof DestinationAirport) {
					throw new DrataZaError("Could not find the chosen airport in Booking Tool.");
				} else {
					throw new DrataZaError("Could not find the chosen location in Booking Tool.");
				}
			}
			
			// Resolve the Time Frame.
			
			XMLGregorianCalendar startDateTime = null;
			// The casts assume a BoundedTimeFrame whose commencement is a DateTimePoint. If
			// startDateTime stays null, formatting the date below throws a NullPointerException,
			// which the catch reports as a SupplierException.
			if (chaufferDrivenVehicle.getTimeFrame() != null && ((DateTimePoint)((BoundedTimeFrame)chaufferDrivenVehicle.getTimeFrame()).getCommence()) != null) {
				startDateTime = ((DateTimePoint)((BoundedTimeFrame)chaufferDrivenVehicle.getTimeFrame()).getCommence()).getDateTime();
			}
			
			
			// Create the Booking Tool quote request.
			
			GetQuoteRequest getQuoteRequest = new GetQuoteRequest();
			// Only two pairings are quoted: a suburb or city to an airport (departure) and an
			// airport to a suburb or city (arrival). Any other pairing skips both branches, and
			// the request goes out with only its authentication set.
			if(from instanceof DrataZaLocation && to instanceof DestinationAirport ){
				//departure transfer
				
				MetaDataFunctions.addStatement(chaufferDrivenVehicle.getFrom().getMeta(), MetaDataFunctions.createStatement("http://www.afridestinations.co.za/locationId", ((DrataZaLocation) from).getId()));
				// These statements land on the caller's requested locations, because the group
				// copy shares the same requested service.
				MetaDataFunctions.addStatement(chaufferDrivenVehicle.getTo().getMeta(), MetaDataFunctions.createStatement("http://www.afridestinations.co.za/locationId", ((DestinationAirport) to).getId()));

				String airport_code = ((DestinationAirport) to).getIataCode();
				getQuoteRequest.setAIRPORT_CODE(airport_code);
				String dep_arr = "1";				
				getQuoteRequest.setDEP_ARR(dep_arr);
				String one_rt = "1";
				getQuoteRequest.setONE_RT(one_rt);
				String dep_date = getDrataZaTypeDate(startDateTime);
				getQuoteRequest.setDEP_DATE(dep_date);
				String dep_time = getDrataZaTypeTime(startDateTime);
				getQuoteRequest.setDEP_TIME(dep_time);
				String dep_term = "1";
				getQuoteRequest.setDEP_TERM(dep_term);
				// Type 1 is sent as a city by its id and type 0 as a point of interest by suburb
				// name; any other type leaves both fields unset.
				if(((DrataZaLocation)from).getType() == 1){
					String dep_city = ((DrataZaLocation)from).getId() + "";
					getQuoteRequest.setDEP_CITY(dep_city);
				}else if(((DrataZaLocation)from).getType() == 0){
					String dep_poi = ((DrataZaLocation)from).getSuburbName();
					getQuoteRequest.setDEP_POI(dep_poi);
				}
				// The passenger count is the number of participants on the requested service, or 0
				// when there is no list; for example, three participants give "3".
				int dep_num_pass_intValue = 0; 
				if(serviceAvailabilityGroup.getRequested() != null && serviceAvailabilityGroup.getRequested().getParticipant() != null){
					dep_num_pass_intValue = serviceAvailabilityGroup.getRequested().getParticipant().size();  
				}
				String dep_num_pass = ""+dep_num_pass_intValue;
				getQuoteRequest.setDEP_NUM_PASS(dep_num_pass);
				// On a departure transfer, the arrival-side fields are sent as empty strings.
				String arr_num_pass = "";
				getQuoteRequest.setARR_NUM_PASS(arr_num_pass);
				String arr_date = "";
				getQuoteRequest.setARR_DATE(arr_date);
				String arr_time = "";
				getQuoteRequest.setARR_TIME(arr_time);
				String arr_term = "";
				getQuoteRequest.setARR_TERM(arr_term);
				String arr_city = "";
				getQuoteRequest.setARR_CITY(arr_city);
				
			}else if(from instanceof DestinationAirport && to instanceof DrataZaLocation){
				//arrivals transfer
				MetaDataFunctions.addStatement(chaufferDrivenVehicle.getFrom().getMeta(), MetaDataFunctions.createStatement("http://www.afridestinations.co.za/locationId", ((DestinationAirport) from).getId()));
				MetaDataFunctions.addStatement(chaufferDrivenVehicle.getTo().getMeta(), MetaDataFunctions.createStatement("http://www.afridestinations.co.za/locationId", ((DrataZaLocation) to).getId()));

				String airport_code = ((DestinationAirport) from).getIataCode();
				getQuoteRequest.setAIRPORT_CODE(airport_code);
				String dep_arr = "1";				
				getQuoteRequest.setDEP_ARR(dep_arr);
				String one_rt = "1";
				getQuoteRequest.setONE_RT(one_rt);
				
				// Mirrors the departure case: the departure fields are empty, and the arrival side
				// carries the passengers, date, time, terminal and city or point of interest.
				String dep_date = "";
				getQuoteRequest.setDEP_DATE(dep_date);
				String dep_time = "";
				getQuoteRequest.setDEP_TIME(dep_time);
				String dep_term = "";
				getQuoteRequest.setDEP_TERM(dep_term);
				String dep_city = "";
				getQuoteRequest.setDEP_CITY(dep_city);
				String dep_num_pass = "";
				getQuoteRequest.setDEP_NUM_PASS(dep_num_pass);
				
				int arr_num_pass_intValue = 0; 
				if(serviceAvailabilityGroup.getRequested() != null && serviceAvailabilityGroup.getRequested().getParticipant() != null){
					arr_num_pass_intValue = serviceAvailabilityGroup.getRequested().getParticipant().size();  
				}
				String arr_num_pass = ""+arr_num_pass_intValue;
				getQuoteRequest.setARR_NUM_PASS(arr_num_pass);
				String arr_date = getDrataZaTypeDate(startDateTime);
				getQuoteRequest.setARR_DATE(arr_date);
				String arr_time = getDrataZaTypeTime(startDateTime);
				getQuoteRequest.setARR_TIME(arr_time);
				String arr_term = "1";
				getQuoteRequest.setARR_TERM(arr_term);
				if(((DrataZaLocation)to).getType() == 1){
					String arr_city = ((DrataZaLocation)to).getId() + "";
					getQuoteRequest.setARR_CITY(arr_city);
				}else if(((DrataZaLocation)to).getType() == 0){
					String arr_poi = ((DrataZaLocation)to).getSuburbName();
					getQuoteRequest.setARR_POI(arr_poi);
				}
			}

			getQuoteRequest.setAuthInfo(CredentialBuilder.buildAuthenticationInfo(credentialInfo));


			// Sends the request and obtains the results.
			
			GetQuoteResponse getQuoteResponse = drataZa.getQuote(getQuoteRequest);
			
			// The builder fills the copied group with one available service and one quote per
			// returned price, then adds the group to quoteResponse.
			ResponseBuilder responseBuilder = new ResponseBuilder();
			quoteResponse = responseBuilder.createQuoteResponse(serviceAvailabilityGroup, getQuoteResponse, credentialInfo, quoteResponse);
		} catch (Exception e) {
			// Every failure inside the try block ends here, including errors raised by
			// ResponseBuilder and its settlement-option lookup.
			logger.log(Level.SEVERE, "There was a problem obtaining DrataZa quotes", e);

			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.afridestinations.co.za");
			// getMessage() can be null, for example for a NullPointerException created without a
			// message.
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
			// The group copy is still added, so the response echoes the requested service, with no
			// available services if the failure came before the builder.
			quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		}

		return quoteResponse;
	}
	
	/**
	 * Builds month/day/year with no zero padding; for example, month 3 and day 7 give "3/7/"
	 * followed by the year.
	 */
	private String getDrataZaTypeDate(XMLGregorianCalendar startDateTime){
		return startDateTime.getMonth() + "/" + startDateTime.getDay() + "/" + startDateTime.getYear();
	}
	
	private String getDrataZaTypeTime(XMLGregorianCalendar startDateTime){
		// The hour is on the 12-hour clock with two-digit minutes. For example, 14:05 gives
		// "2:05PM", 0:15 gives "12:15AM" and 9:30 gives "9:30AM".
		int hour = startDateTime.getHour();
		String AM_or_PM = "AM";
		// Hours 12 through 23 are PM, so noon reads "12:00PM".
		if(hour >= 12){
			AM_or_PM = "PM";
		}
		String dep_time = (hour % 12 == 0 ? 12 : hour % 12) + ":" + String.format("%02d", startDateTime.getMinute()) + AM_or_PM;
		return dep_time;
	}
	
	private DrataZa drataZa;
	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;

	private EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
	
	
	/**
	 * Null is accepted by the constructor but makes call() throw.
	 */
	private LocationMapper locationMapper;
	
	/**
	 * An error, information, or debug trace logger instance.
	 */
	private Logger logger = Logger.getLogger(ProcessAvailabilityTask.class.getName());

}
