package com.dortanex.supplier.adapter.hconnect;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortanex.supplier.adapter.hconnect.availability.util.FetchAvailabilityRequest;
import com.dortanex.supplier.adapter.hconnect.availability.util.FetchAvailabilityResponse;
import com.dortanex.supplier.adapter.hconnect.booking.util.CreateBookingRequestWrapper;
import com.dortanex.supplier.adapter.hconnect.booking.util.CreateBookingResponseWrapper;
import com.dortanex.supplier.adapter.hconnect.cancellation.util.CancelBookingRequestWrapper;
import com.dortanex.supplier.adapter.hconnect.util.Header;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.DatatypeConverter;

import za.co.hsolutions.hconnect.CancelBookingResponse;
import za.co.hsolutions.hconnect.CreateBookingRequest;
import za.co.hsolutions.hconnect.CreateBookingResponse;
import za.co.hsolutions.hconnect.Failure;
import za.co.hsolutions.hconnect.FetchRequest;
import za.co.hsolutions.hconnect.FetchResponse;

/**
 * Calls the HConnect REST API over HTTP with JSON bodies. Each call mutates the Header's request
 * method before connecting, so a single Header should not be shared across concurrent calls.
 */
public class HConnectProxy implements HConnectInterface {

    /**
     * The endpoint is used as a plain string prefix for each REST path, so it should have no
     * trailing slash.
     */
    public HConnectProxy(String supplierEndPoint) {
        setSupplierEndPoint(supplierEndPoint);
    }

