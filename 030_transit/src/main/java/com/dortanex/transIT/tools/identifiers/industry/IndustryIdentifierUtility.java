package com.dortanex.transIT.tools.identifiers.industry;

import com.dortanex.transit._2008a.IndustryIdentifier;

import java.util.Collection;

/**
 * Reads industry identifiers (codes given under a named identification scheme, e.g. an airline's
 * IATA code).
 */
public class IndustryIdentifierUtility {

    private IndustryIdentifierUtility() {
    }

    /**
     * The identifier of the first entry whose identification scheme is the given one, or null when
     * there is none.
     */
    public static String getIndustryIdentifier(String identificationScheme, Collection<IndustryIdentifier> industryIdentifiers) {
        if (industryIdentifiers != null) {
            for (IndustryIdentifier industryIdentifier : industryIdentifiers) {
                // Equals is called on the scheme, so a null scheme fails once the list has
                // entries. Entries with a null scheme never match.
                if (identificationScheme.equals(industryIdentifier.getIdentificationScheme())) {
                    return industryIdentifier.getIdentifier();
                }
            }
        }
        // Also returned for a null list.
        return null;
    }
}
