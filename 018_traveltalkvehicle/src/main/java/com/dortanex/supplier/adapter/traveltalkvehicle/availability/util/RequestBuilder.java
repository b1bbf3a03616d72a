package com.dortanex.supplier.adapter.traveltalkvehicle.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.traveltalkvehicle.availability.pos.CredentialResponse;
import com.dortanex.supplier.adapter.traveltalkvehicle.availability.pos.POSFactory;
import com.dortanex.supplier.adapter.traveltalkvehicle.utilities.CorporateDiscountUtility;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.IndustryCarClass;
import com.dortanex.transit._2008a.rental.Transmission;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wscaravail.ArrayOfVehPref;
import com.dornefen.wscaravail.ArrayOfVendorPref;
import com.dornefen.wscaravail.CitizenCountryName;
import com.dornefen.wscaravail.Customer;
import com.dornefen.wscaravail.OTAVehAvailRateRQ;
import com.dornefen.wscaravail.ObjectFactory;
import com.dornefen.wscaravail.PickUpLocation;
import com.dornefen.wscaravail.Primary;
import com.dornefen.wscaravail.RateQualifier;
import com.dornefen.wscaravail.ReturnLocation;
import com.dornefen.wscaravail.VehAvailRQCore;
import com.dornefen.wscaravail.VehAvailRQCoreStatus;
import com.dornefen.wscaravail.VehAvailRQInfo;
import com.dornefen.wscaravail.VehClass;
import com.dornefen.wscaravail.VehPref;
import com.dornefen.wscaravail.VehPrefAirConditionPref;
import com.dornefen.wscaravail.VehPrefClassPref;
import com.dornefen.wscaravail.VehPrefTransmissionPref;
import com.dornefen.wscaravail.VehPrefTransmissionType;
import com.dornefen.wscaravail.VehPrefTypePref;
import com.dornefen.wscaravail.VehRentalCore;
import com.dornefen.wscaravail.VehType;
import com.dornefen.wscaravail.WmCarAvail;

import java.io.StringWriter;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

/**
 * Utility methods for constructing requests.
 */
public class RequestBuilder {

  /**
   * Create the OTA request.
   * 
   * @param availabilityRequest availability request
   * @param pos POS credential info
   * @param posId POS ID
   * @param supplierCodeForLocation map of OTA URI to supplier location code
   * @return OTA vehicle rate request.
   */
  public OTAVehAvailRateRQ createRequest(VehicleBasedTransit availabilityRequest, CredentialInfo pos, String posId,
      Map<String, String> supplierCodeForLocation)
      throws JAXBException, ParserConfigurationException, XPathExpressionException {

    OTAVehAvailRateRQ rq = createOTAVehAvailRateRQ(availabilityRequest, pos, posId, supplierCodeForLocation);

    // The request is marshalled to XML purely for logging, and only when FINE is enabled, because
    // building a JAXB context on every call is costly. The marshalling is why this method declares
    // JAXBException.
    if (logger.isLoggable(Level.FINE)) {
      ObjectFactory of = new ObjectFactory();
      StringWriter sw = new StringWriter();
      // Create the root element
      WmCarAvail wmCarAvail = of.createWmCarAvail();
      // The request is wrapped in the WmCarAvail root element because the request type alone is
      // not marshalled as a root.
      wmCarAvail.setOTAVehAvailRateRQ(rq);
      // Create the JAXB context
      JAXBContext.newInstance(WmCarAvail.class).createMarshaller().marshal(wmCarAvail, sw);
      logger.fine(sw.toString());
    }

    return rq;
  }

