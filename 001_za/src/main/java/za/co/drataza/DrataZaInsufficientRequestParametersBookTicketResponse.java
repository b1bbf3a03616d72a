/*
 * Booking response subtype holding an error code and a message list; its inherited reservation
 * status is null unless set.
 */
package za.co.drataza;

import java.util.List;

public class DrataZaInsufficientRequestParametersBookTicketResponse extends BookTicketResponse {

    private List<String> Error_MSG;

    private String Error_Code;


    public String getError_Code() {
        return Error_Code;
    }

    public void setError_Code(String error_Code) {
        Error_Code = error_Code;
    }

    public List<String> getError_MSG() {
        return Error_MSG;
    }

    public void setError_MSG(List<String> error_MSG) {
        Error_MSG = error_MSG;
    }

    @Override
    public String toString( ) {
        // String.valueOf prints "null" for a missing list; with code "E1" and messages ["x","y"]
        // this gives Booking Tool error code[E1] : [x, y].
        return "Booking Tool error code["+this.Error_Code+"] : "+String.valueOf(this.getError_MSG());
    }

    /**
     * True only when neither field is set.
     */
    public boolean isNull() {
        if(Error_MSG ==null && Error_Code == null){
            return true;
        }
        return false;
    }
}
