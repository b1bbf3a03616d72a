package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanager.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Knows which login credential each booking was made under, so that it can be cancelled or paid
 * under the same one.
 */
@WebService(name = "BookingCredentialManager", targetNamespace = "http://dortanex.com/transIT/2008A/bookingcredentialmanagersoap")
@XmlSeeAlso({
    // With BARE style, the request and response elements go directly in the SOAP body. Their names
    // and namespaces below must match the @XmlRootElement of the two classes. Both factories are
    // listed so the context holds their element declarations, among them the bookingDoesNotExist
    // fault element.
    ObjectFactory.class,
    com.dortanex.transit._2008a.suppliers.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BookingCredentialManager {


    /**
     * Finds the login credential a booking was made under.
     *
     * @param findLoginCredentialForBookingRequest
     * @return
     *     returns com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse
     * @throws BookingDoesNotExist if the booking is not known
     */
    @WebMethod
    @WebResult(name = "findLoginCredentialForBookingResponse", targetNamespace = "http://dortanex.com/transIT/2008A/bookingcredentialmanager", partName = "findLoginCredentialForBookingResponse")
    public FindLoginCredentialForBookingResponse findCredentialForBooking(
        @WebParam(name = "findLoginCredentialForBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/bookingcredentialmanager", partName = "findLoginCredentialForBookingRequest")
        FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest)
        throws BookingDoesNotExist
    ;

}
