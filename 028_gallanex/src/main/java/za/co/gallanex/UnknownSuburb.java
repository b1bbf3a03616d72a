package za.co.gallanex;

/**
 * A suburb that GallaNex does not know.
 */
@Deprecated
public class UnknownSuburb extends Exception {
}
