/*
 * Builds a quote for one requested service by sending an availability request through the supplier
 * interface, then parsing the JSON reply into hotels, room types and meal plans. Each meal plan
 * whose room can hold the requested party is then priced. Prices that the per-guest rates can
 * cover are computed here from the pax rates, the child percentages and the night count. The rest
 * become allocation requests that are sent concurrently through RequestTask and a batch executor.
 * Both sets of allocation responses are folded one by one into a single QuoteResponse by the
 * response builder, and an empty hotel list is reported as a supplier exception instead of being
 * thrown.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability;

import com.google.gson.JsonParseException;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocRQ;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocRS;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocResponseData;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocatedRoom;
import com.dortanex.integration.supplier.nightsbridge.parser.AvailRS;
import com.dortanex.integration.supplier.nightsbridge.parser.AvailResponseData;
import com.dortanex.integration.supplier.nightsbridge.parser.DepositPolicy;
import com.dortanex.integration.supplier.nightsbridge.parser.HotelChildPolicy;
import com.dortanex.integration.supplier.nightsbridge.parser.HotelDetail;
import com.dortanex.integration.supplier.nightsbridge.parser.MealPlan;
import com.dortanex.integration.supplier.nightsbridge.parser.MessageError;
import com.dortanex.integration.supplier.nightsbridge.parser.RoomAllocation;
import com.dortanex.integration.supplier.nightsbridge.parser.RoomType;
import com.dortanex.integration.supplier.nightsbridge.parser.RoomTypeChildPolicy;
import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeInterface;
import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeProxy;
import com.dortanex.supplier.adaptor.nightsbridge.availability.util.RequestBuilder;
import com.dortanex.supplier.adaptor.nightsbridge.availability.util.ResponseBuilder;
import com.dortanex.supplier.adaptor.nightsbridge.util.CommonFuntions;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProcessAvailabilityTask implements Callable<QuoteResponse>{
	
	/**
	 * Only the requested service is read from this group; call() copies it into a new group that
	 * the response owns.
	 */
	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;
	private List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers;
	/**
	 * Sends the availability request. When any allocation request is needed, batchAllocRequest
	 * casts this to NightsbridgeProxy to read its endpoint, so it must be a NightsbridgeProxy in
	 * that case.
	 */
	private NightsbridgeInterface nightsbridgeInterface;
	
	public ProcessAvailabilityTask() {
	}
	

	public ProcessAvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup,
			NightsbridgeInterface nightsbridgeInterface, List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers,
			CredentialInfo credentialInfo) {

		this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
		this.credentialInfo = credentialInfo;
		this.supplierAccommodationIdentifiers = supplierAccommodationIdentifiers;
		this.nightsbridgeInterface = nightsbridgeInterface;

	}

	private ExecutorService CustomExecutorService(int poolSize) {

		
	    ExecutorService executorService = Executors.newFixedThreadPool(poolSize);
	    
	    return executorService;
	}

	@Override
	public QuoteResponse call() throws Exception {
		QuoteResponse quoteResponse = new QuoteResponse();
		// The response's group carries only the copied request and is attached before any supplier
		// call. The builders later receive this same group.
		ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
		serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef.getRequested());
		quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		
		try {

			RequestBuilder requestBuilder = new RequestBuilder();
			ResponseBuilder responseBuilder = new ResponseBuilder();

			// The request is built from the requested service, the credentials and the supplier
			// identifiers, and turned into a string so it can be both logged and sent.
			String availRequest = requestBuilder.buildAvailRQ(serviceAvailabilityGroup.getRequested(), this.credentialInfo, this.supplierAccommodationIdentifiers).toString();
			logger.info("Avail Request: "+availRequest);
			//Send Availability Request
			String availResponse = this.nightsbridgeInterface.sendRequest(availRequest);
			logger.info("Avail Response: "+availResponse.trim());

			// Convert the JSON availability response to an object
			JSONObject jsonAvailRS = new JSONObject(availResponse);
			AvailRS availRS = new AvailRS();

			boolean success = jsonAvailRS.getBoolean("success");
			// A false success flag ends call() with a RuntimeException that the JsonParseException
			// handler does not catch; the code and message are only recorded on availRS.
			if (!success) {
				JSONObject error = jsonAvailRS.getJSONObject("error");
				Integer code = error.getInt("code");
				String message = error.getString("message");
				MessageError messageError = new MessageError(code, message);
				
				availRS.setError(messageError);
				throw new RuntimeException("cannot get availability response");
			}

			availRS.setData(convertToAvailResponseData(jsonAvailRS));

			ArrayList<AllocRQ> allocRQs = new ArrayList<AllocRQ>();
			ArrayList<AllocRS> builtAllocRSes = new ArrayList<AllocRS>();
			

			String startDate =  availRS.getData().getStartDate();
			String endDate  =  availRS.getData().getEndDate();
			// The list holds only hotels that had no noavailability flag and did list room types
			// (see convertToAvailResponseData).
			Collection<HotelDetail> hotels = availRS.getData().getBb();
			
			//Check if there are availability
			if(hotels.isEmpty()){
				throw new JsonParseException("There are no availability for these dates.");
			}
			
			for (HotelDetail hotel : hotels) {

				Collection<RoomType> roomTypes = hotel.getRoomTypes();
				for (RoomType roomType : roomTypes) {
					Collection<MealPlan> mealPlans = roomType.getMealPlans();
					for (MealPlan mealPlan : mealPlans) {
						// Index 0 is adults, 1 is child1 and 2 is child2. The counts do not depend
						// on the loop variables, so every meal plan sees the same party.
						int participantsCount[] = CommonFuntions.getParticipantsCount(serviceAvailabilityGroup.getRequested().getParticipant());
						int adults = participantsCount[0], child1 = participantsCount[1], child2 = participantsCount[2], totalParticipant = 
									adults + child1 + child2;

						//Compare if the room type can hold the required participants
						if (roomType.getMaxOccupancy() >= totalParticipant && roomType.getMaxAdults() >= adults ) {
												
							// skip drops this meal plan entirely. incalculable keeps it but leaves
							// the price to a supplier allocation request instead of local
							// calculation.
							boolean skip = false;
							boolean incalculable = false;
							/*Not interested in checking children participant if there is none*/
							if(child1 != 0 || child2 != 0){
								RoomTypeChildPolicy rtChildPolicy = roomType.getChildPolicy();
								/*Nightsbridge: Compare children participants to availability, if not available no interest*/
								if(rtChildPolicy == null)
									incalculable = true;
								else if((!rtChildPolicy.isAllowChild1() && child1 > 0 || !rtChildPolicy.isAllowChild2() && child2 > 0))
									skip = true;
								/*Nightsbridge: if ratescheme is 1 then children rates is on general if provided.*/
								else if (roomType.getRateScheme() == 1) {
									// Under rate scheme 1, local pricing needs each child count to
									// be at most maxAdults and the hotel's general child policy to
									// parse into the room's policy. Failing either check sends the
									// price to the supplier.
									if(child1 <= roomType.getMaxAdults() && child2 <= roomType.getMaxAdults()){
											if(roomType.getChildPolicy() != null){
												if(!roomType.getChildPolicy().parseGeneral(hotel.getChildPolicy()))
													incalculable = true;
											}
											else{
												incalculable = true;
											}
											
									}
									else{
										incalculable = true;
									}						
								}
							}
							
							/*Calculate Room rate from children rates after checking general*/
							if(!skip){
								
								// Local pricing reads pax rate max(2, count) - 1, and rates hold
								// maxAdults entries. For example, 3 child1 with 2 rates gives
								// max(2, 3) = 3 > 2, so an allocation request is used.
								if(incalculable || child1 > 0 && max(2, child1) > mealPlan.getRates().size()
										|| child2 > 0 && max(2, child2) > mealPlan.getRates().size()){
									//Request for direct calculations
									RoomAllocation roomAllocation = new RoomAllocation(mealPlan.getRateId(), adults, child1, child2);
									// One request per meal plan asks the supplier to price the
									// whole stay for this exact party.
									AllocRQ allocRQ = CommonFuntions.buildAllocRQ(credentialInfo, hotel.getBbid(), startDate, endDate, roomAllocation);
									allocRQs.add(allocRQ);
								}
								else{
										AllocResponseData allocResponseData = new AllocResponseData();
								
										RoomTypeChildPolicy rates = roomType.getChildPolicy();
										ArrayList<Double> pax = mealPlan.getRates();  
										// roomRate is per night; multiplying by nights gives the
										// price for the stay.
										double roomRate = calculateRoomRate(pax, rates, adults, child1, child2);
										int nights = calculateNights(startDate, endDate);
										double stayRate = roomRate * nights;
									
										allocResponseData.setBbid(hotel.getBbid());
										allocResponseData.setCondition(hotel.getConditions());
										allocResponseData.setCurrencyCode(hotel.getCurrencyCode());
										allocResponseData.setStartDate(startDate);
										allocResponseData.setEndDate(endDate);
										allocResponseData.setTotalAmount(stayRate);
										allocResponseData.setNights(nights);
											
										DepositPolicy depositPolicy = hotel.getDepositPolicy();
										// Deposit is stayRate × percentage / 100, for example 2000
										// × 25 / 100 = 500. Each room type priced gets its own copy
										// of the hotel's DepositPolicy. getDepositPolicy is null
										// when the hotel omits "depositpolicy".
										if (depositPolicy != null) {
										depositPolicy = depositPolicy.copy();
										double depositAmount = stayRate * depositPolicy.getDepositPercentage() / 100;
										depositPolicy.setDepositAmount(depositAmount);
										allocResponseData.setDepositPolicy(depositPolicy);
										}
										
										// Zero nights, which includes unparseable dates, produces
										// no local response for this meal plan.
										if (allocResponseData.getNights() > 0) {
											allocResponseData.setName(hotel.getName());
											AllocatedRoom allocatedRoom = new AllocatedRoom();
											String roomName  = roomType.getRoomTypeName();
											String mealPlanName = mealPlan.getMealPlanDesc();
											// Gives "Room: Meal plan", or just the trimmed room
											// name when the meal plan has no description.
											String concatenatedName = mealPlanName == null ? roomName.trim() : roomName.trim() + ": " + mealPlanName.trim();
											allocatedRoom.setAdults(adults);
											allocatedRoom.setChild1(child1);
											allocatedRoom.setChild2(child2);
											allocatedRoom.setProductName(concatenatedName);
											allocatedRoom.setRateId(mealPlan.getRateId());
											allocatedRoom.setStayRate(stayRate);
											allocatedRoom.setRoomRate(roomRate);
		
											ArrayList<AllocatedRoom> allocatedRooms = new ArrayList<AllocatedRoom>();
											allocatedRooms.add(allocatedRoom);
		
											allocResponseData.setRoomtypes(allocatedRooms);
											AllocRS allocRS = new AllocRS(allocResponseData);
		
											builtAllocRSes.add(allocRS);
		
										}
								
								}
								
							}
						}

					}
				}

			}
						
			
			// Supplier responses come first and locally built ones after, and the builder receives
			// them in that order.
			ArrayList<AllocRS> allocRSes = new ArrayList<AllocRS>();
			
			//Make thread for the calculation of rates that depends on other condition pre-configured;
			if(allocRQs.size() != 0)
				allocRSes = batchAllocRequest(allocRQs);
			
			allocRSes.addAll(builtAllocRSes);
			
			//Process final quotes to be displayed
			for (AllocRS allocRS : allocRSes) {

				// The builder returns the response to keep, so it is reassigned on every pass and
				// each allocation adds to the previous result.
				quoteResponse = responseBuilder.createQuoteResponse(availRS, allocRS, serviceAvailabilityGroup,
						supplierAccommodationIdentifiers, quoteResponse, this.credentialInfo);
				
				logger.info("Size: "+quoteResponse.getAvailability().size());

			}
			
		} catch (JsonParseException e ) {
			SupplierException supplierException = new SupplierException();
			// The exception names the supplier by a fixed value and carries the parse message.
			supplierException.setSupplier("http://www.nightsbridge.co.za");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
			
			// The group is added again here even though call() already added it at the start.
			quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		} 
		
		return quoteResponse;
	}
	
	/**
	 * Required keys are startdate, enddate, nights and bb. Each kept hotel needs bbid and name.
	 * Each room type needs rtid, roomtypename, maxoccupancy, maxadults, ratescheme and mealplans,
	 * and each meal plan needs rateid and rates. A missing required key throws JSONException;
	 * every other field is set only when present.
	 */
	private AvailResponseData convertToAvailResponseData(JSONObject jsonAvailRS){

		AvailResponseData availResponseData = new AvailResponseData();
		JSONObject data = jsonAvailRS.getJSONObject("data");
		availResponseData.setStartDate(data.getString("startdate"));
		availResponseData.setEndDate(data.getString("enddate"));
		availResponseData.setNights(data.getInt("nights"));
		if (data.has("imageurl")) {
			availResponseData.setImageURL(data.getString("imageurl"));
		}
		if (data.has("rtimageurl")) {
			availResponseData.setRtImageURL(data.getString("rtimageurl"));
		}
		// Extract from the data i.e jsonAvailRS to availResponseData
		/* ++++++++++++++++++++Hotel Details++++++++++++++++++++ */
		JSONArray bb = data.getJSONArray("bb");
		for (int bb_index = 0; bb_index < bb.length(); bb_index++) {

			JSONObject bbItem = (JSONObject) bb.get(bb_index);
			HotelDetail hotelDetail = new HotelDetail();
			/* skip if no availability is found */
			if (bbItem.has("noavailability")) {
				continue;
			}
			hotelDetail.setBbid(bbItem.getInt("bbid"));
			hotelDetail.setName(bbItem.getString("name"));
			if (bbItem.has("currencycode")) {
				hotelDetail.setCurrencyCode(bbItem.getString("currencycode"));
			}
			if (bbItem.has("childpolicy")) {
				JSONObject childpolicy = bbItem.getJSONObject("childpolicy");
				HotelChildPolicy hotelChildPolicy = new HotelChildPolicy();
				if (childpolicy.has("lowerlimit")) {
					hotelChildPolicy.setLowerLimit(childpolicy.getInt("lowerlimit"));
				}
				if (childpolicy.has("childage1")) {
					hotelChildPolicy.setChildAge1(childpolicy.getInt("childage1"));
				}
				if (childpolicy.has("childage2")) {
					hotelChildPolicy.setChildAge2(childpolicy.getInt("childage2"));
				}
				// Kept on the hotel so that rate scheme 1 rooms can parse their general child
				// rules against it in call().
				hotelDetail.setChildPolicy(hotelChildPolicy);
			}
			if (bbItem.has("vatregistered")) {
				hotelDetail.setVatRegistered(bbItem.getBoolean("vatregistered"));
			}
			if (bbItem.has("contacts")) {
				hotelDetail.setContacts(bbItem.getString("contacts"));
			}
			if (bbItem.has("phoneno")) {
				hotelDetail.setPhoneNo(bbItem.getString("phoneno"));
			}
			if (bbItem.has("email")) {
				hotelDetail.setEmail(bbItem.getString("email"));
			}
			if (bbItem.has("image")) {
				hotelDetail.setImage(bbItem.getString("image"));
			}
			if (bbItem.has("thumbnail")) {
				hotelDetail.setThumbnail(bbItem.getString("thumbnail"));
			}
			if (bbItem.has("teaser")) {
				hotelDetail.setTeaser(bbItem.getString("teaser"));
			}
			if (bbItem.has("lat")) {
				hotelDetail.setLat(bbItem.getDouble("lat"));
			}
			if (bbItem.has("lng")) {
				hotelDetail.setLng(bbItem.getDouble("lng"));
			}
			if (bbItem.has("zoom")) {
				hotelDetail.setZoom(bbItem.getDouble("zoom"));
			}
			// If depositpercentage is absent, the policy keeps its default percentage and call()
			// derives the deposit from it.
			if (bbItem.has("depositpolicy")) {
				DepositPolicy depositPolicy = new DepositPolicy();
				JSONObject jsonDepositPolicy = bbItem.getJSONObject("depositpolicy");
				if (jsonDepositPolicy.has("description")) {
					depositPolicy.setDescription(jsonDepositPolicy.getString("description"));
				}
				if (jsonDepositPolicy.has("depositpercentage")) {
					depositPolicy.setDepositPercentage(jsonDepositPolicy.getDouble("depositpercentage"));
				}
				hotelDetail.setDepositPolicy(depositPolicy);
			}
			if (bbItem.has("conditions")) {
				hotelDetail.setConditions(bbItem.getString("conditions"));
			}
			if (bbItem.has("roomtypes")) {
				JSONArray jsonRoomtypes = bbItem.getJSONArray("roomtypes");
				for (int roomtypes_index = 0; roomtypes_index < jsonRoomtypes.length(); roomtypes_index++) {
					JSONObject jsonRoomtype = (JSONObject) jsonRoomtypes.get(roomtypes_index);
					RoomType roomType = new RoomType();
					roomType.setRtId(jsonRoomtype.getInt("rtid"));
					roomType.setRoomTypeName(jsonRoomtype.getString("roomtypename"));
					if (jsonRoomtype.has("description")) {
						roomType.setDescription(jsonRoomtype.getString("description"));
					}
					if (jsonRoomtype.has("extrainfo")) {
						roomType.setExtraInfo(jsonRoomtype.getString("extrainfo"));
					}
					if (jsonRoomtype.has("rtimage")) {
						roomType.setRtImage(jsonRoomtype.getString("rtimage"));
					}
					roomType.setMaxOccupancy(jsonRoomtype.getInt("maxoccupancy"));
					roomType.setMaxAdults(jsonRoomtype.getInt("maxadults"));
					if (jsonRoomtype.has("roomsfree")) {
						roomType.setRoomsFree(jsonRoomtype.getInt("roomsfree"));
					}
					roomType.setRateScheme(jsonRoomtype.getInt("ratescheme"));
					if (jsonRoomtype.has("rateschemesdesc")) {
						roomType.setRateSchemeDesc(jsonRoomtype.getString("rateschemesdesc"));
					}
					if (jsonRoomtype.has("childpolicy")) {
						JSONObject childpolicy = jsonRoomtype.getJSONObject("childpolicy");
						RoomTypeChildPolicy roomTypeChildPolicy = new RoomTypeChildPolicy();
						if (childpolicy.has("general")) {
							roomTypeChildPolicy.setGeneral(childpolicy.getString("general"));
						}
						// A flag is true only for "Y" or "y"; an absent key leaves the policy's
						// default.
						if (childpolicy.has("allowchild1")) {
							roomTypeChildPolicy.setAllowChild1(childpolicy.getString("allowchild1").equals("Y")
									|| childpolicy.getString("allowchild1").equals("y"));
						}
						if (childpolicy.has("allowchild2")) {
							roomTypeChildPolicy.setAllowChild2(childpolicy.getString("allowchild2").equals("Y")
									|| childpolicy.getString("allowchild2").equals("y"));
						}
						roomType.setChildPolicy(roomTypeChildPolicy);
					}
					if (jsonRoomtype.has("minlos")) {
						roomType.setMinLos(jsonRoomtype.getInt("minlos"));
					}
					JSONArray jsonMealPlans = jsonRoomtype.getJSONArray("mealplans");
					for (int mealplans_index = 0; mealplans_index < jsonMealPlans.length(); mealplans_index++) {
						JSONObject jsonMealPlan = (JSONObject) jsonMealPlans.get(mealplans_index);
						MealPlan mealPlan = new MealPlan();
						mealPlan.setRateId(jsonMealPlan.getInt("rateid"));
						if (jsonMealPlan.has("mealplandesc")) {
							mealPlan.setMealPlanDesc(jsonMealPlan.getString("mealplandesc"));
						}
						if (jsonMealPlan.has("defaultmealplan")) {
							mealPlan.setDefaultMealPlan(Boolean.parseBoolean(jsonMealPlan.getString("defaultmealplan")));
						}
						JSONObject jsonRates = jsonMealPlan.getJSONObject("rates");
						// Reads pax1 to paxN with N = maxAdults, which was set above, so
						// rates.get(k - 1) is the nightly rate for k guests. For example,
						// maxAdults 3 reads pax1, pax2 and pax3, and a missing paxN throws.
						for (int rates_index = 0; rates_index < roomType.getMaxAdults(); rates_index++) {
							mealPlan.addRates(jsonRates.getDouble("pax" + (rates_index + 1)));
						}

						roomType.addMealPlan(mealPlan);
					}
					hotelDetail.addRoomType(roomType);
				}

				// Only hotels that list room types are kept
				availResponseData.addHotelDetails(hotelDetail);
			}
		}
		return availResponseData;
	}
	
	/**
	 * Parses both dates as yyyy-MM-dd and returns whole days between them. For example, a 47 hour
	 * gap gives 1.96, which rounds to 2. A parse failure yields 0.
	 */
	private Integer calculateNights(String startDate, String endDate){
		int nights = 0;
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
		Date start;
		Date end;
		try {
			simpleDateFormat.applyPattern("yyyy-MM-dd");
			start = simpleDateFormat.parse(startDate);
			end = simpleDateFormat.parse(endDate);
			
			// Whole days are measured from epoch millis and rounded, so a daylight-saving
			// shift, for example 23h, still counts as one night.
			long DAY_IN_MILLIS = 1000 * 60 * 60 * 24;

			long getDiff = end.getTime() - start.getTime();
			
			nights =  (int) Math.round(getDiff / (double) DAY_IN_MILLIS);					
		} catch (ParseException e) {
			// Unparseable dates count as zero nights
		}
		return nights;
	}
	
	/**
	 * Nightly rate: the adult rate pax[adults - 1] plus each child band's share. For example, pax
	 * [1000, 1600] with 2 adults, 1 child1 and child1Rates 50 gives 1600 + 1600 × 1/2 × 50/100 =
	 * 2000. adults must be at least 1, and rates must be non-null when there are children.
	 */
	private double calculateRoomRate(ArrayList<Double> pax, RoomTypeChildPolicy rates, int adults, int child1, int child2){
		double roomRate = 0.0;
		roomRate =  pax.get(adults - 1);
		// Child charge is the rate for max(2, count) guests times count / max(2, count), times the
		// child percentage: 1 child gives pax[1] * 1/2 * percent / 100.
		roomRate += child1 > 0 ? (pax.get(max(2, child1) - 1) * ((double) child1 / max(2, child1)) * rates.getChild1Rates()/100) : 0;
		roomRate += child2 > 0 ? (pax.get(max(2, child2) - 1) * ((double) child2 / max(2, child2)) * rates.getChild2Rates()/100 ): 0;
		
		return roomRate;
	}
	
	/**
	 * Same result as Math.max for ints.
	 */
	private int max(int num1, int num2){
		return num1 > num2 ? num1 : num2;
	}
	
	
	
	/**
	 * Sends the allocation requests concurrently and collects the successful responses.
	 * @param allocRQs 
	 * @return ArrayList<AllocRS>
	 * @throws Exception 
	 */
	private ArrayList<AllocRS> batchAllocRequest(ArrayList<AllocRQ> allocRQs) throws Exception {

		// One fresh proxy on the same endpoint is shared by every task in the batch.
		NightsbridgeProxy nightsbridgeProxy = new NightsbridgeProxy(((NightsbridgeProxy) this.nightsbridgeInterface).getSupplierEndPoint());
		ArrayList<RequestTask> requestTasks = new ArrayList<RequestTask>();

		for (AllocRQ allocRQ : allocRQs) {
			requestTasks.add(new RequestTask(nightsbridgeProxy, allocRQ.toString()));
		}

		// The executor is sized by the number of allocation requests.
		BatchRequestExecutor batchRequestExecutor = new BatchRequestExecutor(allocRQs.size());

		ArrayList<Future<String>> jsonAllocRSs = (ArrayList<Future<String>>) batchRequestExecutor.runBatch(requestTasks);
				
		ArrayList<AllocRS> objAllocRSs = new ArrayList<AllocRS>();

		// Futures are read in the order the requests were built.
		for (Future<String> futureJsonAllocRS : jsonAllocRSs) {

			while (!futureJsonAllocRS.isDone());
			
			// A task that threw makes get() throw ExecutionException out of call(). Responses
			// whose success flag is false are dropped rather than reported.
			AllocRS allocRS = CommonFuntions.convertToAllocRS(futureJsonAllocRS.get());
			
			if (allocRS.isSuccess())
				objAllocRSs.add(allocRS);

		}
		
		return objAllocRSs;
	}
	
	/**
	 * An instance logger, created for each task object.
	 */
	private Logger logger = Logger.getLogger(ProcessAvailabilityTask.class.getName());
	
}
