package com.dortanex.transIT.tools.serviceprovider.prefs;

import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.companyserviceproviderprefs.ClientServiceProviderPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a company's service-provider preferences.
 */
public class ClientServiceProviderPrefUtils {

    /**
     * The candidates (the same objects, in order) that the preferences for the supplier allow;
     * all of them when no preference names the supplier.
     */
    public static List<ServiceProvider> filterServiceProviderCandidates(List<ClientServiceProviderPreference> preferences,
            String supplierUri, List<ServiceProvider> candidates) {
        List<String> allowed = null;
        for (ClientServiceProviderPreference preference : preferences) {
            if (supplierUri.equals(preference.getSupplier())) {
                allowed = allowed == null ? new ArrayList<String>() : allowed;
                allowed.addAll(preference.getServiceProvider());
            }
        }
        if (allowed == null) {
            return new ArrayList<ServiceProvider>(candidates);
        }
        List<ServiceProvider> filtered = new ArrayList<ServiceProvider>();
        for (ServiceProvider candidate : candidates) {
            if (allowed.contains(candidate.getUri())) {
                filtered.add(candidate);
            }
        }
        return filtered;
    }
}
