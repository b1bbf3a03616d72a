package za.co.gallanex;

/**
 * The drop-off place of a Trip_ (Gson bean; nothing reads its members).
 */
public class DropOff__ {
}
