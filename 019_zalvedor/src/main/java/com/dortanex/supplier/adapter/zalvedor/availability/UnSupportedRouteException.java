/*
 * Checked exception with no fields; ProcessAvailabilityTask catches it and returns an empty
 * response.
 */
package com.dortanex.supplier.adapter.zalvedor.availability;

public class UnSupportedRouteException extends Exception {
}
