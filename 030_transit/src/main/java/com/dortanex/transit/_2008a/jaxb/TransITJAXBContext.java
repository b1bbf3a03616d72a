package com.dortanex.transit._2008a.jaxb;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * The one JAXB context of the platform's model, built on first use and shared.
 */
public class TransITJAXBContext {

    private static JAXBContext context;

    private TransITJAXBContext() {
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(com.dortanex.transit._2008a.availability.ObjectFactory.class,
                    com.dortanex.transit._2008a.suppliers.ObjectFactory.class);
        }
        return context;
    }
}