  /**
   * Get the OTAVehAvailRateRQ object.
   * 
   * @param availabilityRequest availability request
   * @param pos POS credential info
   * @param posId POS ID
   * @param supplierCodeForLocation map of OTA URI to supplier location code
   * @return OTA vehicle rate request
   */
  private OTAVehAvailRateRQ createOTAVehAvailRateRQ(VehicleBasedTransit availabilityRequest, CredentialInfo pos,
      String posId, Map<String, String> supplierCodeForLocation) 
  			throws XPathExpressionException {

    OTAVehAvailRateRQ rq = new OTAVehAvailRateRQ();

    CredentialResponse posResponse = POSFactory.buildPOS(pos.getCredential());
    rq.setPOS(posResponse.getPos());
    rq.setVehAvailRQCore(createVehAvailRQCore(availabilityRequest, pos, posId, supplierCodeForLocation));

    VehAvailRQInfo vehAvailRQInfo = new VehAvailRQInfo();
    Customer customer = new Customer();
    Primary primary = new Primary();
    CitizenCountryName ccrm = new CitizenCountryName();
    // Every request declares the same citizen country code regardless of the traveller.
    ccrm.setCode("SA");
    primary.getCitizenCountryName().add(ccrm);
    customer.setPrimary(primary);
    vehAvailRQInfo.setCustomer(customer);
    rq.setVehAvailRQInfo(vehAvailRQInfo);

    return rq;
  }

  /**
   * Get the VehAvailRQCore object.
   * 
   * @param availRQ availability request
   * @param pos POS credential info
   * @param posId POS ID
   * @param supplierCodeForLocation map of OTA URI to supplier location code
   * @return VehAvailRQCore object
   */
  private VehAvailRQCore createVehAvailRQCore(VehicleBasedTransit availRQ, CredentialInfo pos,
      String posId, Map<String, String> supplierCodeForLocation) throws XPathExpressionException {

    VehAvailRQCore coreRQ = new VehAvailRQCore();
    coreRQ.setStatus(VehAvailRQCoreStatus.AVAILABLE);

    VehRentalCore vehRentalCore = new VehRentalCore();

    // The casts assume the request always carries a bounded time frame whose start and end are
    // exact date-time points; any other subtype fails here with a ClassCastException.
    BoundedTimeFrame timeFrame = (BoundedTimeFrame) availRQ.getTimeFrame();
    DateTimePoint begins = (DateTimePoint) timeFrame.getCommence();
    DateTimePoint ends = (DateTimePoint) timeFrame.getComplete();
    vehRentalCore.setPickUpDateTime(begins.getDateTime());
    vehRentalCore.setReturnDateTime(ends.getDateTime());

    PickUpLocation pickUpLocation = new PickUpLocation();
    // Both locations are looked up by the stop's URI; a URI missing from the map yields a null
    // location code, which is passed through unchanged.
    pickUpLocation.setLocationCode(supplierCodeForLocation.get(availRQ.getFrom().getUri()));
    vehRentalCore.setPickUpLocation(pickUpLocation);

    ReturnLocation returnLocation = new ReturnLocation();
    returnLocation.setLocationCode(supplierCodeForLocation.get(availRQ.getTo().getUri()));
    vehRentalCore.setReturnLocation(returnLocation);

    coreRQ.setVendorPrefs(createVendorPrefs(availRQ, pos.getCredential()));

    coreRQ.setVehPrefs(createVehPrefs(availRQ, pos.getCredential()));

    coreRQ.setVehRentalCore(vehRentalCore);

    // Resolve corporate discount code.
    String corpDiscountNumber = CorporateDiscountUtility.determineApplicableCorporateDiscountNumber(
        (Person) availRQ.getParticipant().get(0), posId, coreRQ.getVendorPrefs().getVendorPref());
    // With no applicable discount number the rate qualifier is left unset rather than sent empty.
    if (corpDiscountNumber != null) {
      RateQualifier rateQualifier = new RateQualifier();
      rateQualifier.setCorpDiscountNmbr(corpDiscountNumber);
      coreRQ.setRateQualifier(rateQualifier);
    }
    
    return coreRQ;
  }

