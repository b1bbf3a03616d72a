/*
 * Corrects carrier details for flights filed under the code "SA" by looking at the flight number
 * alone. One method swaps the code for another two-letter code. The other builds a ServiceProvider
 * for code "JE" when the number falls in another range. Both use compiled patterns and a concept
 * mapper built once at class initialisation, and any other carrier code passes through untouched.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.utility;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.ServiceProvider;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlightNumberHelper {

/**
 * Returns IATACode unchanged, null included, unless it is "SA" and the flight number is four
 * digits starting with 8 or 1. For example, ("SA", "8123") gives "4Z", ("SA", "1204") gives "XZ",
 * and ("SA", "81234") stays "SA".
 */
public static String parseFlightNumberForEmbeddedAirlines(String IATACode, String flightNumber) {
  
  if ((IATACode != null) && (IATACode.equals("SA"))) {

    // matches() needs the whole string to fit, so a prefix or a fifth digit makes the check fail.
    Matcher m = airlinkFlightNumberPattern.matcher(flightNumber);
    
    if (m.matches()) {
      
      logger.log(Level.FINE, "Found SA Airlink flight");
      
      return "4Z";
      
    } else {

      Matcher mExpress = expressFlightNumberPattern.matcher(flightNumber);
      
      if (mExpress.matches()) {
        
        logger.log(Level.FINE, "Found SA Express flight");
        
        return "XZ";
        
      }
    }
  }
  
  return IATACode;
}

/**
 * Returns null unless the code is "SA" and the flight number is exactly four digits starting with
 * 2 or 7. Callers must read null as keeping the original carrier.
 */
public static ServiceProvider parseFlightNumberForOutsourcedAirlines(String IATACode, String flightNumber) {

  if ((IATACode != null) && (IATACode.equals("SA"))) {

    Matcher m = outsourcedMangoFlightNumberPattern.matcher(flightNumber);

    if (m.matches()) {
      
      logger.log(Level.FINER, "Found SA flight that has been outsourced to Mango");
      
      Collection<String> serviceProviderURIs = serviceProviderURIMapper.mapToDortanexDomain("JE");
      
      ServiceProvider serviceProvider = new ServiceProvider();
      
      // Only the first mapped URI is used. If the mapping gives none, the provider is still
      // returned with its name and identifier but no URI.
      if (serviceProviderURIs != null && !serviceProviderURIs.isEmpty()) {
        serviceProvider.setUri(serviceProviderURIs.iterator().next());
      }
      else {
        logger.warning("Unable to determine service provider URI for: " + IATACode);
      }
  
      serviceProvider.setName("Mango Airlines");

      IndustryIdentifier industryIdentifier = new IndustryIdentifier();
      
      industryIdentifier.setIdentificationScheme("http://en.wikipedia.org/wiki/IATA_code");
      industryIdentifier.setIdentifier("JE");
      
      serviceProvider.getIndustryIdentifier().add(industryIdentifier);

      return serviceProvider;
    }
  }
  
  return null;
}

// Four-digit SA flight numbers: 8xxx are Airlink, 1xxx are SA Express, 2xxx/7xxx are operated by Mango
private static Pattern airlinkFlightNumberPattern = Pattern.compile("8[0-9]{3}");
private static Pattern expressFlightNumberPattern = Pattern.compile("1[0-9]{3}");
private static Pattern outsourcedMangoFlightNumberPattern = Pattern.compile("[27][0-9]{3}");
/**
 * Built once from mappings/serviceProviderURIs.xml and shared by every call. It translates the
 * supplier code "JE" into platform service provider URIs.
 */
private static SupplierConceptMapper serviceProviderURIMapper = SupplierConceptMapperFactory.getInstance().
      getSupplierConceptMapper("mappings/serviceProviderURIs.xml", FlightNumberHelper.class.getClassLoader());
private final static Logger logger = Logger.getLogger(FlightNumberHelper.class.getName());
}
