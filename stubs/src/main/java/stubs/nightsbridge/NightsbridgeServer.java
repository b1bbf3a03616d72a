/*
 * STAND-IN: a small working replacement for Nightsbridge's JSON service, which cannot be had
 * here. Every message is POSTed to one URL and names itself (AvailRQ, AllocRQ, BookingRQ,
 * CancelRQ), exactly as the adaptor's NightsbridgeProxy sends them. It answers from the accounts
 * and hotels in nightsbridge/nightsbridge.json: availability and rooms free per night, stays priced
 * from the rates, the party and the nights; it keeps the bookings it makes. A refused message is
 * answered {"success":false,"error":{"code","message"}}.
 */
package stubs.nightsbridge;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class NightsbridgeServer {

    /** A booking made through BookingRQ. */
    public static class Booking {
        public final int bookingid;
        public final String nbid;
        public final int bbid;
        public final List<Integer> rtids;
        public final LocalDate start;
        public final LocalDate end;
        public final String surname;
        public final double totalamount;
        public volatile boolean cancelled;

        Booking(int bookingid, String nbid, int bbid, List<Integer> rtids, LocalDate start, LocalDate end, String surname, double totalamount) {
            this.bookingid = bookingid;
            this.nbid = nbid;
            this.bbid = bbid;
            this.rtids = rtids;
            this.start = start;
            this.end = end;
            this.surname = surname;
            this.totalamount = totalamount;
        }
    }

    /** A message refused with a Nightsbridge error code. */
    private static class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final JSONObject data;
    private final Map<Integer, Booking> bookings = new ConcurrentHashMap<>();
    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextBooking = new AtomicInteger(50001);
    private final AtomicInteger nextCancellation = new AtomicInteger(70001);
    private HttpServer server;

    public NightsbridgeServer() throws IOException {
        try (InputStream in = NightsbridgeServer.class.getResourceAsStream("/nightsbridge/nightsbridge.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Starts on localhost at the given port (0: any free port). */
    public NightsbridgeServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try (HttpExchange ex = exchange) {
                JSONObject request = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                received.add(request);
                JSONObject answer;
                try {
                    answer = new JSONObject().put("success", true).put("data", answer(request));
                } catch (Refused e) {
                    answer = new JSONObject().put("success", false)
                            .put("error", new JSONObject().put("code", e.code).put("message", e.getMessage()));
                }
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            } catch (RuntimeException e) {
                exchange.sendResponseHeaders(400, -1);
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The messages received so far, in order. */
    public List<JSONObject> getReceived() {
        return received;
    }

    public Booking getBooking(int bookingid) {
        return bookings.get(bookingid);
    }

    private JSONObject answer(JSONObject request) throws Refused {
        JSONObject credentials = request.optJSONObject("credentials", new JSONObject());
        String nbid = credentials.optString("nbid");
        boolean loggedIn = false;
        for (Object account : data.getJSONArray("accounts")) {
            loggedIn |= ((JSONObject) account).getString("nbid").equals(nbid)
                    && ((JSONObject) account).getString("password").equals(credentials.optString("password"));
        }
        if (!loggedIn) {
            throw new Refused(101, "Invalid credentials");
        }
        switch (request.optString("messagename")) {
            case "AvailRQ":
                return availability(request);
            case "AllocRQ":
                return allocation(request);
            case "BookingRQ":
                return book(request, nbid);
            case "CancelRQ":
                return cancel(request, nbid);
            default:
                throw new Refused(100, "Unknown message " + request.optString("messagename"));
        }
    }

    private JSONObject availability(JSONObject request) throws Refused {
        JSONObject answer = stay(request);
        JSONArray bb = new JSONArray();
        for (Object bbid : request.getJSONObject("bblist").getJSONArray("bbid")) {
            JSONObject hotel = new JSONObject(hotel((Integer) bbid).toString());
            JSONArray free = new JSONArray();
            for (Object roomType : hotel.getJSONArray("roomtypes")) {
                JSONObject room = (JSONObject) roomType;
                int rooms = roomsFree(hotel, room, answer);
                if (rooms > 0) {
                    free.put(room.put("roomsfree", rooms));
                }
            }
            bb.put(free.isEmpty() ? new JSONObject().put("bbid", bbid).put("name", hotel.getString("name")).put("noavailability", true)
                    : hotel.put("roomtypes", free));
        }
        return answer.put("bb", bb);
    }

    /** Prices the rooms asked for on the hotel for the stay. */
    private JSONObject allocation(JSONObject request) throws Refused {
        JSONObject hotel = hotel(request.getInt("bbid"));
        JSONObject answer = stay(request);
        JSONArray rooms = new JSONArray();
        double total = 0;
        for (Object asked : request.getJSONArray("roomtypes")) {
            JSONObject room = price(hotel, (JSONObject) asked, answer);
            total += room.getDouble("stayrate");
            rooms.put(room);
        }
        JSONObject deposit = hotel.getJSONObject("depositpolicy");
        return answer.put("bbid", hotel.getInt("bbid")).put("name", hotel.getString("name"))
                .put("currencycode", hotel.getString("currencycode")).put("conditions", hotel.getString("conditions"))
                .put("depositpolicy", new JSONObject(deposit.toString()).put("depositamount", total * deposit.getDouble("depositpercentage") / 100))
                .put("totalamount", total).put("roomtypes", rooms);
    }

    private JSONObject book(JSONObject request, String nbid) throws Refused {
        if (request.optString("firstname").isEmpty() || request.optString("surname").isEmpty()) {
            throw new Refused(108, "The guest's first name and surname are required");
        }
        JSONObject allocation = allocation(request);
        List<Integer> rtids = new ArrayList<>();
        for (Object room : allocation.getJSONArray("roomtypes")) {
            rtids.add(roomOfRate(hotel(request.getInt("bbid")), ((JSONObject) room).getInt("rateid"))[0].getInt("rtid"));
        }
        Booking booking = new Booking(nextBooking.getAndIncrement(), nbid, request.getInt("bbid"), rtids,
                LocalDate.parse(request.getString("startdate")), LocalDate.parse(request.getString("enddate")),
                request.getString("surname"), allocation.getDouble("totalamount"));
        bookings.put(booking.bookingid, booking);
        return new JSONObject().put("bbid", booking.bbid).put("name", allocation.getString("name"))
                .put("currencycode", allocation.getString("currencycode"))
                .put("booking", new JSONObject().put("bookingid", booking.bookingid).put("startdate", allocation.getString("startdate"))
                        .put("enddate", allocation.getString("enddate")).put("nights", allocation.getInt("nights"))
                        .put("deposit", allocation.getJSONObject("depositpolicy").getDouble("depositamount"))
                        .put("totalamount", booking.totalamount));
    }

    private JSONObject cancel(JSONObject request, String nbid) throws Refused {
        Booking booking = bookings.get(request.optInt("bookingid"));
        if (booking == null || booking.cancelled || !booking.nbid.equals(nbid)) {
            throw new Refused(106, "No booking " + request.opt("bookingid") + " to cancel");
        }
        booking.cancelled = true;
        return new JSONObject().put("bookingid", booking.bookingid).put("cancelid", nextCancellation.getAndIncrement())
                .put("cancellationpolicy", hotel(booking.bbid).getString("conditions")).put("status", "Cancelled");
    }

    /** The stay of a message: its dates and nights. */
    private static JSONObject stay(JSONObject request) throws Refused {
        LocalDate start = LocalDate.parse(request.getString("startdate"));
        LocalDate end = LocalDate.parse(request.getString("enddate"));
        long nights = ChronoUnit.DAYS.between(start, end);
        if (nights < 1) {
            throw new Refused(107, "The stay must last at least one night");
        }
        return new JSONObject().put("startdate", start.toString()).put("enddate", end.toString()).put("nights", nights);
    }

    private JSONObject hotel(int bbid) throws Refused {
        for (Object hotel : data.getJSONArray("hotels")) {
            if (((JSONObject) hotel).getInt("bbid") == bbid) {
                return (JSONObject) hotel;
            }
        }
        throw new Refused(102, "Unknown hotel " + bbid);
    }

    /** The room type and meal plan of a rate of the hotel. */
    private static JSONObject[] roomOfRate(JSONObject hotel, int rateid) throws Refused {
        for (Object room : hotel.getJSONArray("roomtypes")) {
            for (Object mealPlan : ((JSONObject) room).getJSONArray("mealplans")) {
                if (((JSONObject) mealPlan).getInt("rateid") == rateid) {
                    return new JSONObject[]{(JSONObject) room, (JSONObject) mealPlan};
                }
            }
        }
        throw new Refused(103, "Unknown rate " + rateid);
    }

    /** Rooms of the type free on every night of the stay, after the bookings that hold them. */
    private int roomsFree(JSONObject hotel, JSONObject room, JSONObject stay) {
        LocalDate start = LocalDate.parse(stay.getString("startdate"));
        int free = Integer.MAX_VALUE;
        for (LocalDate night = start; night.isBefore(LocalDate.parse(stay.getString("enddate"))); night = night.plusDays(1)) {
            int taken = 0;
            for (Booking booking : bookings.values()) {
                if (!booking.cancelled && booking.bbid == hotel.getInt("bbid") && !night.isBefore(booking.start) && night.isBefore(booking.end)) {
                    taken += Collections.frequency(booking.rtids, room.getInt("rtid"));
                }
            }
            free = Math.min(free, room.getInt("roomsfree") - taken);
        }
        return free;
    }

    /** One room of a rate for the party and the stay: its nightly and stay rates. */
    private JSONObject price(JSONObject hotel, JSONObject asked, JSONObject stay) throws Refused {
        JSONObject[] rate = roomOfRate(hotel, asked.getInt("rateid"));
        JSONObject room = rate[0];
        int adults = asked.getInt("adults");
        int child1 = asked.optInt("child1");
        int child2 = asked.optInt("child2");
        if (adults < 1 || adults > room.getInt("maxadults") || adults + child1 + child2 > room.getInt("maxoccupancy")) {
            throw new Refused(104, "Too many guests for " + room.getString("roomtypename"));
        }
        if (roomsFree(hotel, room, stay) < 1) {
            throw new Refused(105, "No " + room.getString("roomtypename") + " free for the stay");
        }
        JSONObject rates = rate[1].getJSONObject("rates");
        String general = room.getJSONObject("childpolicy").getString("general");
        JSONObject ages = hotel.getJSONObject("childpolicy");
        double roomRate = rates.getDouble("pax" + adults)
                + childCharge(rates, child1, childPercentage(general, ages.getInt("lowerlimit")))
                + childCharge(rates, child2, childPercentage(general, ages.getInt("childage2")));
        return new JSONObject().put("rateid", asked.getInt("rateid")).put("adults", adults).put("child1", child1).put("child2", child2)
                .put("roomrate", roomRate).put("stayrate", roomRate * stay.getLong("nights"))
                .put("productname", room.getString("roomtypename") + (rate[1].has("mealplandesc") ? ": " + rate[1].getString("mealplandesc") : ""));
    }

    /** What n children of one band add: the rate for max(2, n) guests, times n / max(2, n), times the child percentage. */
    private static double childCharge(JSONObject rates, int n, double percentage) {
        return n > 0 ? rates.getDouble("pax" + Math.max(2, n)) * n / Math.max(2, n) * percentage / 100 : 0;
    }

    /** The percentage of the rate that the general child policy gives a child of that age; 0 if none. */
    private static double childPercentage(String general, int age) {
        for (String band : general.split(";")) {
            String[] ages = band.split("[-:]");
            if (ages.length == 3 && Integer.parseInt(ages[0]) <= age && age <= Integer.parseInt(ages[1])) {
                return Double.parseDouble(ages[2]);
            }
        }
        return 0;
    }
}
