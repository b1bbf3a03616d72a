/*
 * STAND-IN: a small working replacement for the Afridestinations (Drataza) Booking Tool's JSON
 * services over HTTPS, which cannot be had here. It speaks exactly what the adapter's DrataZaProxy
 * sends and reads (the api key in the query, Gson bodies of the za.co.drataza request beans),
 * answers from the api keys, airports, vehicles and fares in drataza/drataza.properties, and keeps
 * the price lists, vehicle selections and reservations it makes. It serves HTTPS with the
 * self-signed key for localhost in drataza/localhost.p12; sslContext() also trusts that key.
 */
package stubs.drataza;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

public class DrataZaServer {

    private static final String PATH = "/airportservice";
    private static final char[] KEY_PASSWORD = "drataza".toCharArray();

    /** A request as received: the operation, the api key of its query and its JSON body. */
    public static class Received {
        public final String operation;
        public final String apiKey;
        public final JsonObject body;

        Received(String operation, String apiKey, JsonObject body) {
            this.operation = operation;
            this.apiKey = apiKey;
            this.body = body;
        }
    }

    /** A reservation made through airportRegistration. */
    public static class Reservation {
        public final String apiKey;
        public final String vehicleId;
        public final JsonObject request;

        Reservation(String apiKey, String vehicleId, JsonObject request) {
            this.apiKey = apiKey;
            this.vehicleId = vehicleId;
            this.request = request;
        }
    }

    /** A price list (by its uid) or a vehicle selection of one (by its booking uid). */
    private static class Priced {
        final String apiKey;
        final JsonObject request;
        final List<String> vehicles = new ArrayList<>();

        Priced(String apiKey, JsonObject request) {
            this.apiKey = apiKey;
            this.request = request;
        }
    }

    private final Properties data = new Properties();
    private final Map<String, Priced> priceLists = new ConcurrentHashMap<>();
    private final Map<String, Priced> selections = new ConcurrentHashMap<>();
    private final Map<String, Reservation> reservations = new ConcurrentHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextUid = new AtomicInteger(1001);
    private final SSLContext sslContext;
    private HttpsServer server;

