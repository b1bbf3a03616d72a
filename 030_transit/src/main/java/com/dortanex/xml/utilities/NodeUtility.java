/*
 * Builds the DOM parsers that the payload handlers use to parse and create documents.
 */
package com.dortanex.xml.utilities;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Helpers for DOM nodes.
 */
public class NodeUtility {

    /** A new namespace-aware DOM parser. */
    public static DocumentBuilder getNewDOMParser() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getLocalName returns null on parsed nodes and the handlers'
        // Body lookup would fail.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }
}
