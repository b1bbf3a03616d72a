/*
 * STAND-IN for the platform's EmailSender web service (the platform and its mail server cannot be
 * had here): a SOAP endpoint implementing the generated port, published on localhost. It keeps the
 * e-mails it is asked to send and refuses one to an address without '@'.
 */
package stubs.platform;

import com.dortanex.communication.email.EmailAddress;
import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.communication.email.SendEmailResponse;
import com.dortanex.communication.email.emailsender.EmailSender;
import com.dortanex.communication.email.emailsender.InvalidEmailException;
import com.dortanex.communication.email.emailsender.InvalidEmailException_Exception;
import com.sun.net.httpserver.HttpServer;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@WebService(serviceName = "EmailSenderService", portName = "EmailSenderEndpoint", targetNamespace = "http://dortanex.com/communication/email/emailsender",
        endpointInterface = "com.dortanex.communication.email.emailsender.EmailSender")
public class EmailSenderStandIn implements EmailSender {

    private final List<SendEmailRequest> sent = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private Endpoint endpoint;

    /** Starts on localhost at the given port (0: any free port). */
    public EmailSenderStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        endpoint = Endpoint.create(this);
        endpoint.publish(server.createContext("/email"));
        server.start();
        return this;
    }

    public void stop() {
        endpoint.stop();
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/email";
    }

    /** The e-mails sent so far, in order. */
    public List<SendEmailRequest> getSent() {
        return sent;
    }

    @Override
    public SendEmailResponse sendEmail(SendEmailRequest request) throws InvalidEmailException_Exception {
        List<EmailAddress> addresses = new ArrayList<>(request.getRecipients());
        addresses.addAll(request.getCcRecipients());
        addresses.add(request.getFrom());
        for (EmailAddress address : addresses) {
            if (address == null || address.getAddress() == null || !address.getAddress().contains("@")) {
                throw new InvalidEmailException_Exception("Invalid e-mail address " + (address == null ? null : address.getAddress()), new InvalidEmailException());
            }
        }
        sent.add(request);
        return new SendEmailResponse();
    }
}
