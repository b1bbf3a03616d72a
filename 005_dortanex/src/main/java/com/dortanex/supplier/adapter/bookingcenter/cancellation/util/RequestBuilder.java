/*
 * Builds the cancellation request whose URL carries the booking, cancel flag, site and password as
 * query parameters.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.util;

import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.BookingCenterCancellationProxyRequest;

public class RequestBuilder{
	public BookingCenterCancellationProxyRequest createCancelRequest(String cancellationUrl, String hotelCode, String resId, String messagePassword){
		// replaceFirst treats hotelCode as a regular expression and removes only its first match;
		// every slash is then dropped, so "HTL01/123" with "HTL01" gives "123".
		String bookingId = resId.replaceFirst(hotelCode, "");
		String requestURL = cancellationUrl;

		if(bookingId.contains("/"))
			bookingId = bookingId.replace("/","");

		// Values are appended unencoded, and cancellationUrl must already end with "?" or "&"
		// since "booking=" follows directly.
		requestURL += "booking=" + bookingId;
		requestURL += "&cancel=1";
		requestURL += "&site=" + hotelCode;
		requestURL += "&pass=" + messagePassword;
		
		// the password is masked in the printed URL
		System.out.println(requestURL.substring(0, requestURL.lastIndexOf("&pass=")) + "&pass=****");
		return new BookingCenterCancellationProxyRequest(requestURL);
	}

}
