/*
 * STAND-IN: a small working replacement for the OTA (2003/05) hotel services of the hotel
 * suppliers that speak them (Protea, Galrolix, Selbeza; one instance per supplier and data file),
 * which cannot be had here. It speaks exactly as the adapters' XML-over-HTTP proxies do: the bare
 * OTA request POSTed to one URL, dispatched on its root element, the bare reply (gzipped when the
 * proxy accepts it). It answers from the accounts, hotels and rooms of its data file and keeps
 * the reservations it makes, with the requests (and so the guarantee cards) they came with.
 */
package stubs.ota;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.opentravel.ota._2003._05.BasicPropertyInfoType;
import org.opentravel.ota._2003._05.CustomerType;
import org.opentravel.ota._2003._05.ErrorType;
import org.opentravel.ota._2003._05.ErrorsType;
import org.opentravel.ota._2003._05.FacilityInfoType;
import org.opentravel.ota._2003._05.FormattedTextTextType;
import org.opentravel.ota._2003._05.GuestCountType;
import org.opentravel.ota._2003._05.HotelResResponseType;
import org.opentravel.ota._2003._05.HotelReservationIDsType;
import org.opentravel.ota._2003._05.HotelReservationType;
import org.opentravel.ota._2003._05.HotelSearchCriterionType;
import org.opentravel.ota._2003._05.OTACancelRQ;
import org.opentravel.ota._2003._05.OTACancelRS;
import org.opentravel.ota._2003._05.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.OTAHotelAvailRS;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRQ;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.OTAHotelResRQ;
import org.opentravel.ota._2003._05.ObjectFactory;
import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.ParagraphType;
import org.opentravel.ota._2003._05.RateType;
import org.opentravel.ota._2003._05.ResGlobalInfoType;
import org.opentravel.ota._2003._05.RoomRateType;
import org.opentravel.ota._2003._05.RoomStayType;
import org.opentravel.ota._2003._05.RoomTypeType;
import org.opentravel.ota._2003._05.SuccessType;
import org.opentravel.ota._2003._05.TPAExtensionsType;
import org.opentravel.ota._2003._05.TotalType;
import org.opentravel.ota._2003._05.TransactionStatusType;
import org.opentravel.ota._2003._05.UniqueIDType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.parsers.DocumentBuilderFactory;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

public class OtaHotelServer {

    /** A reservation made through the reservation service. */
    public static class Reservation {
        public final String id;
        public final OTAHotelResRQ request;
        public final String email;
        public volatile boolean cancelled;

        Reservation(String id, OTAHotelResRQ request, String email) {
            this.id = id;
            this.request = request;
            this.email = email;
        }
    }

    private final Properties data = new Properties();
    private final String prefix;
    private final JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
    private final Document extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    private final Map<String, Reservation> reservations = new ConcurrentHashMap<>();
    private final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextReservation = new AtomicInteger(500001);
    private HttpServer server;

    /** A stand-in on the data file (class path resource), its reservation IDs beginning with prefix. */
    public OtaHotelServer(String dataFile, String prefix) throws Exception {
        try (InputStream in = OtaHotelServer.class.getResourceAsStream(dataFile)) {
            data.load(in);
        }
        this.prefix = prefix;
    }

    /** Starts on localhost at the given port (0: any free port). */
    public OtaHotelServer start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The requests received so far, in order. */
    public List<Object> getReceived() {
        return received;
    }

    public Reservation getReservation(String id) {
        return reservations.get(id);
    }

    /** The codes of the hotels it holds. */
    public List<String> hotelCodes() {
        return new ArrayList<>(values("hotel.").keySet());
    }

