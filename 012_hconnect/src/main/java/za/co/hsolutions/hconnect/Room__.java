package za.co.hsolutions.hconnect;

/**
 * A room type of the hotel. Gson bean: fields named as the JSON.
 */
public class Room__ {

    /**
     * code identifies the room type; name is descriptive text.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
