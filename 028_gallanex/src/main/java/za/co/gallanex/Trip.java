/*
 * Holds one trip: id, price, order, flight details, notes, nested DropOff_ and Pickup_ objects, a
 * driver and a cancelled flag, plus an open map of extra values. Two nested enums turn the text
 * codes "0", "1" and "2" into constants and back, using fromValue to read a code and toString to
 * write it. equals, hashCode and toString come from Commons Lang reflection over every field, so
 * any new field joins all three. Trip_ has the same shape but its own nested enums and DropOff__
 * and Pickup__ types.
 */
package za.co.gallanex;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Trip {

	private Integer id;
	private RequestedVehicleType requestedVehicleType;
	/**
	 * Double, so the reflective equals uses Double.equals: 0.0 and -0.0 differ while NaN equals
	 * NaN.
	 */
	private Double price;
	private Integer tripOrder;
	private FlightType flightType;
	private String flightNumber;
	private String notes;
	private DropOff_ dropOff;
	private Integer driverId;
	/**
	 * The reflective toString prints this field under its declared name, IsTripCancelled, and null
	 * means unset.
	 */
	private Boolean IsTripCancelled;
	private Pickup_ pickup;
	/**
	 * Never reassigned, so never null; its entries take part in equals and hashCode, and the
	 * getter hands out this same map.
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
	public DropOff_ getDropOff() {
		return dropOff;
	}

	/**
	 * 
	 * @param dropOff The DropOff
	 */
	public void setDropOff(DropOff_ dropOff) {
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
	public Pickup_ getPickup() {
		return pickup;
	}

	/**
	 * 
	 * @param pickup The Pickup
	 */
	public void setPickup(Pickup_ pickup) {
		this.pickup = pickup;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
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
	 * Trip.FlightType is a separate type from Trip_.FlightType, so moving a value between them
	 * needs Trip_.FlightType.fromValue(trip.getFlightType().toString()).
	 */
	public enum FlightType {

		_0("0"), _1("1"), _2("2");
		private final String value;
		/**
		 * Filled once by the static block below; enum statics run in text order after all
		 * constants are built, so this map exists before the puts are made.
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
			// Returns the code, not the constant name: FlightType._1.toString() gives "1", not
			// "_1".
			return this.value;
		}

		/**
		 * Exact string lookup: fromValue("2") returns _2, while "3", " 2" or null find no entry
		 * and throw IllegalArgumentException carrying the input as its message.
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
		 * Only codes "1" and "2" exist; fromValue("0") throws IllegalArgumentException, unlike
		 * FlightType where "0" is valid.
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
