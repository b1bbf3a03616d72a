/*
 * Turns a JAXB-bound object into an XML string, building a new JAXBContext from the object's
 * runtime class on every call.
 */
package com.dortanex.supplier.adapter.selbeza.utilities;

import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class Marshaller {

	private static final Logger logger = Logger.getLogger(Marshaller.class.getName());

	protected static String marshal(Object obj) {

		JAXBContext jc;

		try {

			jc = JAXBContext.newInstance(obj.getClass());

			final javax.xml.bind.Marshaller m = jc.createMarshaller();

			final StringWriter xmlWriter = new StringWriter();

			m.marshal(obj, xmlWriter);

			return xmlWriter.toString();

		} catch (JAXBException e) {

			logger.log(Level.FINER, "Error marshalling " + obj.getClass());

			// On failure, callers get null instead of an exception; only the class name is logged,
			// at FINER level.
			return null;

		}

	}

}
