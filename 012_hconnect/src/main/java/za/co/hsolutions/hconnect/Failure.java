package za.co.hsolutions.hconnect;

/**
 * The body of an answer other than 200. Gson bean: fields named as the JSON.
 */
public class Failure {

    private String message;
    /**
     * Within this package this Error class shadows java.lang.Error.
     */
    private Error error;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
