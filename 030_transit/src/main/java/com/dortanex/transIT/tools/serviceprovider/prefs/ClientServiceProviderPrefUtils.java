package com.dortanex.transIT.tools.serviceprovider.prefs;

import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.companyserviceproviderprefs.ClientServiceProviderPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a client company's service-provider preferences: the providers it permits, each
 * through one supplier or through any.
 */
public class ClientServiceProviderPrefUtils {

    private ClientServiceProviderPrefUtils() {
    }

    /**
     * The candidates (the same objects, in their order) that the preferences permit through the
     * given supplier. A client without preferences (null or none) permits every candidate.
     */
    public static List<ServiceProvider> filterServiceProviderCandidates(List<ClientServiceProviderPreference> preferences,
            String supplier, List<ServiceProvider> candidates) {
        if (preferences == null || preferences.isEmpty()) {
            // A copy, so the caller may change the result without touching the candidates. Null
            // candidates are kept here.
            return new ArrayList<ServiceProvider>(candidates);
        }
        List<ServiceProvider> permitted = new ArrayList<ServiceProvider>();
        for (ServiceProvider candidate : candidates) {
            for (ClientServiceProviderPreference preference : preferences) {
                // A preference without a supplier permits the provider through any supplier. Null
                // candidates or URIs never match.
                if (candidate != null && candidate.getUri() != null && candidate.getUri().equals(preference.getServiceProvider())
                        && (preference.getSupplier() == null || preference.getSupplier().equals(supplier))) {
                    permitted.add(candidate);
                    // Stop at the first match, so a candidate is added once however many
                    // preferences permit it.
                    break;
                }
            }
        }
        return permitted;
    }
}
