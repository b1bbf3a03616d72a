/*
 * Serializes any JAXB-bound object to an XML string, creating a new JAXBContext from the object's
 * runtime class on every call.
 */
package com.dortanex.supplier.adapter.protea.utilities;

import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class Marshaller {

	protected static String marshal(Object obj) {
		try {
			javax.xml.bind.Marshaller m = JAXBContext.newInstance(
					obj.getClass()).createMarshaller();
			StringWriter xmlWriter = new StringWriter();
			m.marshal(obj, xmlWriter);
			return xmlWriter.toString();
		} catch (JAXBException e) {
			logger.log(Level.SEVERE,"Error marshalling " + obj.getClass());
		}
		// Reached only when marshalling throws a JAXBException, so callers must handle a null
		// result.
		return null;
	}

	private static final Logger logger = Logger.getLogger(Marshaller.class
			.getName());
}
