/*
 * Fetches nearby places from the Google Places nearby-search endpoint over HTTPS GET and turns the
 * JSON result list into PlaceId objects. getAllPlaceIdsNearLoaction builds the request with
 * createURLConnection, reads the body through handleResponse, and parses it with a Gson from
 * gsonBuilder. getSinglePaceIdNearLocation reuses that list and keeps only its first entry. A
 * non-200 status becomes a GoogleError carrying either the parsed error body or the HTTP status
 * message.
 */
package com.dortanex.supplier.adapter.google.proxy;

import com.google.AuthInfo;
import com.google.Google;
import com.google.GoogleError;
import com.google.GoogleLocation;
import com.google.PlaceId;
import com.google.PlaceIdRequest;
import com.google.PlaceIdsResponse;
import com.google.Response;
import com.google.Result;
import com.google.gson.Gson;
import com.dortanex.supplier.adapter.google.proxy.jsonUtilities.GSONBuilder;
import com.dortanex.supplier.adapter.google.proxy.jsonUtilities.GSONBuilderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

public class GoogleProxy implements Google {

	private String baseUrl = "https://maps.googleapis.com/maps/api";
	Logger logger = Logger.getLogger(GoogleProxy.class.getName());
	
	@Override
	public PlaceId getSinglePaceIdNearLocation(PlaceIdRequest placeIdRequest) {
		List<PlaceId> fullList = getAllPlaceIdsNearLoaction(placeIdRequest);
		// With a location, the request asks for rankby=distance, so index 0 is the nearest place;
		// an empty result list gives null rather than an exception.
		if(fullList.size()>0){
			return fullList.get(0);
		}
		
		return null;
	}
	
	@Override
	public List<PlaceId> getAllPlaceIdsNearLoaction(PlaceIdRequest placeIdRequest){
		AuthInfo authInfo = getAuthInfo();
		List<PlaceId> fullList = new ArrayList<PlaceId>();

		try {
			// Builds the GSON object needed to marshall and un-marshall objects
			Gson gson = gsonBuilder.getGSon();
			// Build the connection
			HttpURLConnection connection = createURLConnection("/place/nearbysearch/json", placeIdRequest, authInfo);
			// Get the reponse from the created connection
			PlaceIdsResponse fullResult = gson.fromJson(handleResponse(connection), PlaceIdsResponse.class);
			
			for(Result result : fullResult.getResults()){
				fullList.add(new PlaceId(result.getPlace_id()));
			}
			return fullList;

		} catch (Exception e) {
			// Any Exception from connecting, reading or parsing is wrapped here, including a
			// RuntimeException already thrown by handleResponse, so callers get a RuntimeException
			// with the cause chained.
			throw new RuntimeException("Communications error occurred while making API call", e);
		}
	}

	private AuthInfo getAuthInfo(){
		return new AuthInfo("");
	}

	private HttpURLConnection createURLConnection(String path, PlaceIdRequest placeIdRequest, AuthInfo authInfo) throws IOException {
		HttpsURLConnection connection;
		String url =  baseUrl + path;
		GoogleLocation location = placeIdRequest.getLocation();
		if(location != null){
			// Example: lat 51.5 and lng -0.12 append "?location=51.5,-0.12&rankby=distance&key="
			// followed by the API key; without a location the URL gets no query string at all.
			url = url + "?location="+ location.getLat() +","+location.getLng()+"&rankby=distance&key="+authInfo.getApiKey();
		}
		// Only the base and path are logged, so the query string with the key stays out of the
		// log.
		logger.fine("Connecting to: " + baseUrl + path + " using GET");

		connection = (HttpsURLConnection) (new URL(url)).openConnection();
		connection.setUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Cache-Control", "no-cache");

		connection.setRequestMethod("GET");

		return connection;
	}

	public String handleResponse(HttpURLConnection connection) throws GoogleError {
		String response;
		try {
			// getResponseCode sends the request if it is not yet connected, so this is where
			// network errors first surface as IOException.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				logger.severe("We received an error code of : " + connection.getResponseCode());

				// The error body is parsed only when the error stream exists and has bytes ready;
				// otherwise the HTTP status message, such as "Not Found", is used.
				if (connection.getErrorStream() != null && connection.getErrorStream().available() != 0) {
					String errorRespsonse = readResponse(connection.getErrorStream());
					Gson gson = gsonBuilder.getGSon();
					Response errResp = gson.fromJson(errorRespsonse, Response.class);
					// The error JSON is mapped onto Response; when it carries no message, a fixed
					// fallback text is used instead.
					String msg = (errResp.get_message() != null ? errResp.get_message()
							: "Unspecified error when connecting to GallaNex");
					logger.info("Failed Google JSON Response Message: " + errorRespsonse);
					throw new GoogleError(msg, errResp);
				}

				throw new GoogleError(connection.getResponseMessage(), null);
			}
			
			response = readResponse(connection.getInputStream());
			logger.fine("Successful Google JSON Response Message: " + response);
			
		} catch (IOException e) {
			throw new RuntimeException("Communications error occurred with Google", e);
		}

		return response;
	}
	private String readResponse(InputStream inputStream) throws IOException {
		Scanner scanner = new Scanner(inputStream);

		// The \Z delimiter matches only at the end of input, so next() returns the whole stream as
		// one token; an empty stream throws NoSuchElementException, which is not an IOException.
		return scanner.useDelimiter("\\Z").next();
	}

	/**
	 * Set once per proxy instance; each getGSon call on it builds a new Gson.
	 */
	private GSONBuilder gsonBuilder = GSONBuilderFactory.getInstance().getGSONBuilder();

}
