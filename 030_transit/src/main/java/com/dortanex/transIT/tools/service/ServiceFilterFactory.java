/*
 * One shared factory hands out service filters, whose package-private constructor leaves this as
 * the way to get one from other packages.
 */
package com.dortanex.transIT.tools.service;

/**
 * Gives a {@link ServiceFilter}.
 */
public class ServiceFilterFactory {

    private static final ServiceFilterFactory INSTANCE = new ServiceFilterFactory();

    private ServiceFilterFactory() {
    }

    public static ServiceFilterFactory getInstance() {
        return INSTANCE;
    }

    public ServiceFilter getServiceFilter() {
        return new ServiceFilter();
    }
}