    public DrataZaServer() throws Exception {
        try (InputStream in = DrataZaServer.class.getResourceAsStream("/drataza/drataza.properties")) {
            data.load(in);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = DrataZaServer.class.getResourceAsStream("/drataza/localhost.p12")) {
            keys.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEY_PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
    }

    /** Starts on localhost at the given port (0: any free port). */
    public DrataZaServer start(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        serve("getUniqueAirport", (key, body) -> airports());
        serve("generatePriceList", this::priceList);
        serve("selectAirportVehicle", this::select);
        serve("airportRegistration", this::register);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL of the services (no trailing slash). */
    public String url() {
        return "https://localhost:" + server.getAddress().getPort() + PATH;
    }

    /** An SSL context that trusts the stand-in's key. */
    public SSLContext sslContext() {
        return sslContext;
    }

    /** The requests received so far, in order. */
    public List<Received> getReceived() {
        return received;
    }

    /** The reservation of a booking uid. */
    public Reservation getReservation(String uid) {
        return reservations.get(uid);
    }

    private void serve(String operation, BiFunction<String, JsonObject, JsonElement> work) {
        server.createContext(PATH + "/" + operation, exchange -> {
            try (HttpExchange ex = exchange) {
                String apiKey = null;
                for (String parameter : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
                    if (parameter.startsWith("api_key=")) {
                        apiKey = parameter.substring(8);
                    }
                }
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                received.add(new Received(operation, apiKey, body));
                String key = apiKey;
                JsonElement answer = keys("apiKey.").stream().anyMatch(k -> data.getProperty(k).equals(key))
                        ? work.apply(apiKey, body) : error("E001", "Invalid api key");
                byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(400, -1);
            }
        });
    }

    /** The data keys with the given prefix, in order. */
    private List<String> keys(String prefix) {
        return new TreeSet<>(data.stringPropertyNames()).stream().filter(k -> k.startsWith(prefix)).toList();
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Error_Code", code);
        JsonArray messages = new JsonArray();
        messages.add(message);
        error.add("Error_MSG", messages);
        return error;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) ? body.get(field).getAsString() : "";
    }

    private JsonArray airports() {
        JsonArray airports = new JsonArray();
        for (String key : keys("airport.")) {
            JsonObject airport = new JsonObject();
            airport.addProperty("airport_code", key.substring(8));
            airport.addProperty("airport", data.getProperty(key));
            airports.add(airport);
        }
        return airports;
    }

    /** Prices a transfer between an airport and a city (by id) or point of interest (by name), either way. */
    private JsonElement priceList(String apiKey, JsonObject request) {
        String airport = text(request, "AIRPORT_CODE");
        boolean departure = !text(request, "DEP_CITY").isEmpty() || !text(request, "DEP_POI").isEmpty();
        String leg = departure ? "DEP_" : "ARR_";
        String place = text(request, leg + "CITY").isEmpty() ? text(request, leg + "POI") : text(request, leg + "CITY");
        String passengers = text(request, leg + "NUM_PASS");
        if (airport.isEmpty() || place.isEmpty() || !passengers.matches("\\d+") || text(request, leg + "DATE").isEmpty()) {
            return error("E101", "Missing fields: AIRPORT_CODE, city or point of interest, number of passengers and date");
        }
        if (data.getProperty("airport." + airport) == null) {
            return error("E102", "Unknown airport " + airport);
        }
        BigDecimal fare = null;
        for (String key : keys("fare.")) {
            String[] f = data.getProperty(key).split("\\|");
            if (f[0].equals(airport) && f[1].equals(place)) {
                fare = new BigDecimal(f[2]);
            }
        }
        if (fare == null) {
            return error("E103", "No transfers between " + airport + " and " + place);
        }
        String uid = "PL" + nextUid.getAndIncrement();
        Priced priceList = new Priced(apiKey, request);
        JsonArray oneWay = new JsonArray();
        for (String key : keys("vehicle.")) {
            String[] v = data.getProperty(key).split("\\|");
            if (Integer.parseInt(v[1]) >= Integer.parseInt(passengers)) {
                BigDecimal base = fare.multiply(new BigDecimal(v[2])).setScale(2, RoundingMode.HALF_UP);
                BigDecimal total = base.add(base.multiply(new BigDecimal(data.getProperty("vat")))).setScale(2, RoundingMode.HALF_UP);
                JsonObject price = new JsonObject();
                price.addProperty("vehicle_id", key.substring(8));
                price.addProperty("vehicle_name", v[0]);
                price.addProperty("vehicle_max_passengers", v[1]);
                price.addProperty("bse_fare", base.toPlainString());
                price.addProperty("total_fare", total.toPlainString());
                oneWay.add(price);
                priceList.vehicles.add(key.substring(8));
            }
        }
        priceLists.put(uid, priceList);
        JsonObject answer = new JsonObject();
        answer.add("one_way", oneWay);
        answer.addProperty("uid", uid);
        return answer;
    }

    /** Keeps the chosen vehicle of a price list under a new booking uid. */
    private JsonElement select(String apiKey, JsonObject request) {
        Priced priceList = priceLists.get(text(request, "uid"));
        if (priceList == null || !priceList.apiKey.equals(apiKey)) {
            return error("E201", "Unknown uid " + text(request, "uid"));
        }
        if (!priceList.vehicles.contains(text(request, "vehicle_id1"))) {
            return error("E202", "Vehicle " + text(request, "vehicle_id1") + " is not offered");
        }
        String uid = "BK" + nextUid.getAndIncrement();
        Priced selection = new Priced(apiKey, priceList.request);
        selection.vehicles.add(text(request, "vehicle_id1"));
        selections.put(uid, selection);
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", uid);
        answer.addProperty("DEP_ARR", text(priceList.request, "DEP_ARR"));
        answer.addProperty("ONE_RT", text(priceList.request, "ONE_RT"));
        answer.addProperty("AIRPORT", text(priceList.request, "AIRPORT_CODE"));
        return answer;
    }

    /** Books a selected vehicle for the traveller named, once. */
    private JsonElement register(String apiKey, JsonObject request) {
        String uid = text(request, "uid");
        Priced selection = selections.get(uid);
        if (selection == null || !selection.apiKey.equals(apiKey) || reservations.containsKey(uid)) {
            return error("E301", "Unknown or already booked uid " + uid);
        }
        String airport = text(selection.request, "AIRPORT_CODE");
        if (!airport.equals(text(request, "DEP_AIRPORT")) && !airport.equals(text(request, "ARR_AIRPORT"))) {
            return error("E302", "The airport is not " + airport);
        }
        if (text(request, "F_NAME").isEmpty() || text(request, "L_NAME").isEmpty()
                || (text(request, "C_PHONE").isEmpty() && text(request, "EMAIL_ADDRESS").isEmpty())) {
            return error("E303", "Missing fields: F_NAME, L_NAME and C_PHONE or EMAIL_ADDRESS");
        }
        reservations.put(uid, new Reservation(apiKey, selection.vehicles.get(0), request));
        JsonObject answer = new JsonObject();
        answer.addProperty("Reservation_status", "Confirmed");
        return answer;
    }
}
