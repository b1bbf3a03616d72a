package za.co.hsolutions.hconnect;

/**
 * The number of guests of one age code in a booking request. Gson bean: fields named as the JSON.
 */
public class Guestcount {

    /**
     * code is an Integer age code; a null field is left out of the JSON.
     */
    private Integer code;
    private Integer count;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
