/*
 * Implements the SelbeZa service interface as XML sent over HTTP. The constructor loads a shared
 * JAXB context and builds a handler chain holding one logging handler. Each of the four operations
 * then takes the same path: open a connection to the fixed endpoint, marshal the OTA request
 * through the chain into the request body, and read the reply back through the same chain,
 * gunzipping it when the server says so. The reply is then unmarshalled into the expected OTA
 * response type, and every failure is logged and rethrown unchecked.
 */
package com.dortanex.supplier.adapter.selbeza.proxy;

import co.za.selbeza.SelbeZaJAXBContext;

import com.dortanex.integration.supplier.utilities.proxy.HttpConnectionFactory;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainInputStream;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainOutputStream;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

import javax.jws.WebParam;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.ws.handler.LogicalHandler;

import org.opentravel.ota._2003._05.HotelResResponseType;
import org.opentravel.ota._2003._05.OTACancelRS;
import org.opentravel.ota._2003._05.OTAHotelAvailRS;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.ObjectFactory;

import za.co.selbeza.soap.SelbeZa;

public class SelbeZaProxy implements SelbeZa {

    /**
     * A failure to obtain the JAXB context or to create the logging handler is wrapped in a
     * RuntimeException, so no half-built proxy is returned.
     */
    public SelbeZaProxy(URL endpointAddress) {
        try {
            jaxbContext = SelbeZaJAXBContext.getContext();
        } catch (Exception e) {
            throw new RuntimeException("Failed to set up XML to Java binding", e);
        }

        this.endpointAddress = endpointAddress;

        try {
            selbezaChain.add(new LogMessage());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        LOGGER.fine("Created XML/HTTP proxy: " + this.endpointAddress);
    }

    /**
     * Creates a fresh marshaller and unmarshaller on each call, since those are not thread-safe,
     * while the JAXB context shared by all calls is.
     */
    @Override
    public org.opentravel.ota._2003._05.OTAHotelAvailRS findAvailability(@WebParam(name = "OTA_HotelAvailRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelAvailRQ") org.opentravel.ota._2003._05.OTAHotelAvailRQ otaHotelAvailRQ) {
        try {
            //Out of the JVM
            HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
            // Advertises gzip support; the reply is decompressed only when the server actually
            // answers with a gzip Content-Encoding.
            connection.setRequestProperty("Accept-Encoding", "gzip");

            OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), selbezaChain);
            jaxbContext.createMarshaller().marshal(otaHotelAvailRQ, toSupplier);
            // Closing the request stream finishes the body. The following getContentEncoding call
            // then makes HttpURLConnection send the request and read the response headers, so
            // these steps must stay in this order.
            toSupplier.close();

            LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());

          	
            //Back into the JVM
            InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), selbezaChain);
            Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
            fromSupplier.close();

            // The unmarshaller may return either the bound object or a JAXBElement wrapping it,
            // and either way the value is taken. A reply of any other type fails the cast with
            // ClassCastException, which the catch below also wraps.
            return (OTAHotelAvailRS) ((reply instanceof JAXBElement) ? ((JAXBElement) reply).getValue() : reply);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Problem with availability request or response message for City Lodge", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Same request/response sequence as findAvailability, sending an OTA_HotelResRQ and expecting
     * a HotelResResponseType back.
     */
    @Override
    public org.opentravel.ota._2003._05.HotelResResponseType makeReservation(@WebParam(name = "OTA_HotelResRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelResRQ") org.opentravel.ota._2003._05.OTAHotelResRQ otaHotelResRQ) {
     try {
            //Out of the JVM
            HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
            connection.setRequestProperty("Accept-Encoding", "gzip");

            OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), selbezaChain);
            jaxbContext.createMarshaller().marshal(otaHotelResRQ, toSupplier);
            toSupplier.close();

            LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());

          	
            //Back into the JVM
            InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), selbezaChain);
            Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
            fromSupplier.close();

            return (HotelResResponseType) ((reply instanceof JAXBElement) ? ((JAXBElement) reply).getValue() : reply);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Problem with availability request or response message for City Lodge", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Same sequence again for cancellation, expecting an OTACancelRS back.
     */
    @Override
    public org.opentravel.ota._2003._05.OTACancelRS makeCancellation(@WebParam(name = "OTA_CancelRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_CancelRQ") org.opentravel.ota._2003._05.OTACancelRQ otaCancelRQ) {
      try {
            //Out of the JVM
            HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
            connection.setRequestProperty("Accept-Encoding", "gzip");

            OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), selbezaChain);
            jaxbContext.createMarshaller().marshal(otaCancelRQ, toSupplier);
            toSupplier.close();

            LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());

          	
            //Back into the JVM
            InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), selbezaChain);
            Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
            fromSupplier.close();

            return (OTACancelRS) ((reply instanceof JAXBElement) ? ((JAXBElement) reply).getValue() : reply);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Problem with availability request or response message for City Lodge", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Same sequence for descriptive hotel information, expecting an OTAHotelDescriptiveInfoRS
     * back.
     */
    @Override
    public org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS getDescriptiveInfo(@WebParam(name = "OTA_HotelDescriptiveInfoRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelDescriptiveInfoRQ") org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRQ otaHotelDescriptiveInfoRQ) {
      try {
            //Out of the JVM
            HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
            connection.setRequestProperty("Accept-Encoding", "gzip");

            OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), selbezaChain);
            jaxbContext.createMarshaller().marshal(otaHotelDescriptiveInfoRQ, toSupplier);
            toSupplier.close();

            LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());

          	
            //Back into the JVM
            InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), selbezaChain);
            Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
            fromSupplier.close();

            return (OTAHotelDescriptiveInfoRS) ((reply instanceof JAXBElement) ? ((JAXBElement) reply).getValue() : reply);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Problem with availability request or response message for City Lodge", e);
            throw new RuntimeException(e);
        }
    }
    /**
     * Filled once in the constructor with only the LogMessage handler, then shared by the request
     * and reply streams of every call.
     */
    private List<LogicalHandler> selbezaChain = new ArrayList<LogicalHandler>();

    private JAXBContext jaxbContext;
    private ObjectFactory objectFactory = new ObjectFactory();

    /**
     * Stays fixed for the proxy's lifetime, and each call opens a new connection to it.
     */
    private URL endpointAddress;
    private static final Logger LOGGER = Logger.getLogger(SelbeZaProxy.class.getName());
}
