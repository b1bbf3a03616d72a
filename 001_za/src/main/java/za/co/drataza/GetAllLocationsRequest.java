package za.co.drataza;

/**
 * This is sent as-is and has no fields.
 */
public class GetAllLocationsRequest {
    //There are no request parameters to be specified here.
}
