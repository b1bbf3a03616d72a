/*
 * SOAP handler that inserts a credential header into outgoing messages. The constructor fixes the
 * direction to outbound and stores the username, password and compressed flag. handleMessage reads
 * those fields when each message is sent, so setter calls made after construction change what the
 * next message carries. Inbound messages and faults pass through unchanged.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.osgi;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import java.util.Set;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class AddTripXmlHeader extends DirectionalHandler<SOAPMessageContext> implements SOAPHandler<SOAPMessageContext> {
    public AddTripXmlHeader(String username, String password, boolean compressed) {
        super(Direction.Outbound);
        setUsername(username);
        setPassword(password);
        setCompressed(compressed);
    }

    @Override
    public boolean handleMessage(SOAPMessageContext context) {
        try {
        // Only outbound messages get the header, because the constructor passed Direction.Outbound
        // to the superclass.
        if(directionIsRelevant(context)) {
            logger.fine("Adding TripXML header");
            SOAPMessage message = context.getMessage();
            SOAPPart soapPart = message.getSOAPPart();
            SOAPEnvelope soapEnvelope = soapPart.getEnvelope();

            // Build <TripXML> with userName, password and compressed children
            SOAPElement symbol;
            SOAPElement tripXML;
            SOAPFactory sfac = SOAPFactory.newInstance();
            // Elements are created with an empty prefix and namespace, so the header element and
            // its three children are unqualified.
            tripXML = sfac.createElement("TripXML", "", "");
            symbol = sfac.createElement("userName", "", "");
            symbol.addTextNode(username);
            tripXML.addChildElement(symbol);
            symbol = sfac.createElement("password", "", "");
            symbol.addTextNode(password);
            tripXML.addChildElement(symbol);
            symbol = sfac.createElement("compressed", "", "");
            // The flag is written as the text true or false.
            symbol.addTextNode(String.valueOf(compressed));
            tripXML.addChildElement(symbol);

            // Add the header
            //
            SOAPHeader header = soapEnvelope.getHeader();
            // A message built without a header section gets one before the element is attached.
            if (header == null) {
                header = soapEnvelope.addHeader();
            }
            header.addChildElement(tripXML);
        }
        } catch (Exception e) {
            // Any SOAP or factory error is rethrown unchecked. This stops the handler chain and
            // fails the call rather than sending the message without the header.
            throw new RuntimeException("Failed adding header", e);
        }
        // Returning true lets the handlers after this one run, including the logging handler that
        // Component adds next.
        return true;    
    }

    @Override
    public Set<QName> getHeaders() {
        return null;
    }

    @Override
    public boolean handleFault(SOAPMessageContext soapMessageContext) {
        // Faults continue through the chain without changes.
        return true;
    }

    @Override
    public void close(MessageContext messageContext) {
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

    private String username;

    private String password;

    private boolean compressed;

    private final static Logger logger = Logger.getLogger(AddTripXmlHeader.class.getName());
}
