/*
 * Resolves a company URI to a supplier URI through a mapping loaded once from the classpath
 * resource mappings/bookVia.xml when the class initialises. If loading fails, the error is logged
 * and the map stays null. The class still loads, but every later lookup throws.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.utilities;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BookViaUtility {
	private static final Logger logger=Logger.getLogger(BookViaUtility.class.getName());

	private static ObjectMap bookViaMap=null;

	static {
		// A load failure is swallowed here and is reported again on each getSupplierUri call.
		try{
		bookViaMap=ObjectMapFactory.getInstance().createObjectMap(BookViaUtility.class.getClassLoader().getResourceAsStream("mappings/bookVia.xml"), null);
		}
		catch(Exception e){
			e.printStackTrace();
			logger.log(Level.SEVERE, "Failed to load bookVia.xml mapping", e);
		}
	}

	/**
	 * Converts Company URI to a SupplierUri
	 * @param companyUri
	 * @return	Supplier URI
	 */
	public static String getSupplierUri(String companyUri){

		if(bookViaMap!=null){
			List<String> values=bookViaMap.get(String.class, companyUri);
			if(values.isEmpty()){
				throw new RuntimeException("Failed to find any supplier URI for company URI: "+companyUri);
			}
			if(values.size()>1){
				logger.log(Level.WARNING, "Found multiple Supplier URIs for company URI: "+companyUri);
			}
			// When several supplier URIs match, the first listed value wins after the warning is
			// logged.
			return values.get(0);
		}
		throw new RuntimeException("Cannot find supplier URI for company URI: "+companyUri);
	}
}
