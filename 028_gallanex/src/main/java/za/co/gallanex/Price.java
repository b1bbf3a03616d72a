package za.co.gallanex;

/**
 * A price of a transfer (Gson bean).
 */
@Deprecated
public class Price {
}
