package za.co.drataza;

/**
 * Each call throws DrataZaError on failure. The uid from getQuote is carried into
 * selectAirportVehicle and then into bookTicket.
 */
public interface DrataZa {

    /**
     * Gets quotes for the available vehicles of an airport transfer.
     *
     * @return A list of available vehicles, their descriptions and quotes.
     */
    GetQuoteResponse getQuote(GetQuoteRequest getQuoteRequest) throws DrataZaError;


    /**
     * Selects the vehicle(s) for a quoted transfer.
     * @return  uid, DEP_ARR, ONE_RT, AIRPORT
     */
    SelectAirportVehicleResponse selectAirportVehicle(SelectAirportVehicleRequest selectAirportVehicleRequest) throws DrataZaError;


    /**
     * This API is used to book your taxi ticket.
     * @return the reservation status.
     */
    BookTicketResponse bookTicket(BookTicketRequest bookTicketRequest) throws DrataZaError;

    /**
     * This API fetches the list of all hotels / points of interest available for the airport.
     * @return detail of points of interests.
     */
    GetAllPointOfInterestsForAnAirportResponse getAllPointOfInterestsForAnAirport(GetAllPointOfInterestsForAnAirportRequest getAllPointOfInterestsForAnAirportRequest) throws DrataZaError;

    /**
     * This API fetches the list of all locations.
     * @return list of locations.
     */
    GetAllLocationsResponse getAllLocations(GetAllLocationsRequest getAllLocationsRequest) throws DrataZaError;


    /**
     * This API is used to get all available airports.
     * @return List of airports
     */
    GetAllAirportResponse getAllAirports(GetAllAirportRequest getAllAirportRequest) throws DrataZaError;
}
