/*
 * STAND-IN: a small working replacement for HConnect's JSON-over-HTTP hotel service, which cannot
 * be had here. It speaks the za.co.hsolutions.hconnect beans exactly as the adapter's proxy sends
 * them (Basic authentication; availability, booking and cancellation paths), answers from the
 * accounts, hotels, rooms, rates and nightly prices in hconnect/hconnect.properties, and keeps the
 * bookings it makes. Whatever it refuses is answered with a non-200 status and a Failure.
 */
package stubs.hconnect;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import za.co.hsolutions.hconnect.CancelBookingRequest;
import za.co.hsolutions.hconnect.CancelBookingResponse;
import za.co.hsolutions.hconnect.CreateBookingRequest;
import za.co.hsolutions.hconnect.CreateBookingResponse;
import za.co.hsolutions.hconnect.Failure;
import za.co.hsolutions.hconnect.FetchRequest;
import za.co.hsolutions.hconnect.FetchResponse;
import za.co.hsolutions.hconnect.Rate____;
import za.co.hsolutions.hconnect.Room__;
import za.co.hsolutions.hconnect.Roomrate__;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes every request through handle. Basic credentials are decoded and checked against
 * account.<user>, then the method and path pick fetch (POST availability/summary/<hotel>), book
 * (POST booking/create/<hotel>) or cancel (PUT booking/cancel/<hotel>/<confirmation>). Each of
 * these reads its Gson body through read, which records it in received. A Refused answers with its
 * own status and a RuntimeException with 400, both as a JSON Failure, and success answers 200.
 * total multiplies the nightly price by nights and rooms, with rooms 1 when absent, so 3 nights at
 * 1200 for 2 rooms gives 7200. Confirmations run from HC5001 upward, and cancellation references
 * take CX numbers from the same counter. A booking cancels only once, only at its own hotel, and
 * only when the body repeats its confirmation.
 */
public class HConnectServer {

    /** A request received: its path, and its body as the adapter sent it. */
    public static class Call {
        public final String path;
        public final Object body;

        Call(String path, Object body) {
            this.path = path;
            this.body = body;
        }
    }

    /** A booking made through the booking service. */
    public static class Booking {
        public final String hotel;
        public final CreateBookingRequest request;
        public volatile String cancellation;

        Booking(String hotel, CreateBookingRequest request) {
            this.hotel = hotel;
            this.request = request;
        }
    }

    /** A refusal: the status and the message of the Failure answered. */
    private static class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Properties data = new Properties();
    private final Gson gson = new Gson();
    private final Map<String, Booking> bookings = new ConcurrentHashMap<>();
    private final List<Call> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextNumber = new AtomicInteger(5001);
    private HttpServer server;

    public HConnectServer() throws IOException {
        try (InputStream in = HConnectServer.class.getResourceAsStream("/hconnect/hconnect.properties")) {
            data.load(in);
        }
    }

    /** Starts on localhost at the given port (0: any free port). */
    public HConnectServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, without a trailing slash. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The requests received so far, in order. */
    public List<Call> getReceived() {
        return received;
    }

    public Booking getBooking(String confirmation) {
        return bookings.get(confirmation);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            String[] path = ex.getRequestURI().getPath().split("/");
            int status = 200;
            Object answer;
            try {
                authenticate(ex.getRequestHeaders().getFirst("Authorization"));
                String operation = ex.getRequestMethod() + " " + (path.length > 2 ? path[1] + "/" + path[2] : "");
                if (operation.equals("POST availability/summary") && path.length == 4) {
                    answer = fetch(path[3], read(ex, FetchRequest.class));
                } else if (operation.equals("POST booking/create") && path.length == 4) {
                    answer = book(path[3], read(ex, CreateBookingRequest.class));
                } else if (operation.equals("PUT booking/cancel") && path.length == 5) {
                    answer = cancel(path[3], path[4], read(ex, CancelBookingRequest.class));
                } else {
                    throw new Refused(404, "No service " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                }
            } catch (Refused refused) {
                status = refused.status;
                answer = new Failure();
                ((Failure) answer).setMessage(refused.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                answer = new Failure();
                ((Failure) answer).setMessage("Malformed request: " + e.getMessage());
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private <T> T read(HttpExchange ex, Class<T> type) {
        T body = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), type);
        received.add(new Call(ex.getRequestURI().getPath(), body));
        return body;
    }

    private void authenticate(String authorization) throws Refused {
        String[] login = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        if (login.length != 2 || !login[1].equals(data.getProperty("account." + login[0]))) {
            throw new Refused(401, "Invalid username or password");
        }
    }

    private String hotel(String code) throws Refused {
        String name = data.getProperty("hotel." + code);
        if (name == null) {
            throw new Refused(404, "Unknown hotel " + code);
        }
        return name;
    }

    /** The codes of the properties named prefix + code (e.g. "room.HC001." gives the room codes). */
    private TreeSet<String> codes(String prefix) {
        TreeSet<String> codes = new TreeSet<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith(prefix) && key.indexOf('.', prefix.length()) < 0) {
                codes.add(key.substring(prefix.length()));
            }
        }
        return codes;
    }

