package com.dortanex.xml.ws.confabulation.handlers.manipulation;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.encoding.PayloadHandler;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Appends a copy of a node to the element that the XPath selects (prefixes declared as
 * {@link XBobPathBuilder} reads them, e.g. {@code /s:Envelope/s:Header{xmlns:s='...'}}).
 */
public class InsertContent extends PayloadHandler {

    /**
     * This node stays detached. Each message gets its own deep copy, so one node serves every
     * call.
     */
    private final Node content;
    private final String xpath;

    public InsertContent(Direction direction, Node content, String xpath) {
        super(direction);
        this.content = content;
        this.xpath = xpath;
    }

    @Override
    protected Document rework(Document payload) throws Exception {
        Node target = (Node) XBobPathBuilder.newInstance().parse(xpath).evaluate(payload, XPathConstants.NODE);
        // One handler serves concurrent calls; a DOM node is not safe to read from several threads.
        synchronized (content) {
            // The copy becomes the last child of the target.
            target.appendChild(payload.importNode(content, true));
        }
        return payload;
    }
}
