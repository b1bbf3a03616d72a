/*
 * Checked exception declared by every DrataZa method, optionally holding the service's
 * ErrorResponse; the message-only constructor leaves getErrorResponse() null, and the
 * ErrorResponse-only one leaves getMessage() null.
 */
package za.co.drataza;

public class DrataZaError extends Exception{

    private ErrorResponse errorResponse;

    public DrataZaError(String message, ErrorResponse errorResponse) {
        super(message);
        this.errorResponse = errorResponse;
    }


    public DrataZaError(String message) {
        super(message);
    }

    public DrataZaError(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