  /**
   * Create vendor preferences.
   * 
   * @param availabilityRequest vehicle availability request
   * @param credential POS credential
   * @return array of vendor preferences
   */
  private ArrayOfVendorPref createVendorPrefs(VehicleBasedTransit availabilityRequest, Object credential) {

    String specificVendorCode = getVendorCode(availabilityRequest);

    if (specificVendorCode != null) {
      return POSFactory.buildVendorPrefs(credential, specificVendorCode);
    } 
   
  	// With no single requested vendor, the default vendor preferences from the credential are used
  	// instead.
  	return POSFactory.buildVendorPrefs(credential);

  }

  /**
   * Get the vendor code requested in the request (if any).
   * 
   * @param availabilityRequest car availability request
   * @return vendor code or null if none was requested
   */
  public static String getVendorCode(VehicleBasedTransit availabilityRequest) {
    Collection<String> vendorCodes = vendorUriMapper.mapToSupplierDomain(
    		new String[] {availabilityRequest.getFrom().getOperatedBy()});
    // Only an unambiguous mapping is used: if the pick-up operator maps to zero or several vendor
    // codes, the return operator is tried next, and only then does the request go out with no
    // specific vendor.
    if (vendorCodes != null && vendorCodes.size() == 1) {
      return vendorCodes.iterator().next();
    } else {
      vendorCodes = vendorUriMapper.mapToSupplierDomain(
      		new String[] {availabilityRequest.getTo().getOperatedBy()});
      if (vendorCodes != null && vendorCodes.size() == 1) {
        return vendorCodes.iterator().next();
      }
    }
    return null;
  }

  /**
   * Create vehicle preferences.
   * 
   * @param availabilityRequest vehicle availability request
   * @param credential POS credential
   * @return array of vehicle preferences
   */
  private ArrayOfVehPref createVehPrefs(VehicleBasedTransit availabilityRequest, Object credential)
      throws XPathExpressionException {

    ArrayOfVehPref vehPrefs = new ArrayOfVehPref();
    
    // The namespace for the ota prefix is declared inside the braces at the end of the expression
    // string.
    String galileoTtSystemValue = xpathBuilder.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name" +
    		"{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
    // The provider name is read from the credential XML by XPath; the Amadeus branch sends only
    // vehicle-category preferences, and every other provider gets the detailed class, transmission
    // and air-conditioning preference. If the Name element is absent the evaluate result decides
    // whether equals can be called, so this relies on the credential always carrying it.
    if (galileoTtSystemValue.equals("Amadeus")) {
      // map bogus vehicle property as to match everything (vehicle class preference is 
      // only supported for Galileo; use vehicle category instead for Amadeus).
      Collection<String> vehicleCategories = vehicleCategoryMapperAmadeus.mapToSupplierDomain(new String[] {"Car"});
      if (vehicleCategories != null) {
        // preferences are considered only one at a time, NOT combined
        for (String vehicleCategory : vehicleCategories) {
          VehPref vehTypePref = new VehPref();
          VehType vehType = new VehType();
          vehType.setVehicleCategory(vehicleCategory);
          vehTypePref.setVehType(vehType);
          vehPrefs.getVehPref().add(vehTypePref);
        }
      }

    } else {
      VehPref vehPref = new VehPref();
      vehPref.setTypePref(VehPrefTypePref.ONLY);
      vehPref.setClassPref(VehPrefClassPref.ONLY);
      vehPref.setTransmissionPref(VehPrefTransmissionPref.ONLY);
      VehPrefAirConditionPref acPref = VehPrefAirConditionPref.PREFERRED;

      // Air conditioning is only preferred unless the request lists the air-conditioning amenity,
      // in which case it becomes mandatory.
      for (String amenity : availabilityRequest.getVehicle().getAmenity()) {
        if ("http://en.wikipedia.org/wiki/Air_conditioning".equals(amenity)) {
          acPref = VehPrefAirConditionPref.ONLY;
        }
      }

      vehPref.setAirConditionPref(acPref);
      vehPref.setAirConditionInd(true);

      // Class, transmission and category preferences are built only for a Car; for any other
      // vehicle the list stays empty in this branch, even though vehPref was configured above.
      if (availabilityRequest.getVehicle() instanceof Car) {
        Car car = (Car) availabilityRequest.getVehicle();

        vehPref.setTransmissionType(mapVehicleTransmissionType(car.getTransmission()));
        // TODO: map optional attributes door count / engine power

        if (car.getClazz() != null && car.getClazz().getIndustryClass() != null) {
          IndustryCarClass industryCarClass = car.getClazz().getIndustryClass();

          Collection<String> vehicleSizes = vehicleSizeMapper.mapToSupplierDomain(
              new String[] {industryCarClass.value()});
          // A size is set only when the industry class maps to exactly one supplier size;
          // otherwise the preference goes out without a vehicle class and a warning is logged.
          if (vehicleSizes != null && vehicleSizes.size() == 1) {
            VehClass vehClass = new VehClass();
            vehClass.setSize(vehicleSizes.iterator().next());
            vehPref.setVehClass(vehClass);
          }
          else {
            // lack of a size mapping is not a show-stopper; only a warning is logged
            logger.log(Level.WARNING, "Can't map from TransIT vehicle size '"
                + industryCarClass.value() + "' to DorneFen vehicle size.");
          }
        }
        // The combined preference is added before the category entries, so it is always first in
        // the list.
        vehPrefs.getVehPref().add(vehPref);

        // map vehicle category for RQ
        Collection<String> vehicleCategories = vehicleCategoryMapperGalileo.mapToSupplierDomain(
            new String[] {"Car"});
        if (vehicleCategories != null) {
          // preferences are considered only one at a time, NOT combined
          for (String vehicleCategory : vehicleCategories) {
            VehPref vehTypePref = new VehPref();
            VehType vehType = new VehType();
            vehType.setVehicleCategory(vehicleCategory);
            vehTypePref.setVehType(vehType);
            vehPrefs.getVehPref().add(vehTypePref);
          }
        }

      }
    }

    return vehPrefs;
  }

