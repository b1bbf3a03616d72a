package com.dortanex.transIT.tools.serviceprovider.prefs;

import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.companyserviceproviderprefs.ClientServiceProviderPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a client company's service provider preferences.
 */
public class ClientServiceProviderPrefUtils {

    private ClientServiceProviderPrefUtils() {
    }

    /**
     * The candidates (the same objects, in their order) that the preferences allow for the
     * supplier: a candidate is left out when a preference for that supplier (or for any supplier,
     * when it names none) names it as not allowed. Without such preferences all are kept.
     */
    public static List<ServiceProvider> filterServiceProviderCandidates(List<ClientServiceProviderPreference> preferences,
            String supplierUri, List<ServiceProvider> candidates) {
        List<ServiceProvider> allowed = new ArrayList<ServiceProvider>();
        for (ServiceProvider candidate : candidates) {
            boolean excluded = false;
            for (ClientServiceProviderPreference preference : preferences) {
                if ((preference.getSupplier() == null || preference.getSupplier().equals(supplierUri))
                        && candidate.getUri() != null && candidate.getUri().equals(preference.getServiceProvider())
                        && Boolean.FALSE.equals(preference.isAllowed())) {
                    excluded = true;
                }
            }
            if (!excluded) {
                allowed.add(candidate);
            }
        }
        return allowed;
    }
}
