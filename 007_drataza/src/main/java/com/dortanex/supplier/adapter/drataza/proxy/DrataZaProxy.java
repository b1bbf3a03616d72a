/*
 * Calls the supplier's JSON-over-HTTPS booking API for the DrataZa operations. Each implemented
 * call takes the AuthInfo off its request and clears it there, then serialises the rest with a
 * Gson from gsonBuilder. It sends the result through createURLConnection, which puts the API key
 * in the query string of baseUrl plus an operation path. handleResponse checks for status 200 and
 * reads the whole body, which is parsed into the operation's response type. When Utility.isNull
 * reports that result as null, the body is reparsed as an insufficient-parameters response and a
 * DrataZaError or RuntimeException is thrown. getAllPointOfInterestsForAnAirport and
 * getAllLocations return null without any request.
 */
package com.dortanex.supplier.adapter.drataza.proxy;

import com.google.gson.Gson;
import com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.GSONBuilder;
import com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.GSONBuilderFactory;
import com.dortanex.supplier.adapter.drataza.utility.Utility;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import za.co.drataza.AuthInfo;
import za.co.drataza.BookTicketRequest;
import za.co.drataza.BookTicketResponse;
import za.co.drataza.DrataZa;
import za.co.drataza.DrataZaError;
import za.co.drataza.DrataZaInsufficientRequestParametersBookTicketResponse;
import za.co.drataza.ErrorResponse;
import za.co.drataza.GetAllAirportRequest;
import za.co.drataza.GetAllAirportResponse;
import za.co.drataza.GetAllLocationsRequest;
import za.co.drataza.GetAllLocationsResponse;
import za.co.drataza.GetAllPointOfInterestsForAnAirportRequest;
import za.co.drataza.GetAllPointOfInterestsForAnAirportResponse;
import za.co.drataza.GetQuoteRequest;
import za.co.drataza.GetQuoteResponse;
import za.co.drataza.SelectAirportVehicleRequest;
import za.co.drataza.SelectAirportVehicleResponse;

public class DrataZaProxy implements DrataZa {

    /**
     * Leaves baseUrl at its field default, which setBaseUrl can replace later.
     */
    public DrataZaProxy() {
    }

