/*
 * STAND-IN: a small working replacement for RCI's Bookings SOAP service (cyvenor.co.za), which
 * cannot be had here. It implements the generated port BookingsSoap, answers from the accounts,
 * resort units and bonus weeks in rci/rci.properties, and keeps the holds and bookings it makes.
 */
package stubs.rci;

import com.sun.net.httpserver.HttpServer;
import za.co.cyvenor.ArrayOfAvailability;
import za.co.cyvenor.ArrayOfGuest;
import za.co.cyvenor.ArrayOfString;
import za.co.cyvenor.Availability;
import za.co.cyvenor.BookingsSoap;
import za.co.cyvenor.Credentials;
import za.co.cyvenor.Date;
import za.co.cyvenor.Guest;
import za.co.cyvenor.MonthEnum;
import za.co.cyvenor.StockType;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@WebService(serviceName = "Bookings", portName = "BookingsSoap", targetNamespace = "cyvenor.co.za",
        endpointInterface = "za.co.cyvenor.BookingsSoap")
public class RCIServer implements BookingsSoap {

    /** A unit of a resort for the bonus week from a check-in date. */
    public static class Space {
        public final String resort;
        public final String unit;
        public final LocalDate checkIn;

        Space(String resort, String unit, LocalDate checkIn) {
            this.resort = resort;
            this.unit = unit;
            this.checkIn = checkIn;
        }

        String key() {
            return resort + "|" + unit + "|" + checkIn;
        }
    }

    /** A booking confirmed from a hold. */
    public static class Booking {
        public final Space space;
        public final Guest guest;
        public final int adults;
        public volatile boolean cancelled;

        Booking(Space space, Guest guest, int adults) {
            this.space = space;
            this.guest = guest;
            this.adults = adults;
        }
    }

    private final Properties data = new Properties();
    private final Set<String> taken = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Space> holds = new ConcurrentHashMap<>();
    private final Map<Integer, Booking> bookings = new ConcurrentHashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextHold = new AtomicInteger(7001);
    private final AtomicInteger nextBooking = new AtomicInteger(880001);
    private HttpServer server;
    private Endpoint endpoint;

    public RCIServer() throws IOException {
        try (InputStream in = RCIServer.class.getResourceAsStream("/rci/rci.properties")) {
            data.load(in);
        }
    }

    /** Starts on localhost at the given port (0: any free port). */
    public RCIServer start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        endpoint = Endpoint.create(this);
        endpoint.publish(server.createContext("/bookings"));
        server.start();
        return this;
    }

    public void stop() {
        endpoint.stop();
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/bookings";
    }

    /** The availability searches received so far: user, stock, resorts, search date and time, weeks. */
    public List<String> getReceived() {
        return received;
    }

    public Booking getBooking(int confirmationNumber) {
        return bookings.get(confirmationNumber);
    }

    @Override
    public ArrayOfAvailability getAvailability(Credentials credentials, StockType stockType, ArrayOfString resortCodes, Date searchFrom, int weeks) {
        login(credentials);
        LocalDate from = day(searchFrom);
        received.add(String.format("%s %s %s %sT%02d:%02d %d", credentials.getUserName(), stockType, resortCodes.getString(), from,
                searchFrom.getHour(), searchFrom.getMinute(), weeks));
        ArrayOfAvailability answer = new ArrayOfAvailability();
        for (String resort : resortCodes.getString()) {
            for (String week : data.getProperty("week." + resort, "").split(",")) {
                LocalDate checkIn = week.isEmpty() ? null : LocalDate.parse(week);
                if (checkIn == null || checkIn.isBefore(from) || !checkIn.isBefore(from.plusWeeks(weeks))) {
                    continue;
                }
                for (String[] unit : units(resort)) {
                    if (!taken.contains(new Space(resort, unit[0], checkIn).key())) {
                        answer.getAvailability().add(availability(resort, unit, checkIn));
                    }
                }
            }
        }
        return answer;
    }

    @Override
    public int putSpaceOnHold(Credentials credentials, StockType stockType, String resortCode, String unit, Date checkIn, int days) {
        login(credentials);
        Space space = new Space(resortCode, unit, day(checkIn));
        boolean known = days == 7 && units(resortCode).stream().anyMatch(u -> u[0].equals(unit))
                && List.of(data.getProperty("week." + resortCode, "").split(",")).contains(space.checkIn.toString());
        if (!known) {
            throw new WebServiceException("No bonus week of unit " + unit + " at resort " + resortCode + " from " + space.checkIn + " for " + days + " nights");
        }
        if (!taken.add(space.key())) {
            throw new WebServiceException("Unit " + unit + " at resort " + resortCode + " is not available from " + space.checkIn);
        }
        int hold = nextHold.getAndIncrement();
        holds.put(hold, space);
        return hold;
    }

    @Override
    public int confirmFromHoldGuestWithOccupancy(Credentials credentials, int holdNumber, Guest guest, int adults, int children, ArrayOfGuest additionalGuests) {
        login(credentials);
        Space space = holds.get(holdNumber);
        if (space == null) {
            throw new WebServiceException("No hold " + holdNumber);
        }
        String[] unit = units(space.resort).stream().filter(u -> u[0].equals(space.unit)).findFirst().get();
        if (adults + children > Integer.parseInt(unit[3])) {
            throw new WebServiceException("Unit " + space.unit + " holds " + unit[3] + " guests");
        }
        holds.remove(holdNumber);
        int confirmation = nextBooking.getAndIncrement();
        bookings.put(confirmation, new Booking(space, guest, adults));
        return confirmation;
    }

    @Override
    public void cancelBooking(Credentials credentials, int confirmationNumber) {
        login(credentials);
        Booking booking = bookings.get(confirmationNumber);
        if (booking == null || booking.cancelled) {
            throw new WebServiceException("No booking " + confirmationNumber);
        }
        booking.cancelled = true;
        taken.remove(booking.space.key());
    }

    private void login(Credentials credentials) {
        boolean known = credentials != null && data.stringPropertyNames().stream().filter(k -> k.startsWith("account."))
                .map(k -> data.getProperty(k).split("\\|"))
                .anyMatch(a -> a[0].equals(credentials.getClientName()) && a[1].equals(credentials.getUserName())
                        && a[2].equals(credentials.getPassword()));
        if (!known) {
            throw new WebServiceException("Invalid login");
        }
    }

    private List<String[]> units(String resort) {
        List<String[]> units = new ArrayList<>();
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            if (key.startsWith("unit." + resort + ".")) {
                units.add(data.getProperty(key).split("\\|"));
            }
        }
        return units;
    }

    private static LocalDate day(Date date) {
        return LocalDate.of(date.getYear(), date.getMonthNumber(), date.getDay());
    }

    private static Availability availability(String resort, String[] unit, LocalDate checkIn) {
        Date date = new Date();
        date.setYear(checkIn.getYear());
        date.setMonth(MonthEnum.values()[checkIn.getMonthValue() - 1]);
        date.setMonthNumber(checkIn.getMonthValue());
        date.setDay(checkIn.getDayOfMonth());
        Availability availability = new Availability();
        availability.setCheckinDate(date);
        availability.setLength(7);
        availability.setResortCode(resort);
        availability.setUnitNum(unit[0]);
        availability.setRoomTypeCode(unit[1]);
        availability.setRoomTypeDescription(unit[2]);
        availability.setMaxOccupancy(Integer.parseInt(unit[3]));
        availability.setPrice(new BigDecimal(unit[4]));
        return availability;
    }
}
