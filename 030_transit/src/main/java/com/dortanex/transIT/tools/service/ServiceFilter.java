package com.dortanex.transIT.tools.service;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks services out of a list.
 */
public class ServiceFilter {

    ServiceFilter() {
    }

    /**
     * The services of the given type, in list order.
     */
    public <T extends Service> List<T> filterByType(List<Service> services, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Null entries are dropped. A new list is returned and the given one is left untouched.
        for (Service service : services) {
            if (type.isInstance(service)) {
                found.add(type.cast(service));
            }
        }
        return found;
    }
}
