package com.dortanex.transit._2008a.jaxb;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * The JAXB context of the platform's model, created once.
 */
public class TransITJAXBContext {

    private static JAXBContext context;

    private TransITJAXBContext() {
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(com.dortanex.transit._2008a.availability.ObjectFactory.class);
        }
        return context;
    }
}
