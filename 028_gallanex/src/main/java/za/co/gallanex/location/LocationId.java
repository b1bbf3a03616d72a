package za.co.gallanex.location;

/**
 * A place as GallaNex knows it: its id and the office that serves it.
 */
public class LocationId {

	/**
	 * Both ids are boxed and stay null until filled; there are no setters.
	 */
	private Integer id;
	private Integer officeId;

	public Integer getId() {
		return id;
	}

	public Integer getOfficeId() {
		return officeId;
	}
}
