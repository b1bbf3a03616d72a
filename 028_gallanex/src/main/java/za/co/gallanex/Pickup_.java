package za.co.gallanex;

/**
 * The pick-up place of a Trip (Gson bean; nothing reads its members).
 */
public class Pickup_ {
}
