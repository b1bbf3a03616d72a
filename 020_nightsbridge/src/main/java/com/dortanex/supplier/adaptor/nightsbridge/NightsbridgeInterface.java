package com.dortanex.supplier.adaptor.nightsbridge;

import java.io.IOException;

/**
 * Handles communication with the Nightsbridge supplier
 */
public interface NightsbridgeInterface {

	/**
	 * 
	 * @param request
	 * @return the Nightsbridge response
	 * @throws IOException
	 */
	String sendRequest(String request) throws IOException;

	/**
	 * 
	 * @return string that show that we can communicate with nightsbridge
	 * @throws IOException
	 */
	String pingSupplierEndpoint() throws IOException;

}
