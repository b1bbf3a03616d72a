package za.co.gallanex;

/**
 * The pick-up place of a Trip_ (Gson bean; nothing reads its members).
 */
public class Pickup__ {
}
