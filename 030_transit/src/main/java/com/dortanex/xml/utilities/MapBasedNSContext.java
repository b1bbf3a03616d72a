/*
 * Resolves namespace prefixes against a caller-supplied map and looks URIs back up by scanning the
 * same map. The map is kept by reference, so later changes to it show through here.
 */
package com.dortanex.xml.utilities;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * A namespace context over a map of prefix to namespace URI.
 */
public class MapBasedNSContext implements NamespaceContext {

    private final Map<String, String> namespaces;

    public MapBasedNSContext(Map<String, String> namespaces) {
        this.namespaces = namespaces;
    }

    public String getNamespaceURI(String prefix) {
        // An unmapped prefix yields XMLConstants.NULL_NS_URI rather than null, as the
        // NamespaceContext contract asks.
        String uri = namespaces.get(prefix);
        return uri != null ? uri : XMLConstants.NULL_NS_URI;
    }

    public String getPrefix(String namespaceURI) {
        // This is a linear scan. When several prefixes share the URI, the first in the map's
        // iteration order wins, and null means none.
        for (Map.Entry<String, String> entry : namespaces.entrySet()) {
            if (entry.getValue().equals(namespaceURI)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Iterator<String> getPrefixes(String namespaceURI) {
        String prefix = getPrefix(namespaceURI);
        // At most one prefix is reported: the one getPrefix finds.
        return prefix == null ? Collections.<String>emptyIterator() : Collections.singleton(prefix).iterator();
    }
}
