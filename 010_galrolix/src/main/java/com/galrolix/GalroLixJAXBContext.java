package com.galrolix;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.opentravel.ota._2003._05.ObjectFactory;

/**
 * The one JAXB context of the OTA messages that GalroLix speaks, built on first use and shared.
 */
public class GalroLixJAXBContext {

    private static JAXBContext context;

    /**
     * Synchronized so that concurrent first calls build only one context; every later call returns
     * that same instance.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(ObjectFactory.class);
        }
        return context;
    }
}
