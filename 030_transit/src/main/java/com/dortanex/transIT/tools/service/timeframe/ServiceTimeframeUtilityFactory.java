/*
 * One shared factory hands out service time frame utilities, whose package-private constructor
 * leaves this as the way in from other packages.
 */
package com.dortanex.transIT.tools.service.timeframe;

/**
 * Gives a {@link ServiceTimeframeUtility}.
 */
public class ServiceTimeframeUtilityFactory {

    private static final ServiceTimeframeUtilityFactory INSTANCE = new ServiceTimeframeUtilityFactory();

    private ServiceTimeframeUtilityFactory() {
    }

    public static ServiceTimeframeUtilityFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A new utility on every call; it keeps no state between calls.
     */
    public ServiceTimeframeUtility getTimeframeUtility() {
        return new ServiceTimeframeUtility();
    }
}
