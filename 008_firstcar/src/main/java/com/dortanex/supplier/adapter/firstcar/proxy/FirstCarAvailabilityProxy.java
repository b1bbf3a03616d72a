/*
 * Sends a FirstCar availability request as XML over HTTP and returns the parsed quote. The
 * constructor loads the availability JAXB context and builds a handler chain that holds one
 * LogMessage handler. Each findAvailability call opens a new connection, marshals the GetQuoteInfo
 * through the chain onto the request body, then unmarshals the reply through the same chain.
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

import za.co.nordalix.availability.FirstCarAvailability;
import za.co.nordalix.availability.GetQuoteInfo;
import za.co.nordalix.availability.ShowQuote;
import za.co.nordalix.jaxb.FirstCarJAXBContext;

/**
 * First Car Availability XML/HTTP Proxy.  
 */
public class FirstCarAvailabilityProxy implements FirstCarAvailability {
	
	public FirstCarAvailabilityProxy(URL availabilityEndpointAddress) {
		// Set up JAXB marshaller/unmarshaller
		try {
			// A binding failure is rethrown unchecked, so the constructor fails and no proxy
			// exists without a context.
			jaxbContext = FirstCarJAXBContext.getContextAvailability();
		} catch (Exception exception) {
			throw new RuntimeException("Failed to set up XML to Java binding", exception);
		}
		
		this.availabilityEndpointAddress = availabilityEndpointAddress;
		
		// Add logging to handlers
		try {
			// The same chain wraps both the request and the response stream, so outgoing and
			// incoming messages both pass through the logging handler.
			firstCarChain.add(new LogMessage());
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
		
		LOGGER.fine("Created XML/HTTP proxy: " + this.availabilityEndpointAddress);
	}

	@Override
	public ShowQuote findAvailability(@WebParam(name = "GetQuoteInfo", targetNamespace = "http://www.nordalix.co.za", partName = "GetQuoteInfo")GetQuoteInfo getQuoteInfo) {
		
		try {
			HttpURLConnection httpConnection = HttpConnectionFactory.openXmlOverHttpConnection(availabilityEndpointAddress);
			
			// Send
			OutputStream httpOutputStream = new HandlerChainOutputStream(httpConnection.getOutputStream(), firstCarChain);
			// A marshaller is made per call because a JAXBContext may be shared between threads
			// while marshallers and unmarshallers are not thread-safe.
			jaxbContext.createMarshaller().marshal(getQuoteInfo, httpOutputStream);
			// Closing the output completes the request body before the response is read.
			httpOutputStream.close();
			
			// Receive
			InputStream httpInputStream = new HandlerChainInputStream(httpConnection.getInputStream(), firstCarChain);
			Object jaxbObject = jaxbContext.createUnmarshaller().unmarshal(httpInputStream);			
			httpInputStream.close();
			// Unmarshalling yields a JAXBElement when the root element has no @XmlRootElement
			// binding, so its value is unwrapped before the cast to ShowQuote.
			return (ShowQuote)(jaxbObject instanceof JAXBElement ? ((JAXBElement)jaxbObject).getValue() : jaxbObject);
			
		} catch (Exception exception) {
			// Any failure, from connecting through the cast, is logged at SEVERE and rethrown as a
			// RuntimeException, so callers handle no checked exception.
			LOGGER.log(Level.SEVERE, "Problem with availability request or response message for Firstcar", exception);
			throw new RuntimeException(exception);
		}
	}
	
	private List<LogicalHandler> firstCarChain = new ArrayList<LogicalHandler>();
	private URL availabilityEndpointAddress;
	private JAXBContext jaxbContext;
	
	private final static Logger LOGGER = Logger.getLogger(FirstCarAvailabilityProxy.class.getName());
}
