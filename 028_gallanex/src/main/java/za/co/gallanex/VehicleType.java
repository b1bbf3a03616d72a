package za.co.gallanex;

/**
 * The vehicle type codes of a quote or booking (as Trip.RequestedVehicleType knows them).
 */
public class VehicleType {

	/**
	 * Plain int codes, not an enum, so nothing rejects an unknown value.
	 */
	public static final int STANDARD = 1;
	public static final int LUXURY = 2;
}
