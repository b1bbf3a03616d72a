package com.dortanex.supplier.adapter.traveltalkairavail.proxy;

import com.dortanex.integration.supplier.utilities.proxy.HttpConnectionFactory;
import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainInputStream;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainOutputStream;
import com.dortanex.xml.ws.confabulation.handlers.encoding.UnwrapSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.encoding.WrapInSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;
import com.dornefen.wsairavail.OTAAirAvailRQ;
import com.dornefen.wsairavail.OTAAirAvailRS;
import com.dornefen.wsairavail.ObjectFactory;
import com.dornefen.wsairavail.WmAirAvail;
import com.dornefen.wsairavail.WmAirAvailResponse;
import com.dornefen.wsairavail.WsAirAvailSoap;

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
public class DorneFenAirAvailProxy implements WsAirAvailSoap {

    /**
     * Parameterised constructor.
     * 
     * @param endpointAddress
     *            The Web Service endpoint address to be invoked by the proxy.
     */
    public DorneFenAirAvailProxy(URL endpointAddress) {
        // Set up data binding
        try {
            // The binding context is built once per proxy and reused; marshallers and
            // unmarshallers are created fresh on each call.
            jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
        } catch (Exception ex) {
            throw new RuntimeException("Failed to set up XML to Java binding", ex);
        }

        // Create handler chain
        try {
            // Handlers are added in this order and the order matters: the first log sees the bare
            // request before the envelope is added, the last sees the wrapped message.
            handlerChain.add(new LogMessage(Direction.Both, "uncompressed"));
            // Outbound messages are wrapped in a SOAP 1.1 envelope; unlike the price proxy, no
            // compression and no authentication header are added here.
            handlerChain.add(new WrapInSoapEnvelope(Direction.Outbound, "1.1"));
            // Inbound responses are unwrapped so the unmarshaller receives the body content rather
            // than the envelope.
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
     * @param otaAirAvailRQ
     *          {@link OTAAirAvailRQ}
     * 
     * @return {@link OTAAirAvailRS}
     */
    @Override
    public OTAAirAvailRS wmAirAvail(OTAAirAvailRQ otaAirAvailRQ) {
        try {
            // Create a connection to the XML/HTTP Web Service:
            HttpURLConnection connection =
                HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);

            // Create the wrapper object to be transfered to the TripXML pipeline:
            WmAirAvail wmAirAvail = new WmAirAvail();
            wmAirAvail.setOTAAirAvailRQ(otaAirAvailRQ);

            // Write request message entity to XML pipeline:
            OutputStream xmlOverHttpOutputStream =
                new HandlerChainOutputStream(connection.getOutputStream(), handlerChain);
            jaxbContext.createMarshaller().marshal(wmAirAvail, xmlOverHttpOutputStream);
            // Closing the output stream finishes the request body; the response must not be read
            // until it is closed.
            xmlOverHttpOutputStream.close();

            // Get response:
            InputStream xmlOverHttpInputStream =
                new HandlerChainInputStream(connection.getInputStream(), handlerChain);
            Object response =
                jaxbContext.createUnmarshaller().unmarshal(xmlOverHttpInputStream);
            xmlOverHttpInputStream.close();

            // The unmarshaller may return the value wrapped in a JAXBElement or the bare response
            // object; both forms are handled.
            if (response instanceof JAXBElement<?>) {
                @SuppressWarnings("unchecked")
                WmAirAvailResponse wmAirAvailResponse = ((JAXBElement<WmAirAvailResponse>) response).getValue();
                return wmAirAvailResponse.getOTAAirAvailRS();
            } else {
                
                // Any other unmarshalled type fails this cast and is reported through the catch
                // below.
                return ((WmAirAvailResponse) response).getOTAAirAvailRS();
            }
        } catch (Exception ex) {
            // Every failure, including connection and binding errors, leaves as an unchecked
            // exception carrying the original cause.
            throw new RuntimeException("wmAirAvail call failed: " + ex.toString(), ex);
        }
    }
    
    /**
     * This method builds an authorization header that must contain authorization information.
     * 
     * @return The authorization header to be dispatched with the HTTP message.
     */
    public static Node getAuthenticationHeader() {
        try {
            // Each call parses the fixed XML again, producing a new element.
            return NodeUtility
                .getNewDOMParser()
                .parse(
                    new ByteArrayInputStream(
                        ("<TripXML xmlns=\"\"><userName>USERNAME</userName><password>PASSWORD</password><compressed>true</compressed></TripXML>")
                            .getBytes())).getDocumentElement();
        } catch (Exception ex) {
            // The parse failure is not attached as the cause of this exception.
            throw new RuntimeException("Failed to create authentication header");
        }
    }

    // Members:
    private List<LogicalHandler> handlerChain = new ArrayList<LogicalHandler>();
    private URL endpointAddress;
    private JAXBContext jaxbContext;
    
    private static final Logger LOGGER = Logger.getLogger(DorneFenAirAvailProxy.class.getName());
}
