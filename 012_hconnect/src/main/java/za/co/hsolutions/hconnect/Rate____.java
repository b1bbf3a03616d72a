package za.co.hsolutions.hconnect;

/**
 * A rate plan of the hotel; its category names the meals included, e.g. BB. Gson bean: fields named as the JSON.
 */
public class Rate____ {

    private String code;
    private String name;
    /**
     * Free text such as BB; no enum limits the values, so compare them as strings.
     */
    private String category;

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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
