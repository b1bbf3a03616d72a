package za.co.gallanex;

/**
 * The drop-off place of a Trip (Gson bean; nothing reads its members).
 */
public class DropOff_ {
}
