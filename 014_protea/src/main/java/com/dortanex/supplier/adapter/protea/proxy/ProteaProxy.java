/*
 * Implements the Protea service interface by sending OTA messages as XML over plain HTTP instead
 * of through a generated web-service client. The constructor loads the shared JAXB context and
 * builds a handler chain holding a single LogMessage handler. Each of the four operations opens a
 * fresh connection to the fixed endpoint and marshals the request through the chain. It then reads
 * the reply, gunzipping it when the server says so, sends it back through the chain, and
 * unmarshals it into the expected OTA response type. Every failure is logged and rethrown as a
 * RuntimeException.
 */
package com.dortanex.supplier.adapter.protea.proxy;

import com.proteahotels.ProteaJAXBContext;
import com.proteahotels.soap.Protea;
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
import org.opentravel.ota._2003._05.OTACancelRQ;
import org.opentravel.ota._2003._05.OTACancelRS;
import org.opentravel.ota._2003._05.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.OTAHotelAvailRS;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRQ;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.OTAHotelResRQ;
import org.opentravel.ota._2003._05.ObjectFactory;

/**
 * We decorate an HTTP connection with a list of logical handlers and simply do the XML binding by ourselves.
 * 
 * Note that the process of getting the endpoint address is left to the caller.
 *
 */
public class ProteaProxy implements Protea {
	public ProteaProxy(URL endpointAddress) {
		try {
			// Any failure to get the binding context stops construction, so a proxy never exists
			// without one.
			jaxbContext = ProteaJAXBContext.getContext();
		} catch (Exception e) {
			throw new RuntimeException("Failed to set up XML to Java binding", e);
		}
		this.endpointAddress = endpointAddress;
		try {
			// The chain is filled only here and shared by every call. Both request and response
			// streams pass through this logging handler.
			proteaChain.add(new LogMessage());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		LOGGER.fine("Created XML/HTTP proxy: " + this.endpointAddress);
	}

    /**
     * The four operations share one flow and differ only in the request and response types.
     */
    @Override
    public OTAHotelAvailRS findAvailability(
        @WebParam(name = "OTA_HotelAvailRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelAvailRQ")
        OTAHotelAvailRQ otaHotelAvailRQ) {
		Object reply;
		try {
			// A new connection is opened for each request; nothing is pooled or kept between
			// calls.
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
			
			// This only asks for gzip. The reply is decompressed below only when the server
			// actually labels it gzip.
			connection.setRequestProperty("Accept-Encoding", "gzip");
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), proteaChain);
			// Marshallers and unmarshallers are created per call from the shared context, so
			// concurrent calls never share one.
			jaxbContext.createMarshaller().marshal(otaHotelAvailRQ, toSupplier);
			// Closing the request stream ends the body, which must happen before the response is
			// read.
			toSupplier.close();
			
			// Asking for the content encoding makes the connection read the response headers; the
			// same value then chooses the stream wrapping below.
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			// When the encoding is not exactly "gzip" (for example absent, or any other label),
			// the raw stream is read as is.
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding())? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), proteaChain);
			reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
			// Types without a root-element mapping unmarshal as a JAXBElement whose value is the
			// payload, so it is unwrapped before the cast. A reply of the wrong type fails the
			// cast inside the try.
			return (OTAHotelAvailRS)(reply instanceof JAXBElement<?> ? ((JAXBElement<?>)reply).getValue() : reply);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		} 
    }

    /**
     * Same flow as findAvailability, for a reservation request.
     */
    @Override
    public HotelResResponseType makeReservation(
        @WebParam(name = "OTA_HotelResRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelResRQ")
        OTAHotelResRQ otaHotelResRQ) {
		Object reply;
		try {
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
						
			connection.setRequestProperty("Accept-Encoding", "gzip");
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), proteaChain);
			jaxbContext.createMarshaller().marshal(otaHotelResRQ, toSupplier);
			toSupplier.close();
			
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding())? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), proteaChain);
			reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
			return (HotelResResponseType)(reply instanceof JAXBElement<?> ? ((JAXBElement<?>)reply).getValue() : reply);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		} 
    }
    
    /**
     * Same flow as findAvailability, for a cancellation request.
     */
    @Override
    public OTACancelRS makeCancellation(
        @WebParam(name = "OTA_CancelRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_CancelRQ")
        OTACancelRQ otaCancelRQ) {
		Object reply;
		try {
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
			
			connection.setRequestProperty("Accept-Encoding", "gzip");
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), proteaChain);
			jaxbContext.createMarshaller().marshal(otaCancelRQ, toSupplier);
			toSupplier.close();
			
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding())? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), proteaChain);
			reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
			return (OTACancelRS)(reply instanceof JAXBElement<?> ? ((JAXBElement<?>)reply).getValue() : reply);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		} 
    }
    
    /**
     * Same flow as findAvailability, for a descriptive-info request.
     */
    @Override
    public OTAHotelDescriptiveInfoRS getDescriptiveInfo(
        @WebParam(name = "OTA_HotelDescriptiveInfoRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelDescriptiveInfoRQ")
        OTAHotelDescriptiveInfoRQ otaHotelDescriptiveInfoRQ) {
		Object reply;
		try {
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
			
			connection.setRequestProperty("Accept-Encoding", "gzip");
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), proteaChain);
			jaxbContext.createMarshaller().marshal(otaHotelDescriptiveInfoRQ, toSupplier);
			toSupplier.close();
			
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding())? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), proteaChain);
			reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
			return (OTAHotelDescriptiveInfoRS)(reply instanceof JAXBElement<?> ? ((JAXBElement<?>)reply).getValue() : reply);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		} 
    }

	
	/**
	 * Set once in the constructor and used as the target of every call.
	 */
	private URL endpointAddress;
	private List<LogicalHandler> proteaChain = new ArrayList<LogicalHandler>();
	private JAXBContext jaxbContext;
	private ObjectFactory objectFactory = new ObjectFactory();
	
	private static final Logger LOGGER = Logger.getLogger(ProteaProxy.class.getName()); 
}
