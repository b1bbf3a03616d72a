package za.co.hsolutions.hconnect;

/**
 * The guest a booking is made for. Gson bean: fields named as the JSON.
 */
public class Guest {

    /**
     * Plain strings with no checks. Gson writes only the fields that are set and drops null ones.
     */
    private String title;
    private String firstname;
    private String lastname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}
