package za.co.gallanex;

/**
 * A contact person of GallaNex (Gson bean, sent and read as it stands).
 */
public class Contact {
}
