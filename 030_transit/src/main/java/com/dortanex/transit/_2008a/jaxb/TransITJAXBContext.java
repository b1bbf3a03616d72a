package com.dortanex.transit._2008a.jaxb;

import com.dortanex.transit._2008a.availability.ObjectFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * One JAXBContext for the platform's model (quotes and the services they price), created on first
 * use and then shared.
 */
public final class TransITJAXBContext {

    private static JAXBContext context;

    private TransITJAXBContext() {
    }

    /**
     * @throws JAXBException when the model classes cannot be bound
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(ObjectFactory.class);
        }
        return context;
    }
}
