package com.dortanex.transIT.tools.location;

import com.dortanex.transit._2008a.Locator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Picks locators of one kind out of a location's locators.
 */
public class LocatorFilter {

    private LocatorFilter() {
    }

    /**
     * The locators of the given type, in their order.
     */
    public static <T extends Locator> List<T> filterByType(Collection<? extends Locator> locators, Class<T> type) {
        List<T> filtered = new ArrayList<T>();
        // The collection must not be null. Null entries fail isInstance and are dropped. A new
        // list is returned.
        for (Locator locator : locators) {
            if (type.isInstance(locator)) {
                filtered.add(type.cast(locator));
            }
        }
        return filtered;
    }
}
