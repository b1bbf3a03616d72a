/*
 * Resolves a supplier URI for a company URI. The lookup uses a mapping that is loaded once from
 * the classpath resource mappings/bookVia.xml when the class initialises.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.availability.util;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BookViaUtility {
	
	private static final Logger logger = Logger.getLogger(BookViaUtility.class.getName());
	
	private static ObjectMap bookViaMap = null;

	static {
		// If loading fails, the error is logged and the map stays null, so every later
		// getSupplierUri call throws.
		try {
			bookViaMap = ObjectMapFactory.getInstance().createObjectMap(
					BookViaUtility.class.getClassLoader().getResourceAsStream("mappings/bookVia.xml"), null);
		} catch (Exception e) {
			e.printStackTrace();
			logger.log(Level.SEVERE, "Failed to load bookVia.xml mapping", e);
		}
	}
	
	public static String getSupplierUri(String companyUri) {
		if (bookViaMap != null) {
			List<String> values = bookViaMap.get(String.class,
					new String[] { companyUri });
			if (values.isEmpty()) {
				throw new RuntimeException("Failed to find any supplier URI for company URI: " + companyUri);
			}
			// With several matches only the first in the list is returned; the warning is the only
			// sign of the others.
			if (values.size() > 1) {
				logger.log(Level.WARNING, "Found multiple Supplier URIs for company URI: " + companyUri);
			}
			return values.get(0);
		} else {
			throw new RuntimeException("Cannot find supplier URI for company URI: " + companyUri);
		}
	}

}
