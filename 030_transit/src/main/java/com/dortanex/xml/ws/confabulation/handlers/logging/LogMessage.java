package com.dortanex.xml.ws.confabulation.handlers.logging;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

/**
 * Logical handler that writes each message passing it (outbound and inbound, or those of the
 * given direction, faults included) to java.util.logging at INFO, under this class's logger, with
 * its label. It never changes or stops a message.
 */
public class LogMessage extends DirectionalHandler<LogicalMessageContext> implements LogicalHandler<LogicalMessageContext> {

    private static final Logger LOGGER = Logger.getLogger(LogMessage.class.getName());

    private final String label;

    /**
     * Logs both directions with no label, so lines read e.g. "Inbound message: <...>".
     */
    public LogMessage() {
        this(Direction.Both, "");
    }

    public LogMessage(Direction direction, String label) {
        super(direction);
        this.label = label;
    }

    @Override
    public boolean handleMessage(LogicalMessageContext context) {
        log(context, "message");
        return true;
    }

    @Override
    public boolean handleFault(LogicalMessageContext context) {
        log(context, "fault");
        return true;
    }

    @Override
    public void close(MessageContext context) {
    }

    /** The text with every run of 13 to 19 digits (a possible card number) masked but its last four. */
    public static String stripPossibleCardDetails(String text) {
        // For example, the 16 digits 4111111111111111 become XXXXXXXXXXXX1111. The mask is always
        // twelve X's, so a 13- or 19-digit run changes length. Because of \b, runs of 20 or more
        // digits, or digits joined to letters or underscores, are left as they are.
        return text.replaceAll("\\b\\d{9,15}(\\d{4})\\b", "XXXXXXXXXXXX$1");
    }

    private void log(LogicalMessageContext context, String kind) {
        // Checking the level first spares the serialisation when INFO is off.
        if (!LOGGER.isLoggable(Level.INFO) || !directionIsRelevant(context)) {
            return;
        }
        String direction = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) ? "Outbound" : "Inbound";
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Without the XML declaration, the logged text starts at the payload's root element.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter text = new StringWriter();
            transformer.transform(context.getMessage().getPayload(), new StreamResult(text));
            // An empty label is left out, so no double space appears before the colon.
            LOGGER.info(direction + " " + kind + (label.isEmpty() ? "" : " " + label) + ": " + text);
        } catch (Exception e) {
            // A message that cannot be rendered is still delivered; only its logging fails.
            LOGGER.log(Level.WARNING, direction + " " + kind + " could not be logged", e);
        }
    }
}
