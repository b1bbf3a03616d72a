/*
 * Builds one JAXB context from GetAvailabilityResponse on the first call and returns that same
 * context afterwards.
 */
package com.dortanex.integration.supplier.rci;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import za.co.cyvenor.GetAvailabilityResponse;

/**
 * The JAXB context of RCI's messages, created once.
 */
public class RCIJAXBContext {

    private static JAXBContext context;

    /**
     * Synchronized, so two first callers cannot build two contexts. If creation throws, the
     * context stays null and the next call tries again.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(GetAvailabilityResponse.class);
        }
        return context;
    }
}