    /** The total of a room at a rate: nights × nightly price × rooms. */
    private BigDecimal total(String hotel, String room, String rate, String arrival, String departure, Integer rooms) throws Refused {
        String price = data.getProperty("price." + hotel + "." + room + "." + rate);
        if (price == null) {
            throw new Refused(404, "Room " + room + " is not offered at rate " + rate);
        }
        long nights = ChronoUnit.DAYS.between(LocalDate.parse(arrival), LocalDate.parse(departure));
        if (nights <= 0) {
            throw new Refused(400, "Departure must be after arrival");
        }
        return new BigDecimal(price).multiply(BigDecimal.valueOf(nights * (rooms != null ? rooms : 1)));
    }

    private FetchResponse fetch(String hotel, FetchRequest request) throws Refused {
        FetchResponse response = new FetchResponse();
        response.setHotelname(hotel(hotel));
        response.setRooms(new ArrayList<>());
        response.setRates(new ArrayList<>());
        response.setRoomrates(new ArrayList<>());
        for (String code : codes("room." + hotel + ".")) {
            Room__ room = new Room__();
            room.setCode(code);
            room.setName(data.getProperty("room." + hotel + "." + code));
            response.getRooms().add(room);
            for (String rateCode : codes("rate." + hotel + ".")) {
                if (data.getProperty("price." + hotel + "." + code + "." + rateCode) != null) {
                    Roomrate__ roomRate = new Roomrate__();
                    roomRate.setRoom(code);
                    roomRate.setRate(rateCode);
                    roomRate.setCurrency(data.getProperty("currency"));
                    roomRate.setTotal(total(hotel, code, rateCode, request.getArrival(), request.getDeparture(), request.getRoomallocation()).doubleValue());
                    response.getRoomrates().add(roomRate);
                }
            }
        }
        for (String code : codes("rate." + hotel + ".")) {
            String[] rate = data.getProperty("rate." + hotel + "." + code).split("\\|");
            Rate____ bean = new Rate____();
            bean.setCode(code);
            bean.setName(rate[0]);
            bean.setCategory(rate[1]);
            response.getRates().add(bean);
        }
        return response;
    }

    private CreateBookingResponse book(String hotel, CreateBookingRequest request) throws Refused {
        hotel(hotel);
        BigDecimal total = total(hotel, request.getRoom(), request.getRate(), request.getArrival(), request.getDeparture(), request.getRoomallocation());
        if (request.getGuest() == null || request.getGuest().getLastname() == null) {
            throw new Refused(400, "The guest's last name is required");
        }
        String confirmation = "HC" + nextNumber.getAndIncrement();
        bookings.put(confirmation, new Booking(hotel, request));
        CreateBookingResponse response = new CreateBookingResponse();
        response.setConfirmation(confirmation);
        response.setCurrency(data.getProperty("currency"));
        response.setTotal(total.doubleValue());
        return response;
    }

    private CancelBookingResponse cancel(String hotel, String confirmation, CancelBookingRequest request) throws Refused {
        Booking booking = bookings.get(confirmation);
        if (booking == null || !booking.hotel.equals(hotel) || booking.cancellation != null || !confirmation.equals(request.getConfirmation())) {
            throw new Refused(404, "No booking " + confirmation + " to cancel at hotel " + hotel);
        }
        booking.cancellation = "CX" + nextNumber.getAndIncrement();
        CancelBookingResponse response = new CancelBookingResponse();
        response.setCancellation(booking.cancellation);
        return response;
    }
}
