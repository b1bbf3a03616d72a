package com.dortanex.supplier.adapter.traveltalkvehicle.availability;

import com.dortanex.supplier.adapter.traveltalkvehicle.utilities.LocationUtil;
import com.dortanex.transIT.tools.rendering.ObjectRenderer;
import com.dortanex.transIT.tools.rendering.ObjectRendererFactory;
import com.dortanex.transIT.tools.rendering.UnsupportedOutputFormatException;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Fans a quote request out into one parallel task per supported service and login credential, then
 * merges the task results into a single response.
 */
public class AvailabilityController {

    
    private static final Logger logger = Logger
            .getLogger(AvailabilityController.class.getName());
    private ObjectRenderer<String> stringRenderer;
    public AvailabilityController() {
        try {
            // The renderer is resolved once per controller; an unsupported format fails
            // construction rather than a later request.
            stringRenderer = (ObjectRenderer<String>) ObjectRendererFactory
                    .getInstance(String.class).getObjectRenderer();
        } catch (UnsupportedOutputFormatException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Precondition failures propagate as exceptions; any failure after they pass, including
     * interruption, is instead reported as a supplier exception inside a normal response.
     */
    public SupplierQuoteResponse provideQuote(DorneFenQuoteRequest request)
            throws ConflictingInformation, InsufficientInformation,
            MalformedAvailabilityRequest, SupplierPolicyViolated {
        logger.fine("Processing call to provide quote");

        // The QuoteResponse is a wrapper around two main parts
        // - the response details
        // - any supplier errors

        QuoteResponse quoteResponse = new QuoteResponse();

        // Check that all pre-conditions are met; the appropriate
        // exception is raised otherwise

        checkPreConditions(request);
        try {

           /*
             * For each service requested, create a service availability group
             * containing the service requested
             */
            List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(request
                    .getSupplierQuoteRequest());
            // Groups are added before any task runs, so unsupported or unmatched services still
            // appear in the response with no availability.
            quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);
            // Credentials are fetched lazily, at most once per request, and only if at least one
            // service passes the checks below.
            FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null; 
            // A place to hold all of the tasks called in parallel
            List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();

            // Define tasks for each service availability group
              for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
                // Only service services that are supported by your third party
                if (checkIfAdapterSupportsService(serviceAvailabilityGroup
                        .getRequested())) {
                	
                    // A service with no depot codes for its locations is skipped before any
                    // credentials are looked up.
                    Map<String,String> supplierCodeMapForLocation = LocationUtil.getSupplierCodeForLocation(
                            (VehicleHire)serviceAvailabilityGroup.getRequested(), request.getVehicleHireDepots());
                    
                    if (supplierCodeMapForLocation.isEmpty())
                    {
                        logger.fine("No supplier codes for locations, therefor no results");
                    	continue;
                    }
                    logger.fine("Found a supported service");
                    if (findAllLoginCredentialsResponse == null) {
                        findAllLoginCredentialsResponse = findAllLoginCredentials(request);   
                    }
                    // Tasks multiply: two services with three credentials each give six remote
                    // calls, all bounded by the same single timeout.
                    for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials()) {
                        // Define a task for the asynchronous availability
                        // processing of this service with this credential
                        tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, credentialInfo, request.getWsCarAvail(), 
                                request.getSupplierQuoteRequest().getQuoteRequest().getCompany(),
                                request.getAirportIataCodes(),
                                supplierCodeMapForLocation));   
                    }
                }
            }
            
                // invokeAll with a timeout cancels unfinished tasks, so each handle is either done
                // or cancelled when this returns.
                logger.fine("Waiting for concurrent quote request tasks.  Number of tasks: "
                                + tasks.size());
                // Call the third party services in parallel, waiting at most
                // the availability timeout for all of them to complete.
                List<Future<QuoteResponse>> taskHandles = request
                        .getExecutorService().invokeAll(tasks,
                                request.getAvailabilityTimeout(),
                                TimeUnit.MILLISECONDS);
    
                // Now the quote request calls have completed or timed out,
                // merge their results into the response
                for (Future<QuoteResponse> taskHandle : taskHandles) {
                    // Was the task that called the third party cancelled?  I.e.
                    // did it exceed the timeout?
                    if (taskHandle.isCancelled()) {
                        // A timed-out task only logs; unlike other failures it adds no supplier
                        // exception to the response.
                        logger.severe("A request to DorneFen has timed out");
                    } else {
                        // The task has completed, so reading its result
                        // does not block
                        try {
                            taskHandle.get();
                        } catch (ExecutionException taskEx) {
                            logger.log(Level.SEVERE,
                                    "A request to DorneFen has failed", taskEx);
                            SupplierException taskSupplierException = new SupplierException();
                            taskSupplierException
                                    .setSupplier("http://www.dornefen.com/cars");
                            taskSupplierException
                                    .setDetails(taskEx.getMessage());
                            quoteResponse.getSupplierException().add(taskSupplierException);
                            continue;
                        }
                    	for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
	                        // Groups are matched by identity against the requested service the
	                        // task copied, so a task's results land only in the group it was built
	                        // from.
	                        if (taskHandle.get().getAvailability().size() > 0
	                                && serviceAvailabilityGroup
	                                        .getRequested() == taskHandle.get().getAvailability()
	                                        .get(0).getRequested()) {
	                            serviceAvailabilityGroup
	                                    .getAvailable().addAll(
	                                            taskHandle.get()
	                                                    .getAvailability().get(0)
	                                                    .getAvailable());
	                        }
                    	}
    
                        // Quotes and supplier exceptions are merged from every completed task,
                        // regardless of whether its availability matched a group.
                        quoteResponse.getQuote().addAll(
                                taskHandle.get().getQuote());
                        quoteResponse.getSupplierException().addAll(
                                taskHandle.get().getSupplierException());
                    }
    
                }
        } catch (Exception ex) {
            // A task that itself threw is reported in the merge loop and does not end the merge;
            // any other failure here ends it.
            logger.log(Level.SEVERE,
                    "A request to DorneFen has failed", ex);
            SupplierException supplierException = new SupplierException();
            supplierException
                    .setSupplier("http://www.dornefen.com/cars");
            supplierException
                    .setDetails(ex.getMessage());
            quoteResponse.getSupplierException().add(supplierException);
        }
        SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
        supplierQuoteResponse.setQuoteResponse(quoteResponse);
        return supplierQuoteResponse;
    }

    /**
     * Perform checks on the incoming request to see if it is a valid request
     * for the provide quote.
     *
     * @param request
     *            Incoming request.
     * @throws InsufficientInformation
     *             Thrown if the request contains no required travel services.
     */
    private void checkPreConditions(DorneFenQuoteRequest request)
            throws ConflictingInformation, InsufficientInformation,
                MalformedAvailabilityRequest, SupplierPolicyViolated {
        logger.fine("Checking pre-conditions");

        // Missing collaborators are configuration errors and surface as unchecked exceptions, not
        // SOAP faults.
        if (request.getCredentialsManager() == null) {
            throw new RuntimeException(
                    "Required reference to Login Credentials Manager not provided");
        }
        if (request.getWsCarAvail() == null) {
            throw new RuntimeException(
                    "Required reference to DorneFen (third party service) not provided");
        }

        if (request.getExecutorService() == null) {
            throw new RuntimeException(
                    "Required ExecutorService (for concurrent processing) not provided");
        }

        /*
         *  The request must contain the required travel services
         */
        if (request.getSupplierQuoteRequest() == null
                || request.getSupplierQuoteRequest().getQuoteRequest() == null
                || request.getSupplierQuoteRequest().getQuoteRequest()
                        .getTravel() == null
                || request.getSupplierQuoteRequest().getQuoteRequest()
                            .getTravel().getRequired() == null) {
            com.dortanex.transit._2008a.suppliers.InsufficientInformation ii
                    = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();

            throw new InsufficientInformation(
                    "Empty request (contains no vehicle requirement)", ii);
        }
    }

    /**
     * Creates one group per requested service, in request order; an empty service list yields no
     * groups and therefore no tasks.
     */
    public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(
            SupplierQuoteRequest supplierQuoteRequest) {

        List<ServiceAvailabilityGroup> serviceAvailabilityGroups
                = new ArrayList<ServiceAvailabilityGroup>();

        for (Service service : supplierQuoteRequest.getQuoteRequest()
                .getTravel().getRequired().getService()
                ) {
            ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();

            // This service availability group is for this service
            serviceAvailabilityGroup.setRequested(service);
            serviceAvailabilityGroups.add(serviceAvailabilityGroup);
        }

        return serviceAvailabilityGroups;
    }


    private FindAllLoginCredentialsResponse findAllLoginCredentials(DorneFenQuoteRequest request) {
        FindAllLoginCredentialsRequest findAllLoginCredentialsRequest
            = new FindAllLoginCredentialsRequest();
        findAllLoginCredentialsRequest
                .setSupplierInfo("http://www.dornefen.com/cars");
        findAllLoginCredentialsRequest
                .setCorporateInfo(request.getSupplierQuoteRequest().getQuoteRequest().getCompany());
        return
                request.getCredentialsManager().findAllLoginCredentials(
                        findAllLoginCredentialsRequest);
    }

    /**
     * Only vehicle hire services qualify; one naming no provider is accepted, and one that names a
     * provider is accepted only if that name is exactly "DorneFen".
     */
    public boolean checkIfAdapterSupportsService(Service service) {

        if (service instanceof VehicleHire) {
            VehicleBasedTransit vehicle = (VehicleBasedTransit)service;
            if (vehicle.getServiceProvider()!= null)
            {
                return "DorneFen".equals(vehicle.getServiceProvider().getName());
            }
            else
                return true;
        }
        return false;
    }
}
