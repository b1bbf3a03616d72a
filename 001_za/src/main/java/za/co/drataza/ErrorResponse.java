package za.co.drataza;

/**
 * The text of an error that the Booking Tool answered.
 */
public class ErrorResponse {

    private String message;

    /**
     * The message is kept as given, null included; nothing is checked.
     */
    public ErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
