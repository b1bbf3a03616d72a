/*
 * One shared factory hands out time point resolvers. ServiceTimeframeUtility fetches a fresh one
 * through it for each point it resolves.
 */
package com.dortanex.transIT.tools.time;

/**
 * Gives a {@link TimeframeUtility}.
 */
public class TimeframeUtilityFactory {

    private static final TimeframeUtilityFactory INSTANCE = new TimeframeUtilityFactory();

    private TimeframeUtilityFactory() {
    }

    public static TimeframeUtilityFactory getInstance() {
        return INSTANCE;
    }

    public TimeframeUtility getTimeframeUtility() {
        return new TimeframeUtility();
    }
}