    private void exchange(HttpExchange exchange) {
        try (HttpExchange ex = exchange) {
            Object request = context.createUnmarshaller().unmarshal(ex.getRequestBody());
            request = request instanceof JAXBElement ? ((JAXBElement<?>) request).getValue() : request;
            received.add(request);
            Object answer = request instanceof OTAHotelAvailRQ ? availability((OTAHotelAvailRQ) request)
                    : request instanceof OTAHotelResRQ ? new ObjectFactory().createOTAHotelResRS(reserve((OTAHotelResRQ) request))
                    : request instanceof OTACancelRQ ? cancel((OTACancelRQ) request)
                    : describe((OTAHotelDescriptiveInfoRQ) request);
            boolean gzip = String.valueOf(ex.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip");
            ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            if (gzip) {
                ex.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = gzip ? new GZIPOutputStream(ex.getResponseBody()) : ex.getResponseBody()) {
                context.createMarshaller().marshal(answer, out);
            }
        } catch (Exception e) {
            try {
                exchange.sendResponseHeaders(400, -1);
            } catch (Exception ignored) {
                // the exchange is closed already
            }
        }
    }

    private Map<String, String> values(String keyPrefix) {
        Map<String, String> found = new TreeMap<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith(keyPrefix)) {
                found.put(key.substring(keyPrefix.length()), data.getProperty(key));
            }
        }
        return found;
    }

    /** The rooms of a hotel: room code to name|description|MaxPax|OnRequest|plan|plan description|meal plan|nightly rate|currency|units. */
    private Map<String, String[]> rooms(String hotelCode) {
        Map<String, String[]> rooms = new TreeMap<>();
        values("room." + hotelCode + ".").forEach((code, room) -> rooms.put(code, room.split("\\|")));
        return rooms;
    }

    private boolean known(POSType pos) {
        return pos != null && !pos.getSource().isEmpty() && pos.getSource().get(0).getRequestorID() != null
                && values("account.").containsValue(pos.getSource().get(0).getRequestorID().getID());
    }

    private static ErrorsType errors(String code, String text) {
        ErrorType error = new ErrorType();
        error.setCode(code);
        error.setType("3");
        error.setValue(text);
        ErrorsType errors = new ErrorsType();
        errors.getError().add(error);
        return errors;
    }

    private Element extension(String name, String... attributes) {
        Element element = extensions.createElement(name);
        for (int i = 0; i < attributes.length; i += 2) {
            element.setAttribute(attributes[i], attributes[i + 1]);
        }
        return element;
    }

    private OTAHotelAvailRS availability(OTAHotelAvailRQ request) {
        OTAHotelAvailRS response = new OTAHotelAvailRS();
        if (!known(request.getPOS())) {
            response.setErrors(errors("497", "Authorization error: unknown requestor"));
            return response;
        }
        response.setSuccess(new SuccessType());
        response.setRoomStays(new OTAHotelAvailRS.RoomStays());
        for (org.opentravel.ota._2003._05.AvailRequestSegmentsType.AvailRequestSegment segment : request.getAvailRequestSegments().getAvailRequestSegment()) {
            int guests = 0;
            for (GuestCountType.GuestCount count : segment.getRoomStayCandidates().getRoomStayCandidate().get(0).getGuestCounts().getGuestCount()) {
                guests += count.getCount();
            }
            long nights = ChronoUnit.DAYS.between(LocalDate.parse(segment.getStayDateRange().getStart()), LocalDate.parse(segment.getStayDateRange().getEnd()));
            for (HotelSearchCriterionType criterion : segment.getHotelSearchCriteria().getCriterion()) {
                String hotelCode = criterion.getHotelRef().getHotelCode();
                String hotelName = data.getProperty("hotel." + hotelCode);
                int found = 0;
                for (Map.Entry<String, String[]> entry : rooms(hotelCode).entrySet()) {
                    String[] r = entry.getValue();
                    if (hotelName == null || nights <= 0 || Integer.parseInt(r[2]) < guests) {
                        continue;
                    }
                    found++;
                    OTAHotelAvailRS.RoomStays.RoomStay stay = new OTAHotelAvailRS.RoomStays.RoomStay();
                    RoomTypeType roomType = new RoomTypeType();
                    roomType.setRoomTypeCode(entry.getKey());
                    roomType.setTPAExtensions(new TPAExtensionsType());
                    roomType.getTPAExtensions().getAny().add(extension("ExtraRoomTypeInfo", "MaxPax", r[2], "OnRequest", r[3]));
                    stay.setRoomTypes(new RoomStayType.RoomTypes());
                    stay.getRoomTypes().getRoomType().add(roomType);
                    BigDecimal amount = new BigDecimal(r[7]).multiply(BigDecimal.valueOf(nights));
                    TotalType total = new TotalType();
                    total.setAmountAfterTax(amount);
                    total.setCurrencyCode(r[8]);
                    RateType.Rate rate = new RateType.Rate();
                    FormattedTextTextType text = new FormattedTextTextType();
                    text.setValue(r[5]);
                    rate.setRateDescription(new ParagraphType());
                    rate.getRateDescription().getTextOrImageOrURL().add(new ObjectFactory().createParagraphTypeText(text));
                    rate.setTPAExtensions(new TPAExtensionsType());
                    rate.getTPAExtensions().getAny().add(extension("ExtraRateInfo", "MealPlanCode", r[6]));
                    rate.setTotal(total);
                    RoomRateType roomRate = new RoomRateType();
                    roomRate.setRatePlanCode(r[4]);
                    roomRate.setRoomTypeCode(entry.getKey());
                    roomRate.setNumberOfUnits(Integer.valueOf(r[9]));
                    roomRate.setRates(new RateType());
                    roomRate.getRates().getRate().add(rate);
                    stay.setRoomRates(new RoomStayType.RoomRates());
                    stay.getRoomRates().getRoomRate().add(roomRate);
                    stay.setTimeSpan(segment.getStayDateRange());
                    stay.setTotal(total);
                    BasicPropertyInfoType property = new BasicPropertyInfoType();
                    property.setHotelCode(hotelCode);
                    property.setHotelName(hotelName);
                    stay.setBasicPropertyInfo(property);
                    response.getRoomStays().getRoomStay().add(stay);
                }
                if (found == 0) {
                    ErrorsType none = errors("998", "No availability at hotel " + hotelCode);
                    if (response.getErrors() == null) {
                        response.setErrors(none);
                    } else {
                        response.getErrors().getError().addAll(none.getError());
                    }
                }
            }
        }
        return response;
    }

    private HotelResResponseType reserve(OTAHotelResRQ request) {
        HotelResResponseType response = new HotelResResponseType();
        response.setResResponseType(TransactionStatusType.UNSUCCESSFUL);
        if (!known(request.getPOS())) {
            response.setErrors(errors("497", "Authorization error: unknown requestor"));
            return response;
        }
        HotelReservationType reservation = request.getHotelReservations().getHotelReservation().get(0);
        RoomStayType stay = reservation.getRoomStays().getRoomStay().get(0);
        String hotelCode = stay.getBasicPropertyInfo().getHotelCode();
        String roomCode = stay.getRoomTypes().getRoomType().get(0).getRoomTypeCode();
        String[] room = rooms(hotelCode).get(roomCode);
        if (data.getProperty("hotel." + hotelCode) == null) {
            response.setErrors(errors("392", "Invalid hotel code " + hotelCode));
        } else if (room == null) {
            response.setErrors(errors("402", "Invalid room type " + roomCode));
        } else if (!room[4].equals(stay.getRoomRates().getRoomRate().get(0).getRatePlanCode())) {
            response.setErrors(errors("249", "Invalid rate plan " + stay.getRoomRates().getRoomRate().get(0).getRatePlanCode()));
        } else {
            String id = prefix + nextReservation.getAndIncrement();
            CustomerType guest = reservation.getResGuests().getResGuest().get(0).getProfiles().getProfileInfo().get(0).getProfile().getCustomer();
            reservations.put(id, new Reservation(id, request, guest.getEmail().isEmpty() ? null : guest.getEmail().get(0).getValue()));
            HotelReservationIDsType.HotelReservationID reservationId = new HotelReservationIDsType.HotelReservationID();
            reservationId.setResIDType("14");
            reservationId.setResIDValue(id);
            HotelReservationType confirmed = new HotelReservationType();
            confirmed.setResGlobalInfo(new ResGlobalInfoType());
            confirmed.getResGlobalInfo().setHotelReservationIDs(new HotelReservationIDsType());
            confirmed.getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().add(reservationId);
            response.setHotelReservations(new org.opentravel.ota._2003._05.HotelReservationsType());
            response.getHotelReservations().getHotelReservation().add(confirmed);
            response.setSuccess(new SuccessType());
            response.setResResponseType(TransactionStatusType.COMMITTED);
        }
        return response;
    }

    private OTACancelRS cancel(OTACancelRQ request) {
        OTACancelRS response = new OTACancelRS();
        response.setStatus(TransactionStatusType.UNSUCCESSFUL);
        Reservation reservation = request.getUniqueID().isEmpty() ? null : reservations.get(request.getUniqueID().get(0).getID());
        String email = request.getVerification().isEmpty() || request.getVerification().get(0).getEmail() == null
                ? null : request.getVerification().get(0).getEmail().getValue();
        if (!known(request.getPOS())) {
            response.setErrors(errors("497", "Authorization error: unknown requestor"));
        } else if (reservation == null || reservation.cancelled) {
            response.setErrors(errors("245", "Invalid confirmation number"));
        } else if (reservation.email == null || !reservation.email.equalsIgnoreCase(email)) {
            response.setErrors(errors("95", "Verification failed: e-mail does not match the reservation"));
        } else {
            reservation.cancelled = true;
            UniqueIDType id = new UniqueIDType();
            id.setType("14");
            id.setID(reservation.id);
            response.getUniqueID().add(id);
            response.setSuccess(new SuccessType());
            response.setStatus(TransactionStatusType.CANCELLED);
        }
        return response;
    }

    private OTAHotelDescriptiveInfoRS describe(OTAHotelDescriptiveInfoRQ request) {
        OTAHotelDescriptiveInfoRS response = new OTAHotelDescriptiveInfoRS();
        response.setHotelDescriptiveContents(new OTAHotelDescriptiveInfoRS.HotelDescriptiveContents());
        values("hotel.").forEach((code, name) -> {
            OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent hotel = new OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent();
            hotel.setHotelCode(code);
            hotel.setHotelName(name);
            hotel.setFacilityInfo(new FacilityInfoType());
            hotel.getFacilityInfo().setGuestRooms(new FacilityInfoType.GuestRooms());
            rooms(code).forEach((roomCode, r) -> {
                FacilityInfoType.GuestRooms.GuestRoom room = new FacilityInfoType.GuestRooms.GuestRoom();
                room.setCode(roomCode);
                room.setRoomTypeName(r[0]);
                room.setDescriptiveText(r[1]);
                hotel.getFacilityInfo().getGuestRooms().getGuestRoom().add(room);
            });
            response.getHotelDescriptiveContents().getHotelDescriptiveContent().add(hotel);
        });
        return response;
    }
}
