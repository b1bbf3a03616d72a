/*
 * Wraps one serialized allocation request so that an executor can send it through the given proxy
 * and return the raw response text.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability;

import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeProxy;

import java.util.concurrent.Callable;

public class RequestTask implements Callable<String>{
	
	  NightsbridgeProxy nightsbridgeProxy;
	  String message;
	  
	  public RequestTask( NightsbridgeProxy nightsbridgeProxy, String message){
		  this.nightsbridgeProxy = nightsbridgeProxy;
		  this.message = message;
	  }
	  
	  @Override
	  public String call() throws Exception {
		  // Any exception from the proxy reaches the caller through the task's Future.
		  String response = nightsbridgeProxy.sendRequest(message);
		  return response;
	  }

}
