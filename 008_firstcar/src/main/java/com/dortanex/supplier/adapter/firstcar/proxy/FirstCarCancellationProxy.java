/*
 * Sends a FirstCar cancellation request as XML over HTTP and returns the parsed Response. The
 * constructor loads the cancellation JAXB context and fills a handler chain with one LogMessage
 * handler. Each cancelReservation call opens a new connection, marshals the CancelBooking through
 * the chain onto the request, and unmarshals the reply through the same chain.
 */
package com.dortanex.supplier.adapter.firstcar.proxy;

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

import javax.jws.WebParam;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.ws.handler.LogicalHandler;

import za.co.nordalix.cancellation.CancelBooking;
import za.co.nordalix.cancellation.FirstCarCancellation;
import za.co.nordalix.cancellation.Response;
import za.co.nordalix.jaxb.FirstCarJAXBContext;

/**
 * First Car Cancellation XML/HTTP Proxy.  
 */
public class FirstCarCancellationProxy implements FirstCarCancellation {
	
	public FirstCarCancellationProxy(URL cancellationEndpointAddress) {
		// Set up JAXB marshaller/unmarshaller
		try {
			// A failure to build the context becomes a RuntimeException, so construction fails
			// instead of producing a proxy without a binding.
			jaxbContext = FirstCarJAXBContext.getContextCancel();
		} catch (Exception exception) {
			throw new RuntimeException("Failed to set up XML to Java binding", exception);
		}
		
		this.cancellationEndpointAddress = cancellationEndpointAddress;
		
		// Add logging to handlers
		try {
			// One chain serves both directions: it wraps the request stream and the response
			// stream.
			firstCarChain.add(new LogMessage());
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
		
		LOGGER.fine("Created XML/HTTP proxy: " + this.cancellationEndpointAddress);
	}

	@Override
	public Response cancelReservation(@WebParam(name = "CancelBooking", targetNamespace = "http://www.nordalix.co.za", partName = "CancelBooking")CancelBooking cancelBooking) {
		
		try {
			HttpURLConnection httpConnection = HttpConnectionFactory.openXmlOverHttpConnection(cancellationEndpointAddress);
			
			// Send
			OutputStream httpOutputStream = new HandlerChainOutputStream(httpConnection.getOutputStream(), firstCarChain);
			// Marshallers and unmarshallers are made per call because they are not thread-safe,
			// while the JAXBContext may be shared.
			jaxbContext.createMarshaller().marshal(cancelBooking, httpOutputStream);
			// The request body must be closed before the response stream is opened and read.
			httpOutputStream.close();
			
			// Receive
			InputStream httpInputStream = new HandlerChainInputStream(httpConnection.getInputStream(), firstCarChain);
			Object jaxbObject = jaxbContext.createUnmarshaller().unmarshal(httpInputStream);
			httpInputStream.close();
			// When the root element has no @XmlRootElement binding the unmarshaller returns a
			// JAXBElement, so the wrapped value is taken before the cast to the cancellation
			// Response.
			return (Response)(jaxbObject instanceof JAXBElement ? ((JAXBElement)jaxbObject).getValue() : jaxbObject);
			
		} catch (Exception exception) {
			// Errors from connecting, I/O, unmarshalling or the cast are all logged at SEVERE and
			// rethrown as RuntimeException.
			LOGGER.log(Level.SEVERE, "Problem with cancellation request or response message for Firstcar", exception);
			throw new RuntimeException(exception);
		}
	}
	
	private List<LogicalHandler> firstCarChain = new ArrayList<LogicalHandler>();
	private URL cancellationEndpointAddress;
	private JAXBContext jaxbContext;
	
	private final static Logger LOGGER = Logger.getLogger(FirstCarCancellationProxy.class.getName());
}
