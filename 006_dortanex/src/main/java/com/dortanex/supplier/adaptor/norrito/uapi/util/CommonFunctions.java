/*
 * Static helpers for the adaptor: date and request-id conversion, splitting an accounting remark
 * into length-bounded strings, and reading travellers and passenger types from a Service. It also
 * parses "XX 1234" flight codes, classifies services and fetches login credentials from a
 * CredentialsManager. The remark splitter and stringBuildUtil share a mutable candidate list: each
 * stringBuildUtil call removes the pieces it packed, and the outer loop runs until the list is
 * empty. Passenger types come from a concept mapper loaded once from mappings/ageGroup.xml.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Class for holding common utility functions.
 */
public class CommonFunctions
{

    /**
     * Keeps only the year, month and day, read in the JVM default time zone; the zone field is
     * left undefined, so no offset is written out.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendarDate(Date date)
    {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        try
        {
            // Calendar months start at 0 and XML months at 1, so January is 0 in the calendar and
            // 1 in the result.
            return DatatypeFactory.newInstance().newXMLGregorianCalendarDate(cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH),
                    DatatypeConstants.FIELD_UNDEFINED);
        }
        catch (DatatypeConfigurationException ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Generates a Base64 encoded UUID string that can be used to identify a request uniquely
     */
    public static String generateBase64EncodedUUID()
    {
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[16]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        // The 16 bytes encode to 24 Base64 characters, ending in "==" padding.
        return DatatypeConverter.printBase64Binary(byteBuffer.array());
    }

    public static ArrayList<String> accountingRemarkSplitter(String testString, int DESIGNATEDLENGTH)
    {
        ArrayList<String> candidateList = new ArrayList<String>();
        for (String buff : Arrays.asList(testString.split("/")))
        {
            candidateList.add(buff);
        }

        ArrayList<String> returnList = new ArrayList<String>();
        // The first piece is a prefix that starts every output string. For example, "AB/CD/EF"
        // with DESIGNATEDLENGTH 8 gives ["AB/CD", "AB/EF"]. Input with no "/" leaves no pieces and
        // returns an empty list.
        String prefixString = testString.split("/")[0];
        // remove drops the first element equal to the prefix, which is the element at index 0.
        candidateList.remove(prefixString);

        // Loops while pieces remain; a piece too long to fit even alone is given a string of its
        // own.
        while (!candidateList.isEmpty())
        {
            String e = stringBuildUtil(candidateList, prefixString, DESIGNATEDLENGTH);
            returnList.add(e);
        }

        return returnList;
    }

    public static Collection<Person> getTravellers(Service service)
    {
        // Keyed by URI, so a person listed more than once is returned once, with the first
        // occurrence kept; the returned values come back in no set order.
        Map<String, Person> travellers = new HashMap<String,Person>();
        for (Entity entity : service.getParticipant())
        {
            if (entity instanceof Person && !travellers.containsKey(entity.getUri()))
                travellers.put(entity.getUri(), (Person)entity);
        }
        return travellers.values();
    }

    /**
     * Accepts only the whole pattern of two capital letters, a space and three or four digits: "BA
     * 123" gives "123", and anything else gives null.
     */
    public static String getFlightNumber(String carrierWithNumber)
    {
        if (flightNumberPattern.matcher(carrierWithNumber).matches())
        {
            return carrierWithNumber.substring(3);
        }
        return null;
    }

    public static String getCarrier(String carrierWithNumber)
    {
        if (flightNumberPattern.matcher(carrierWithNumber).matches())
        {
            // "BA 123" gives "BA".
            return carrierWithNumber.substring(0, 2);
        }
        return null;
    }

    public static Set<String> getSupplierPassengerTypes(Service service)
    {
        // A set, so several travellers of the same type give one code; travellers whose type
        // cannot be mapped are skipped.
        Set<String> passengerTypes = new HashSet<String>();
        for (Person person : getTravellers(service))
        {
            String passengerType = getPassengerType(person);
            if (passengerType != null)
                passengerTypes.add(passengerType);
        }
        return passengerTypes;
    }

    public static String getPassengerType(Person person)
    {
        if (person.getAgeGroup() != null)
        {
            // Maps the enum name of the age group; when the mapper returns several codes, the
            // first one from its iterator is used.
            Collection<String> codes = passengerTypeMapper.mapToSupplierDomain(person.getAgeGroup().name());
            if (codes != null)
                return codes.iterator().next();
        }
        return null;
    }

