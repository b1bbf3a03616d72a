/*
 * Serializes a JAXB-bound object to an XML string, building a new JAXBContext from the object's
 * runtime class on each call.
 */
package com.dortanex.supplier.adapter.galrolix.utilities;

import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Helper for marshalling JAXB objects to XML strings.
 */
public class Marshaller {

    protected static String marshal(Object obj) {
        try {
            JAXBContext jc = JAXBContext.newInstance(obj.getClass());
            javax.xml.bind.Marshaller m = jc.createMarshaller();
            StringWriter xmlWriter = new StringWriter();
            m.marshal(obj, xmlWriter);
            return xmlWriter.toString();
        } catch (JAXBException e) {
            // The exception itself is not logged, and failure reaches callers only as a null
            // return, so they must check for null.
            logger.log(Level.SEVERE, "Error marshalling " + obj.getClass());
            return null;
        }
    }

    private static final Logger logger = Logger.getLogger(Marshaller.class.getName());

}
