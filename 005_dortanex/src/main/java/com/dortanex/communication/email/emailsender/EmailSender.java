/*
 * Service endpoint interface for one SOAP operation: a SendEmailRequest goes out and a
 * SendEmailResponse comes back, or an InvalidEmailException fault is raised as a checked
 * exception. Both object factories are listed so JAXB knows the elements of both namespaces.
 */
package com.dortanex.communication.email.emailsender;

import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.communication.email.SendEmailResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "EmailSender", targetNamespace = "http://dortanex.com/communication/email/emailsender")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    ObjectFactory.class,
    com.dortanex.communication.email.ObjectFactory.class
})
public interface EmailSender {


    // Bare style makes the request bean itself the body element instead of wrapping it in an
    // operation element.
    @WebMethod
    @WebResult(name = "sendEmailResponse", targetNamespace = "http://dortanex.com/communication/email/emailsender", partName = "sendEmailResponse")
    public SendEmailResponse sendEmail(
        @WebParam(partName = "sendEmailRequest", name = "sendEmailRequest", targetNamespace = "http://dortanex.com/communication/email/emailsender")
        SendEmailRequest sendEmailRequest)
        throws InvalidEmailException_Exception
    ;

}
