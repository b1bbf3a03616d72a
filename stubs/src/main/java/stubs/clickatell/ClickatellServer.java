/*
 * STAND-IN for Clickatell's HTTP SMS API (it cannot be reached from here), on the JDK's HTTP
 * server: GET /http/sendmsg, /http/querymsg and /http/getbalance, each answered with one text
 * line as Clickatell answers. Accounts and credits come from clickatell/accounts.properties; each
 * sent message is charged one credit per part, kept, and its delivery reported to the configured
 * callback URL (status 003, then 004), as Clickatell does. A reply from a phone is sent to the
 * callback as Clickatell sends it (moReply).
 */
package stubs.clickatell;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClickatellServer {

    private static final Logger logger = Logger.getLogger(ClickatellServer.class.getName());

    /** A message as the stand-in received it. */
    public static class Message {
        public String apiMsgId;
        public String cliMsgId;
        public String to;
        public String from;
        public String text;
        public volatile String status;
    }

    private final String apiId;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Integer> credits = new ConcurrentHashMap<>();
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private final AtomicInteger internalErrors = new AtomicInteger();
    private final ScheduledExecutorService callbacks = Executors.newScheduledThreadPool(1);
    private final String callbackUrl;
    private HttpServer server;

    public ClickatellServer(String callbackUrl) throws IOException {
        this.callbackUrl = callbackUrl;
        Properties data = new Properties();
        try (InputStream in = ClickatellServer.class.getResourceAsStream("/clickatell/accounts.properties")) {
            data.load(in);
        }
        apiId = data.getProperty("api_id");
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("account.")) {
                String[] account = data.getProperty(key).trim().split("\\s+");
                passwords.put(key.substring("account.".length()), account[0]);
                credits.put(key.substring("account.".length()), Integer.parseInt(account[1]));
            }
        }
    }

    public ClickatellServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/http/", this::handle);
        server.start();
        return this;
    }

    /** The base URL of the API, to which the adaptor appends the command. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/http";
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** The next {@code count} sendmsg calls fail with Clickatell's internal error 901. */
    public void failNextWithInternalError(int count) {
        internalErrors.set(count);
    }

    /** A reply from a phone: Clickatell calls the callback with the mobile-originated message. */
    public void moReply(String from, String to, String text) throws IOException {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("moMsgId", hexId());
        parameters.put("from", from);
        parameters.put("to", to);
        parameters.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        parameters.put("text", text);
        call(parameters);
    }

    public void stop() {
        callbacks.shutdownNow();
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = parameters(exchange.getRequestURI().getRawQuery());
        String command = exchange.getRequestURI().getPath().substring("/http/".length());
        String answer;
        if (!apiId.equals(parameters.get("api_id"))) {
            answer = "ERR: 108, Invalid or missing api_id";
        } else if (parameters.get("password") == null || !parameters.get("password").equals(passwords.get(parameters.get("user")))) {
            answer = "ERR: 001, Authentication failed";
        } else if (command.equals("sendmsg")) {
            answer = send(parameters);
        } else if (command.equals("querymsg")) {
            answer = query(parameters);
        } else if (command.equals("getbalance")) {
            answer = "Credit: " + credits.get(parameters.get("user"));
        } else {
            answer = "ERR: 111, Invalid protocol";
        }
        byte[] body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String send(Map<String, String> parameters) {
        String to = parameters.get("to");
        if (to == null || !to.matches("[1-9]\\d{7,14}")) {
            return "ERR: 105, Invalid destination address";
        }
        if (internalErrors.getAndUpdate(left -> Math.max(0, left - 1)) > 0) {
            return "ERR: 901, Internal error";
        }
        // The part count is taken from concat alone and each part costs exactly one credit. On
        // Clickatell, concat is the most parts a message may use: the real count follows from the
        // text's length, and the credits charged also depend on the destination.
        int parts = parameters.containsKey("concat") ? Integer.parseInt(parameters.get("concat")) : 1;
        String user = parameters.get("user");
        if (credits.get(user) < parts) {
            return "ERR: 301, No credit left";
        }
        credits.put(user, credits.get(user) - parts);
        Message message = new Message();
        message.apiMsgId = hexId();
        message.cliMsgId = parameters.get("cliMsgId");
        message.to = to;
        message.from = parameters.get("from");
        message.text = parameters.get("text");
        message.status = "003";
        messages.add(message);
        // Only the presence of the callback parameter counts here, and any value gives both
        // reports. Clickatell reads its value to choose which statuses to report, and 0 asks for
        // none.
        if (parameters.containsKey("callback")) {
            callbacks.schedule(() -> report(message, "003", parts), 100, TimeUnit.MILLISECONDS);
            // Every message with a callback ends as 004 after a fixed 600 ms, whatever its
            // destination. On Clickatell the final status depends on the network and may be a
            // failure.
            callbacks.schedule(() -> report(message, "004", parts), 600, TimeUnit.MILLISECONDS);
        }
        return "ID: " + message.apiMsgId;
    }

    private String query(Map<String, String> parameters) {
        for (Message message : messages) {
            if (message.apiMsgId.equals(parameters.get("apimsgid")) || (message.cliMsgId != null && message.cliMsgId.equals(parameters.get("climsgId")))) {
                return "ID: " + message.apiMsgId + " Status: " + message.status;
            }
        }
        return parameters.containsKey("apimsgid") ? "ERR: 103, Unknown api message id" : "ERR: 104, Unknown client message id";
    }

    private void report(Message message, String status, int charge) {
        message.status = status;
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("apiMsgId", message.apiMsgId);
        parameters.put("cliMsgId", message.cliMsgId);
        parameters.put("to", message.to);
        parameters.put("from", message.from);
        parameters.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        parameters.put("charge", String.valueOf(charge));
        parameters.put("status", status);
        try {
            call(parameters);
        } catch (IOException e) {
            logger.log(Level.WARNING, "Callback failed", e);
        }
    }

    private void call(Map<String, String> parameters) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (parameter.getValue() != null) {
                query.append(query.length() == 0 ? "?" : "&").append(parameter.getKey()).append('=')
                        .append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = new URL(callbackUrl + query).openStream()) {
            in.readAllBytes();
        }
    }

    private static String hexId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Map<String, String> parameters(String query) {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return parameters;
    }
}
