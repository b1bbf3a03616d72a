package com.dortanex.integration.supplier.utilities.conceptmapping;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Translates between a supplier's codes and the platform's concepts, using the pairs of a mapping
 * file:
 *
 * <pre>
 * &lt;conceptMappings&gt;
 *   &lt;mapping supplier="Economy" dortanex="economy"/&gt;
 *   ...
 * &lt;/conceptMappings&gt;
 * </pre>
 *
 * A code may appear in several pairs, so each lookup returns a list: every match, in file
 * order and without repeats; empty when nothing matches. Matching is exact (case-sensitive).
 */
public class SupplierConceptMapper {

    private final List<String[]> mappings = new ArrayList<String[]>();

    /** Reads the mapping pairs from a mapping file. */
    SupplierConceptMapper(InputStream mappingFile) throws IOException, SAXException, ParserConfigurationException {
        NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(mappingFile)
                .getElementsByTagName("mapping");
        for (int i = 0; i < entries.getLength(); i++) {
            Element entry = (Element) entries.item(i);
            if (!entry.hasAttribute("supplier") || !entry.hasAttribute("dortanex")) {
                throw new SAXException("A mapping needs both a supplier and a dortanex attribute");
            }
            mappings.add(new String[] { entry.getAttribute("supplier"), entry.getAttribute("dortanex") });
        }
    }

    /** The platform concepts of the given supplier codes. */
    public Collection<String> mapToDortanexDomain(String... supplierConcepts) {
        return map(supplierConcepts, 0, 1);
    }

    /** The supplier codes of the given platform concepts. */
    public Collection<String> mapToSupplierDomain(String... dortanexConcepts) {
        return map(dortanexConcepts, 1, 0);
    }

    private Collection<String> map(String[] concepts, int from, int to) {
        Set<String> mapped = new LinkedHashSet<String>();
        if (concepts == null) {
            return new ArrayList<String>(mapped);
        }
        for (String[] mapping : mappings) {
            for (String concept : concepts) {
                if (mapping[from].equals(concept)) {
                    mapped.add(mapping[to]);
                }
            }
        }
        return new ArrayList<String>(mapped);
    }
}
