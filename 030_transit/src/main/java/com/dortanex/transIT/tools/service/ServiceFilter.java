package com.dortanex.transIT.tools.service;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks services of one kind out of a list.
 */
public class ServiceFilter {

    ServiceFilter() {
    }

    /**
     * The services that are instances of the type, in their order.
     */
    public <T extends Service> List<T> filterByType(List<? extends Service> services, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Service service : services) {
            if (type.isInstance(service)) {
                found.add(type.cast(service));
            }
        }
        return found;
    }
}
