/*
 * Holds the inputs and results for cancelling one provider reservation. The inputs are the
 * credential, locator code, service type and company, and the results are a set of cancellation
 * instructions plus services and booking confirmations keyed by booking URI. One constructor fills
 * the inputs; another records a failure with its exception. Getters hand back the live
 * collections, so callers fill and read them in place.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.cancellation;

import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class OptimisedCancellationInstruction {

    /**
     * Services grouped by booking URI; starts empty rather than null, so callers can add without a
     * null check unless a setter stores null.
     */
    private HashMap<String, ArrayList<Service>> BookingUriToServicesMap = new HashMap<>();

    public OptimisedCancellationInstruction() {

    }

    /**
     * Leaves failed false and every collection empty, ready for results to be added.
     */
    public OptimisedCancellationInstruction(ParsedCredential parsedCredential, String providerReservationLocatorCode, CommonFunctions.ServiceType serviceType) {
        this.parsedCredential = parsedCredential;
        this.providerReservationLocatorCode = providerReservationLocatorCode;
        this.serviceType = serviceType;
    }

    /**
     * Marks the instance as failed at creation; the credential, locator code and service type stay
     * null, so isFailed should be checked before reading them.
     */
    public OptimisedCancellationInstruction(CancellationException cancellationException) {
        this.failed = true;
        this.cancellationException = cancellationException;
    }

    /**
     * Confirmation per booking URI, kept alongside the services map under the same keys.
     */
    private HashMap<String, BookingConfirmation> BookingUriToBookingConfirmation = new HashMap<>();

    /**
     * Returns the map itself, not a copy, so changes made by the caller show up here.
     */
    public HashMap<String, ArrayList<Service>> getBookingUriToServicesMap() {
        return BookingUriToServicesMap;
    }

    public void setBookingUriToServicesMap(HashMap<String, ArrayList<Service>> bookingUriToServicesMap) {
        BookingUriToServicesMap = bookingUriToServicesMap;
    }

    private ParsedCredential parsedCredential;
    private String providerReservationLocatorCode;
    private CommonFunctions.ServiceType serviceType;
    /**
     * A HashSet, so instructions that are equal by their equals and hashCode are stored once.
     */
    private Set<CancellationInstruction> cancellationInstructions = new HashSet<>();
    /**
     * Only the exception constructor or setFailed turns this on; setting an exception through its
     * setter alone does not.
     */
    private boolean failed = false;
    private CancellationException cancellationException;

    public ParsedCredential getParsedCredential() {
        return parsedCredential;
    }

    public void setParsedCredential(ParsedCredential parsedCredential) {
        this.parsedCredential = parsedCredential;
    }

    public String getProviderReservationLocatorCode() {
        return providerReservationLocatorCode;
    }

    public void setProviderReservationLocatorCode(String providerReservationLocatorCode) {
        this.providerReservationLocatorCode = providerReservationLocatorCode;
    }

    public CommonFunctions.ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(CommonFunctions.ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public Set<CancellationInstruction> getCancellationInstructions() {
        return cancellationInstructions;
    }

    public void setCancellationInstructions(Set<CancellationInstruction> cancellationInstructions) {
        this.cancellationInstructions = cancellationInstructions;
    }

    public CancellationException getCancellationException() {
        return cancellationException;
    }

    public void setCancellationException(CancellationException cancellationException) {
        this.cancellationException = cancellationException;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public HashMap<String, BookingConfirmation> getBookingUriToBookingConfirmation() {
        return BookingUriToBookingConfirmation;
    }

    public void setBookingUriToBookingConfirmation(HashMap<String, BookingConfirmation> bookingUriToBookingConfirmation) {
        BookingUriToBookingConfirmation = bookingUriToBookingConfirmation;
    }

    /**
     * No constructor sets company; it stays null until setCompany is called.
     */
    private String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
