package com.dortanex.xml.ws.confabulation.handlers.logging;

import com.dortanex.xml.ws.confabulation.Direction;

import java.io.ByteArrayOutputStream;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Logs the whole SOAP messages and faults that travel in its direction, card numbers masked.
 */
public class LogSoapMessage implements SOAPHandler<SOAPMessageContext> {

    private static final Logger LOGGER = Logger.getLogger(LogSoapMessage.class.getName());

    private final Direction direction;

    public LogSoapMessage(Direction direction) {
        this.direction = direction;
    }

    public boolean handleMessage(SOAPMessageContext context) {
        log(context);
        return true;
    }

    public boolean handleFault(SOAPMessageContext context) {
        log(context);
        return true;
    }

    public void close(MessageContext context) {
    }

    public Set<QName> getHeaders() {
        return null;
    }

    private void log(SOAPMessageContext context) {
        boolean outbound = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
        if (!direction.covers(outbound) || !LOGGER.isLoggable(Level.FINE)) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            context.getMessage().writeTo(bytes);
            LOGGER.fine((outbound ? "OUT -> " : "IN <-- ") + LogMessage.stripPossibleCardDetails(bytes.toString("UTF-8")));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "SOAP message could not be logged", e);
        }
    }
}
