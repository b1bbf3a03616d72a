/*
 * Chooses a corporate discount number for a vehicle hire order, using a mapping loaded once from
 * mappings/corporateDiscountNumberMappings.xml. The person's employment affiliations decide
 * whether the EMPLOYEE or NONEMPLOYEE category is used. Each vendor preference code is then looked
 * up with the company and that category. A load failure is rethrown, so the class fails to
 * initialise rather than running without the mapping.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.utilities;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.Employment;
import com.dortanex.transit._2008a.entities.Person;
import com.dornefen.wscaravail.VendorPref;

import java.util.List;
import java.util.logging.Logger;

public class CorporateDiscountUtility {
	private static final Logger log = Logger.getLogger(CorporateDiscountUtility.class.getName());

	private static ObjectMap corporateDiscountNumberMapper;

	static {
		try {
			corporateDiscountNumberMapper = ObjectMapFactory.getInstance().createObjectMap(CorporateDiscountUtility.class.getClassLoader()
					.getResourceAsStream("mappings/corporateDiscountNumberMappings.xml"), null);
		}
		catch (Exception e) {
			throw new RuntimeException("Failed to load corporate discount numbers", e);
		}
	}

	/**
	 * Determines which (if any) Corporate Discount Number should be used for the
	 * given Person object and Company on a Vehicle Hire Order Request
	 * 
	 * @return Corporate Discount Number
	 */
	public static String determineApplicableCorporateDiscountNumber(Person person, String company, List<VendorPref> vendorPrefList) {
		String cdNumber=null;
		if (corporateDiscountNumberMapper != null) {

			if (!determineIfParticipantWorksForCompanyOnOrder(person, company)) {
				// Each vendor preference with a mapping overwrites the previous one, so the last
				// match wins: for codes A then B, both mapped, B's number is returned.
				for (VendorPref vendorPref : vendorPrefList) {
					if (corporateDiscountNumberMapper.get(String.class, vendorPref.getCode(), company,"NONEMPLOYEE")!=null) {
						cdNumber = corporateDiscountNumberMapper.get(String.class, vendorPref.getCode(), company,"NONEMPLOYEE").get(0);
					}
				}
			}
			else{
				for (VendorPref vendorPref : vendorPrefList) {
					if (corporateDiscountNumberMapper.get(String.class, vendorPref.getCode(), company,"EMPLOYEE")!=null) {
						cdNumber = corporateDiscountNumberMapper.get(String.class, vendorPref.getCode(), company,"EMPLOYEE").get(0);
					}
				}
			}
		}

		// Null when no vendor preference has a mapping for this company and category.
		return cdNumber;
	}

	/**
	 * True only for an Employment affiliation whose employer equals the company string exactly;
	 * other kinds of affiliation are skipped.
	 */
	public static boolean determineIfParticipantWorksForCompanyOnOrder(Person person, String company) {
		for (Affiliation affiliation : person.getAffiliation()) {
			if (affiliation instanceof Employment) {
				Employment employment = (Employment) affiliation;
				if (employment.getEmployer() != null && employment.getEmployer().equals(company)) {
					return true;
				}
			}
		}
		return false;
	}

}
