/*
 * Gets fares for one or more requested service availability groups from the Norrito supplier as a
 * Callable run on a thread pool. call() first builds a response holding one empty group per
 * requested group, then sends all groups as a single low fare search request, using the parsed
 * credential, through the proxy interface. ResponseBuilder then fills that same response. Failures
 * in the request and response steps are logged and recorded as a SupplierException in the response
 * instead of being thrown.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.availability;

import com.dortanex.supplier.adaptor.norrito.uapi.availability.util.RequestBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.availability.util.ResponseBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.norrito.schema.air_v30_0.LowFareSearchReq;
import com.norrito.schema.air_v30_0.LowFareSearchRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Implementation of a task to be submitted to the Java thread pool, for
 * processing
 * 
 */
public class ProvideQuoteTask implements Callable<QuoteResponse> {
    /**
     * Must be non-null before call(), because the loop in call() iterates it outside the try
     * block.
     */
    private List<ServiceAvailabilityGroup> serviceAvailabilityGroups;

    private NorritoUAPIInterface norritoUAPIInterface;

    private CredentialInfo credentialInfo;

    /**
     * Leaves every field null, so the setters must fill them all before call() runs.
     */
    public ProvideQuoteTask() {
        super();
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it are seen by call().
     */
    public ProvideQuoteTask(List<ServiceAvailabilityGroup> serviceAvailabilityGroups, NorritoUAPIInterface norritoUAPIInterface, CredentialInfo credentialInfo) {
        super();
        this.serviceAvailabilityGroups = serviceAvailabilityGroups;
        this.norritoUAPIInterface = norritoUAPIInterface;
        this.credentialInfo = credentialInfo;
    }

    /**
     * Wraps the single group in a new list owned by this task.
     */
    public ProvideQuoteTask(ServiceAvailabilityGroup serviceAvailabilityGroup, NorritoUAPIInterface norritoUAPIInterface, CredentialInfo credentialInfo) {
        this.serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();
        serviceAvailabilityGroups.add(serviceAvailabilityGroup);
        this.norritoUAPIInterface = norritoUAPIInterface;
        this.credentialInfo = credentialInfo;
    }

    public List<ServiceAvailabilityGroup> getServiceAvailabilityGroups() {
        return serviceAvailabilityGroups;
    }

    public void setServiceAvailabilityGroups(List<ServiceAvailabilityGroup> serviceAvailabilityGroups) {
        this.serviceAvailabilityGroups = serviceAvailabilityGroups;
    }

    public NorritoUAPIInterface getNorritoUAPIInterface() {
        return norritoUAPIInterface;
    }

    public void setNorritoUAPIInterface(NorritoUAPIInterface norritoUAPIInterface) {
        this.norritoUAPIInterface = norritoUAPIInterface;
    }

    public CredentialInfo getCredentialInfo() {
        return credentialInfo;
    }

    public void setCredentialInfo(CredentialInfo credentialInfo) {
        this.credentialInfo = credentialInfo;
    }

    private static final Logger logger = Logger.getLogger(ProvideQuoteTask.class.getName());

    @Override
    public QuoteResponse call() throws Exception {
        logger.fine("Starting task to get quote");

        // Create empty quote response object
        QuoteResponse quoteResponse = new QuoteResponse();

        // Create the service availability groups, inserting into the quote
        // response
        for (ServiceAvailabilityGroup saGroup : serviceAvailabilityGroups) {
            // Only the requested part is copied, giving the response one group per input, in input
            // order, even when the supplier call later fails.
            ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
            serviceAvailabilityGroup.setRequested(saGroup.getRequested());
            quoteResponse.getAvailability().add(serviceAvailabilityGroup);
        }

        try {
            RequestBuilder availabilityRequestBuilder = new RequestBuilder();

            // All groups go into one request, not one request per group.
            LowFareSearchReq lowFareSearchReq = availabilityRequestBuilder.createLowFareSearchReq(serviceAvailabilityGroups, credentialInfo);

            LowFareSearchRsp lowFareSearchRsp = null;
            // Parsing sits inside the try, so a credential that fails to parse becomes a
            // SupplierException rather than escaping call().
            ParsedCredential parsedCredential = ParsedCredential.parseCredentialInfo(credentialInfo);
            lowFareSearchRsp = norritoUAPIInterface.sendLowFareSearchRequest(lowFareSearchReq, parsedCredential);

            ResponseBuilder availabilityResponseBuilder = new ResponseBuilder();
            // Adds availability and quotes into the pre-populated response built above.
            availabilityResponseBuilder.addAvailableAndQuotes(quoteResponse, credentialInfo, lowFareSearchRsp);
        }
        catch (Exception e) {
            // The message holds the exception's toString, and the stack trace is logged with it.
            logger.log(Level.SEVERE, "Failed to obtain quote from Norrito UAPI: " + e, e);

            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.norrito.com/uapi");
            // If the exception has no message, the details are set to null.
            supplierException.setDetails(e.getMessage());
            quoteResponse.getSupplierException().add(supplierException);
        }
        // The response carries the requested groups plus either the supplier results or one
        // SupplierException entry.
        return quoteResponse;
    }

}
