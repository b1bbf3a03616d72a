/*
 * Implements the GallaNex interface by turning each request object into an HTTP call against a
 * base URL and parsing the JSON reply back into response objects with Gson. Most operations follow
 * one path: build a path plus either a query string (GET) or a JSON body (POST), open the
 * connection through createURLConnection, which adds Basic authentication and JSON headers, then
 * pass it to handleResponse, which returns the body for status 200 or throws GallaNexError. The
 * base URL is the one piece of mutable state; the constructor or setter writes it and every call
 * reads it. IOExceptions from connecting or reading are rethrown as RuntimeException.
 */
package com.dortanex.supplier.adapter.gallanex.proxy;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.GSONBuilder;
import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.GSONBuilderFactory;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.DatatypeConverter;

import za.co.gallanex.AuthInfo;
import za.co.gallanex.Booking;
import za.co.gallanex.CancelReservationRequest;
import za.co.gallanex.CancelReservationResponse;
import za.co.gallanex.Contact;
import za.co.gallanex.CreateContactRequest;
import za.co.gallanex.CreateContactResponse;
import za.co.gallanex.Destination;
import za.co.gallanex.GallaNex;
import za.co.gallanex.GallaNexError;
import za.co.gallanex.GetRatesBetweenSuburbAndDestinationRequest;
import za.co.gallanex.GetRatesBetweenSuburbAndDestinationResponse;
import za.co.gallanex.GetRatesBetweenSuburbsRequest;
import za.co.gallanex.GetRatesBetweenSuburbsResponse;
import za.co.gallanex.MakeReservationRequest;
import za.co.gallanex.MakeReservationResponse;
import za.co.gallanex.Price;
import za.co.gallanex.QuickBookingRequest;
import za.co.gallanex.QuickBookingResponse;
import za.co.gallanex.QuickQuoteRequest;
import za.co.gallanex.QuickQuoteResponse;
import za.co.gallanex.Reservation;
import za.co.gallanex.Response;
import za.co.gallanex.SearchContactsRequest;
import za.co.gallanex.SearchContactsResponse;
import za.co.gallanex.Suburb;
import za.co.gallanex.UnknownSuburb;

/**
 * All calls on one instance share baseUrl, so a setBaseUrl call changes the target of every later
 * request made through this proxy.
 */
public class GallaNexProxy implements GallaNex {
    /**
     * Creates an GallaNex proxy using the default base URL
     */
    public GallaNexProxy() {

    }

    /**
     * Creates an GallaNex proxy using the supplied base GallaNex base URL
     */
    public GallaNexProxy(String baseUrl) {
        // The value replaces the field's default and is prefixed to each path unchanged; every
        // path here starts with "/", so a base URL ending in a slash would yield a double slash.
        this.baseUrl = baseUrl;
    }

    /**
     * Makes a request to the GallaNex quickBooking API
     */
    @Override
    public QuickBookingResponse quickBooking(QuickBookingRequest quickBookingRequest
    ) throws GallaNexError {
        try {
            Gson gson = gsonBuilder.getGSon();
            // Only the booking is serialised into the POST body; the credentials in the request
            // travel solely in the Authorization header.
            HttpURLConnection connection = createURLConnection("/quickbookings/post",
                    gson.toJson(quickBookingRequest.getBooking()), "POST", quickBookingRequest.getAuthInfo());

            // The reply body is parsed as a Booking and wrapped. A GallaNexError thrown by
            // handleResponse passes straight out, since only IOException is caught below.
            return new QuickBookingResponse(
                    gson.fromJson(handleResponse(
                            connection), Booking.class));

        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred when making reservation", e);
        }

    }