    public DrataZaProxy(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Any status other than 200 becomes a RuntimeException rather than a DrataZaError, so
     * callers cannot tell an HTTP failure from a parse failure by its type. The whole response
     * body is logged at info level.
     */
    public String handleResponse(HttpURLConnection connection) {
        // getResponseCode sends the request if it has not gone yet, which is what triggers the GET
        // calls, since createURLConnection returns their connection unsent.
        try {
            if (connection.getResponseCode() != 200) {
                logger.severe("We received an error code of : " + connection.getResponseCode());
                throw new RuntimeException("Unable to connect to Booking Tool");
            }
            String response = readResponse(connection.getInputStream());
            logger.info("Successful Booking Tool JSON Response Message: " + response);
            return response;
        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred with Booking Tool", e);
        }

    }

    /**
     * The \Z delimiter matches only at the end of input, so next() returns the whole body as one
     * token; an empty body makes next() throw NoSuchElementException, which is not an IOException
     * and so passes handleResponse's catch unwrapped.
     */
    private String readResponse(InputStream inputStream) throws IOException {
        Scanner scanner = new Scanner(inputStream);
        return scanner.useDelimiter("\\Z").next();
    }

    /**
     * Example: baseUrl B, path /getUniqueAirport, method GET and data "" give
     * B/getUniqueAirport?api_key=K& with nothing after the ampersand, while a POST keeps the URL
     * at B/path?api_key=K and sends data as the body.
     */
    private HttpURLConnection createURLConnection(String path, String data, final String connectionMethod, AuthInfo authInfo) throws IOException {
        String url = baseUrl + path;

        // The key goes in the query string for every method, so authInfo must be non-null; each
        // public caller checks this before reaching here.
        url = url + "?api_key=" + authInfo.getApiKey();


        if (connectionMethod.equals("GET") && data != null) {
            url = url + "&" + data;
        }

        // The API key is masked so it never reaches the log
        logger.info("Connecting to: " + url.replace("?api_key=" + authInfo.getApiKey(), "?api_key=***") + " using " + connectionMethod);

        URL urlObj = new URL(url);

        // The cast needs an https URL; an http base URL would open a plain HttpURLConnection and
        // fail here with ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) urlObj.openConnection();

        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);

        //Set Header
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Cache-Control", "no-cache");

        //Set to Methods
        connection.setRequestMethod(connectionMethod);

        // Opening the output stream connects and sends the body here, so for POST the request is
        // already on the wire before handleResponse reads the status.
        if (connectionMethod.equals("POST") && data != null) {
            logger.info("POST data: " + data);
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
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
        logger.info("Using base URL: " + baseUrl);
        this.baseUrl = baseUrl;
    }

    /**
     * Default used by the no-argument constructor; operation paths such as /generatePriceList are
     * appended to it.
     */
    private String baseUrl = "https://api-admin.drataza.net/api_btool/index.php/airportservice";
    Logger logger = Logger.getLogger(DrataZaProxy.class.getName());

    /**
     * One builder per proxy instance, fetched from GSONBuilderFactory.getInstance() at
     * construction; each call asks it for a Gson.
     */
    private GSONBuilder gsonBuilder = GSONBuilderFactory.getInstance().getGSONBuilder();

    @Override
    public GetQuoteResponse getQuote(GetQuoteRequest getQuoteRequest) throws DrataZaError {
        // AuthInfo is held locally because it is sent only as the api_key query parameter, not in
        // the JSON body.
        AuthInfo authInfo = getQuoteRequest.getAuthInfo();
        if (authInfo == null) {
            throw new DrataZaError("Insufficient request parameters.");
        }
        GetQuoteResponse getQuoteResponse = null;
        DrataZaInsufficientRequestParametersBookTicketResponse drataZaInsufficientRequestParametersResponse = null;
        try {
            Gson gson = gsonBuilder.getGSon();
            // This clears the field on the caller's own request and never restores it, so passing
            // the same request object to a second call finds authInfo null and throws DrataZaError
            // before any HTTP traffic.
            getQuoteRequest.setAuthInfo(null);
            String data = gson.toJson(getQuoteRequest);

            HttpURLConnection connection = createURLConnection("/generatePriceList", data, "POST", authInfo);
            String response = handleResponse(connection);

            //Try to convert the response to POJO
            getQuoteResponse = gson.fromJson(response, GetQuoteResponse.class);
            // Fallback order: the expected type first, then the insufficient-parameters shape,
            // whose toString becomes the ErrorResponse text; a body matching neither ends in the
            // RuntimeException.
            if (Utility.isNull(getQuoteResponse)) {
                drataZaInsufficientRequestParametersResponse = gson.fromJson(response, DrataZaInsufficientRequestParametersBookTicketResponse.class);
                if (!Utility.isNull(drataZaInsufficientRequestParametersResponse)) {
                    throw new DrataZaError("Insufficient request parameters.", new ErrorResponse(drataZaInsufficientRequestParametersResponse.toString()));
                } else {
                    throw new RuntimeException("Unidentified response. [unable to convert JSON response to POJO ]");
                }
            }

        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred when making reservation", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return getQuoteResponse;
    }

    /**
     * Same flow as getQuote against /selectAirportVehicle, including clearing authInfo on the
     * caller's request.
     */
    public SelectAirportVehicleResponse selectAirportVehicle(SelectAirportVehicleRequest selectAirportVehicleRequest)
                                                                                                            throws DrataZaError {
        AuthInfo authInfo = selectAirportVehicleRequest.getAuthInfo();
        if (authInfo == null) {
            throw new DrataZaError("Insufficient request parameters.");
        }
        SelectAirportVehicleResponse selectAirportVehicleResponse = null;
        DrataZaInsufficientRequestParametersBookTicketResponse drataZaInsufficientRequestParametersResponse = null;

        try {
            Gson gson = gsonBuilder.getGSon();
            selectAirportVehicleRequest.setAuthInfo(null);
            String data = gson.toJson(selectAirportVehicleRequest);

            HttpURLConnection connection = createURLConnection("/selectAirportVehicle", data, "POST", authInfo);
            String response = handleResponse(connection);

            //Try to convert the response to POJO
            selectAirportVehicleResponse = gson.fromJson(response, SelectAirportVehicleResponse.class);
            if (Utility.isNull(selectAirportVehicleResponse)) {
                drataZaInsufficientRequestParametersResponse = gson.fromJson(response, DrataZaInsufficientRequestParametersBookTicketResponse.class);
                if (!Utility.isNull(drataZaInsufficientRequestParametersResponse)) {

                    throw new DrataZaError("Insufficient request parameters.", new ErrorResponse(drataZaInsufficientRequestParametersResponse.toString()));

                } else {
                    throw new RuntimeException("Unidentified response. [unable to convert JSON response to POJO ]");
                }
            }

        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred when making reservation", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return selectAirportVehicleResponse;

    }

    /**
     * Same flow as getQuote, posting to /airportRegistration; the booking request loses its
     * AuthInfo the same way.
     */
    @Override
    public BookTicketResponse bookTicket(BookTicketRequest bookTicketRequest) throws DrataZaError {
        AuthInfo authInfo = bookTicketRequest.getAuthInfo();
        if (authInfo == null) {
            throw new DrataZaError("Insufficient request parameters.");
        }
        BookTicketResponse bookTicketResponse = null;
        DrataZaInsufficientRequestParametersBookTicketResponse drataZaInsufficientRequestParametersResponse = null;

        try {
            Gson gson = gsonBuilder.getGSon();
            bookTicketRequest.setAuthInfo(null);

            String data = gson.toJson(bookTicketRequest);

            HttpURLConnection connection = createURLConnection("/airportRegistration", data, "POST", authInfo);
            String response = handleResponse(connection);

            //Try to convert the response to POJO
            bookTicketResponse = gson.fromJson(response, BookTicketResponse.class);
            if (Utility.isNull(bookTicketResponse)) {
                drataZaInsufficientRequestParametersResponse = gson.fromJson(response, DrataZaInsufficientRequestParametersBookTicketResponse.class);
                if (!Utility.isNull(drataZaInsufficientRequestParametersResponse)) {
                    throw new DrataZaError("Insufficient request parameters.", new ErrorResponse(drataZaInsufficientRequestParametersResponse.toString()));
                } else {
                    throw new RuntimeException("Unidentified response. [unable to convert JSON response to POJO ]");
                }
            }

        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred when making reservation", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return bookTicketResponse;
    }

    /**
     * Returns null without contacting the service, so callers must handle a null response.
     */
    public GetAllPointOfInterestsForAnAirportResponse getAllPointOfInterestsForAnAirport(GetAllPointOfInterestsForAnAirportRequest getAllPointOfInterestsForAnAirportRequest) throws DrataZaError {
        return null;
    }

    /**
     * Likewise returns null without a request; the parameter is not read.
     */
    public GetAllLocationsResponse getAllLocations(GetAllLocationsRequest getAllPointOfInterestsRequest) throws DrataZaError {
        return null;
    }

    /**
     * Fetches the airport list with a GET to /getUniqueAirport; authInfo is still cleared on the
     * request even though no request body is serialised.
     */
    public GetAllAirportResponse getAllAirports(GetAllAirportRequest getAllAirportRequest) throws DrataZaError {
        AuthInfo authInfo = getAllAirportRequest.getAuthInfo();
        if (authInfo == null) {
            throw new DrataZaError("Insufficient request parameters.");
        }
        // Unlike the other calls this starts from an empty response, so if an
        // IllegalAccessException is caught before parsing, the caller gets this empty object
        // instead of null.
        GetAllAirportResponse getAllAirportResponse = new GetAllAirportResponse();

        DrataZaInsufficientRequestParametersBookTicketResponse drataZaInsufficientRequestParametersResponse = null;

        try {
            Gson gson = gsonBuilder.getGSon();
            getAllAirportRequest.setAuthInfo(null);

            // With GET and an empty string the URL gains a trailing ampersand after the api_key
            // parameter; null would leave it off.
            String data = "";

            HttpURLConnection connection = createURLConnection("/getUniqueAirport", data, "GET", authInfo);
            String response = handleResponse(connection);
            /**
             * [
             * {
             airport_code: "AAA",
             airport_name: "Anaa Airport, Anaa, French Polynesia"
             },.........,
             ]
             *
             * {airportList:
             airport_code: "AAA",
             airport_name: "Anaa Airport, Anaa, French Polynesia"
             },.........,
             }
             */
            response = "{\"airportList\":" + response + "}";
            // The fallback reparse below also uses the wrapped text, so the
            // insufficient-parameters type sees the body only under the airportList key.
            getAllAirportResponse = gson.fromJson(response, GetAllAirportResponse.class);
            if (Utility.isNull(getAllAirportResponse)) {
                drataZaInsufficientRequestParametersResponse = gson.fromJson(response, DrataZaInsufficientRequestParametersBookTicketResponse.class);
                if (!Utility.isNull(drataZaInsufficientRequestParametersResponse)) {
                    throw new DrataZaError("Insufficient request parameters.", new ErrorResponse(drataZaInsufficientRequestParametersResponse.toString()));
                } else {
                    throw new RuntimeException("Unidentified response. [unable to convert JSON response to POJO ]");
                }
            }

        } catch (IOException e) {
            throw new RuntimeException("Communications error occurred when making reservation", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return getAllAirportResponse;
    }
}
