/*
 * Reverses CompressContent on the first element the XPath selects. The element's trimmed text is
 * base64-decoded, gunzipped, wrapped in a temporary content root so that the fragment parses as
 * one document, and the parsed children are imported back into the element in place of that text.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Restores the content of the element that the XPath selects from its text as
 * {@link CompressContent} wrote it.
 */
public class DecompressContent extends PayloadHandler {

    private final String xpath;

    public DecompressContent(Direction direction, String xpath) {
        super(direction);
        this.xpath = xpath;
    }

    @Override
    protected Document rework(Document payload) throws Exception {
        Element element = (Element) XBobPathBuilder.newInstance().parse(xpath).evaluate(payload, XPathConstants.NODE);
        // When nothing matches, the message goes on unchanged.
        if (element == null) {
            return payload;
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // The fragment may hold several top-level nodes or plain text, so a root is needed to
        // parse it; that root is dropped again below.
        content.write("<content>".getBytes("UTF-8"));
        // trim tolerates whitespace around the base64 text. Text that is not valid base64 or gzip
        // throws, and PayloadHandler wraps the error.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(element.getTextContent().trim())))) {
            in.transferTo(content);
        }
        content.write("</content>".getBytes("UTF-8"));
        Element restored = NodeUtility.getNewDOMParser().parse(new ByteArrayInputStream(content.toByteArray())).getDocumentElement();
        // Setting null text content removes every current child, which here is the base64 text.
        element.setTextContent(null);
        for (Node child = restored.getFirstChild(); child != null; child = child.getNextSibling()) {
            // importNode copies each parsed node into the payload's document, because nodes of the
            // parser's document cannot be appended directly.
            element.appendChild(payload.importNode(child, true));
        }
        return payload;
    }
}