    @Override
    public QuickQuoteResponse quickQuote(QuickQuoteRequest quickQuoteRequest) throws GallaNexError {
        // When no return pickup date-time is given, the outbound pickup date-time is sent in its
        // place, so returnPickupDateTime is always in the query. A null pickup date-time throws
        // NullPointerException before any connection is made.
        try {
            // Date-times are formatted as yyyy-MM-ddTHH:mm:ss in their own time zone. For
            // example, 5 March 2024 at 09:07:00 gives 2024-03-05T09:07:00. The place IDs and
            // vehicle type are appended as they are, without URL encoding.
            String url = "/quickquotes/get?pickupDateTime="+String.format("%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS", quickQuoteRequest.getPickupDateTime().toGregorianCalendar())+"&pickupPlaceId="+quickQuoteRequest.getPickupPlaceId()+
                         "&destinationPlaceId="+quickQuoteRequest.getDestinationPlaceId()+"&vehicleType="+quickQuoteRequest.getVehicleType()+"&numberOfPassengers="+quickQuoteRequest.getNumberOfPassengers()+
                    "&includeBabySeat="+quickQuoteRequest.isIncludeBabySeat()+"&includeTrailer="+quickQuoteRequest.isIncludeTrailer()+
                    "&returnPickupDateTime="+String.format("%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS", (quickQuoteRequest.getReturnPickupDateTime() != null ? quickQuoteRequest.getReturnPickupDateTime() : quickQuoteRequest.getPickupDateTime()).toGregorianCalendar());
            logger.info(url);

            // The query is already in the path, so data is null; createURLConnection appends "?"
            // plus data only when data is non-null.
            HttpURLConnection connection = createURLConnection(url, null, "GET", quickQuoteRequest.getAuthInfo());
            Gson gson = gsonBuilder.getGSon();


            // The reply body must be a bare JSON number, such as 350, which becomes the Integer
            // quote.
            return new QuickQuoteResponse((Integer) gson.fromJson(handleResponse(connection), Integer.class));
        } catch (IOException e) {
            throw new RuntimeException("I/O error in obtaining quote response", e);
        }
    }

    public List<Suburb> getAllSuburbs(AuthInfo authInfo) throws GallaNexError {
        try {
            HttpURLConnection connection = createURLConnection("/suburbs/getall", null, "GET", authInfo);
            Gson gson = gsonBuilder.getGSon();
            // The anonymous TypeToken subclass keeps the List<Suburb> element type at runtime;
            // parsing against plain List.class would lose it.
            return (List<Suburb>) gson.fromJson(handleResponse(connection), new TypeToken<List<Suburb>>() {
            }.getType());
        } catch (IOException e) {
            throw new RuntimeException("I/O error in obtaining all suburbs", e);
        }

    }

    public List<Destination> getAllDestinations(AuthInfo authInfo) throws GallaNexError {
        try {
            // Same flow as the suburb list, but against the singular "/destination/get" path,
            // parsed as a list of Destination.
            HttpURLConnection connection =  createURLConnection("/destination/get", null, "GET", authInfo);
            Gson gson = gsonBuilder.getGSon();
            return (List<Destination>) gson.fromJson(handleResponse(connection), new TypeToken<List<Destination>>() {
            }.getType());
        } catch (IOException e) {
            throw new RuntimeException("Couldn't create a GetAllDestinations URL connection");
        }

    }

    public GetRatesBetweenSuburbsResponse getRatesBetweenSuburbs(GetRatesBetweenSuburbsRequest
                                                                         getRatesBetweenSuburbsRequest) throws UnknownSuburb, GallaNexError {
        // The URL is built before the try block so the failure message can include it. Both suburb
        // values and the client ID go in as raw path segments, with no encoding.
        String url = "/prices/getPricesSS/" + getRatesBetweenSuburbsRequest.getSuburb1() + "/" +
                getRatesBetweenSuburbsRequest.getSuburb2() + "/" +
                getRatesBetweenSuburbsRequest.getAuthInfo().getClientId();
        try {
            // The check runs before any connection is opened, so a missing pickup time ends as an
            // unchecked exception rather than a request.
            if (getRatesBetweenSuburbsRequest.getPickupTime() == null) {
                throw new RuntimeException("A pick up date/time hasn't been specified.");
            }
            // Because the method is GET, this data becomes the query string, for example
            // "?pickupTime=2024-03-05T09:07:00".
            HttpURLConnection connection =  createURLConnection(url
                    , "pickupTime=" + String.format("%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS",
                    getRatesBetweenSuburbsRequest.getPickupTime().toGregorianCalendar()), "GET",
                    getRatesBetweenSuburbsRequest.getAuthInfo());
            Gson gson = gsonBuilder.getGSon();

            // The reply must be a JSON array; each element is parsed as a Price.
            return new GetRatesBetweenSuburbsResponse((List<Price>)
                    gson.fromJson(handleResponse(connection), new TypeToken<List<Price>>() {
                    }.getType()));
        } catch (IOException e) {
            throw new RuntimeException("Failed to call " + url, e);
        }
    }

