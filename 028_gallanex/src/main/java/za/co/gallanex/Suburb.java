package za.co.gallanex;

/**
 * A suburb that GallaNex serves (Gson bean).
 */
@Deprecated
public class Suburb {
}
