/*
 * STAND-IN: a small working replacement for Zalvedor's car-hire API (SOAP, service APIService of
 * http://tempuri.org/), which cannot be had here. It implements the generated port
 * org.tempuri.APIPortType, is published with javax.xml.ws.Endpoint, answers estimates from the
 * accounts, depots and fleet in zalvedor/zalvedor.properties, and keeps the reservations it makes.
 */
package stubs.zalvedor;

import com.sun.net.httpserver.HttpServer;
import org.tempuri.APIPortType;
import org.tempuri.CancelResInput;
import org.tempuri.CancelResOutput;
import org.tempuri.CancelResOutputData;
import org.tempuri.GetEstimateInput;
import org.tempuri.GetEstimateInputData;
import org.tempuri.GetEstimateOutput;
import org.tempuri.GetEstimateOutputData;
import org.tempuri.Header;
import org.tempuri.MakeResInput;
import org.tempuri.MakeResInputData;
import org.tempuri.MakeResOutput;
import org.tempuri.MakeResOutputData;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@WebService(serviceName = "APIService", portName = "APIPort", targetNamespace = "http://tempuri.org/",
        endpointInterface = "org.tempuri.APIPortType")
public class ZalvedorServer implements APIPortType {

    /** A reservation made through makeReservation. */
    public static class Reservation {
        public final String resId;
        public final String userId;
        public final String lastName;
        public final String carType;
        public volatile boolean cancelled;

        Reservation(String resId, String userId, String lastName, String carType) {
            this.resId = resId;
            this.userId = userId;
            this.lastName = lastName;
            this.carType = carType;
        }
    }

    private final Properties data = new Properties();
    private final Map<String, Reservation> reservations = new ConcurrentHashMap<>();
    private final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextReservation = new AtomicInteger(500001);
    private HttpServer server;

    public ZalvedorServer() throws IOException {
        try (InputStream in = ZalvedorServer.class.getResourceAsStream("/zalvedor/zalvedor.properties")) {
            data.load(in);
        }
    }

