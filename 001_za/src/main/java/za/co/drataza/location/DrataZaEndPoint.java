package za.co.drataza.location;

/**
 * One end of a Booking Tool transfer: an airport or a suburb.
 */
public interface DrataZaEndPoint {
}
