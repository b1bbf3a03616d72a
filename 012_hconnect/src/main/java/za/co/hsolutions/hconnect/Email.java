package za.co.hsolutions.hconnect;

/**
 * A contact of the guest. Gson bean: fields named as the JSON.
 */
public class Email {

    /**
     * EMAIL is the only value. Gson matches the JSON text to the constant name, and an unknown
     * value reads as null.
     */
    public enum Type {
        EMAIL
    }

    private Type type;
    private String address;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
