package com.dortanex.transIT.tools.time;

/**
 * A time point of a kind that cannot be resolved.
 */
public class UnsupportedTimepointException extends Exception {

    /**
     * A checked exception: methods that let it escape must declare it.
     */
    public UnsupportedTimepointException(String message) {
        super(message);
    }
}
