package com.dortanex.supplier.adapter.traveltalkhotels.utilities;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Resolves Nexus company URIs to supplier endpoint URIs using a mapping loaded once, when the
 * class is loaded.
 */
public class BookViaUtility
{
   /**
    * Get supplier endpoint URI for the company URI provided. Reads from included
    * bookVia.xml mapping.
    *
    * @param companyUri    Nexus company URI.
    * @return              Matching supplier endpoint URI.
    */
   public static String getSupplierUri(String companyUri)
   {
      // Should have been loaded at class load from mappings/bookVia.xml on the classpath
      if (bookViaMap != null)
      {
         List<String> matches = bookViaMap.get(String.class, companyUri);
         // No match is treated as an error rather than returning null.
         if (matches.isEmpty())
         {
            throw new RuntimeException("Failed to find any supplier URI for company URI: " + companyUri);
         }
         
         if (matches.size() > 1)
         {
            // With duplicates, the first match wins and only a warning is logged.
            logger.log(Level.WARNING, "Found multiple Supplier URIs for company URI: " + companyUri);
         }
         
         return matches.get(0);
      }
      else
      {
         // Reached when the static load failed, leaving the map null. Every lookup then throws.
         throw new RuntimeException("Cannot find supplier URI for company URI: " + companyUri);
      }
   }

   private static final Logger logger = Logger.getLogger(BookViaUtility.class.getName());
   // Mapping used to map Nexus company URIs to supplier endpoints
   private static ObjectMap bookViaMap = null;
   
   // Prepare bookVia mapping file
   static
   {
      try
      {
         // Expect mapping to be on the classpath under mappings/
         bookViaMap = ObjectMapFactory.getInstance().createObjectMap(BookViaUtility.class.getClassLoader().getResourceAsStream("mappings/bookVia.xml"), null);
      }
      catch (Exception e)
      {
         // A load failure is logged but not rethrown, so the class still initialises and
         // getSupplierUri reports the problem instead.
         e.printStackTrace();
         logger.log(Level.SEVERE, "Failed to load bookVia.xml mapping", e);
      }
   }
}
