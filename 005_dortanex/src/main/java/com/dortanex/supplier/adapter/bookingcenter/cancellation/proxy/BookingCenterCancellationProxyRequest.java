/*
 * Carries the complete cancellation URL, query string included. RequestBuilder fills it through
 * the one-argument constructor, and HttpBookingCenterCancellationProxy posts to it.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy;

public class BookingCenterCancellationProxyRequest{
	String cancellationUrl;

	public BookingCenterCancellationProxyRequest(){
	}
	
	public BookingCenterCancellationProxyRequest(String cancellationUrl){
		setCancellationUrl(cancellationUrl);
	}
	
	public String getCancellationUrl(){
		return cancellationUrl;
	}
	
	public void setCancellationUrl(String cancellationUrl){
		this.cancellationUrl=cancellationUrl;
	}
}
