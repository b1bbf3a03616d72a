/*
 * Shrinks one element's content for transport. The handler takes the first node the XPath selects,
 * serializes each of its children in turn into a single gzip stream, removes them, and leaves one
 * base64 text node in their place. DecompressContent expects exactly this form.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Replaces the content of the element that the XPath selects by one text: the content's XML,
 * gzipped and base64-encoded. {@link DecompressContent} restores it.
 */
public class CompressContent extends PayloadHandler {

    private final String xpath;

    public CompressContent(Direction direction, String xpath) {
        super(direction);
        this.xpath = xpath;
    }

    @Override
    protected Document rework(Document payload) throws Exception {
        // The result is cast to Element, so a match that is not an element fails, and
        // PayloadHandler wraps the error.
        Element element = (Element) XBobPathBuilder.newInstance().parse(xpath).evaluate(payload, XPathConstants.NODE);
        // When nothing matches, the message goes on unchanged.
        if (element == null) {
            return payload;
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // With no declaration, the serialized children join into one fragment that
        // DecompressContent can wrap in a single root.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(compressed)) {
            // The loop always serializes and removes the current first child, which walks the list
            // without index shifts. Text, comments and elements all go into the stream.
            while (element.getFirstChild() != null) {
                transformer.transform(new DOMSource(element.getFirstChild()), new StreamResult(out));
                element.removeChild(element.getFirstChild());
            }
        }
        // An element with no children still gets the base64 of an empty gzip stream.
        element.appendChild(payload.createTextNode(Base64.getEncoder().encodeToString(compressed.toByteArray())));
        return payload;
    }
}
