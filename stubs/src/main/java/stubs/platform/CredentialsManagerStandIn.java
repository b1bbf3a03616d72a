/*
 * STAND-IN for the platform's CredentialsManager service (the platform cannot be had here). It
 * answers from platform/credentials.xml: each credential's URI, supplier, company, rate type and the
 * supplier's own login element, handed on as a DOM element, each in a document of its own as the
 * platform stores it.
 */
package stubs.platform;

import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CredentialsManagerStandIn implements CredentialsManager {

    private final List<Element> credentials = new ArrayList<>();
    private final DocumentBuilder builder;

    public CredentialsManagerStandIn() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        builder = factory.newDocumentBuilder();
        try (InputStream in = CredentialsManagerStandIn.class.getResourceAsStream("/platform/credentials.xml")) {
            NodeList list = builder.parse(in).getDocumentElement().getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                if (list.item(i) instanceof Element) {
                    credentials.add((Element) list.item(i));
                }
            }
        }
    }

    private synchronized CredentialInfo info(Element credential) {
        CredentialInfo info = new CredentialInfo();
        info.setUri(credential.getAttribute("uri"));
        info.setCorporateInfo(credential.getAttribute("company"));
        if (credential.hasAttribute("rateType")) {
            info.setRateType(RateType.valueOf(credential.getAttribute("rateType")));
        }
        for (Node child = credential.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                Document own = builder.newDocument();
                own.appendChild(own.importNode(child, true));
                info.setCredential(own.getDocumentElement());
            }
        }
        return info;
    }

    @Override
    public synchronized FindAllLoginCredentialsResponse findAllLoginCredentials(FindAllLoginCredentialsRequest request) {
        FindAllLoginCredentialsResponse response = new FindAllLoginCredentialsResponse();
        for (Element credential : credentials) {
            if (credential.getAttribute("supplier").equals(request.getSupplierInfo())
                    && credential.getAttribute("company").equals(request.getCorporateInfo())) {
                response.getLoginCredentials().add(info(credential));
            }
        }
        return response;
    }

    @Override
    public synchronized FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(FindLoginCredentialUsingIDRequest request) {
        FindLoginCredentialUsingIDResponse response = new FindLoginCredentialUsingIDResponse();
        for (Element credential : credentials) {
            if (credential.getAttribute("uri").equals(request.getUri())) {
                response.setCredentialInfo(info(credential));
            }
        }
        return response;
    }
}
