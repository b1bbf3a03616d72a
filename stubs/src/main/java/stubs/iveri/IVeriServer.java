/*
 * STAND-IN: a small working replacement for iVeri's SOAP service, which cannot be had here. It
 * implements the generated port com.iveri.IVeriServiceSoap (service iVeriService, port
 * iVeriServiceSoap), reads the VXML document of each Execute and answers with it as a RESPONSE,
 * working on the merchants and cards in iveri/iveri.properties: a PAN enquiry checks a card, an
 * Authorisation holds funds, a Debit charges a card or takes a held amount, an
 * AuthorisationReversal frees a held amount.
 */
package stubs.iveri;

import com.iveri.Execute;
import com.iveri.ExecuteResponse;
import com.iveri.IVeriServiceSoap;
import com.iveri.vxml_2.Direction;
import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlResult;
import com.iveri.vxml_2.VxmlTransaction;
import com.sun.net.httpserver.HttpServer;

import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.ws.Endpoint;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@WebService(serviceName = "iVeriService", portName = "iVeriServiceSoap", targetNamespace = "http://iveri.com/",
        endpointInterface = "com.iveri.IVeriServiceSoap")
public class IVeriServer implements IVeriServiceSoap {

    /** Funds held by an Authorisation until a Debit takes them or a reversal frees them. */
    private static class Hold {
        final String merchant;
        final String pan;
        final long amount;
        final String currency;

        Hold(String merchant, String pan, long amount, String currency) {
            this.merchant = merchant;
            this.pan = pan;
            this.amount = amount;
            this.currency = currency;
        }
    }

    private final Properties data = new Properties();
    private final Map<String, Long> funds = new ConcurrentHashMap<>();
    private final Map<String, Hold> holds = new ConcurrentHashMap<>();
    private final List<Vxml> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextIndex = new AtomicInteger(70001);
    private final JAXBContext context;
    private HttpServer server;
    private Endpoint endpoint;

    public IVeriServer() throws Exception {
        try (InputStream in = IVeriServer.class.getResourceAsStream("/iveri/iveri.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("card.")) {
                funds.put(key.substring(5), Long.parseLong(data.getProperty(key).split("\\|")[2]));
            }
        }
        context = JAXBContext.newInstance(Vxml.class);
    }

    /** Starts on localhost at the given port (0: any free port). */
    public IVeriServer start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        endpoint = Endpoint.create(this);
        endpoint.publish(server.createContext("/iveri"));
        server.start();
        return this;
    }

    public void stop() {
        endpoint.stop();
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/iveri";
    }

    /** The VXML requests received so far, in order. */
    public List<Vxml> getReceived() {
        return received;
    }

    /** A card's available funds in cents. */
    public long getFunds(String pan) {
        return funds.get(pan);
    }

    /** The amount in cents held under a transaction index, or null when nothing is held. */
    public Long getHeld(String transactionIndex) {
        Hold hold = holds.get(transactionIndex);
        return hold == null ? null : hold.amount;
    }

    @Override
    public synchronized ExecuteResponse execute(Execute parameters) {
        try {
            received.add((Vxml) context.createUnmarshaller().unmarshal(new StringReader(parameters.getRequest())));
            Vxml vxml = (Vxml) context.createUnmarshaller().unmarshal(new StringReader(parameters.getRequest()));
            vxml.setDirection(Direction.RESPONSE);
            VxmlTransaction transaction = vxml.getTransaction();
            if (vxml.getEnquiry() != null) {
                VxmlResult problem = checkCard(vxml.getEnquiry().getPAN(), vxml.getEnquiry().getExpiryDate(), vxml.getEnquiry().getCardSecurityCode());
                vxml.getEnquiry().setResult(problem != null ? problem : success());
            } else if (transaction == null || !data.stringPropertyNames().stream()
                    .anyMatch(k -> k.startsWith("merchant.") && data.getProperty(k).equals(transaction.getApplicationID()))) {
                vxml.setTransaction(null);
                vxml.setResult(failure("255", "Invalid ApplicationID"));
            } else {
                transaction.setResult(transact(transaction));
            }
            StringWriter answer = new StringWriter();
            context.createMarshaller().marshal(vxml, answer);
            ExecuteResponse response = new ExecuteResponse();
            response.setExecuteResult(answer.toString());
            return response;
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a VXML document: " + e, e);
        }
    }

    private VxmlResult transact(VxmlTransaction t) {
        long amount = t.getAmount() == null ? 0 : Long.parseLong(t.getAmount());
        String index = t.getTransactionIndex();
        boolean byCard = index == null && ("Authorisation".equals(t.getCommand()) || "Debit".equals(t.getCommand()));
        Hold hold = index == null ? null : holds.get(index);
        if (byCard) {
            VxmlResult problem = checkCard(t.getPAN(), t.getExpiryDate(), t.getCardSecurityCode());
            if (problem != null) {
                return problem;
            }
            if (amount > funds.get(t.getPAN())) {
                return failure("5", "Insufficient funds");
            }
            funds.merge(t.getPAN(), -amount, Long::sum);
            index = String.valueOf(nextIndex.getAndIncrement());
            if ("Authorisation".equals(t.getCommand())) {
                holds.put(index, new Hold(t.getApplicationID(), t.getPAN(), amount, t.getCurrency()));
            }
        } else if (hold == null || !hold.merchant.equals(t.getApplicationID())) {
            return failure("255", "Unknown TransactionIndex " + index);
        } else if ("Debit".equals(t.getCommand())) {
            if (amount > hold.amount) {
                return failure("5", "Amount exceeds the authorised amount");
            }
            holds.remove(index);
            funds.merge(hold.pan, hold.amount - amount, Long::sum);
        } else if ("AuthorisationReversal".equals(t.getCommand())) {
            holds.remove(index);
            funds.merge(hold.pan, hold.amount, Long::sum);
            t.setAmount(String.valueOf(hold.amount));
            t.setCurrency(hold.currency);
        } else {
            return failure("18", "Invalid transaction type " + t.getCommand());
        }
        LocalDateTime now = LocalDateTime.now();
        t.setTransactionIndex(index);
        t.setReconReference("RR" + index);
        t.setRequestID(UUID.randomUUID().toString());
        t.setAcquirerDate(now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        t.setAcquirerTime(now.format(DateTimeFormatter.ofPattern("HHmmss")));
        return success();
    }

    /** Null when the card is known, its expiry and security code match and it is not reported lost. */
    private VxmlResult checkCard(String pan, String expiry, String securityCode) {
        String card = pan == null ? null : data.getProperty("card." + pan);
        if (card == null) {
            return failure("14", "Invalid card number");
        }
        String[] c = card.split("\\|");
        if (!c[0].equals(expiry)) {
            return failure("16", "Invalid expiry date");
        }
        if (securityCode != null && !c[1].equals(securityCode)) {
            return failure("7", "Invalid card security code");
        }
        if (Boolean.parseBoolean(c[3])) {
            return failure("10", "Card reported lost");
        }
        return null;
    }

    private static VxmlResult success() {
        VxmlResult result = new VxmlResult();
        result.setStatus("0");
        return result;
    }

    private static VxmlResult failure(String code, String description) {
        VxmlResult result = new VxmlResult();
        result.setStatus("-1");
        result.setCode(code);
        result.setDescription(description);
        result.setSource("iVeri");
        return result;
    }
}
