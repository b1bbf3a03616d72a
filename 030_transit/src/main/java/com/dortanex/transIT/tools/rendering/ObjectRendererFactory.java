package com.dortanex.transIT.tools.rendering;

import java.io.StringWriter;

import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Gives the object renderer for a representation; text ({@code String}) renders a JAXB bean as
 * its XML, anything else by its {@code toString}.
 */
public class ObjectRendererFactory<T> {

    private final Class<T> representation;

    private ObjectRendererFactory(Class<T> representation) {
        this.representation = representation;
    }

    public static <T> ObjectRendererFactory<T> getInstance(Class<T> representation) {
        return new ObjectRendererFactory<T>(representation);
    }

    public ObjectRenderer<T> getObjectRenderer() throws Exception {
        if (representation != String.class) {
            throw new Exception("No renderer into " + representation.getName());
        }
        return (object, intent) -> {
            StringWriter xml = new StringWriter();
            try {
                JAXB.marshal(new JAXBElement<Object>(new QName(object.getClass().getSimpleName()), Object.class, object), xml);
                return representation.cast(xml.toString());
            } catch (RuntimeException notABean) {
                return representation.cast(String.valueOf(object));
            }
        };
    }
}
