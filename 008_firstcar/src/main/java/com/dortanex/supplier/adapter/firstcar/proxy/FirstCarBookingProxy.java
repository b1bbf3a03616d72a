/*
 * Sends a FirstCar booking request as XML over HTTP and returns the parsed Response. The
 * constructor loads the booking JAXB context and fills a handler chain with one LogMessage
 * handler. Each bookReservation call opens its own connection, writes the marshalled
 * NewQuoteBooking through the chain, then reads the reply back through that chain.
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

import za.co.nordalix.booking.FirstCarBooking;
import za.co.nordalix.booking.NewQuoteBooking;
import za.co.nordalix.booking.Response;
import za.co.nordalix.jaxb.FirstCarJAXBContext;

/**
 * First Car Booking XML/HTTP Proxy.  
 */
public class FirstCarBookingProxy implements FirstCarBooking {
	
	public FirstCarBookingProxy(URL bookingEndpointAddress) {
		// Set up JAXB marshaller/unmarshaller
		try {
			// Wrapping the checked exception means a proxy is never constructed without a binding.
			jaxbContext = FirstCarJAXBContext.getContextBooking();
		} catch (Exception exception) {
			throw new RuntimeException("Failed to set up XML to Java binding", exception);
		}
		
		this.bookingEndpointAddress = bookingEndpointAddress;
		
		// Add logging to handlers
		try {
			// This list is handed to both the output and the input stream wrapper, so the logging
			// handler sees the request and the reply.
			firstCarChain.add(new LogMessage());
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
		
		LOGGER.fine("Created XML/HTTP proxy: " + this.bookingEndpointAddress);
	}

	@Override
	public Response bookReservation(@WebParam(name = "NewQuoteBooking", targetNamespace = "http://www.nordalix.co.za", partName = "NewQuoteBooking")NewQuoteBooking newQuoteBooking) {
		
		try {
			HttpURLConnection httpConnection = HttpConnectionFactory.openXmlOverHttpConnection(bookingEndpointAddress);
			
			// Send
			OutputStream httpOutputStream = new HandlerChainOutputStream(httpConnection.getOutputStream(), firstCarChain);
			// A fresh marshaller per call, since JAXB marshallers are not thread-safe even though
			// the context they come from may be shared.
			jaxbContext.createMarshaller().marshal(newQuoteBooking, httpOutputStream);
			// Closing ends the request body; the reply is read only afterwards.
			httpOutputStream.close();
			
			// Receive
			InputStream httpInputStream = new HandlerChainInputStream(httpConnection.getInputStream(), firstCarChain);
			Object jaxbObject = jaxbContext.createUnmarshaller().unmarshal(httpInputStream);
			httpInputStream.close();
			// A JAXBElement wrapper appears when the root element lacks an @XmlRootElement
			// binding; its value is taken before the cast to the booking Response.
			return (Response)(jaxbObject instanceof JAXBElement ? ((JAXBElement)jaxbObject).getValue() : jaxbObject);
			
		} catch (Exception exception) {
			// Every failure is logged at SEVERE, then rethrown unchecked to the caller.
			LOGGER.log(Level.SEVERE, "Problem with booking request or response message for Firstcar", exception);
			throw new RuntimeException(exception);
		}
	}
	
	private List<LogicalHandler> firstCarChain = new ArrayList<LogicalHandler>();
	private URL bookingEndpointAddress;
	private JAXBContext jaxbContext;
	
	private final static Logger LOGGER = Logger.getLogger(FirstCarBookingProxy.class.getName());
}