    public GetRatesBetweenSuburbAndDestinationResponse getRatesBetweenSuburbAndDestination
            (GetRatesBetweenSuburbAndDestinationRequest getRatesBetweenSuburbAndDestinationRequest)
            throws UnknownSuburb, GallaNexError {
        // Same path layout as the suburb-to-suburb call, with the destination as the second
        // segment and the client ID last.
        String url = "/prices/getPricesSD/" +
                getRatesBetweenSuburbAndDestinationRequest.getSuburb() + "/" +
                getRatesBetweenSuburbAndDestinationRequest.getDestination() + "/" +
                getRatesBetweenSuburbAndDestinationRequest.getAuthInfo().getClientId();
        try {
            if (getRatesBetweenSuburbAndDestinationRequest.getPickupTime() == null) {
                throw new RuntimeException("A pick up date/time hasn't been specified.");
            }
            HttpURLConnection connection =  createURLConnection(url, "pickupTime=" + String.format("%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS",
                    getRatesBetweenSuburbAndDestinationRequest.getPickupTime().toGregorianCalendar()),
                    "GET", getRatesBetweenSuburbAndDestinationRequest.getAuthInfo());
            Gson gson = gsonBuilder.getGSon();

            return new GetRatesBetweenSuburbAndDestinationResponse((List<Price>)
                    gson.fromJson(handleResponse(connection), new TypeToken<List<Price>>() {
                    }.getType()));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't create a RateInfo for suburb to destination URL connection");
        }
    }

    public MakeReservationResponse makeReservation(MakeReservationRequest makeReservationRequest)
            throws GallaNexError {
        try {
            Gson gson = gsonBuilder.getGSon();
            // The reservation object alone is serialised as the POST body.
            HttpURLConnection connection =  createURLConnection("/reservations/post",
                    gson.toJson(makeReservationRequest.getReservation()), "POST",
                    makeReservationRequest.getAuthInfo());

            // Only the id of the returned Reservation is kept in the response; the other fields of
            // the reply are dropped.
            return new MakeReservationResponse(
                    gson.fromJson(handleResponse(
                            connection), Reservation.class)
                            .getId());

        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred when making reservation", e);

        }
    }

