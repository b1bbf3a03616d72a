package za.co.gallanex;

/**
 * A destination (airport, station, ...) that GallaNex serves (Gson bean).
 */
@Deprecated
public class Destination {
}
