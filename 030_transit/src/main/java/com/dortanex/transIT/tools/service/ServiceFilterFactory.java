package com.dortanex.transIT.tools.service;

/**
 * Gives the shared {@link ServiceFilter}.
 */
public class ServiceFilterFactory {

    private static final ServiceFilterFactory INSTANCE = new ServiceFilterFactory();

    private final ServiceFilter serviceFilter = new ServiceFilter();

    private ServiceFilterFactory() {
    }

    public static ServiceFilterFactory getInstance() {
        return INSTANCE;
    }

    public ServiceFilter getServiceFilter() {
        return serviceFilter;
    }
}
