/*
 * Looks up corporate discount and account numbers in an ObjectMap loaded from
 * mappings/corporateDiscountNumberMappings.xml when the class initialises. Every lookup keys the
 * map by vendor code, company, and "EMPLOYEE" or "NONEMPLOYEE" depending on whether the person
 * works for that company. If the mapping fails to load, the static block throws and the class
 * cannot initialise.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.util;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.suppliers.norrito.uapi.corporate.grouping.CorporateGroupingScheme;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Person;

import java.util.List;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;

public class CorporateDiscountUtility
{

    /**
     * Prefers a plain String entry under the key. When there is none, it falls back to the
     * discount number of the first CorporateGroupingScheme under the same key, and returns null if
     * neither exists.
     */
    public static String determineApplicableCorporateDiscountNumber(Person person, String company, String vendorCode)
    {
        if (corporateDiscountNumberMapper != null)
        {
            List<String> list = corporateDiscountNumberMapper
                    .get(String.class,
                            new String[]{vendorCode, company,
                                    determineIfParticipantWorksForCompanyOnOrder(person, company) ? "EMPLOYEE" : "NONEMPLOYEE"});

            if (list != null && !list.isEmpty())
                return list.get(0);
            else
                return determineApplicableDiscountNumber(person, company, vendorCode);
        }

        return null;
    }

    /**
     * Returns the discount number of the first matching scheme, or null when no scheme matches.
     */
    public static String determineApplicableDiscountNumber(Person person, String company, String vendorCode)
    {
        if (corporateDiscountNumberMapper != null)
        {
            List<CorporateGroupingScheme> list = corporateDiscountNumberMapper
                    .get(CorporateGroupingScheme.class,
                            new String[]{vendorCode, company,
                                    determineIfParticipantWorksForCompanyOnOrder(person, company) ? "EMPLOYEE" : "NONEMPLOYEE"});

            if (list != null && !list.isEmpty())
                return list.get(0).getDiscountNumber();
        }

        return null;
    }

    /**
     * Uses the same key as the discount lookups but returns the scheme's account number.
     */
    public static String determineApplicableAccountNumber(Person person, String company, String vendorCode)
    {
        if (corporateDiscountNumberMapper != null)
        {
            List<CorporateGroupingScheme> list = corporateDiscountNumberMapper
                    .get(CorporateGroupingScheme.class,
                            new String[]{vendorCode, company,
                                    determineIfParticipantWorksForCompanyOnOrder(person, company) ? "EMPLOYEE" : "NONEMPLOYEE"});

            if (list != null && !list.isEmpty())
                return list.get(0).getAccountNumber();
        }

        return null;
    }

    /**
     * True when any Employment affiliation names an employer equal to the company; other kinds of
     * affiliation are ignored, and a person with no affiliations counts as a non-employee.
     */
    private static boolean determineIfParticipantWorksForCompanyOnOrder(Person person, String company)
    {
        for (Affiliation affiliation : person.getAffiliation())
        {
            if (affiliation instanceof Employment)
            {
                Employment employment = (Employment) affiliation;

                if (employment.getEmployer() != null && employment.getEmployer().equals(company))
                    return true;
            }
        }

        return false;
    }

    private static final Logger log = Logger.getLogger(CorporateDiscountUtility.class.getName());

    private static ObjectMap corporateDiscountNumberMapper;

    static
    {
        try
        {
            // The JAXB context lets the map bind scheme entries to CorporateGroupingScheme
            // objects.
            corporateDiscountNumberMapper = ObjectMapFactory.getInstance().createObjectMap(CorporateDiscountUtility.class.getClassLoader().getResourceAsStream("mappings/corporateDiscountNumberMappings.xml"), JAXBContext.newInstance(CorporateGroupingScheme.class));
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load corporate discount numbers", e);
        }
    }
}
