/*
 * Builds one shared JAXBContext from the availability and suppliers ObjectFactory classes the
 * first time it is requested.
 */
package com.dortanex.transit._2008a.jaxb;

import com.dortanex.transit._2008a.availability.ObjectFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * The JAXB context of the platform's model, made once.
 */
public class TransITJAXBContext {

    private static JAXBContext context;

    private TransITJAXBContext() {
    }

    /**
     * Synchronized so that concurrent first calls build the context only once; if building throws,
     * the field stays null and a later call tries again.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(ObjectFactory.class, com.dortanex.transit._2008a.suppliers.ObjectFactory.class);
        }
        return context;
    }
}
