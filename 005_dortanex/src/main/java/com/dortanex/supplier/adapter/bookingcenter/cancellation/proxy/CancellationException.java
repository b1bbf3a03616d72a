/*
 * Checked exception through which the cancellation proxy reports URL, connection and read
 * failures.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy;

public class CancellationException extends java.lang.Exception{
	public CancellationException(String message){
		super(message);
	}            
}