    public SearchContactsResponse searchContacts(
            SearchContactsRequest searchContactsRequest) throws
            GallaNexError {
        try {
            // Criteria are added in a fixed order, only when non-null, each followed by "&" except
            // telNumber, which always comes last.
            String queryParameters = "";
            if (searchContactsRequest.getEmailAddress() != null) {
                // The one-argument URLEncoder.encode encodes with the platform's default charset,
                // so spaces become "+" and reserved characters become percent escapes.
                queryParameters += "emailAddress=" + URLEncoder.encode(searchContactsRequest.getEmailAddress
                        ()) + "&";
            }
            if (searchContactsRequest.getFirstName() != null) {
                queryParameters += "firstName=" + URLEncoder.encode(searchContactsRequest.getFirstName()) + "&";
            }
            if (searchContactsRequest.getIdNumber() != null) {
                queryParameters += "idNumber=" + URLEncoder.encode(searchContactsRequest.getIdNumber()) + "&";
            }
            if (searchContactsRequest.getLastName() != null) {
                queryParameters += "lastName=" + URLEncoder.encode(searchContactsRequest.getLastName()) + "&";
            }
            if (searchContactsRequest.getMobileNumber() != null) {
                queryParameters += "mobileNumber=" + URLEncoder.encode(searchContactsRequest.getMobileNumber()) +
                        "&";
            }
            if (searchContactsRequest.getTelNumber() != null) {
                queryParameters += "telNumber=" + URLEncoder.encode(searchContactsRequest.getTelNumber());

            }
            // With no criteria at all, no request is sent and an empty-constructed response is
            // returned.
            if (queryParameters.isEmpty()) {
                return new SearchContactsResponse();
            }
            // Drops the separator left by the last field added; for example, only firstName "Ann"
            // gives "firstName=Ann&", which becomes "firstName=Ann".
            if (queryParameters.endsWith("&")) {
                queryParameters = queryParameters.substring(0, queryParameters.length() - 1);
            }
            HttpURLConnection connection =  createURLConnection("/contacts/search", queryParameters, "GET", searchContactsRequest
                    .getAuthInfo());
            Gson gson = gsonBuilder.getGSon();
            return new SearchContactsResponse((List<Contact>) gson.fromJson(handleResponse(connection), new TypeToken<List<Contact>>() {
            }.getType()));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't create a connection to search from contact info from GallaNex");
        }
    }

    public CreateContactResponse createContact(CreateContactRequest createContactRequest) throws
            GallaNexError {
        try {
            Gson gson = gsonBuilder.getGSon();
            HttpURLConnection connection =  createURLConnection("/contacts/post",
                    gson.toJson(createContactRequest.getContact()), "POST",
                    createContactRequest.getAuthInfo());

            return new CreateContactResponse(
                    gson.fromJson(handleResponse(
                            connection), Contact.class));

        } catch (IOException e) {
            throw new RuntimeException("Couldn't create a connection to create an GallaNex contact.", e);
        }
    }

