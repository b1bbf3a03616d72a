package za.co.hsolutions.hconnect;

/**
 * A contact of the guest. Gson bean: fields named as the JSON.
 */
public class Phone {

    /**
     * Gson matches the JSON text to these names exactly; an unknown value reads as null.
     */
    public enum Type {
        MOBILE, PHONE
    }

    private Type type;
    private String number;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
