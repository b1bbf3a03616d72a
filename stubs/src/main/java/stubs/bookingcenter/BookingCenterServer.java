/*
 * STAND-IN: a small working replacement for BookingCenter's services, which cannot be had here:
 * the SOAP ports OTA_HotelAvail and OTA_HotelRes (implementing the generated port interfaces,
 * service names as the adapter's Component gives them) and cancel_booking.php over plain HTTP.
 * It answers from the accounts, hotels and room types in bookingcenter/bookingcenter.properties:
 * availability prices nights x nightly rate for the hotel codes asked for, a reservation checks
 * account, hotel and rate plan and is kept under a new ResID, and a cancellation succeeds only
 * for a kept reservation of that site and password. A wrong account is answered with an error.
 */
package stubs.bookingcenter;

import com.bookingcenter.hotelavail.OTAHotelAvailInterface;
import com.bookingcenter.hotelres.OTAHotelResInterface;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRS;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRS.Parameters.RoomStays.RoomStay;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRS;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BookingCenterServer {

    /** A reservation made through OTA_HotelRes. */
    public static class Reservation {
        public final String resId;
        public final String account;
        public final String hotel;
        public final String ratePlan;
        public final String start;
        public final String end;
        public final BigDecimal total;
        public volatile boolean cancelled;

        Reservation(String resId, String account, String hotel, String ratePlan, String start, String end, BigDecimal total) {
            this.resId = resId;
            this.account = account;
            this.hotel = hotel;
            this.ratePlan = ratePlan;
            this.start = start;
            this.end = end;
            this.total = total;
        }
    }

    private final Properties data = new Properties();
    private final Map<String, Reservation> reservations = new ConcurrentHashMap<>();
    private final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextResId = new AtomicInteger(40001);
    private final List<Endpoint> endpoints = new ArrayList<>();
    private HttpServer server;

    public BookingCenterServer() throws IOException {
        try (InputStream in = BookingCenterServer.class.getResourceAsStream("/bookingcenter/bookingcenter.properties")) {
            data.load(in);
        }
    }

    /** Starts on localhost at the given port (0: any free port). */
    public BookingCenterServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (Object port1 : new Object[]{new Availability(this), new Reservations(this)}) {
            Endpoint endpoint = Endpoint.create(port1);
            endpoint.publish(server.createContext(port1 instanceof Availability ? "/hotelavail" : "/hotelres"));
            endpoints.add(endpoint);
        }
        server.createContext("/cancel_booking.php", this::cancel);
        server.start();
        return this;
    }

    public void stop() {
        endpoints.forEach(Endpoint::stop);
        server.stop(0);
    }

    /** The address of a path on this server, e.g. {@code hotelavail}. */
    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + path;
    }

    /** The requests received so far, in order: OTA requests, and the query of each cancellation. */
    public List<Object> getReceived() {
        return received;
    }

    /** The reservations made, by ResID. */
    public Map<String, Reservation> getReservations() {
        return reservations;
    }

    /** name|units|guests|nightly rate|currency|rate plan code|rate description of each room type of a hotel. */
    private List<String[]> rooms(String hotel) {
        List<String[]> rooms = new ArrayList<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("room." + hotel + ".")) {
                String[] room = (data.getProperty(key) + "|" + key.substring(key.lastIndexOf('.') + 1)).split("\\|");
                rooms.add(room);
            }
        }
        return rooms;
    }

    private boolean knownAccount(String id, String password) {
        return id != null && password != null && password.equals(data.getProperty("account." + id));
    }

    private static long nights(String start, String end) {
        return ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end));
    }

    synchronized OTAHotelAvailRS hotelAvail(OTAHotelAvailRQ request) {
        received.add(request);
        OTAHotelAvailRS response = new OTAHotelAvailRS();
        response.setParameters(new OTAHotelAvailRS.Parameters());
        OTAHotelAvailRQ.Parameters.POS.RequestorID requestor = request.getParameters().getPOS().getRequestorID();
        if (!knownAccount(requestor.getID(), requestor.getMessagePassword())) {
            response.getParameters().setErrors(errors(new OTAHotelAvailRS.Parameters.Errors(), "Invalid RequestorID or MessagePassword"));
            return response;
        }
        response.getParameters().setRoomStays(new OTAHotelAvailRS.Parameters.RoomStays());
        for (AvailRequestSegment segment : request.getParameters().getAvailRequestSegments().getAvailRequestSegment()) {
            long nights = nights(segment.getStayDateRange().getStart(), segment.getStayDateRange().getEnd());
            int guests = 0;
            for (AvailRequestSegment.RoomStayCandidates.RoomStayCandidate candidate : segment.getRoomStayCandidates().getRoomStayCandidate()) {
                for (AvailRequestSegment.RoomStayCandidates.RoomStayCandidate.GuestCounts.GuestCount count : candidate.getGuestCounts().getGuestCount()) {
                    guests += Integer.parseInt(count.getCount());
                }
            }
            for (AvailRequestSegment.HotelSearchCriteria.Criterion criterion : segment.getHotelSearchCriteria().getCriterion()) {
                String hotel = criterion.getHotelRef().getHotelCode();
                for (String[] room : rooms(hotel)) {
                    if (Integer.parseInt(room[2]) >= guests) {
                        response.getParameters().getRoomStays().getRoomStay().add(roomStay(hotel, room, nights));
                    }
                }
            }
        }
        return response;
    }

    private RoomStay roomStay(String hotel, String[] room, long nights) {
        RoomStay stay = new RoomStay();
        RoomStay.RoomTypes.RoomType type = new RoomStay.RoomTypes.RoomType();
        type.setRoomTypeCode(room[7]);
        type.setName(room[0]);
        type.setNumberOfUnits(room[1]);
        type.setNumberOfGuests(room[2]);
        stay.setRoomTypes(new RoomStay.RoomTypes());
        stay.getRoomTypes().getRoomType().add(type);
        RoomStay.RatePlans.RatePlan plan = new RoomStay.RatePlans.RatePlan();
        plan.setRatePlanCode(room[5]);
        stay.setRatePlans(new RoomStay.RatePlans());
        stay.getRatePlans().getRatePlan().add(plan);
        RoomStay.RoomRates.RoomRate.Rates.Rate rate = new RoomStay.RoomRates.RoomRate.Rates.Rate();
        rate.setBase(new RoomStay.RoomRates.RoomRate.Rates.Rate.Base());
        rate.getBase().setAmountAfterTax(String.format(Locale.ROOT, "%,.2f", new BigDecimal(room[3]).multiply(BigDecimal.valueOf(nights))));
        rate.getBase().setCurrencyCode(room[4]);
        rate.setRateDescription(new RoomStay.RoomRates.RoomRate.Rates.Rate.RateDescription());
        rate.getRateDescription().setText(room[6]);
        RoomStay.RoomRates.RoomRate roomRate = new RoomStay.RoomRates.RoomRate();
        roomRate.setRates(new RoomStay.RoomRates.RoomRate.Rates());
        roomRate.getRates().getRate().add(rate);
        stay.setRoomRates(new RoomStay.RoomRates());
        stay.getRoomRates().getRoomRate().add(roomRate);
        stay.setBasicPropertyInfo(new RoomStay.BasicPropertyInfo());
        stay.getBasicPropertyInfo().setHotelCode(hotel);
        stay.getBasicPropertyInfo().setHotelName(data.getProperty("hotel." + hotel));
        return stay;
    }

    synchronized OTAHotelResRS hotelRes(OTAHotelResRQ request) {
        received.add(request);
        OTAHotelResRS response = new OTAHotelResRS();
        response.setParameters(new OTAHotelResRS.Parameters());
        OTAHotelResRQ.Parameters.POS.RequestorID requestor = request.getParameters().getPOS().getRequestorID();
        OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay stay =
                request.getParameters().getHotelReservations().getHotelReservation().getRoomStays().getRoomStay().get(0);
        String hotel = stay.getBasicPropertyInfo().getHotelCode();
        String ratePlan = stay.getRatePlans().getRatePlan() == null ? null : stay.getRatePlans().getRatePlan().getRatePlanCode();
        String[] room = rooms(hotel).stream().filter(r -> r[5].equals(ratePlan)).findFirst().orElse(null);
        String refusal = !knownAccount(requestor.getID(), requestor.getMessagePassword()) ? "Invalid RequestorID or MessagePassword"
                : data.getProperty("hotel." + hotel) == null ? "Unknown hotel " + hotel
                : room == null ? "Unknown rate plan " + ratePlan + " at " + hotel : null;
        if (refusal != null) {
            response.getParameters().setErrors(errors(new OTAHotelResRS.Parameters.Errors(), refusal));
            return response;
        }
        String start = stay.getTimeSpan().getStart();
        String end = stay.getTimeSpan().getEnd();
        BigDecimal total = new BigDecimal(room[3]).multiply(BigDecimal.valueOf(nights(start, end)))
                .multiply(new BigDecimal(stay.getRoomTypes().getRoomType().getNumberOfUnits()));
        Reservation reservation = new Reservation(String.valueOf(nextResId.getAndIncrement()), requestor.getID(), hotel, ratePlan, start, end, total);
        reservations.put(reservation.resId, reservation);

        OTAHotelResRS.Parameters.HotelReservations.HotelReservation made = new OTAHotelResRS.Parameters.HotelReservations.HotelReservation();
        made.setResGlobalInfo(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.ResGlobalInfo());
        made.getResGlobalInfo().setHotelReservationIDs(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.ResGlobalInfo.HotelReservationIDs());
        made.getResGlobalInfo().getHotelReservationIDs().setHotelReservationID(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.ResGlobalInfo.HotelReservationIDs.HotelReservationID());
        made.getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().setResIDValue(reservation.resId);
        OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomRates.RoomRate.Rates.Rate rate =
                new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomRates.RoomRate.Rates.Rate();
        rate.setEffectiveDate(start);
        rate.setExpireDate(end);
        rate.setBase(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomRates.RoomRate.Rates.Rate.Base());
        rate.getBase().setAmountAfterTax(total.toPlainString());
        rate.getBase().setCurrencyCode(room[4]);
        rate.setRateDescription(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomRates.RoomRate.Rates.Rate.RateDescription());
        rate.getRateDescription().setText(room[0] + ", " + room[6]);
        OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay madeStay =
                new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay();
        madeStay.setRoomRates(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomRates());
        madeStay.getRoomRates().setRoomRate(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomRates.RoomRate());
        madeStay.getRoomRates().getRoomRate().setRates(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomRates.RoomRate.Rates());
        madeStay.getRoomRates().getRoomRate().getRates().setRate(rate);
        made.setRoomStays(new OTAHotelResRS.Parameters.HotelReservations.HotelReservation.RoomStays());
        made.getRoomStays().getRoomStay().add(madeStay);
        response.getParameters().setHotelReservations(new OTAHotelResRS.Parameters.HotelReservations());
        response.getParameters().getHotelReservations().getHotelReservation().add(made);
        return response;
    }

    private static <E> E errors(E errors, String shortText) {
        if (errors instanceof OTAHotelAvailRS.Parameters.Errors) {
            OTAHotelAvailRS.Parameters.Errors.Error error = new OTAHotelAvailRS.Parameters.Errors.Error();
            error.setShortText(shortText);
            ((OTAHotelAvailRS.Parameters.Errors) errors).setError(error);
        } else {
            OTAHotelResRS.Parameters.Errors.Error error = new OTAHotelResRS.Parameters.Errors.Error();
            error.setShortText(shortText);
            ((OTAHotelResRS.Parameters.Errors) errors).setError(error);
        }
        return errors;
    }

    /** cancel_booking.php?booking=&lt;ResID&gt;&amp;cancel=1&amp;site=&lt;hotel code&gt;&amp;pass=&lt;MessagePassword&gt; */
    private void cancel(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        received.add(query);
        Map<String, String> parameters = new HashMap<>();
        for (String parameter : (query == null ? "" : query).split("&")) {
            String[] pair = parameter.split("=", 2);
            parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        Reservation reservation = reservations.get(String.valueOf(parameters.get("booking")));
        String answer;
        if (reservation == null || !reservation.hotel.equals(parameters.get("site"))) {
            answer = "ERROR: No such booking";
        } else if (!knownAccount(reservation.account, parameters.get("pass"))) {
            answer = "ERROR: Invalid password";
        } else if (!"1".equals(parameters.get("cancel")) || reservation.cancelled) {
            answer = "ERROR: Booking not updated";
        } else {
            reservation.cancelled = true;
            answer = "SUCCESS: Booking Updated";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @WebService(serviceName = "OTA_HotelAvailPort", portName = "OTA_HotelAvailInterfacePort", targetNamespace = "www.bookingcenter.com/hotelavail",
            endpointInterface = "com.bookingcenter.hotelavail.OTAHotelAvailInterface")
    public static class Availability implements OTAHotelAvailInterface {
        private final BookingCenterServer server;

        Availability(BookingCenterServer server) {
            this.server = server;
        }

        @Override
        public OTAHotelAvailRS hotelAvail(OTAHotelAvailRQ parameters) {
            return server.hotelAvail(parameters);
        }
    }

    @WebService(serviceName = "OTA_HotelResPort", portName = "OTA_HotelResInterfacePort", targetNamespace = "www.bookingcenter.com/hotelres",
            endpointInterface = "com.bookingcenter.hotelres.OTAHotelResInterface")
    public static class Reservations implements OTAHotelResInterface {
        private final BookingCenterServer server;

        Reservations(BookingCenterServer server) {
            this.server = server;
        }

        @Override
        public OTAHotelResRS hotelRes(OTAHotelResRQ parameters) {
            return server.hotelRes(parameters);
        }
    }
}