    /**
     * Fetches availability for a hotel from the HConnect REST API.
     */
    public FetchAvailabilityResponse fetchAvailability(FetchAvailabilityRequest fetchAvailabilityRequest) throws HConnectExeption {
        try {
            Gson gson = new Gson();

            //Convert request to JSON string.
            String request = gson.toJson(fetchAvailabilityRequest.getFetchRequest(), new TypeToken<FetchRequest>(){}.getType());

            // The full request JSON is logged at info level on every call.
            logger.info("Supplier JSON Request Message: " + request);

            //Prepare connection
            fetchAvailabilityRequest.getHeader().setRequestMethod("POST");
            // The hotel code is appended to the path without URL encoding, so it must already be
            // safe in a URL path.
            HttpURLConnection connection = createURLConnection("/availability/summary/" + fetchAvailabilityRequest.getHotelCode(), request,
                    fetchAvailabilityRequest.getHeader());
            //Dispatch request and read JSON response.
            String response = readResponse(connection, request);

            logger.info("Supplier JSON Response Message: " + response);

            //If there was a problem, converty Failure JSON back to Failure object.
            if (connection.getResponseCode() != 200) {
                // Any status other than 200, including other 2xx codes, is treated as a failure
                // and the body parsed as a Failure.
                throw new HConnectExeption(gson.fromJson(response, Failure.class));
            } else {
                //Else, convert JSON response to a FetchResponse object and return.
                FetchAvailabilityResponse fetchAvailabilityResponse = new FetchAvailabilityResponse();
                fetchAvailabilityResponse.setFetchResponse(gson.fromJson(response, FetchResponse.class));
                return fetchAvailabilityResponse;
            }

        } catch (IOException e) {
            // I/O problems become unchecked exceptions, so callers only see HConnectExeption for
            // failures the supplier reported.
            logger.log(Level.SEVERE, "There was a problem retrieving results for supplier: "
                    + fetchAvailabilityRequest.getHotelCode(), e);
            // Wrapped unchecked so the method's checked contract stays HConnectExeption only.
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a booking with the hotelcode and a create booking request.
     * @param createBookingRequest
     * @return
     * @throws HConnectExeption
     */
    public CreateBookingResponseWrapper createBooking(CreateBookingRequestWrapper createBookingRequest) throws HConnectExeption {
        try {
            Gson gson = new Gson();
            //Convert request to JSON string.
            String bookingJSONRequest = gson.toJson(createBookingRequest.getCreateBookingRequest(), new TypeToken<CreateBookingRequest>(){}.getType());
            logger.info("Booking Request: " + bookingJSONRequest);

            //Prepare connection.
            createBookingRequest.getHeader().setRequestMethod("POST");
            HttpURLConnection connection = createURLConnection("/booking/create/" + createBookingRequest.getHotelCode(),
                    bookingJSONRequest, createBookingRequest.getHeader());

            //Dispatch request and read JSON response
            String response = readResponse(connection, bookingJSONRequest);
            logger.info("Booking Response: " + response);
			
			// Built before the status check but only returned on a 200.
			CreateBookingResponseWrapper createBookingResponseWrapper = new CreateBookingResponseWrapper();

            //If there was a problem, conver JSON to Failure object and throw exception.
            if (connection.getResponseCode() != 200) {
                // Same rule as availability: anything but 200 is parsed as a Failure and thrown.
                throw new HConnectExeption(gson.fromJson(response, Failure.class));
            } else {
                //Else, convert JSON response to a CreateBookingResponse object and return.
                createBookingResponseWrapper.setCreateBookingResponse((CreateBookingResponse)gson.fromJson(response, new TypeToken<CreateBookingResponse>(){}.getType()));
                return createBookingResponseWrapper;
            }

        } catch (IOException e) {
            // Unlike availability, this path does not log the I/O failure before rethrowing.
            throw new RuntimeException(e);
        }
    }

    /**
     * Cancel a booking on HConnect.
     *
     * @param cancelBookingRequest
     * @return
     * @throws HConnectExeption
     */
    public CancelBookingResponse cancelBooking(CancelBookingRequestWrapper cancelBookingRequest) throws HConnectExeption {

        //Check to see if the request is valid.
        if (cancelBookingRequest != null && cancelBookingRequest.getCancelBookingRequest() != null) {

            // The header carries the credentials and method, so it is required; the null checks
            // above run before any network call.
            if (cancelBookingRequest.getHeader() == null)
                throw new IllegalArgumentException("CancelBookingRequest not accompanied by Header");

            //Store request method.
            cancelBookingRequest.getHeader().setRequestMethod("PUT");
            // Cancel is sent as PUT to a path of hotel code and confirmation, both appended
            // unencoded.
            try {
                Gson gson = new Gson();

                //Convert request to a JSON string.
                String cancellationRequestJson = gson.toJson(cancelBookingRequest.getCancelBookingRequest());
                logger.info("CancelBookingRequest: " + cancellationRequestJson);

                //Prepare to send request.
                HttpURLConnection connection = createURLConnection("/booking/cancel/" + cancelBookingRequest.getHotelCode() + "/" +
                        cancelBookingRequest.getCancelBookingRequest().getConfirmation(), cancellationRequestJson, cancelBookingRequest.getHeader());

                //Dispatch request.
                String response = readResponse(connection, cancellationRequestJson);

                // Logged before the status check, so failed cancellations are logged too.
                logger.info("CancelBookingResponse: " + response);

                //Check for errors.
                if (connection.getResponseCode() != 200) {
                    // An error body is parsed as a Failure and thrown as a checked exception.
                    throw new HConnectExeption(gson.fromJson(response, Failure.class));
                } else {
                    //If the response is good, return parsed CancelBookingResponse.
                    return gson.fromJson(response, CancelBookingResponse.class);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        } else {
            // A null wrapper or a wrapper without a cancel request is rejected before any
            // connection is opened.
            throw new IllegalArgumentException("No CancelBookingRequest provided (nothing to send)");
        }
    }

    /**
     * Read response from supplier.
     *
     * @param connection
     * @param requestJSON
     * @return
     * @throws IOException
     */
    private String readResponse(HttpURLConnection connection, String requestJSON) throws IOException {
        //Send the JSON request.
        OutputStream os = connection.getOutputStream();
        // Bytes are encoded with the platform default charset.
        os.write(requestJSON.getBytes());
        // The output must be closed before reading the response code, because reading it completes
        // the request.
        os.close();

        // Status 200 is read from the input stream; other statuses from the error stream, which is
        // where HttpURLConnection puts their body.
        Scanner s;
        if (connection.getResponseCode() != 200) {
            // getErrorStream can return null when the server sends no body.
            if (connection.getErrorStream() == null) {
                return "";
            }
            s = new Scanner(connection.getErrorStream(), "UTF-8");
        } else {
            s = new Scanner(connection.getInputStream(), "UTF-8");
        }
        // The end-of-input delimiter makes next() return the whole body as one token.
        s.useDelimiter("\\Z");

        // An empty body has no token, so it is returned as an empty string.
        String response = s.hasNext() ? s.next() : "";
        return response;
    }

    /**
     * Create URL connection to HConnect supplier endpoint.
     *
     * @param restService
     * @param jsonMessage
     * @param header
     * @return
     * @throws IOException
     */
    private HttpURLConnection createURLConnection(String restService, String jsonMessage, Header header) throws IOException {

        // Logged at fine level, so it appears only with detailed logging enabled.
        logger.fine("HConnect Endpoint: " + getSupplierEndPoint() + restService);
        HttpURLConnection connection =
                (HttpURLConnection)(new URL(getSupplierEndPoint() + restService).openConnection());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        // This is the character count of the JSON, which equals the byte length only when every
        // character encodes to one byte.
        connection.setRequestProperty("Content-Length", "" + jsonMessage.length());
        // HTTP Basic auth: base64 of "username:password" encoded with the platform default
        // charset, for example user "a" and password "b" give "YTpi".
        connection.setRequestProperty("Authorization", "Basic " +
                DatatypeConverter.printBase64Binary((header.getUsername() + ":" + header.getPassword()).getBytes()));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Cache-Control", "no-cache");
        // The method comes from the header, set to POST or PUT by the caller just before this
        // connection is created.
        connection.setRequestMethod(header.getRequestMethod());
        return connection;
    }

    /**
     * Get the supplier endpoint.
     *
     * @return
     */
    public String getSupplierEndPoint() {
        return supplierEndPoint;
    }

    /**
     * Set the supplier endpoint.
     *
     * @param supplierEndPoint
     */
    public void setSupplierEndPoint(String supplierEndPoint) {
        this.supplierEndPoint = supplierEndPoint;
    }

    //Logger instance.
    Logger logger = Logger.getLogger(HConnectProxy.class.getName());

    //REST API endpoint for the supplier.
    private String supplierEndPoint;
}
