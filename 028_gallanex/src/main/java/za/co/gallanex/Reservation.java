package za.co.gallanex;

/**
 * A reservation (Gson bean); GallaNex answers it with its id.
 */
@Deprecated
public class Reservation {

	private Integer id;

	/**
	 * Null until Gson fills it; nothing in this class sets the id.
	 */
	public Integer getId() {
		return id;
	}
}
