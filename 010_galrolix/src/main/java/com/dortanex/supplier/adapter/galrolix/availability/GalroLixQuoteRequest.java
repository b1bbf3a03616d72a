/*
 * Bundles the quote request, the GalroLix client, the credentials and accommodation managers, the
 * executor, the hotel descriptive info provider and a timeout into the single argument that
 * GalroLixAvailabilityController.provideQuote reads. Build it with the six-argument constructor or
 * fill it through setters; the timeout is set only by its setter and otherwise keeps its default.
 */
package com.dortanex.supplier.adapter.galrolix.availability;

import com.galrolix.soap.GalroLix;
import com.dortanex.supplier.adapter.galrolix.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

/**
 * Carries one quote request together with the collaborators needed to serve it. The controller
 * requires the credentials manager, GalroLix client, executor and accommodation manager to be
 * non-null; the hotel descriptive info provider is passed to each task without being checked.
 */
public class GalroLixQuoteRequest {
  /**
   * Must hold a quote request with a travel requirement, or provideQuote throws
   * InsufficientInformation. Its company selects login credentials and goes to each task, and its
   * service provider preferences filter the hotel codes.
   */
  private SupplierQuoteRequest supplierQuoteRequest;

  /**
   * Handed unchanged to every availability task.
   */
  private GalroLix galroLix;

  private CredentialsManager credentialsManager;

  private AccommodationManager accommodationManager;

  /**
   * Runs the availability tasks through invokeAll, which blocks the calling thread until all tasks
   * finish or the timeout passes.
   */
  private ExecutorService executorService;

  private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;

  /**
   * Leaves every collaborator null until its setter is called.
   */
  public GalroLixQuoteRequest() {
  }

  /**
   * Assigns through the setters; the availability timeout is not a parameter and stays at its
   * default.
   */
  public GalroLixQuoteRequest(SupplierQuoteRequest supplierQuoteRequest, GalroLix galroLix,
      CredentialsManager credentialsManager, ExecutorService executorService,
      AccommodationManager accommodationManager, HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
    this.setSupplierQuoteRequest(supplierQuoteRequest);
    this.setGalroLix(galroLix);
    this.setCredentialsManager(credentialsManager);
    this.setExecutorService(executorService);
    this.setAccommodationManager(accommodationManager);
    this.setHotelDescriptiveInfoProvider(hotelDescriptiveInfoProvider);
  }

  public SupplierQuoteRequest getSupplierQuoteRequest() {
    return supplierQuoteRequest;
  }

  public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
    this.supplierQuoteRequest = supplierQuoteRequest;
  }

  public GalroLix getGalroLix() {
    return galroLix;
  }

  public void setGalroLix(GalroLix galroLix) {
    this.galroLix = galroLix;
  }

  public CredentialsManager getCredentialsManager() {
    return credentialsManager;
  }

  public void setCredentialsManager(CredentialsManager credentialsManager) {
    this.credentialsManager = credentialsManager;
  }

  public AccommodationManager getAccommodationManager() {
    return accommodationManager;
  }

  public void setAccommodationManager(AccommodationManager accommodationManager) {
    this.accommodationManager = accommodationManager;
  }

  public HotelDescriptiveInfoProvider getHotelDescriptiveInfoProvider() {
    return hotelDescriptiveInfoProvider;
  }

  public void setHotelDescriptiveInfoProvider(HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
    this.hotelDescriptiveInfoProvider = hotelDescriptiveInfoProvider;
  }

  public ExecutorService getExecutorService() {
    return executorService;
  }

  public void setExecutorService(ExecutorService executorService) {
    this.executorService = executorService;
  }

  public long getAvailabilityTimeout() {
    return availabilityTimeout;
  }

  public void setAvailabilityTimeout(long availabilityTimeout) {
    this.availabilityTimeout = availabilityTimeout;
  }

  /**
   * Measured in milliseconds and used as one invokeAll timeout covering all tasks of a quote
   * together; the default of 30000 is 30 seconds.
   */
  private long availabilityTimeout = 30000;
}
