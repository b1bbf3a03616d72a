package com.dortanex.supplier.adaptor.nightsbridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the JSON messages to the Nightsbridge endpoint over HTTP. All messages go to the one URL;
 * the credentials travel in each message.
 */
public class NightsbridgeProxy implements NightsbridgeInterface {

	private String supplierEndPoint;

	public NightsbridgeProxy(String supplierEndPoint) {
		this.supplierEndPoint = supplierEndPoint;
	}

	public String getSupplierEndPoint() {
		return supplierEndPoint;
	}

	/** POSTs the JSON message to the endpoint and returns the body of the reply. */
	public String sendRequest(String request) throws IOException {
		// A new connection is opened for every call. Nothing is pooled or reused here, and each
		// call takes the endpoint as it was set at construction.
		HttpURLConnection connection = (HttpURLConnection) new URL(supplierEndPoint).openConnection();
		// Must be set before getOutputStream, which HttpURLConnection refuses on a connection not
		// marked for output.
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request.getBytes(StandardCharsets.UTF_8));
		}
		// The reply is read only after the output stream is closed. A status of 400 or more makes
		// getInputStream throw IOException, so error bodies never come back as a return value.
		return read(connection);
	}

	/** A plain request to the endpoint; returns the body of the reply. */
	public String pingSupplierEndpoint() throws IOException {
		// No method is set, so HttpURLConnection sends its default GET with no body.
		return read((HttpURLConnection) new URL(supplierEndPoint).openConnection());
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try (InputStream in = connection.getInputStream()) {
			// The bytes are always decoded as UTF-8. A charset named in the reply's Content-Type
			// is not consulted.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