    public static ServiceType getServiceType(Service service)
    {
        return service instanceof Accomodation ? ServiceType.ACCOMMODATION :
                (service instanceof Flight ? ServiceType.FLIGHT :
                        (service instanceof VehicleHire ? ServiceType.VEHICLE_HIRE :
                                ServiceType.OTHER));
    }

    /**
     * Uses the first credential found under the main supplier key and throws if there is none.
     * With allowPseudoOverride it also looks up the ticketingOverride supplier for the same
     * company; when that exists, the main credential is parsed together with the first override.
     */
    public static ParsedCredential getParsedCredential(CredentialsManager credentialsManager, String company, boolean allowPseudoOverride)
    {
        FindAllLoginCredentialsResponse allLoginCredentials = getAllLoginCredentials(credentialsManager, company);
        if (allLoginCredentials.getLoginCredentials().isEmpty())
            throw new RuntimeException("No credential found for company " + company + " supplier " + "http://www.norrito.com/uapi");

        CredentialInfo credentialInfo = allLoginCredentials.getLoginCredentials().get(0);

        // see if they have a ticketing credentials
        if (allowPseudoOverride)
        {
            FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
            findAllLoginCredentialsRequest.setSupplierInfo("http://www.norrito.com/uapi/ticketingOverride");
            findAllLoginCredentialsRequest.setCorporateInfo(company);

            FindAllLoginCredentialsResponse allTourvestCredentials =
                    credentialsManager.findAllLoginCredentials(findAllLoginCredentialsRequest);

            if (!allTourvestCredentials.getLoginCredentials().isEmpty())
                return ParsedCredential.parseCredentialInfo(credentialInfo, allTourvestCredentials.getLoginCredentials().get(0));
        }

        return ParsedCredential.parseCredentialInfo(credentialInfo);
    }

    public static FindAllLoginCredentialsResponse getAllLoginCredentials(CredentialsManager credentialsManager, String company)
    {
        FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
        findAllLoginCredentialsRequest.setSupplierInfo("http://www.norrito.com/uapi");
        findAllLoginCredentialsRequest.setCorporateInfo(company);

        return credentialsManager.findAllLoginCredentials(findAllLoginCredentialsRequest);
    }

    /**
     * A greedy pass packs every remaining piece that still fits and skips the ones that do not, so
     * pieces can end up out of input order.
     */
    private static String stringBuildUtil(ArrayList<String> candidateList, String prefixString, int DESIGNATEDLENGTH)
    {
        StringBuilder builder = new StringBuilder(prefixString);

        ArrayList<String> addedList = new ArrayList<String>();

        for (String buff : candidateList)
        {
            // The test leaves room for the "/" separator, so a packed string stays at most
            // DESIGNATEDLENGTH - 1 long. With "AB/CD" (5 characters) and "EF" (2), the check 5 + 2
            // < 7 fails, so "EF" waits for the next string.
            if (builder.length() + buff.length() < DESIGNATEDLENGTH - 1)
            {
                builder.append("/" + buff);
                addedList.add(buff);
            }
        }
        // If nothing fits beside the prefix, the first piece is taken anyway, giving an over-long
        // string; so every call removes at least one piece and the outer loop ends.
        if (addedList.isEmpty() && !candidateList.isEmpty())
        {
            builder.append("/" + candidateList.get(0));
            addedList.add(candidateList.get(0));
        }
        // removeAll drops every element equal to an added piece, so equal repeated pieces are used
        // up together.
        candidateList.removeAll(addedList);
        return builder.toString();
    }

    private final static Logger logger = Logger.getLogger(CommonFunctions.class.getName());
    /**
     * Used with matches, so the whole string has to fit the pattern; getFlightNumber and
     * getCarrier both use it.
     */
    final static Pattern flightNumberPattern = Pattern.compile("[A-Z]{2} [0-9]{3,4}");

	/**
	 * Loaded once when the class initialises, using this class's loader.
	 */
	final static SupplierConceptMapper passengerTypeMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml", CommonFunctions.class.getClassLoader());

    public enum ServiceType
    {
        ACCOMMODATION,
        FLIGHT,
        VEHICLE_HIRE,
        OTHER
    }

}
