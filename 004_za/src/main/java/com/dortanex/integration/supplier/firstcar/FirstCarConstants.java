package com.dortanex.integration.supplier.firstcar;

/**
 * Names the FirstCar supplier, identified by its web address.
 */
public class FirstCarConstants {
    public static final String SUPPLIER_URI = "http://www.nordalix.co.za";
    public static final String SUPPLIER_NAME = "FirstCar";
}
