/*
 * Contract for sending one cancellation request and getting back a typed response, or a
 * CancellationException.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy;

public interface BookingCenterCancellationProxy{
	BookingCenterCancellationProxyResponse cancel(BookingCenterCancellationProxyRequest request)throws CancellationException;
}
