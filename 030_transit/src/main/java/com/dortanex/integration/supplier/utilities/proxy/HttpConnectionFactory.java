package com.dortanex.integration.supplier.utilities.proxy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens the HTTP connections over which the XML/HTTP proxies post their messages.
 */
public class HttpConnectionFactory {

    private HttpConnectionFactory() {
    }

    /**
     * Opens a connection that POSTs an XML body ("text/xml; charset=UTF-8") to the given address
     * and reads the reply. Nothing is sent until the caller writes to the output stream.
     *
     * @throws IOException if the address is not an HTTP(S) address or the connection cannot be
     *         opened
     */
    public static HttpURLConnection openXmlOverHttpConnection(URL address) throws IOException {
        // openConnection() does not connect yet, so the settings below still apply.
        URLConnection opened = address.openConnection();
        // Only http and https URLs give an HttpURLConnection. A file: or jar: URL is refused here.
        if (!(opened instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP address: " + address);
        }
        HttpURLConnection connection = (HttpURLConnection) opened;
        connection.setRequestMethod("POST");
        // setDoOutput(true) is needed before the caller can get the output stream for the body.
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        // The header promises UTF-8, so the caller must write the body as UTF-8 bytes.
        connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        return connection;
    }
}
