/*
 * Holds the eight string values of one RCI credential, each read and written through its own
 * getter and setter. Nothing here trims, checks or defaults a value, so any field never set reads
 * as null and a reader must allow for that.
 */
package com.dortanex.supplier.adaptor.rci.pos;

/**
 * The login details of one RCI credential, as CredentialBuilder reads them.
 */
public class RCIHeader {

    private String supplierInfo;
    private String corporateInfo;
    private String uri;
    private String rateType;
    private String clientName;
    private String username;
    /**
     * Kept as given and returned in full by getPassword. The class has no toString of its own, so
     * printing the object shows no field values.
     */
    private String password;
    private String currency;

    public String getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(String supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public String getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(String corporateInfo) {
        this.corporateInfo = corporateInfo;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
