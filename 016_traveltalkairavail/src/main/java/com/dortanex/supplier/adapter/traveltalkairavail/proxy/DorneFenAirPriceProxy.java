/*
 * Sends an OTA air price request to an XML-over-HTTP endpoint and returns the OTA response. The
 * constructor builds a JAXB context and an ordered handler chain once. Each wmAirPrice call opens
 * a new connection, marshals the request wrapper through the chain onto the output stream, then
 * unmarshals the reply read back through the same chain. The static getAuthenticationHeader
 * supplies the element that the chain inserts into every outgoing SOAP header.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.proxy;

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
import com.dornefen.wsairprice.OTAAirPriceRQ;
import com.dornefen.wsairprice.OTAAirPriceRS;
import com.dornefen.wsairprice.ObjectFactory;
import com.dornefen.wsairprice.WmAirPrice;
import com.dornefen.wsairprice.WmAirPriceResponse;
import com.dornefen.wsairprice.WsAirPriceSoap;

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
 * The SOAP proxy used to communicate with the XML/HTTP Web Service.
 * 
 */
public class DorneFenAirPriceProxy implements WsAirPriceSoap {

    /**
     * Parameterised constructor.
     * 
     * @param endpointAddress
     *            The Web Service endpoint address to be invoked by the proxy.
     */
    public DorneFenAirPriceProxy(URL endpointAddress) {
        // Set up data binding
        try {
            // The context is built once per proxy and reused by every call. JAXB contexts are
            // thread-safe but the marshallers made from them are not, which is why wmAirPrice
            // creates new ones each time.
            jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
        } catch (Exception ex) {
            throw new RuntimeException("Failed to set up XML to Java binding", ex);
        }

        // Create handler chain
        try {
            // The same list is handed to both stream wrappers, and each handler's Direction marks
            // which traffic it applies to.
            handlerChain.add(new LogMessage(Direction.Both, "uncompressed"));
            handlerChain.add(new CompressContent(Direction.Outbound, "/*"));
            handlerChain.add(new WrapInSoapEnvelope(Direction.Outbound, "1.1"));
            // The path targets soap11:Header, so this handler is listed after WrapInSoapEnvelope.
            // The header node is built once here and reused for every request.
            handlerChain.add(new InsertContent(
                Direction.Outbound,
                getAuthenticationHeader(),
                "/soap11:Envelope/soap11:Header{xmlns:soap11='http://schemas.xmlsoap.org/soap/envelope/'}"));            
            // Mirrors the outbound compression and wrapping so that replies are decompressed and
            // unwrapped before unmarshalling.
            handlerChain.add(new DecompressContent(Direction.Inbound, "/*"));
            handlerChain.add(new UnwrapSoapEnvelope(Direction.Inbound));
            handlerChain.add(new LogMessage(Direction.Both, "compressed"));
        } catch (Exception ex) {
            throw new RuntimeException("Failed to configure handler chain", ex);
        }
        
        this.endpointAddress = endpointAddress;
        LOGGER.fine("Created XML/HTTP proxy: " + this.endpointAddress);
    }

    /**
     * The implementation of the call to the XML/HTTP Web Service, invoked by this method.
     * 
     * @param otaAirPriceRQ
     *          {@link OTAAirPriceRQ}
     * 
     * @return {@link OTAAirPriceRS}
     */
    @Override
    public OTAAirPriceRS wmAirPrice(OTAAirPriceRQ otaAirPriceRQ) {
        try {
            // Create a connection to the XML/HTTP Web Service:
            HttpURLConnection connection =
                HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);

            // Create the wrapper object to be transfered to the TripXML pipeline:
            WmAirPrice wmAirPrice = new WmAirPrice();
            // The request is placed inside the WmAirPrice wrapper, which is the object the context
            // marshals.
            wmAirPrice.setOTAAirPriceRQ(otaAirPriceRQ);

            // Write request message entity to XML pipeline:
            OutputStream xmlOverHttpOutputStream =
                new HandlerChainOutputStream(connection.getOutputStream(), handlerChain);
            jaxbContext.createMarshaller().marshal(wmAirPrice, xmlOverHttpOutputStream);
            // Closing here pushes the whole request through the handler chain before the response
            // stream is requested.
            xmlOverHttpOutputStream.close();

            // Get response:
            InputStream xmlOverHttpInputStream =
                new HandlerChainInputStream(connection.getInputStream(), handlerChain);
            Object response =
                jaxbContext.createUnmarshaller().unmarshal(xmlOverHttpInputStream);
            xmlOverHttpInputStream.close();

            // Depending on how the response root is bound, the unmarshaller returns either a
            // JAXBElement wrapper or the WmAirPriceResponse itself; both branches return the same
            // nested OTAAirPriceRS.
            if (response instanceof JAXBElement<?>) {
                @SuppressWarnings("unchecked")
                WmAirPriceResponse wmAirPriceResponse = ((JAXBElement<WmAirPriceResponse>) response).getValue();
                return wmAirPriceResponse.getOTAAirPriceRS();
            } else {    
                return ((WmAirPriceResponse) response).getOTAAirPriceRS();
            }
        } catch (Exception ex) {
            // Every failure, including I/O, binding and handler errors, surfaces as one unchecked
            // exception whose message includes the cause's text.
            throw new RuntimeException("wmAirPrice call failed: " + ex.toString(), ex);
        }
    }

    /**
     * This method builds an authorization header that must contain authorization information.
     * 
     * @return The authorization header to be dispatched with the HTTP message.
     */
    public static Node getAuthenticationHeader() {
        try {
            // Parses a fixed XML fragment into a DOM and returns its root element, which
            // InsertContent places in the SOAP header of each request.
            return NodeUtility
                .getNewDOMParser()
                .parse(
                    new ByteArrayInputStream(
                        ("<TripXML xmlns=\"\"><userName>USERNAME</userName><password>PASSWORD</password><compressed>true</compressed></TripXML>")
                            .getBytes())).getDocumentElement();
        } catch (Exception ex) {
            // A failure here ends proxy construction, because the constructor calls this method
            // while building the chain.
            throw new RuntimeException("Failed to create authentication header");
        }
    }

    // Members:
    private List<LogicalHandler> handlerChain = new ArrayList<LogicalHandler>();
    private URL endpointAddress;
    private JAXBContext jaxbContext;

    private static final Logger LOGGER = Logger.getLogger(DorneFenAirPriceProxy.class.getName());
}