    @Override
    public CancelReservationResponse cancelReservation(
            CancelReservationRequest cancelReservationRequest)
            throws GallaNexError {
        try {
            // For DELETE the data is neither appended to the URL nor written as a body, since only
            // GET appends and only POST writes.
            String queryParams = "";
            HttpURLConnection connection =  createURLConnection("/reservations/cancel/"+ cancelReservationRequest.getReservationId(), queryParams, "DELETE",
                    cancelReservationRequest.getAuthInfo());
            String response = handleResponse(connection);
            Gson gson = gsonBuilder.getGSon();
            // The message text is read as a boolean: Boolean.valueOf gives true only for "true" in
            // any letter case, and false for any other text or for null.
            return new CancelReservationResponse(Boolean.valueOf(gson.fromJson(response, Response.class).getMessage()));
        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred when cancelling reservation " +
                    cancelReservationRequest.getReservationId(), e);
        }
    }

    /**
     * Reads the connection's response body, throwing an GallaNexError if the status code isn't 200
     */
    public String handleResponse(HttpURLConnection connection) throws GallaNexError {

        try {
            // Any status other than 200 counts as failure, including other 2xx codes such as 201.
            if (connection.getResponseCode() != 200) {
                logger.severe("We received an error code of : " + connection.getResponseCode());
                // The error body is parsed only when an error stream exists and reports bytes
                // available; otherwise the HTTP status message is used with no parsed body.
                if (connection.getErrorStream() != null && connection.getErrorStream().available() != 0) {

                    String errorRespsonse = readResponse(connection.getErrorStream());
                    Gson gson = gsonBuilder.getGSon();

                    Response errResp = null;
                    // Gson throws JsonSyntaxException, an unchecked exception, if the error body
                    // is not valid JSON; it is not caught here.
                    errResp = gson.fromJson(errorRespsonse, Response.class);


                    // A JSON error body without a message field still yields an GallaNexError,
                    // with a generic text in place of a null message.
                    String msg = errResp.getMessage() != null ? errResp.getMessage() :
                            "Unspecified error when connecting to GallaNex";
                    logger.info("Failed GallaNex JSON Response Message: " +
                    errorRespsonse
                    );

                    // The parsed body is carried in the error so callers can inspect fields beyond
                    // the message.
                    throw new GallaNexError(msg, errResp);

                } else {
                    throw new GallaNexError(connection.getResponseMessage(), null);
                }
            }

            // Reached only for status 200; the whole body is read as one string and logged before
            // it is returned.
            String response = readResponse(connection.getInputStream());
            logger.info("Successful GallaNex JSON Response Message: " + response);
            return response;

        } catch (IOException e) {
            // An IOException while reading the status or a body becomes a RuntimeException, so
            // callers see GallaNexError only for HTTP-level failures.
            throw new RuntimeException("Communications error occurred with GallaNex", e);
        }


    }

    private String readResponse(InputStream inputStream) throws IOException {
        Scanner scanner = new Scanner(inputStream);
        // The "\\Z" delimiter matches only at the end of input, so next() returns the whole stream
        // as one token; an empty stream makes next() throw NoSuchElementException.
        return scanner.useDelimiter("\\Z").next();
    }

    /**
     * Creates an HTTPUrlConnection with the data in {@code data} passed through as the body of the request
     * and the {@code connectionMethod} being the request method i.e GET,POST or DELETE
     *
     * @return HttpURLConnection
     */
    private HttpURLConnection createURLConnection(String path, String data, String connectionMethod, AuthInfo authInfo)
            throws IOException {
        String url = baseUrl + path;
        // A missing AuthInfo fails before any connection is opened; each caller turns this
        // IOException into a RuntimeException.
        if(authInfo == null){
            throw new IOException("Authinfo is null");
        }
        // Append query string if it's a GET request
        if(connectionMethod.equals("GET") && data!=null){
            // Only GET carries data in the URL; POST sends it as the body, and DELETE drops it.
            url += "?" + data;
        }
        logger.info("Connecting to: " + url + " using " + connectionMethod);
        HttpURLConnection connection;
        if(url.startsWith("http")){
            // For an https URL, openConnection returns an HttpsURLConnection, which is a subclass
            // of HttpURLConnection, so this cast holds for both schemes.
            connection = (HttpURLConnection) new URL(url).openConnection();
        } else {

            connection = (HttpsURLConnection) new URL(url).openConnection();
        }

        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Output must be enabled before getOutputStream is called for a POST body.
        connection.setDoOutput(true);

        // Username and password are joined with ":" and Base64-encoded, with getBytes using the
        // default charset; for example "u:p" encodes to "dTpw".
        connection.setRequestProperty("Authorization", "Basic " + DatatypeConverter
                .printBase64Binary((authInfo.getUsername() + ":" + authInfo.getPassword()).getBytes()));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Cache-Control", "no-cache");
        // The method must be set before the connection is opened; getOutputStream below opens it
        // for POST requests.
        connection.setRequestMethod(connectionMethod);

        // Writing the body opens the connection and sends the request; the reply is not read until
        // handleResponse calls getResponseCode.
        if (connectionMethod.equals("POST") && data!=null) {
            logger.info("POST data: " + data);
            // Write body if there is one
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());

            // writeBytes keeps only the low eight bits of each char, so the body goes out as one
            // byte per character.
            wr.writeBytes(data);
            wr.flush();
            wr.close();
        }
        return connection;


    }


    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        // The new URL is logged, then used by every later call on this instance.
        logger.info("Using base URL: " + baseUrl);
        this.baseUrl = baseUrl;
    }

    /**
     * Default target when the no-argument constructor is used and setBaseUrl is not called.
     */
    private String baseUrl = "https://transfers-api.example/api";

    Logger logger = Logger.getLogger(GallaNexProxy.class.getName());

    /**
     * Fetched once per proxy from the factory's shared instance; each method then asks it for a
     * Gson with getGSon on every call.
     */
    private GSONBuilder gsonBuilder = GSONBuilderFactory.getInstance().getGSONBuilder();


}
