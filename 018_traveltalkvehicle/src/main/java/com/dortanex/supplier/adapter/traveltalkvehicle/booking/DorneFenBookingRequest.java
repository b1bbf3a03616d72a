/*
 * Carries one booking request together with every collaborator the controller and its tasks need:
 * the DorneFen web service port, persistence, the credentials and voucher managers, the executor
 * and the depot service. It is a plain mutable holder with no checks, and the full constructor
 * simply routes each argument through its setter.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.booking;

import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dortanex.voucher.manager.VoucherManager;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.util.concurrent.ExecutorService;

public class DorneFenBookingRequest {

   /**
    * Leaves every field null; all of them must be set before BookingController.book uses the
    * object.
    */
   public DorneFenBookingRequest() { }
   
   public DorneFenBookingRequest(
         SupplierBookingRequest supplierBookingRequest, 
         WsTravelBuildV04Soap wsTravelBuild,
         Persistence persistence, 
         CredentialsManager credentialsManager,
         ExecutorService executorService, 
         VoucherManager voucherManager, 
         VehicleHireDepots vehicleHireDepots) {
      setSupplierBookingRequest(supplierBookingRequest);
      setWsTravelBuild(wsTravelBuild);
      setPersistence(persistence);
      setCredentialsManager(credentialsManager);
      setExecutorService (executorService);
      setVoucherManager(voucherManager);
      setVehicleHireDepots(vehicleHireDepots);
   }
   public SupplierBookingRequest getSupplierBookingRequest() {
      return supplierBookingRequest;
   }
   public void setSupplierBookingRequest(SupplierBookingRequest supplierBookingRequest) {
      this.supplierBookingRequest = supplierBookingRequest;
   }
   public WsTravelBuildV04Soap getWsTravelBuild() {
      return wsTravelBuild;
   }
   public void setWsTravelBuild(WsTravelBuildV04Soap wsTravelBuild) {
      this.wsTravelBuild = wsTravelBuild;
   }
   public CredentialsManager getCredentialsManager() {
      return credentialsManager;
   }
   public void setCredentialsManager(CredentialsManager credentialsManager) {
      this.credentialsManager = credentialsManager;
   }
   public Persistence getPersistence() {
      return persistence;
   }

   public void setPersistence(Persistence persistence) {
      this.persistence = persistence;
   }

   public ExecutorService getExecutorService() {
      return executorService;
   }

   public void setExecutorService(ExecutorService executorService) {
      this.executorService = executorService;
   }

   public VoucherManager getVoucherManager() {
      return voucherManager;
   }

   public void setVoucherManager(VoucherManager voucherManager) {
      this.voucherManager = voucherManager;
   }

   public VehicleHireDepots getVehicleHireDepots() {
      return vehicleHireDepots;
   }

   public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
      this.vehicleHireDepots = vehicleHireDepots;
   }

   private SupplierBookingRequest supplierBookingRequest;
   /**
    * Shared by every concurrent task of one booking, so calls through it may overlap.
    */
   private WsTravelBuildV04Soap wsTravelBuild;
   private Persistence persistence;
   private CredentialsManager credentialsManager;
   /**
    * Runs the per-instruction tasks; an executor that has been shut down rejects them at
    * invokeAll.
    */
   private ExecutorService executorService;
   /**
    * Passed to each task and its request builder, and used to check vouchers back in when a
    * booking fails; several tasks may use it at once.
    */
   private VoucherManager voucherManager;
   /**
    * Read only by the controller, to map each instruction's hire location to supplier codes.
    */
   private VehicleHireDepots vehicleHireDepots;
}
