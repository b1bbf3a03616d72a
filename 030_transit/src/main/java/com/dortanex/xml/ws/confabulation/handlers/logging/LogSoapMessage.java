package com.dortanex.xml.ws.confabulation.handlers.logging;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import java.io.ByteArrayOutputStream;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * SOAP handler that writes each whole message (envelope and headers) of its direction to
 * java.util.logging at INFO, under this class's logger, with its label. It never changes or stops
 * a message.
 */
public class LogSoapMessage extends DirectionalHandler<SOAPMessageContext> implements SOAPHandler<SOAPMessageContext> {

    private static final Logger LOGGER = Logger.getLogger(LogSoapMessage.class.getName());

    private final String label;

    public LogSoapMessage(Direction direction, String label) {
        super(direction);
        this.label = label;
    }

    public LogSoapMessage(Direction direction) {
        // Lines from this constructor read e.g. "Outbound message SOAP: " followed by the message.
        this(direction, "SOAP");
    }

    @Override
    public boolean handleMessage(SOAPMessageContext context) {
        log(context, "message");
        return true;
    }

    @Override
    public boolean handleFault(SOAPMessageContext context) {
        log(context, "fault");
        return true;
    }

    @Override
    public Set<QName> getHeaders() {
        // null means this handler claims no headers.
        return null;
    }

    @Override
    public void close(MessageContext context) {
    }

    private void log(SOAPMessageContext context, String kind) {
        // Checking the level first spares writing the message when INFO is off.
        if (!LOGGER.isLoggable(Level.INFO) || !directionIsRelevant(context)) {
            return;
        }
        String direction = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) ? "Outbound" : "Inbound";
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            // writeTo serialises the whole message, envelope and headers, as it would be sent.
            context.getMessage().writeTo(text);
            // The bytes are read as UTF-8, whatever encoding the message declares.
            LOGGER.info(direction + " " + kind + " " + label + ": " + text.toString("UTF-8"));
        } catch (Exception e) {
            // A message that cannot be written is still delivered; only its logging fails.
            LOGGER.log(Level.WARNING, direction + " " + kind + " " + label + " could not be logged", e);
        }
    }
}
