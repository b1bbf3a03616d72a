package com.dortanex.supplier.adapter.zalvedor.booking;

import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dortanex.voucher.manager.VoucherManager;

import java.util.concurrent.ExecutorService;

import org.tempuri.APIPortType;

/**
 * Holds the booking request together with the services one booking run needs; the controller and
 * each task read from it.
 */
public class ZalvedorBookingRequest {

    private SupplierBookingRequest supplierBookingRequest;
    private APIPortType zalvedor;
    private Persistence persistence;
    private CredentialsManager credentialsManager;
    private ExecutorService executorService;
    private VoucherManager voucherManager;
    private VehicleHireDepots vehicleHireDepots;

    /**
     * No-argument form leaves every field null; all fields must be set before book is called, as
     * book reads them without null checks.
     */
    public ZalvedorBookingRequest() {
    }

    /**
     * Assigns through the setters, so any logic added to a setter also runs at construction.
     */
    public ZalvedorBookingRequest(SupplierBookingRequest supplierBookingRequest, APIPortType zalvedor, Persistence persistence, CredentialsManager credentialsManager, ExecutorService executorService, VoucherManager voucherManager, VehicleHireDepots vehicleHireDepots) {
        this.setSupplierBookingRequest(supplierBookingRequest);
        this.setZalvedor(zalvedor);
        this.setPersistence(persistence);
        this.setCredentialsManager(credentialsManager);
        this.setExecutorService(executorService);
        this.setVoucherManager(voucherManager);
        this.setVehicleHireDepots(vehicleHireDepots);
    }

    /**
     * Get the value of supplierBookingRequest
     *
     * @return the value of supplierBookingRequest
     */
    public SupplierBookingRequest getSupplierBookingRequest() {
        return supplierBookingRequest;
    }

    /**
     * Set the value of supplierBookingRequest
     *
     * @param supplierBookingRequest new value of supplierBookingRequest
     */
    public void setSupplierBookingRequest(SupplierBookingRequest supplierBookingRequest) {
        this.supplierBookingRequest = supplierBookingRequest;
    }

    /**
     * Get the value of zalvedor
     *
     * @return the value of zalvedor
     */
    public APIPortType getZalvedor() {
        return zalvedor;
    }

    /**
     * Set the value of zalvedor
     *
     * @param zalvedor new value of zalvedor
     */
    public void setZalvedor(APIPortType zalvedor) {
        this.zalvedor = zalvedor;
    }

    /**
     * @return the credentialsManager
     */
    public CredentialsManager getCredentialsManager() {
        return credentialsManager;
    }

    /**
     * @param credentialsManager the credentialsManager to set
     */
    public void setCredentialsManager(CredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }

    /**
     * @return the persistence
     */
    public Persistence getPersistence() {
        return persistence;
    }

    /**
     * @param persistence the persistence to set
     */
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    /**
     * @return the executorService
     */
    public ExecutorService getExecutorService() {
        // The controller submits all booking tasks to this executor and waits on it, so its size
        // caps how many bookings run at once.
        return executorService;
    }

    /**
     * @param executorService the executorService to set
     */
    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * @return the voucherManager
     */
    public VoucherManager getVoucherManager() {
        return voucherManager;
    }

    /**
     * @param voucherManager the voucherManager to set
     */
    public void setVoucherManager(VoucherManager voucherManager) {
        this.voucherManager = voucherManager;
    }

    /**
     * @return the vehicleHireDepots
     */
    public VehicleHireDepots getVehicleHireDepots() {
        // Used only by the controller to map each instruction's vehicle hire to supplier location
        // codes.
        return vehicleHireDepots;
    }

    /**
     * @param vehicleHireDepots the vehicleHireDepots to set
     */
    public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
        this.vehicleHireDepots = vehicleHireDepots;
    }
}
