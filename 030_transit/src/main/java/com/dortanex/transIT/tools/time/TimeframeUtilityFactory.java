package com.dortanex.transIT.tools.time;

/**
 * Gives the platform's time frame utility.
 */
public class TimeframeUtilityFactory {

    private static final TimeframeUtilityFactory INSTANCE = new TimeframeUtilityFactory();
    private final TimeframeUtility utility = new TimeframeUtility();

    public static TimeframeUtilityFactory getInstance() {
        return INSTANCE;
    }

    public TimeframeUtility getTimeframeUtility() {
        return utility;
    }
}
