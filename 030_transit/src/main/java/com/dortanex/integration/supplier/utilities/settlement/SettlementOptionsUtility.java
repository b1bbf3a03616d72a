package com.dortanex.integration.supplier.utilities.settlement;

import com.dortanex.transIT.tools.events_timeframes.EventContext;
import com.dortanex.transIT.tools.events_timeframes.UnboundEventException;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.PaymentIndicator;
import com.dortanex.transit._2008a.booking.Invoice;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Knows how each client may settle (pay for) what it books with each supplier, as a settlement
 * options file lists it:
 *
 * <pre>
 * &lt;settlementOptions&gt;
 *   &lt;supplier uri="http://supplier.example"&gt;
 *     &lt;client uri="http://client.example"&gt;
 *       &lt;option mechanism="http://en.wikipedia.org/wiki/Invoice"/&gt;
 *     &lt;/client&gt;
 *     &lt;client&gt;  &lt;!-- no uri: every other client --&gt;
 *       &lt;option mechanism="http://en.wikipedia.org/wiki/Credit_card"/&gt;
 *     &lt;/client&gt;
 *   &lt;/supplier&gt;
 * &lt;/settlementOptions&gt;
 * </pre>
 */
public class SettlementOptionsUtility {

    /** The key of a supplier's default client entry. */
    private static final String ANY_CLIENT = "";

    /** Supplier URI to client URI (or ANY_CLIENT) to settlement mechanisms, in file order. */
    private final Map<String, Map<String, List<String>>> options = new HashMap<String, Map<String, List<String>>>();

    private final DatatypeFactory datatypeFactory;

    SettlementOptionsUtility(InputStream settlementOptions) throws IOException, SAXException, ParserConfigurationException, DatatypeConfigurationException {
        // The factory is made once here and reused for every settle-by time.
        datatypeFactory = DatatypeFactory.newInstance();
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(settlementOptions).getDocumentElement();
        // Only direct children are read, so supplier, client and option elements nested elsewhere
        // are ignored.
        for (Element supplier : children(root, "supplier")) {
            if (!supplier.hasAttribute("uri")) {
                throw new SAXException("A supplier needs a uri attribute");
            }
            // A supplier URI listed twice merges into one client table rather than replacing it.
            Map<String, List<String>> clients = options.computeIfAbsent(supplier.getAttribute("uri"), uri -> new HashMap<String, List<String>>());
            for (Element client : children(supplier, "client")) {
                // A client without a uri attribute becomes the supplier's default entry. A client
                // listed twice adds to the same mechanism list, repeats included.
                List<String> mechanisms = clients.computeIfAbsent(client.getAttribute("uri"), uri -> new ArrayList<String>());
                for (Element option : children(client, "option")) {
                    if (!option.hasAttribute("mechanism")) {
                        throw new SAXException("An option needs a mechanism attribute");
                    }
                    mechanisms.add(option.getAttribute("mechanism"));
                }
            }
        }
    }

    /**
     * The settlement options of a client with a supplier: those listed for the client, or else
     * those listed for any client. Each call returns new PaymentIndicators. The event context is
     * accepted for time-dependent options; the file lists none, so it is not consulted.
     *
     * @throws UnknownSupplierException if the file does not list the supplier
     * @throws UnknownClientException if the supplier lists neither the client nor any client
     */
    public List<PaymentIndicator> getSettlementOptions(String client, String supplier, EventContext context)
            throws UnknownClientException, UnknownSupplierException {
        Map<String, List<String>> clients = options.get(supplier);
        if (clients == null) {
            throw new UnknownSupplierException("No settlement options for supplier " + supplier);
        }
        // A listed client with no options gets an empty list, not the default entry's options. A
        // null client always gets the default.
        List<String> mechanisms = client != null && clients.containsKey(client) ? clients.get(client) : clients.get(ANY_CLIENT);
        if (mechanisms == null) {
            throw new UnknownClientException("No settlement options for client " + client + " with supplier " + supplier);
        }
        List<PaymentIndicator> indicators = new ArrayList<PaymentIndicator>();
        for (String mechanism : mechanisms) {
            PaymentIndicator indicator = new PaymentIndicator();
            indicator.setMechanism(mechanism);
            indicators.add(indicator);
        }
        return indicators;
    }

    /**
     * Completes an invoice's settlement details for a booking made now of the given services under
     * the booked quote's settlement options: each option's mechanism is added to the invoice's
     * settlement mechanisms (once), and an invoice without a settle-by time must be settled when
     * the earliest service commences, or now if that has passed or is unknown.
     */
    public void populateInvoiceSettlementDetails(Invoice invoice, List<PaymentIndicator> settlementOptions,
            Collection<? extends Service> services, GregorianCalendar now) {
        if (settlementOptions != null) {
            for (PaymentIndicator option : settlementOptions) {
                String mechanism = option.getMechanism();
                // Each mechanism is added once, even if the options list it twice or the invoice
                // already has it.
                if (mechanism != null && !invoice.getSettlementMechanism().contains(mechanism)) {
                    invoice.getSettlementMechanism().add(mechanism);
                }
            }
        }
        // An existing settle-by time is kept.
        if (invoice.getSettleBy() == null) {
            EventContext context = EventContextProducerFactory.getInstance().getEventContextProducer().createQuoteEventContext(now, services);
            GregorianCalendar commences = context.getEventTime(EventContext.FIRST_SERVICE_COMMENCES);
            // Settle-by never lies in the past. For example, with now at 10:00, a service
            // commencing at 14:00 gives 14:00, while one at 09:00, or none, gives 10:00. A
            // commencement equal to now gives now.
            GregorianCalendar settleBy = commences != null && commences.after(now) ? commences : now;
            invoice.setSettleBy(datatypeFactory.newXMLGregorianCalendar(settleBy));
        }
    }

    /**
     * When an invoice under these settlement options must be settled: when the first service
     * commences, or now if that has passed.
     */
    public XMLGregorianCalendar calculateInvoiceSingleSettleBy(List<PaymentIndicator> settlementOptions, EventContext context)
            throws UnboundEventException {
        GregorianCalendar commences = context.getEventTime(EventContext.FIRST_SERVICE_COMMENCES);
        GregorianCalendar now = context.getEventTime(EventContext.NOW);
        // Both times must be bound in the context. The exception names the first one that is
        // missing.
        if (commences == null || now == null) {
            throw new UnboundEventException(commences == null ? EventContext.FIRST_SERVICE_COMMENCES : EventContext.NOW);
        }
        // A commencement equal to now gives now.
        return datatypeFactory.newXMLGregorianCalendar(commences.after(now) ? commences : now);
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> children = new ArrayList<Element>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(child.getNodeName())) {
                children.add((Element) child);
            }
        }
        return children;
    }
}
