/*
 * Picks and runs an EnrichmentAction chosen by the request's agency and corporate values. enrich
 * builds a class name from both values, loads that class by reflection and hands the request to
 * it. When either value is null, it returns a new empty UniversalRecordModifyReq instead, while a
 * class that cannot be found or instantiated surfaces as an EnrichmentException.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher;

import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

public class MessageEnricher {
    public UniversalRecordModifyReq enrich(EnrichmentRequest request) throws EnrichmentException {
        UniversalRecordModifyReq emptyUniversalRecordModifyReq = new UniversalRecordModifyReq();
        String className = createActionClassName(request);
        if (className != null) {
            EnrichmentAction action = loadEnricher(className);
            if (action != null) {
                System.out.println("Applying enricher: " + className);
                return action.apply(request);
            }
            return emptyUniversalRecordModifyReq;
        }
        return emptyUniversalRecordModifyReq;
    }

    EnrichmentAction loadEnricher(String className) throws EnrichmentException {
        EnrichmentAction action;
        try {
            System.out.println("Finding Class: " + className);
            // newInstance needs an accessible no-argument constructor on a concrete class;
            // otherwise InstantiationException or IllegalAccessException is thrown and rewrapped
            // below.
            Class<EnrichmentAction> c = (Class<EnrichmentAction>) Class.forName(className);
            action = c.newInstance();
        } catch (ClassNotFoundException e) {
            throw new EnrichmentException("Class was not found", e);
        } catch (InstantiationException e) {
            throw new EnrichmentException("Failed to instantiate message enricher: " + className, e);
        } catch (IllegalAccessException e) {
            throw new EnrichmentException("Illegal Access Exception", e);
        }
        return action;
    }

    String createActionClassName(EnrichmentRequest request) {
        String PACKAGE_NAME = "com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher.action";
        String corporate = getCorporate(request);
        String agency = getAgency(request);
        if (corporate != null && agency != null) {
            // agency_corporate
            String className = PACKAGE_NAME + "." + agency + "_" + corporate;
            return className;
        }
        return null;
    }

    String getAgency(EnrichmentRequest request) {
        String agentID = request.getAgency();
        // A Java class name cannot start with a digit, so a leading digit gets an underscore
        // prefix, turning "42" into "_42".
        if (agentID != null && agentID.matches("\\A[0-9]+.*")) {
            agentID = "_" + agentID;
        }
        return agentID;
    }

    String getCorporate(EnrichmentRequest request) {
        String clientID = request.getCorporate();
        if (clientID == null) {
            return null;
        }
        // strip the scheme
        clientID = clientID.replaceFirst("\\A\\w+:[/]*", "");
        // strip trailing non-word chars
        clientID = clientID.replaceFirst("\\W+\\z", "");
        // replace non-word chars with '_'
        clientID = clientID.replaceAll("\\W", "_");
        if (clientID.matches("\\A[0-9]+.*")) {
            clientID = "_" + clientID;
        }
        return clientID;
    }

}
