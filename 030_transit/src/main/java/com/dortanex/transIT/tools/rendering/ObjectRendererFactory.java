package com.dortanex.transIT.tools.rendering;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;

/**
 * Gives the {@link ObjectRenderer} of an output format; text (String) is the one supported.
 */
public class ObjectRendererFactory {

    private final Class<?> outputFormat;

    private ObjectRendererFactory(Class<?> outputFormat) {
        this.outputFormat = outputFormat;
    }

    public static ObjectRendererFactory getInstance(Class<?> outputFormat) {
        return new ObjectRendererFactory(outputFormat);
    }

    public ObjectRenderer<?> getObjectRenderer() throws UnsupportedOutputFormatException {
        if (outputFormat != String.class) {
            throw new UnsupportedOutputFormatException("No renderer for " + outputFormat.getName());
        }
        return new ObjectRenderer<String>() {
            @Override
            @SuppressWarnings({ "rawtypes", "unchecked" })
            public String render(Object object, RenderingIntent intent) {
                try {
                    Object element = object.getClass().isAnnotationPresent(XmlRootElement.class) ? object
                            : new JAXBElement(new QName(object.getClass().getSimpleName()), object.getClass(), object);
                    Marshaller marshaller = JAXBContext.newInstance(object.getClass()).createMarshaller();
                    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, intent == RenderingIntent.Detail);
                    StringWriter text = new StringWriter();
                    marshaller.marshal(element, text);
                    return text.toString();
                } catch (JAXBException e) {
                    throw new IllegalArgumentException("Cannot render " + object.getClass().getName(), e);
                }
            }
        };
    }
}
