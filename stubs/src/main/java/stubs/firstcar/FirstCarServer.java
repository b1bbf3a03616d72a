/*
 * STAND-IN: a small working replacement for FirstCar's XML-over-HTTP services (availability,
 * booking, cancellation), which cannot be had here. It speaks the messages of za.co.nordalix.*
 * exactly as the adapter's proxies send them, answers from the fleet, depots and accounts in
 * firstcar/firstcar.properties, and keeps the reservations it makes.
 */
package stubs.firstcar;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import za.co.nordalix.availability.Amenities;
import za.co.nordalix.availability.Available;
import za.co.nordalix.availability.Car;
import za.co.nordalix.availability.CarRate;
import za.co.nordalix.availability.Cars;
import za.co.nordalix.availability.CostBreakdown;
import za.co.nordalix.availability.CostComponent;
import za.co.nordalix.availability.GetQuoteInfo;
import za.co.nordalix.availability.ShowQuote;
import za.co.nordalix.booking.NewQuoteBooking;
import za.co.nordalix.booking.Response;
import za.co.nordalix.cancellation.CancelBooking;
import za.co.nordalix.jaxb.FirstCarJAXBContext;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class FirstCarServer {

    private static final DateTimeFormatter FIRSTCAR_TIME = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm");

    /** A reservation made through the booking service. */
    public static class Reservation {
        public final String number;
        public final String surname;
        public final String carGroup;
        public volatile boolean cancelled;

        Reservation(String number, String surname, String carGroup) {
            this.number = number;
            this.surname = surname;
            this.carGroup = carGroup;
        }
    }

    private final Properties data = new Properties();
    private final Map<String, Reservation> reservations = new ConcurrentHashMap<>();
    private final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextReservation = new AtomicInteger(100001);
    private HttpServer server;

    public FirstCarServer() throws IOException {
        try (InputStream in = FirstCarServer.class.getResourceAsStream("/firstcar/firstcar.properties")) {
            data.load(in);
        }
    }

    /** Starts on localhost at the given port (0: any free port). */
    public FirstCarServer start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        serve("/availability", FirstCarJAXBContext.getContextAvailability(), request -> quote((GetQuoteInfo) request));
        serve("/booking", FirstCarJAXBContext.getContextBooking(), request -> book((NewQuoteBooking) request));
        serve("/cancellation", FirstCarJAXBContext.getContextCancel(), request -> cancel((CancelBooking) request));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url(String service) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + service;
    }

    /** The requests received so far, in order. */
    public List<Object> getReceived() {
        return received;
    }

    public Reservation getReservation(String number) {
        return reservations.get(number);
    }

    private void serve(String path, JAXBContext context, Function<Object, Object> operation) {
        server.createContext(path, exchange -> {
            try (HttpExchange ex = exchange) {
                Object request = context.createUnmarshaller().unmarshal(ex.getRequestBody());
                request = request instanceof JAXBElement ? ((JAXBElement<?>) request).getValue() : request;
                received.add(request);
                Object answer = operation.apply(request);
                ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                ex.sendResponseHeaders(200, 0);
                try (OutputStream out = ex.getResponseBody()) {
                    context.createMarshaller().marshal(answer, out);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(400, -1);
            }
        });
    }

    private boolean loggedIn(String company, String user, String password) {
        return data.stringPropertyNames().stream().filter(k -> k.startsWith("account."))
                .map(k -> data.getProperty(k).split("\\|"))
                .anyMatch(a -> a[0].equals(company) && a[1].equals(user) && a[2].equals(password));
    }

    private ShowQuote quote(GetQuoteInfo request) {
        ShowQuote quote = new ShowQuote();
        za.co.nordalix.availability.LoginInfo login = request.getLoginInfo();
        if (login == null || !loggedIn(login.getCompany(), login.getUser(), login.getPW())) {
            quote.setError("LOGIN");
            quote.setErrorDetail("Invalid login");
            return quote;
        }
        String pickupDepot = data.getProperty("depot." + request.getPickupLocation());
        String dropoffDepot = data.getProperty("depot." + request.getDropoffLocation());
        if (pickupDepot == null || dropoffDepot == null) {
            quote.setError("LOCATION");
            quote.setErrorDetail("Unknown depot");
            return quote;
        }
        LocalDateTime pickup = LocalDateTime.parse(request.getPickupDateTime(), FIRSTCAR_TIME);
        LocalDateTime dropoff = LocalDateTime.parse(request.getDropoffDateTime(), FIRSTCAR_TIME);
        long minutes = Duration.between(pickup, dropoff).toMinutes();
        if (minutes <= 0) {
            quote.setError("DATES");
            quote.setErrorDetail("Drop-off must be after pick-up");
            return quote;
        }
        long days = Math.max(1, (minutes + 1439) / 1440);
        quote.setOneWay(request.getPickupLocation().equals(request.getDropoffLocation()) ? "FREE" : data.getProperty("oneWayFee"));
        Cars cars = new Cars();
        for (Map.Entry<String, String> entry : fleet().entrySet()) {
            String[] c = entry.getValue().split("\\|");
            Car car = new Car();
            car.setGroup(entry.getKey());
            car.setCarName(c[0]);
            car.setCategory(c[1]);
            car.setSipp(c[2]);
            car.setTransmission(c[3]);
            car.setPassengers(c[4]);
            car.setAvailable(Available.YES);
            Amenities amenities = new Amenities();
            amenities.getAmenity().addAll(Arrays.asList(c[7].split(",")));
            car.setAmenities(amenities);
            BigDecimal base = new BigDecimal(c[5]).multiply(BigDecimal.valueOf(days));
            CostBreakdown breakdown = new CostBreakdown();
            breakdown.getCostComponent().add(component("Base rental cost", base));
            BigDecimal total = base.add(new BigDecimal(data.getProperty("contractFee")));
            breakdown.getCostComponent().add(component("Contract Fee", new BigDecimal(data.getProperty("contractFee"))));
            if ("airport".equals(pickupDepot)) {
                BigDecimal surcharge = base.multiply(new BigDecimal(data.getProperty("airportSurcharge"))).setScale(2, RoundingMode.HALF_UP);
                breakdown.getCostComponent().add(component("Airport Surcharge", surcharge));
                total = total.add(surcharge);
            }
            CarRate rate = new CarRate();
            rate.setPackageRef("STD" + entry.getKey() + days);
            rate.setCurrency("ZAR");
            rate.setTotalCost(total.toPlainString());
            rate.setCostBreakdown(breakdown);
            rate.setIncludedKmPerDay(c[6]);
            car.setRate(rate);
            cars.getCar().add(car);
        }
        quote.setCars(cars);
        return quote;
    }

    private Map<String, String> fleet() {
        Map<String, String> fleet = new TreeMap<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("car.")) {
                fleet.put(key.substring(4), data.getProperty(key));
            }
        }
        return fleet;
    }

    private static CostComponent component(String name, BigDecimal amount) {
        CostComponent component = new CostComponent();
        component.setName(name);
        component.setAmount(amount.toPlainString());
        return component;
    }

    private Response book(NewQuoteBooking request) {
        Response response = new Response();
        za.co.nordalix.booking.LoginInfo login = request.getLoginInfo();
        if (login == null || !loggedIn(login.getCompany(), login.getUser(), login.getPW())) {
            response.setBookingStatus("FAILED");
            response.setErrorDetail("Invalid login");
        } else if (request.getCarGroup() == null || !fleet().containsKey(request.getCarGroup())) {
            response.setBookingStatus("FAILED");
            response.setErrorDetail("Car group " + request.getCarGroup() + " is not offered");
        } else if (data.getProperty("depot." + request.getPickupLocation()) == null
                || data.getProperty("depot." + request.getDropoffLocation()) == null) {
            response.setBookingStatus("FAILED");
            response.setErrorDetail("Unknown depot");
        } else if (request.getRenter() == null || request.getRenter().getSurName() == null) {
            response.setBookingStatus("FAILED");
            response.setErrorDetail("Renter surname is required");
        } else {
            String number = "FC" + nextReservation.getAndIncrement();
            reservations.put(number, new Reservation(number, request.getRenter().getSurName(), request.getCarGroup()));
            response.setBookingStatus("SUCCESSFUL");
            response.setRanum(number);
        }
        return response;
    }

    private za.co.nordalix.cancellation.Response cancel(CancelBooking request) {
        za.co.nordalix.cancellation.Response response = new za.co.nordalix.cancellation.Response();
        za.co.nordalix.cancellation.LoginInfo login = request.getLoginInfo();
        Reservation reservation = request.getExistingResNo() == null ? null : reservations.get(request.getExistingResNo());
        if (login == null || !loggedIn(login.getCompany(), login.getUser(), login.getPW())) {
            response.setCancelled("Invalid login");
        } else if (reservation == null || reservation.cancelled) {
            response.setCancelled("No such reservation");
        } else if (!reservation.surname.equalsIgnoreCase(request.getSurname())) {
            response.setCancelled("Surname does not match the reservation");
        } else {
            reservation.cancelled = true;
            response.setCancelled("Success");
        }
        return response;
    }
}
