/*
 * Implements the GalroLix service by posting JAXB-marshalled OTA messages as plain XML over HTTP
 * to one endpoint. The constructor fixes the endpoint, the shared JAXB context and a handler chain
 * holding a LogMessage handler. Every operation then opens a fresh connection, writes the request
 * through the chain, and reads the reply through the same chain. It decompresses the reply when
 * the server answers with gzip and unwraps it to the expected response type. The four operations
 * follow the same sequence, differing only in message types, and any failure is logged and
 * rethrown unchecked.
 */
package com.dortanex.supplier.adapter.galrolix.proxy;

import com.galrolix.GalroLixJAXBContext;
import com.galrolix.soap.GalroLix;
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

public class GalroLixProxy implements GalroLix {

	public GalroLixProxy(URL endpointAddress) {
		
		try {
			// The context is built once per proxy; a failure here aborts construction, so a proxy
			// never exists without a binding context.
			jaxbContext = GalroLixJAXBContext.getContext();
		} catch (Exception e) {
			throw new RuntimeException("Failed to set up XML to Java binding", e);
		}

		try {
			// The same handler list wraps both directions of every call, so the LogMessage handler
			// sees each outgoing request and incoming reply.
			ssChain.add(new LogMessage());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		this.endpointAddress = endpointAddress;

		LOGGER.fine("Created XML/HTTP proxy: " + this.endpointAddress);
	}
	
	/**
	 * Only the message types differ between operations; the sequence here is the one the other
	 * three repeat.
	 */
	@Override
	public OTAHotelAvailRS findAvailability(@WebParam(name = "OTA_HotelAvailRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelAvailRQ") OTAHotelAvailRQ otaHotelAvailRQ) {
		try {
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);

			// Advertises gzip support; the reply is decompressed only when the server actually
			// returns Content-Encoding gzip, as checked below.
			connection.setRequestProperty("Accept-Encoding", "gzip");
			
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), ssChain);
			// A new Marshaller is created per call because JAXB marshallers and unmarshallers are
			// not thread-safe, while the shared JAXBContext is.
			jaxbContext.createMarshaller().marshal(otaHotelAvailRQ, toSupplier);
			// Closing completes the request body. It must happen before the response headers are
			// read, since HttpURLConnection sends the request when the response is first asked for
			// and then no longer accepts output.
			toSupplier.close();
			
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			
			// Decompression is applied inside the chain wrapper, so the handlers see plain XML;
			// any other encoding value, including none, reads the raw stream.
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), ssChain);
			Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();

			// An unmarshalled root may come back as a JAXBElement wrapper or as the bound object
			// itself, so both forms are reduced to the bare value before the cast. An unexpected
			// reply type fails the cast with ClassCastException, which is caught below.
			return (OTAHotelAvailRS) (reply instanceof JAXBElement ? ((JAXBElement) reply).getValue() : reply);
		} catch (Exception e) {
			// Every failure, including HTTP, parsing and cast errors, is logged at SEVERE and
			// rethrown as a RuntimeException wrapping the cause, so callers see no checked
			// exceptions from this interface.
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public HotelResResponseType makeReservation(@WebParam(name = "OTA_HotelResRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelResRQ") OTAHotelResRQ otaHotelResRQ) {
		try {
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);

			connection.setRequestProperty("Accept-Encoding", "gzip");
			
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), ssChain);
			jaxbContext.createMarshaller().marshal(otaHotelResRQ, toSupplier);
			toSupplier.close();
			
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), ssChain);
			Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
			
			return (HotelResResponseType) (reply instanceof JAXBElement ? ((JAXBElement) reply).getValue() : reply);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public OTACancelRS makeCancellation(@WebParam(name = "OTA_CancelRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_CancelRQ") OTACancelRQ otaCancelRQ) {
		try {
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);

			connection.setRequestProperty("Accept-Encoding", "gzip");
			
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), ssChain);
			jaxbContext.createMarshaller().marshal(otaCancelRQ, toSupplier);
			toSupplier.close();
			
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), ssChain);
			Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
			
			return (OTACancelRS) (reply instanceof JAXBElement ? ((JAXBElement) reply).getValue() : reply);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public OTAHotelDescriptiveInfoRS getDescriptiveInfo(@WebParam(name = "OTA_HotelDescriptiveInfoRQ", targetNamespace = "http://www.opentravel.org/OTA/2003/05", partName = "OTA_HotelDescriptiveInfoRQ") OTAHotelDescriptiveInfoRQ otaHotelDescriptiveInfoRQ) {
		try {
			HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);

			connection.setRequestProperty("Accept-Encoding", "gzip");
			
			OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), ssChain);
			jaxbContext.createMarshaller().marshal(otaHotelDescriptiveInfoRQ, toSupplier);
			toSupplier.close();
			
			LOGGER.log(Level.FINE, "Content encoding: " + connection.getContentEncoding());
			
			InputStream fromSupplier = new HandlerChainInputStream("gzip".equals(connection.getContentEncoding()) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(), ssChain);
			Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
			
			return (OTAHotelDescriptiveInfoRS) (reply instanceof JAXBElement ? ((JAXBElement) reply).getValue() : reply);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Res247", e);
			throw new RuntimeException(e);
		}
	}

	private URL endpointAddress;
	
	/**
	 * Handler list shared by all calls on this proxy; it is filled only in the constructor.
	 */
	private List<LogicalHandler> ssChain = new ArrayList<LogicalHandler>();
	private JAXBContext jaxbContext;
	private ObjectFactory objectFactory = new ObjectFactory();
	
	private static final Logger LOGGER = Logger.getLogger(GalroLixProxy.class.getName());
}
