/*
 * Sends an OTA hotel availability request to a fixed endpoint as XML over HTTP and returns the
 * parsed OTA response. The constructor builds a JAXB context and one list of handlers. Each call
 * to wmHotelAvail opens its own connection, wraps the connection's output and input streams with
 * that same list, marshals the request out and unmarshals the reply. Each handler carries a
 * Direction, so the one list compresses, SOAP-wraps and adds the login header on requests,
 * decompresses and unwraps on responses, and logs both ways.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.proxy;

import com.dortanex.integration.supplier.utilities.proxy.HttpConnectionFactory;
import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainInputStream;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainOutputStream;
import com.dortanex.xml.ws.confabulation.handlers.encoding.CompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.DecompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.UnwrapSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.encoding.WrapInSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;
import com.dortanex.xml.ws.confabulation.handlers.manipulation.InsertContent;
import com.dornefen.wshotelavail.OTAHotelAvailRQ;
import com.dornefen.wshotelavail.OTAHotelAvailRS;
import com.dornefen.wshotelavail.ObjectFactory;
import com.dornefen.wshotelavail.WmHotelAvail;
import com.dornefen.wshotelavail.WmHotelAvailResponse;
import com.dornefen.wshotelavail.WsHotelAvailV03Soap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.ws.handler.LogicalHandler;

import org.w3c.dom.Node;

/**
 * Custom proxy used to access DorneFen hotel availability via XML-over-HTTP.
 * The JAXB bindings still provide the conversion between Java and XML.
 */
public class DorneFenHotelAvailProxy implements WsHotelAvailV03Soap
{
   /**
    * The binding and the handler chain are built here, so a bad setup fails at construction with a
    * RuntimeException; no network contact happens until wmHotelAvail.
    */
   public DorneFenHotelAvailProxy(URL endpointAddress)
   {
      try
      {
         // The context is built from the generated ObjectFactory, so it covers the types that
         // factory registers, including the WmHotelAvail wrapper and its response.
         jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
      }
      catch (Exception e)
      {
         throw new RuntimeException("Failed to set up XML to Java binding", e);
      }

      try
      {
         handlerChain.add(new LogMessage(Direction.Both, "uncompressed"));         
         handlerChain.add(new CompressContent(Direction.Outbound, "/*"));
         handlerChain.add(new WrapInSoapEnvelope(Direction.Outbound, "1.1"));         
         // The header node is built once, here, so every request from this proxy carries the same
         // header; the target path declares the soap11 prefix inline for the SOAP 1.1 envelope
         // namespace.
         handlerChain.add(new InsertContent(Direction.Outbound, getAuthenticationHeader(), "/soap11:Envelope/soap11:Header{xmlns:soap11='http://schemas.xmlsoap.org/soap/envelope/'}"));
         handlerChain.add(new DecompressContent(Direction.Inbound, "/*"));
         handlerChain.add(new UnwrapSoapEnvelope(Direction.Inbound));
         handlerChain.add(new LogMessage(Direction.Both, "compressed"));
      }
      catch (Exception e)
      {
         throw new RuntimeException("Failed to configure handler chain", e);
      }

      this.endpointAddress = endpointAddress;

      LOGGER.fine("Created XML/HTTP proxy: " + this.endpointAddress);
   }

    /**
     * Get a node containing the authentication header for use with DorneFen.
     * This data, including the username and password is currently hardcoded -
     * it could be passed into the proxy constructor if that was deemed a
     * necessary or desirable feature.
     *
     * @return the authentication header element
     */
    public static Node getAuthenticationHeader()
    {

       try
       {
           // The element declares an empty default namespace so its children stay unqualified
           // inside the SOAP header; its compressed flag is true, matching the CompressContent
           // handler.
           return NodeUtility.getNewDOMParser().parse(new ByteArrayInputStream("<TripXML xmlns=\"\"><userName>USERNAME_PLACEHOLDER</userName><password>PASSWORD_PLACEHOLDER</password><compressed>true</compressed></TripXML>".getBytes())).getDocumentElement();
       }
       catch (Exception e)
       {
          throw new RuntimeException("Failed to create authentication header");
       }
    }

    @Override
   public OTAHotelAvailRS wmHotelAvail(OTAHotelAvailRQ otaHotelAvailRQ)
   {
      try
      {
         // A new connection is opened for every call; this class keeps none between calls.
         HttpURLConnection connection = HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);

         WmHotelAvail request = new WmHotelAvail();
         request.setOTAHotelAvailRQ(otaHotelAvailRQ);

         // Marshall OTA request into HTTP stream
         OutputStream toSupplier = new HandlerChainOutputStream(connection.getOutputStream(), handlerChain);
         jaxbContext.createMarshaller().marshal(request, toSupplier);
         // The request stream is closed before getInputStream, so the whole request body is
         // written before the response is read.
         toSupplier.close();

         // Unmarshall OTA response from HTTP stream
         InputStream fromSupplier = new HandlerChainInputStream(connection.getInputStream(), handlerChain);
         Object reply = jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
         fromSupplier.close();

         // Strip out envelope if present
         if (reply instanceof JAXBElement)
         {
            // Unmarshal returns a JAXBElement when the root element is mapped through a factory
            // method; getValue yields the bound object inside it.
            reply = ((JAXBElement) reply).getValue();
         }

         // Return HotelAvail RS element
         return ((WmHotelAvailResponse)reply).getOTAHotelAvailRS();
      }
      catch(Exception e)
      {
         // Every failure, including a ClassCastException when the reply is not a
         // WmHotelAvailResponse, becomes an unchecked exception carrying the cause's text.
         throw new RuntimeException("wmHotelAvail call failed: " + e.toString(), e);
      }
   }
   
   /**
    * Prepare handlers to process inbound and outbound messages.
    */
   private List<LogicalHandler> handlerChain = new ArrayList<LogicalHandler>();
   private URL endpointAddress;
   private JAXBContext jaxbContext;

   private static final Logger LOGGER = Logger.getLogger(DorneFenHotelAvailProxy.class.getName());

    public String wmHotelAvailXml(String xmlRequest) {
        throw new RuntimeException("Not implemented");
    }
}
