package com.proteahotels;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.opentravel.ota._2003._05.ObjectFactory;

/**
 * The one JAXB context of the OTA messages that Protea speaks, built on first use and shared.
 */
public class ProteaJAXBContext {

    private static JAXBContext context;

    /**
     * Synchronized so that two threads cannot each build a context.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        // Built once on first use; every later call returns the same instance.
        if (context == null) {
            context = JAXBContext.newInstance(ObjectFactory.class);
        }
        return context;
    }
}
