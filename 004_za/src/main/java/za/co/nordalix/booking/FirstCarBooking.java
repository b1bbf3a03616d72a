package za.co.nordalix.booking;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * FirstCar booking port: books a quoted car and answers with the booking status.
 */
@WebService(name = "FirstCarBooking", targetNamespace = "http://www.nordalix.co.za/booking")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Listing the ObjectFactory puts every type it registers into the binding. With BARE style,
    // NewQuoteBooking itself is the body element and Response is the reply.
    ObjectFactory.class
})
public interface FirstCarBooking {


    /**
     * 
     * @param newQuoteBooking
     * @return
     *     returns za.co.nordalix.booking.Response
     */
    @WebMethod
    @WebResult(name = "Response", targetNamespace = "http://www.nordalix.co.za", partName = "Response")
    public Response bookReservation(
        @WebParam(name = "NewQuoteBooking", targetNamespace = "http://www.nordalix.co.za", partName = "NewQuoteBooking")
        NewQuoteBooking newQuoteBooking);

}
