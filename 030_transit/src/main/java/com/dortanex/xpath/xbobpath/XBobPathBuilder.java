package com.dortanex.xpath.xbobpath;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Compiles XPath 1.0 expressions with two additions:
 * <ul>
 * <li>a step {@code *:name} matches an element (or, after {@code @}, an attribute) called name in
 * any namespace; it is rewritten to {@code *[local-name()='name']};</li>
 * <li>prefixes may be declared at the end of the expression in braces, e.g.
 * {@code //ota:POS/@ID{xmlns:ota='http://example.com/ota'}}.</li>
 * </ul>
 * The compiled expressions evaluate on a DOM node or on a JAXB object (an instance of a JAXB
 * bound class or a JAXBElement), which is first marshalled to a DOM document; a JAXB object of a
 * class without a root element becomes an element named after its class (e.g. LoginInfo).
 */
public class XBobPathBuilder {

    /**
     * Matches one trailing brace group that starts with xmlns:, e.g. {xmlns:s='...'
     * xmlns:t="..."}. Braces elsewhere stay part of the path.
     */
    private static final Pattern DECLARATIONS = Pattern.compile("\\{\\s*(xmlns:[^{}]*)\\}\\s*$");
    /**
     * The value may be in single or double quotes, and \2 requires the closing quote to match the
     * opening one. Prefixes may use word characters, dots and hyphens.
     */
    private static final Pattern DECLARATION = Pattern.compile("xmlns:([\\w.\\-]+)\\s*=\\s*(['\"])(.*?)\\2");
    private static final Pattern ANY_NAMESPACE_STEP = Pattern.compile("\\*:([\\w.\\-]+)");

    /**
     * One JAXBContext per bound class, shared by all builders, because creating a context is
     * costly.
     */
    private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<Class<?>, JAXBContext>();

    private final XPathFactory factory = XPathFactory.newInstance();

    private XBobPathBuilder() {
    }

    public static XBobPathBuilder newInstance() {
        return new XBobPathBuilder();
    }

    /**
     * Compiles an expression, e.g. {@code //*:LoginInfo/*:Company}.
     *
     * @throws XPathExpressionException if the expression is not valid XPath after the rewriting
     */
    public XPathExpression parse(String expression) throws XPathExpressionException {
        String path = expression;
        final Map<String, String> namespaces = new HashMap<String, String>();
        Matcher declarations = DECLARATIONS.matcher(expression);
        // Without a declaration block, the whole expression is the path and no prefixes are bound.
        if (declarations.find()) {
            path = expression.substring(0, declarations.start());
            Matcher declaration = DECLARATION.matcher(declarations.group(1));
            while (declaration.find()) {
                // A prefix declared twice keeps its last URI.
                namespaces.put(declaration.group(1), declaration.group(3));
            }
        }
        path = ANY_NAMESPACE_STEP.matcher(path).replaceAll("*[local-name()='$1']");

        XPath xpath;
        // XPathFactory is not guaranteed thread-safe, so a builder shared between threads guards
        // it here.
        synchronized (factory) {
            xpath = factory.newXPath();
        }
        xpath.setNamespaceContext(new DeclaredNamespaces(namespaces));
        return new NodeOrJaxbExpression(xpath.compile(path));
    }

    /** Turns a JAXB object into a DOM document; nodes and null are returned as they are. */
    static Object toNode(Object item) throws XPathExpressionException {
        // Null and DOM nodes go to the compiled expression unchanged.
        if (item == null || item instanceof Node) {
            return item;
        }
        try {
            Object element = item;
            // A JAXBElement is marshalled as it stands, with a context built for its value's
            // class.
            Class<?> type = item instanceof JAXBElement ? ((JAXBElement<?>) item).getValue().getClass() : item.getClass();
            // Marshalling needs a root name. An object whose class lacks @XmlRootElement is
            // wrapped under the class's simple name.
            if (!(item instanceof JAXBElement) && !type.isAnnotationPresent(XmlRootElement.class)) {
                element = wrap(type, item);
            }
            // Two threads may both miss and each build a context for the same class. The later put
            // wins, and the two contexts are equivalent.
            JAXBContext context = CONTEXTS.get(type);
            if (context == null) {
                context = JAXBContext.newInstance(type);
                CONTEXTS.put(type, context);
            }
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness keeps the marshalled elements' namespaces, so prefixed steps can
            // match them.
            documentBuilderFactory.setNamespaceAware(true);
            Document document = documentBuilderFactory.newDocumentBuilder().newDocument();
            context.createMarshaller().marshal(element, document);
            return document;
        } catch (JAXBException | ParserConfigurationException e) {
            // JAXB and parser failures surface as XPathExpressionException, the only checked
            // exception evaluate may throw.
            throw new XPathExpressionException(e);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static JAXBElement<?> wrap(Class type, Object value) {
        // Without @XmlSchema on the package, the wrapper element has no namespace. With it, the
        // wrapper takes the package's namespace.
        XmlSchema schema = type.getPackage() != null ? (XmlSchema) type.getPackage().getAnnotation(XmlSchema.class) : null;
        String namespace = schema != null ? schema.namespace() : XMLConstants.NULL_NS_URI;
        return new JAXBElement(new QName(namespace, type.getSimpleName()), type, value);
    }

    /** Delegates to the compiled expression after turning a JAXB item into a DOM document. */
    private static class NodeOrJaxbExpression implements XPathExpression {
        private final XPathExpression compiled;

        NodeOrJaxbExpression(XPathExpression compiled) {
            this.compiled = compiled;
        }

        @Override
        public Object evaluate(Object item, QName returnType) throws XPathExpressionException {
            return compiled.evaluate(toNode(item), returnType);
        }

        @Override
        public String evaluate(Object item) throws XPathExpressionException {
            return compiled.evaluate(toNode(item));
        }

        @Override
        public Object evaluate(InputSource source, QName returnType) throws XPathExpressionException {
            // An input source goes straight to the compiled expression, with no JAXB step.
            return compiled.evaluate(source, returnType);
        }

        @Override
        public String evaluate(InputSource source) throws XPathExpressionException {
            return compiled.evaluate(source);
        }
    }

    /** The prefixes declared with an expression. */
    private static class DeclaredNamespaces implements NamespaceContext {
        private final Map<String, String> namespaces;

        DeclaredNamespaces(Map<String, String> namespaces) {
            this.namespaces = namespaces;
        }

        @Override
        public String getNamespaceURI(String prefix) {
            // The xml prefix is always bound, as NamespaceContext requires.
            if (XMLConstants.XML_NS_PREFIX.equals(prefix)) {
                return XMLConstants.XML_NS_URI;
            }
            String uri = namespaces.get(prefix);
            // Undeclared prefixes map to no namespace rather than null, as NamespaceContext
            // requires.
            return uri != null ? uri : XMLConstants.NULL_NS_URI;
        }

        @Override
        public String getPrefix(String namespaceURI) {
            // When several prefixes share one URI, which one is returned depends on HashMap order.
            for (Map.Entry<String, String> entry : namespaces.entrySet()) {
                if (entry.getValue().equals(namespaceURI)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public Iterator<String> getPrefixes(String namespaceURI) {
            String prefix = getPrefix(namespaceURI);
            return prefix == null ? Collections.<String>emptyIterator() : Collections.singletonList(prefix).iterator();
        }
    }
}
