package za.co.hsolutions.hconnect;

/**
 * The detail of a failure. Gson bean: fields named as the JSON.
 */
public class Error {

    private String identifier;
    /**
     * Either field may be null when the answer leaves it out.
     */
    private String trace;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }
}