  /**
   * Map the transmission type.
   * 
   * @param transmission transmission enum
   * @return transmission type preference
   */
  private VehPrefTransmissionType mapVehicleTransmissionType(Transmission transmission) {
    // Anything other than MANUAL, including a null transmission, is sent as AUTOMATIC.
    return Transmission.MANUAL.equals(transmission) ? VehPrefTransmissionType.MANUAL : VehPrefTransmissionType.AUTOMATIC;
  }

  /**
   * Supplier concept mapping from TransIT vehicle categories to Galileo vehicle categories.
   */
  private static SupplierConceptMapper vehicleCategoryMapperGalileo =
  	SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
  		"mappings/vehicleCategoryMappingsGalileo.xml", RequestBuilder.class.getClassLoader());

  /**
   * Supplier concept mapping from TransIT vehicle categories to Amadeus vehicle categories.
   */
  private static SupplierConceptMapper vehicleCategoryMapperAmadeus =
  	SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
  		"mappings/vehicleCategoryMappingsAmadeus.xml", RequestBuilder.class.getClassLoader());

  /**
   *  Supplier concept mapping from TransIT vehicle size names to Galileo vehicle size names.
   */
  private static SupplierConceptMapper vehicleSizeMapper =
  	SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
  		"mappings/vehicleSizeMappings.xml", RequestBuilder.class.getClassLoader());

  /**
   * Supplier concept mapping from DorneFen vendor code to TravelLink URI.
   */
  private static SupplierConceptMapper vendorUriMapper =
  	SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
  		"mappings/vendorUriMappings.xml", ResponseBuilder.class.getClassLoader());

  /**
   * XBoB XPath builder instance. 
   */
  private static XBobPathBuilder xpathBuilder = XBobPathBuilder.newInstance();
  
  /**
   * Logger.
   */
  private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
}
