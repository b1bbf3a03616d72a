/*
 * Outcome of a cancellation reply; HttpBookingCenterCancellationProxy sets SUCCESS only on a fixed
 * marker.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy;

public enum BookingCenterCancellationResponseType {
	SUCCESS,
	FAILURE;
}
