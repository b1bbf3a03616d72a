package za.co.gallanex.location;

/**
 * A GallaNex destination (an airport, ...), as opposed to a suburb.
 */
public class DestinationId extends LocationId {
}
