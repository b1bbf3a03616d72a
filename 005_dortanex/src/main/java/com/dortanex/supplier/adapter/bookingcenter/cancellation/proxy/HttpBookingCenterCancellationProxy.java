/*
 * Sends one cancellation as an HTTP POST to the URL held by the request, then turns the reply into
 * a BookingCenterCancellationProxyResponse. Every parameter travels in that URL, so the
 * form-encoded body carries only a line break. The reply is read line by line, joined without
 * separators and stored as the response message. SUCCESS is set only when that text contains a
 * fixed, case-sensitive marker, and any other reply is FAILURE. URL, connection and read errors
 * leave as CancellationException.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpBookingCenterCancellationProxy implements BookingCenterCancellationProxy {

    public BookingCenterCancellationProxyResponse cancel(BookingCenterCancellationProxyRequest request) throws CancellationException{		
        URL url = null;
        HttpURLConnection httpURLConnection =  null;
        BufferedReader bufferedReader = null;
        String inputLine = "";
        String responseMessage = "";

        try{
            url = new URL(request.getCancellationUrl());

            /*CONFIGURE CONNECTION DATA*/
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDefaultUseCaches (false);
            httpURLConnection.setRequestProperty ("Content-Type", "application/x-www-form-urlencoded");
            // The method and headers must be set before getOutputStream connects, because
            // HttpURLConnection rejects such changes once it is connected.
            httpURLConnection.setRequestMethod("POST");

            /*INJECT PARAMS*/
            PrintWriter out = new PrintWriter(httpURLConnection.getOutputStream());
            // Writing and closing the body is what sends the POST; the body is just an empty
            // string plus a line separator.
            out.print("");
            out.println();
            out.flush();
            out.close();
		
        }catch(MalformedURLException mfue){
            mfue.printStackTrace();
            throw new CancellationException("The cancellation URL is malformed. " + request.getCancellationUrl());
        }catch(IOException ioe){
            ioe.printStackTrace();
            throw new CancellationException(ioe.getMessage());
        }


        try{
            // getInputStream throws an IOException for HTTP error statuses such as 404 or 500,
            // which ends up as a CancellationException rather than a FAILURE response.
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            while ((inputLine = bufferedReader.readLine()) != null) responseMessage = responseMessage + inputLine;
        }catch(IOException ioe){
            ioe.printStackTrace();
            throw new CancellationException(ioe.getMessage());
        }catch(Exception e){
            throw new CancellationException(e.getMessage());
        }


        BookingCenterCancellationProxyResponse response = new BookingCenterCancellationProxyResponse();
        response.setResponseMessage(responseMessage);
                
        // readLine strips line endings, so the lines "OK" and "SUCCESS: Booking Updated" become
        // "OKSUCCESS: Booking Updated", which still matches; an empty reply gives FAILURE.
        if(responseMessage.contains("SUCCESS: Booking Updated")) response.setResponseType(BookingCenterCancellationResponseType.SUCCESS);
        else response.setResponseType(BookingCenterCancellationResponseType.FAILURE);

        return response;
    }	
}
