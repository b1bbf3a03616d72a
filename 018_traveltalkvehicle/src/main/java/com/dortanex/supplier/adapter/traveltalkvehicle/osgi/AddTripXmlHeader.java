/*
 * JAX-WS SOAP handler that adds a TripXML header block carrying a username, a password and a
 * compressed flag. The constructor fixes the handled direction as Outbound on the inherited
 * DirectionalHandler. handleMessage checks directionIsRelevant before touching the message, so
 * other messages pass through unchanged. Fields can be changed through the setters after
 * construction, and later messages use the new values.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.osgi;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import java.util.Set;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class AddTripXmlHeader extends DirectionalHandler<SOAPMessageContext> implements SOAPHandler<SOAPMessageContext> {

	private static final Logger logger = Logger.getLogger(AddTripXmlHeader.class.getName());

	private String username;
	private String password;
	private boolean compressed;

	public AddTripXmlHeader(final String username, final String password, boolean compressed) {
		super(Direction.Outbound);
		setUsername(username);
		setPassword(password);
		setCompressed(compressed);
	}

	@Override
	public boolean handleMessage(SOAPMessageContext context) {
		try {
			if (directionIsRelevant(context)) {
				logger.fine("Adding TripXML header");
				SOAPEnvelope envelope = context.getMessage().getSOAPPart().getEnvelope();
				SOAPFactory factory = SOAPFactory.newInstance();
				// Elements are created with an empty prefix and namespace URI, so TripXML and its
				// userName, password and compressed children are unqualified.
				SOAPElement element = factory.createElement("TripXML", "", "");
				SOAPElement child = factory.createElement("userName", "", "");
				child.addTextNode(username);
				element.addChildElement(child);
				child = factory.createElement("password", "", "");
				child.addTextNode(password);
				element.addChildElement(child);
				child = factory.createElement("compressed", "", "");
				// The flag is written as the text "true" or "false".
				child.addTextNode(String.valueOf(compressed));
				element.addChildElement(child);
				// An existing header is reused, so other header entries are kept. A new header is
				// added only when the envelope has none.
				SOAPHeader header = envelope.getHeader() != null ? envelope.getHeader() : envelope.addHeader();
				header.addChildElement(element);
			}
		} catch (Exception e) {
			// Any SOAP or factory failure aborts handling with an unchecked exception, so the
			// message is never sent without the header.
			throw new RuntimeException("Failed adding header", e);
		}
		// Returning true lets the rest of the handler chain run.
		return true;
	}

	@Override
	public Set<QName> getHeaders() {
		return null;
	}

	@Override
	public boolean handleFault(SOAPMessageContext soapMessageContext) {
		// Faults pass through untouched and the chain continues.
		return true;
	}

	@Override
	public void close(MessageContext messageContext) {
		// Do nothing
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isCompressed() {
		return compressed;
	}

	public void setCompressed(boolean compressed) {
		this.compressed = compressed;
	}

}
