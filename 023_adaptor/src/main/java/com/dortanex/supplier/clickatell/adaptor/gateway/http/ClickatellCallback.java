/*
 * Declares a JAX-RS GET resource at path callback whose eleven query parameters arrive as raw
 * strings and are handed to one method. A parameter missing from the query string arrives as null,
 * and the returned string becomes the response body.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway.http;

import java.rmi.RemoteException;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("callback")
public interface ClickatellCallback {
	@GET
	@Consumes(MediaType.TEXT_PLAIN)
	String handleCallback(@QueryParam("apiMsgId") String apiMessageId, @QueryParam("cliMsgId") String clientMessageId, @QueryParam("moMsgId") String moMessageId, @QueryParam("from") String from, @QueryParam("to") String to, @QueryParam("timestamp") String timestamp, @QueryParam("charge") String charge, @QueryParam("status") String status, @QueryParam("charset") String characterSet, @QueryParam("udh") String userDataHeader, @QueryParam("text") String text) throws RemoteException;
}
