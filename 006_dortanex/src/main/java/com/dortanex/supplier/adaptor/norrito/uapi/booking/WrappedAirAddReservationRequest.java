/*
 * Pairs a list of universal modify commands with a string map keyed by service, named for air
 * pricing info keys; both are fixed at construction.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.norrito.schema.universal_v30_0.UniversalModifyCmd;

import java.util.List;
import java.util.Map;

public class WrappedAirAddReservationRequest {
	
	private List<UniversalModifyCmd> univeralModifyList;
	private Map<String,String> serviceToAirPricingInfoKeyMap;

	/**
	 * Both references are stored without copying and the class has no setters, so later changes to
	 * the caller's list or map show through the getters.
	 */
	public WrappedAirAddReservationRequest(List<UniversalModifyCmd> univeralModifyList, Map<String, String> serviceToAirPricingInfoKeyMap) {
		this.univeralModifyList = univeralModifyList;
		this.serviceToAirPricingInfoKeyMap = serviceToAirPricingInfoKeyMap;
	}

	public Map<String, String> getServiceToAirPricingInfoKeyMap() {
		return serviceToAirPricingInfoKeyMap;
	}

	public List<UniversalModifyCmd> getUniveralModifyList() {
		return univeralModifyList;
	}

}