    /** Starts on localhost at the given port (0: any free port). */
    public ZalvedorServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        Endpoint.create(this).publish(server.createContext("/api"));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/api";
    }

    /** The inputs received so far, in order. */
    public List<Object> getReceived() {
        return received;
    }

    public Reservation getReservation(String resId) {
        return reservations.get(resId);
    }

    private boolean loggedIn(Header header) {
        return header != null && data.stringPropertyNames().stream().filter(k -> k.startsWith("account."))
                .map(k -> data.getProperty(k).split("\\|"))
                .anyMatch(a -> a[0].equals(header.getUserId()) && a[1].equals(header.getPwd()) && a[2].equals(header.getCompanyNo()));
    }

    /** "H.mm" on the given day. */
    private static LocalDateTime time(String year, String month, String day, String time) {
        String[] hm = time.split("\\.");
        return LocalDateTime.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day),
                Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
    }

    /** Why a rental cannot be had, or null. */
    private String refusal(Header header, String startLocation, String endLocation, String carType) {
        if (!loggedIn(header)) {
            return "Invalid user id or password";
        }
        for (String location : new String[]{startLocation, endLocation}) {
            if (location == null || data.getProperty("depot." + location) == null) {
                return "Unknown location " + location;
            }
        }
        if (carType == null || data.getProperty("car." + carType) == null) {
            return "Car group " + carType + " is not available";
        }
        return null;
    }

    @Override
    public void getEstimate(String sessionId, GetEstimateInput input, Holder<String> error, Holder<GetEstimateOutput> output) {
        received.add(input);
        GetEstimateInputData request = input.getData();
        GetEstimateOutputData answer = new GetEstimateOutputData();
        output.value = new GetEstimateOutput();
        output.value.setData(answer);
        String refusal = refusal(input.getHeader(), request.getStartLocation(), request.getEndLocation(), request.getCarType());
        LocalDateTime start = time(request.getStartYear(), request.getStartMonth(), request.getStartDay(), request.getStartTime());
        LocalDateTime end = time(request.getEndYear(), request.getEndMonth(), request.getEndDay(), request.getEndTime());
        long minutes = Duration.between(start, end).toMinutes();
        if (refusal == null && minutes <= 0) {
            refusal = "The return must be after the pick-up";
        }
        if (refusal != null) {
            answer.setSuccess("0");
            answer.setResultMsg(refusal);
            return;
        }
        long days = Math.max(1, (minutes + 1439) / 1440);
        String[] car = data.getProperty("car." + request.getCarType()).split("\\|");
        BigDecimal vat = BigDecimal.ONE.add(new BigDecimal(data.getProperty("vat")));
        BigDecimal rental = new BigDecimal(car[1]).multiply(BigDecimal.valueOf(days));
        BigDecimal expenses = new BigDecimal(car[2]).multiply(BigDecimal.valueOf(days));
        answer.setSuccess("1");
        answer.setResultMsg("Estimate for " + days + " day(s)");
        answer.setStartYear(Integer.toString(start.getYear()));
        answer.setStartMonth(Integer.toString(start.getMonthValue()));
        answer.setStartDay(Integer.toString(start.getDayOfMonth()));
        answer.setStartHour(Integer.toString(start.getHour()));
        answer.setStartMin(Integer.toString(start.getMinute()));
        answer.setEndYear(Integer.toString(end.getYear()));
        answer.setEndMonth(Integer.toString(end.getMonthValue()));
        answer.setEndDay(Integer.toString(end.getDayOfMonth()));
        answer.setEndHour(Integer.toString(end.getHour()));
        answer.setEndMin(Integer.toString(end.getMinute()));
        answer.setCarType(request.getCarType());
        answer.setCarDescr(car[0]);
        answer.setCurSign("R");
        answer.setRentalCostsExc(rental.toPlainString());
        answer.setRentalCostsInc(rental.multiply(vat).setScale(2, RoundingMode.HALF_UP).toPlainString());
        answer.setExpensesInc(expenses.multiply(vat).setScale(2, RoundingMode.HALF_UP).toPlainString());
        answer.setNote1(car[3]);
    }

    @Override
    public void makeReservation(String sessionId, MakeResInput input, Holder<String> error, Holder<MakeResOutput> output) {
        received.add(input);
        MakeResInputData request = input.getData();
        MakeResOutputData answer = new MakeResOutputData();
        output.value = new MakeResOutput();
        output.value.setData(answer);
        String refusal = refusal(input.getHeader(), request.getStartLocation(), request.getEndLocation(), request.getCarType());
        if (refusal == null && request.getLastName() == null) {
            refusal = "The renter's last name is required";
        }
        if (refusal != null) {
            answer.setSuccess("0");
            answer.setResultMsg(refusal);
            return;
        }
        String resId = "ZV" + nextReservation.getAndIncrement();
        reservations.put(resId, new Reservation(resId, input.getHeader().getUserId(), request.getLastName(), request.getCarType()));
        answer.setSuccess("1");
        answer.setResultMsg("Reservation made");
        answer.setResId(resId);
    }

    @Override
    public void cancelReservation(String sessionId, CancelResInput input, Holder<String> error, Holder<CancelResOutput> output) {
        received.add(input);
        CancelResOutputData answer = new CancelResOutputData();
        output.value = new CancelResOutput();
        output.value.setData(answer);
        Reservation reservation = input.getData().getResId() == null ? null : reservations.get(input.getData().getResId());
        answer.setSuccess("0");
        if (!loggedIn(input.getHeader())) {
            answer.setResultMsg("Invalid user id or password");
        } else if (reservation == null || !reservation.userId.equals(input.getHeader().getUserId())) {
            answer.setResultMsg("No reservation " + input.getData().getResId());
        } else if (reservation.cancelled) {
            answer.setResultMsg("Reservation " + reservation.resId + " is already cancelled");
        } else {
            reservation.cancelled = true;
            answer.setSuccess("1");
            answer.setResultMsg("Reservation cancelled");
            answer.setResId(reservation.resId);
        }
    }
}
