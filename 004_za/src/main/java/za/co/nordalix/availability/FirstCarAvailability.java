/*
 * Declares the availability service as a JAX-WS port with one operation: a quote request goes out
 * and a quote of offered cars comes back. Bare parameter style sends the request element itself as
 * the body, not wrapped in an operation element.
 */
package za.co.nordalix.availability;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * FirstCar availability port: a quote request answered by the cars on offer.
 */
@WebService(name = "FirstCarAvailability", targetNamespace = "http://www.nordalix.co.za/availability")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Listing the factory pulls its schema types into the JAXB context used for this port's
    // messages.
    ObjectFactory.class
})
public interface FirstCarAvailability {


    /**
     * 
     * @param getQuoteInfo
     * @return
     *     returns za.co.nordalix.availability.ShowQuote
     */
    @WebMethod
    @WebResult(name = "ShowQuote", targetNamespace = "http://www.nordalix.co.za", partName = "ShowQuote")
    public ShowQuote findAvailability(
        @WebParam(name = "GetQuoteInfo", targetNamespace = "http://www.nordalix.co.za", partName = "GetQuoteInfo")
        GetQuoteInfo getQuoteInfo);

}
