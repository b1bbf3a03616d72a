/*
 * Holds one trip with the same fields and behaviour as Trip, except that its drop-off and pickup
 * are DropOff__ and Pickup__ and its two enums are its own nested types. Codes travel as text:
 * fromValue maps "0", "1" or "2" to a constant and toString gives the code back. Commons Lang
 * reflection over every field builds equals, hashCode and toString, so a Trip_ never equals a Trip
 * holding the same values, as the two classes are unrelated.
 */
package za.co.gallanex;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Trip_ {

	private Integer id;
	private RequestedVehicleType requestedVehicleType;
	/**
	 * The reflective equals compares this with Double.equals, so -0.0 and 0.0 count as different
	 * prices.
	 */
	private Double price;
	private Integer tripOrder;
	private FlightType flightType;
	private String flightNumber;
	private String notes;
	private DropOff__ dropOff;
	private Integer driverId;
	private Boolean IsTripCancelled;
	private Pickup__ pickup;
	/**
	 * Starts empty and is never replaced; getAdditionalProperties hands out this same map, so
	 * caller edits change equals and hashCode.
	 */
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 
	 * @param id The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 
	 * @return The requestedVehicleType
	 */
	public RequestedVehicleType getRequestedVehicleType() {
		return requestedVehicleType;
	}

	/**
	 * 
	 * @param requestedVehicleType The RequestedVehicleType
	 */
	public void setRequestedVehicleType(RequestedVehicleType requestedVehicleType) {
		this.requestedVehicleType = requestedVehicleType;
	}

	/**
	 * 
	 * @return The price
	 */
	public Double getPrice() {
		return price;
	}

	/**
	 * 
	 * @param price The Price
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * 
	 * @return The tripOrder
	 */
	public Integer getTripOrder() {
		return tripOrder;
	}

	/**
	 * 
	 * @param tripOrder The TripOrder
	 */
	public void setTripOrder(Integer tripOrder) {
		this.tripOrder = tripOrder;
	}

	/**
	 * 
	 * @return The flightType
	 */
	public FlightType getFlightType() {
		return flightType;
	}

	/**
	 * 
	 * @param flightType The FlightType
	 */
	public void setFlightType(FlightType flightType) {
		this.flightType = flightType;
	}

	/**
	 * 
	 * @return The flightNumber
	 */
	public String getFlightNumber() {
		return flightNumber;
	}

	/**
	 * 
	 * @param flightNumber The FlightNumber
	 */
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	/**
	 * 
	 * @return The notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * 
	 * @param notes The Notes
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * 
	 * @return The dropOff
	 */
	public DropOff__ getDropOff() {
		return dropOff;
	}

	/**
	 * 
	 * @param dropOff The DropOff
	 */
	public void setDropOff(DropOff__ dropOff) {
		this.dropOff = dropOff;
	}

	/**
	 * 
	 * @return The driverId
	 */
	public Integer getDriverId() {
		return driverId;
	}

	/**
	 * 
	 * @param driverId The DriverId
	 */
	public void setDriverId(Integer driverId) {
		this.driverId = driverId;
	}

	/**
	 * 
	 * @return The IsTripCancelled
	 */
	public Boolean getIsTripCancelled() {
		return IsTripCancelled;
	}

	/**
	 * 
	 * @param IsTripCancelled The IsTripCancelled
	 */
	public void setIsTripCancelled(Boolean IsTripCancelled) {
		this.IsTripCancelled = IsTripCancelled;
	}

	/**
	 * 
	 * @return The pickup
	 */
	public Pickup__ getPickup() {
		return pickup;
	}

	/**
	 * 
	 * @param pickup The Pickup
	 */
	public void setPickup(Pickup__ pickup) {
		this.pickup = pickup;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Depends on every mutable field, so a Trip_ changed after insertion into a HashSet no
		// longer hashes to its slot.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	public void setAdditionalProperties(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * Distinct from Trip.FlightType even with identical constants; convert by code, as in
	 * Trip.FlightType.fromValue(x.toString()).
	 */
	public enum FlightType {

		_0("0"), _1("1"), _2("2");
		private final String value;
		/**
		 * The static block after this line fills the map; enum statics run in source order once
		 * all constants are built, so the map is created before any put.
		 */
		private static Map<String, FlightType> constants = new HashMap<String, FlightType>();

		static {
			for (FlightType c : values()) {
				constants.put(c.value, c);
			}
		}

		private FlightType(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			// Yields the code string, so _0 prints as "0".
			return this.value;
		}

		/**
		 * HashMap lookup on the exact text: "1" gives _1, while an unknown code or null finds no
		 * entry and raises an IllegalArgumentException whose message is the input.
		 */
		public static FlightType fromValue(String value) {
			FlightType constant = constants.get(value);
			if (constant == null) {
				throw new IllegalArgumentException(value);
			} else {
				return constant;
			}
		}

	}

	public enum RequestedVehicleType {

		/**
		 * Two codes only, "1" and "2"; fromValue("0") throws.
		 */
		_1("1"), _2("2");
		private final String value;
		private static Map<String, RequestedVehicleType> constants = new HashMap<String, RequestedVehicleType>();

		static {
			for (RequestedVehicleType c : values()) {
				constants.put(c.value, c);
			}
		}

		private RequestedVehicleType(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return this.value;
		}

		/**
		 * Same exact-match rule as FlightType.fromValue; a caller holding an int code must pass
		 * String.valueOf(code).
		 */
		public static RequestedVehicleType fromValue(String value) {
			RequestedVehicleType constant = constants.get(value);
			if (constant == null) {
				throw new IllegalArgumentException(value);
			} else {
				return constant;
			}
		}

	}

}
