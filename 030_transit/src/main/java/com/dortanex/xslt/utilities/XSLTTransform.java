package com.dortanex.xslt.utilities;

import java.io.InputStream;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Runs an XSLT stylesheet, read as a class-path resource, over a source.
 */
public class XSLTTransform {

    /** Transforms {@code source} into {@code result} by the stylesheet {@code resource} of {@code loader}, with the stylesheet parameters given. */
    public static void transform(Source source, Result result, String resource, ClassLoader loader, Map<String, String> parameters)
            throws Exception {
        InputStream stylesheet = loader.getResourceAsStream(resource);
        // A missing resource fails here with its name, rather than later inside the transformer.
        if (stylesheet == null) {
            throw new IllegalArgumentException("No stylesheet " + resource);
        }
        // The stream is closed once the stylesheet has run, also on failure.
        try (InputStream in = stylesheet) {
            // The stylesheet is compiled anew on every call.
            Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(in));
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                transformer.setParameter(parameter.getKey(), parameter.getValue());
            }
            transformer.transform(source, result);
        }
    }
}
