/*
 * JAX-WS client factory for the email sender. A static block sets the WSDL location once at class
 * load, and the no-argument constructor pairs that location with the service name. The getters
 * return a proxy implementing EmailSender, and sendEmail calls go through that proxy. Callers who
 * need a different WSDL or service name use the two-argument constructor.
 */
package com.dortanex.communication.email.emailsender;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EmailSenderService", targetNamespace = "http://dortanex.com/communication/email/emailsender", wsdlLocation = "file:/home/builduser/work/development/projects/integration/dortanex-osgi/suppliers/bookingcenter/com.dortanex.integration.supplier.bookingcenter.adaptor/src/main/resources/contracts/DortanexEmailSender.wsdl")
public class EmailSenderService
    extends Service
{

    /**
     * Null when building the URL failed; the default constructor then passes a null location to
     * Service.
     */
    private final static URL EMAILSENDERSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.dortanex.communication.email.emailsender.EmailSenderService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // Base for resolution; the spec below is an absolute file URL with an absolute path,
            // so the spec decides the result.
            baseUrl = com.dortanex.communication.email.emailsender.EmailSenderService.class.getResource(".");
            url = new URL(baseUrl, "file:/home/builduser/work/development/projects/integration/dortanex-osgi/suppliers/bookingcenter/com.dortanex.integration.supplier.bookingcenter.adaptor/src/main/resources/contracts/DortanexEmailSender.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/home/builduser/work/development/projects/integration/dortanex-osgi/suppliers/bookingcenter/com.dortanex.integration.supplier.bookingcenter.adaptor/src/main/resources/contracts/DortanexEmailSender.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        EMAILSENDERSERVICE_WSDL_LOCATION = url;
    }

    public EmailSenderService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EmailSenderService() {
        super(EMAILSENDERSERVICE_WSDL_LOCATION, new QName("http://dortanex.com/communication/email/emailsender", "EmailSenderService"));
    }

    @WebEndpoint(name = "EmailSenderEndpoint")
    public EmailSender getEmailSenderEndpoint() {
        // Returns a proxy for this service's EmailSenderEndpoint port, typed as EmailSender.
        return super.getPort(new QName("http://dortanex.com/communication/email/emailsender", "EmailSenderEndpoint"), EmailSender.class);
    }

    @WebEndpoint(name = "EmailSenderEndpoint")
    public EmailSender getEmailSenderEndpoint(WebServiceFeature... features) {
        return super.getPort(new QName("http://dortanex.com/communication/email/emailsender", "EmailSenderEndpoint"), EmailSender.class, features);
    }

}
