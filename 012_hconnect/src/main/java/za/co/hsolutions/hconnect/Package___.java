package za.co.hsolutions.hconnect;

/**
 * A package included in a room rate. Gson bean: fields named as the JSON.
 */
public class Package___ {

    /**
     * Holds only a code, with no name or price.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
