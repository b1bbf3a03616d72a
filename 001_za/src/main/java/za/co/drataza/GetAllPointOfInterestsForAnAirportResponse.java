package za.co.drataza;

/**
 * The points of interest of an airport (the proxy does not fetch them).
 */
public class GetAllPointOfInterestsForAnAirportResponse {
}
