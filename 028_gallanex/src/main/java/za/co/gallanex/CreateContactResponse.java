package za.co.gallanex;

/**
 * The contact as GallaNex created it.
 */
@Deprecated
public class CreateContactResponse {

	private Contact contact;

	/**
	 * The contact is kept as given, null included, with no getter here.
	 */
	public CreateContactResponse(Contact contact) {
		this.contact = contact;
	}
}
