package com.dortanex.transit._2008a.jaxb;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * The JAXBContext of the platform model (quotes and the services, vehicles and costs they hold),
 * created on first use and then shared.
 */
public final class TransITJAXBContext {

    private static JAXBContext context;

    private TransITJAXBContext() {
    }

    /**
     * @throws JAXBException when the model cannot be bound
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(com.dortanex.transit._2008a.availability.ObjectFactory.class);
        }
        return context;
    }
}
