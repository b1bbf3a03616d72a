/*
 * Resolves a company URI to a supplier URI using a mapping read once from the classpath resource
 * mappings/bookVia.xml during class initialisation. The static block fills the shared map, and
 * getSupplierUri only reads it.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.utility;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BookViaUtility {

private static final Logger logger = Logger.getLogger(BookViaUtility.class.getName());

private static ObjectMap bookViaMap;//NOSONAR Ignore

static {
  bookViaMap = null;
  // If loading fails, the exception is logged and the map stays null. The class still initialises,
  // but every later lookup then takes the throwing branch.
  try {
    bookViaMap = ObjectMapFactory.getInstance().createObjectMap(BookViaUtility.class.getClassLoader().getResourceAsStream("mappings/bookVia.xml"), null);
  } catch (Exception e) {
    e.printStackTrace();
    logger.log(Level.SEVERE, "Failed to load bookVia.xml mapping", e);
  }
}


public static String getSupplierUri(String companyUri) {
  if (bookViaMap != null) {
    List<String> values = bookViaMap.get(String.class, companyUri);
    // No match throws. With several matches, the first in the returned order wins after a warning.
    if (values.isEmpty()) {
      throw new RuntimeException("Failed to find any supplier URI for company URI: " + companyUri);
    } else {
      if (values.size() > 1) {
        logger.log(Level.WARNING, "Found multiple Supplier URIs for company URI: " + companyUri);
      }
      return values.get(0);
    }
      
    
  } else {
    throw new RuntimeException("Cannot find supplier URI for company URI: "+companyUri);
  } 
}

}
