/*
 * Declares the service interface a JAX-WS proxy implements; with BARE style, cancelReservation
 * sends the CancelBooking element as the whole SOAP body and maps the Response body element back
 * into this package's Response class.
 */
package za.co.nordalix.cancellation;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * FirstCar cancellation port: cancels a reservation and answers whether that succeeded.
 */
@WebService(name = "FirstCarCancellation", targetNamespace = "http://www.nordalix.co.za/cancellation")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Points JAXB at this package's ObjectFactory so the message classes are bound.
    ObjectFactory.class
})
public interface FirstCarCancellation {


    /**
     * 
     * @param cancelBooking
     * @return
     *     returns za.co.nordalix.cancellation.Response
     */
    @WebMethod
    @WebResult(name = "Response", targetNamespace = "http://www.nordalix.co.za", partName = "Response")
    public Response cancelReservation(
        @WebParam(name = "CancelBooking", targetNamespace = "http://www.nordalix.co.za", partName = "CancelBooking")
        CancelBooking cancelBooking);

}
