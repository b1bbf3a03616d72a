package com.dortanex.transIT.tools.service;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks services out of a list.
 */
public class ServiceFilter {

    /** The services of the given type (subtypes included), in list order. */
    public <T> List<T> filterByType(List<Service> services, Class<T> type) {
        List<T> filtered = new ArrayList<T>();
        for (Service service : services) {
            if (type.isInstance(service)) {
                filtered.add(type.cast(service));
            }
        }
        return filtered;
    }
}
