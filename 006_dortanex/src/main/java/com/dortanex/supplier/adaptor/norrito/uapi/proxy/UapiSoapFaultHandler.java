/*
 * Turns a SOAP fault into a RuntimeException whose message holds the fault string and a readable
 * form of every detail entry. When the inherited direction check passes and the body holds a
 * fault, handleFault first logs the whole message with card details stripped. It then binds each
 * detail entry through unmarshalDetailEntry to one of five error types and passes it to the
 * matching append method. All of those methods write into one shared StringBuilder. A message
 * without a fault element passes through unchanged.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.proxy;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.fault.SoapFaultHandler;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;
import com.norrito.schema.air_v30_0.AirSegmentError;
import com.norrito.schema.air_v30_0.AvailabilityErrorInfo;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.ErrorInfo;
import com.norrito.schema.common_v30_0.TypeErrorInfo;
import com.norrito.schema.universal_v30_0.UniversalModifyCommandError;
import com.norrito.schema.universal_v30_0.UniversalModifyErrorInfo;
import com.norrito.schema.uprofile_v20_0.FieldModifyErrorInfo;
import com.norrito.schema.uprofile_v20_0.ProfileSummaryErrorInfo;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.w3c.dom.Node;

public class UapiSoapFaultHandler extends SoapFaultHandler
{
    public UapiSoapFaultHandler(Direction direction)
    {
        super(direction);
    }

    /**
     * Returns true, so the handler chain goes on, when the direction is not relevant or the body
     * has no fault; the fault branch always ends in a throw.
     */
    @Override
    public boolean handleFault(SOAPMessageContext context)
    {
        if(directionIsRelevant(context))
        {
            try
            {
                SOAPMessage msg = context.getMessage();
                // A failure to read the envelope or body raises SOAPException, which the catch
                // below rewraps, so it also reaches the caller as a RuntimeException.
                SOAPBody soapBody = msg.getSOAPPart().getEnvelope().getBody();
                SOAPFault soapFault = soapBody.getFault();
                if(soapFault != null)
                {
                    // print the message xml
                    printXml(context);

                    // print a more detailed message
                    StringBuilder message = new StringBuilder();
                    // The text starts with the fault string and a period. For example, fault
                    // string X with one ErrorInfo detail gives "X. More detail:Code: c,
                    // Description: d, Type: t, Service: s, TransactionId: id. ".
                    message.append(soapFault.getFaultString());
                    message.append(".");
                    // Without a detail element the message is just the fault string plus the
                    // period.
                    if (soapFault.getDetail() != null)
                    {
                        message.append(" More detail:");
                        // The entries come through an untyped Iterator, so each one goes through
                        // unmarshalDetailEntry before the type checks.
                        Iterator<?> detailEntries = soapFault.getDetail().getDetailEntries();
                        while (detailEntries.hasNext())
                        {
                            Object o = unmarshalDetailEntry(detailEntries.next());
                            // The two types with their own handlers are tested first; both are
                            // TypeErrorInfo subtypes whose handlers append their nested errors
                            // after the common fields.
                            if (o instanceof UniversalModifyErrorInfo)
                            {
                                handleUniversalModifyErrorInfo((UniversalModifyErrorInfo) o, message);
                            }
                            else
                                if (o instanceof AvailabilityErrorInfo)
                                {
                                    handleAvailabilityErrorInfo((AvailabilityErrorInfo) o, message);
                                }
                                else
                                    if(o instanceof ErrorInfo || o instanceof FieldModifyErrorInfo || o instanceof ProfileSummaryErrorInfo)
                                    {
                                        // ErrorInfo, FieldModifyErrorInfo and ProfileSummaryErrorInfo extend TypeErrorInfo --> can do polymorphically
                                        handleTypeErrorInfo((TypeErrorInfo)o, message);
                                    }
                                    else
                                    {
                                        // Entries that could not be bound, such as XML for an
                                        // element outside the five known classes, land here and
                                        // are rendered with their own toString.
                                        message.append("Unknown Detail Type: ");
                                        message.append(o.toString());
                                    }
                            // Separates successive detail entries; the last entry also gets the
                            // trailing ". ".
                            message.append(". ");
                        }                        
                    }
                    // Thrown whether or not any detail was found, so a fault always stops
                    // processing with this text.
                    throw new RuntimeException(message.toString());
                }
            }
            catch (SOAPException exception)
            {
                throw new RuntimeException("Failed to extract SOAP body", exception);
            }
        }
        return true;
    }
    
    /**
     * Appends the five common fields in a fixed order with ", " between them; StringBuilder writes
     * a null field as "null". There is no leading separator, so callers add their extra parts
     * starting with ", ".
     */
    private void handleTypeErrorInfo(TypeErrorInfo typeErrorInfo, StringBuilder stringBuilder)
    {
        stringBuilder.append("Code: ");
        stringBuilder.append(typeErrorInfo.getCode());
        stringBuilder.append(", Description: ");
        stringBuilder.append(typeErrorInfo.getDescription());
        stringBuilder.append(", Type: ");
        stringBuilder.append(typeErrorInfo.getType());
        stringBuilder.append(", Service: ");
        stringBuilder.append(typeErrorInfo.getService());
        stringBuilder.append(", TransactionId: ");
        stringBuilder.append(typeErrorInfo.getTransactionId());
    }
    
    /**
     * After the common fields, adds one bracketed block for each AirSegmentError; with no segment
     * errors the output equals that of handleTypeErrorInfo.
     */
    private void handleAvailabilityErrorInfo(AvailabilityErrorInfo availabilityErrorInfo, StringBuilder stringBuilder)
    {
        handleTypeErrorInfo(availabilityErrorInfo, stringBuilder);
        for(AirSegmentError airSegmentError : availabilityErrorInfo.getAirSegmentError())
        {
            stringBuilder.append(", AirSegmentError[ ");
            stringBuilder.append(airSegmentError.getErrorMessage());
            TypeBaseAirSegment airSegment = airSegmentError.getAirSegment();
            // A segment error with no attached segment still gets its bracketed block, holding
            // just the error message.
            if (airSegment != null)
            {
                stringBuilder.append(", ArrivalTime: ");
                stringBuilder.append(airSegment.getArrivalTime());
                stringBuilder.append(", Carrier: ");
                stringBuilder.append(airSegment.getCarrier());
                stringBuilder.append(", ClassOfService: ");
                // The ClassOfService label carries the cabin class value.
                stringBuilder.append(airSegment.getCabinClass());
                stringBuilder.append(", DepartureTime: ");
                stringBuilder.append(airSegment.getDepartureTime());
                stringBuilder.append(", Destination: ");
                stringBuilder.append(airSegment.getDestination());
                stringBuilder.append(", FlightNumber: ");
                stringBuilder.append(airSegment.getFlightNumber());
                stringBuilder.append(", Group: ");
                stringBuilder.append(airSegment.getGroup());
                stringBuilder.append(", Key: ");
                stringBuilder.append(airSegment.getKey());
                stringBuilder.append(", Origin: ");
                stringBuilder.append(airSegment.getOrigin());
            }
            stringBuilder.append("]");                            
        }        
    }
    
    /**
     * Follows the same pattern, with one bracketed block per command error holding its command key
     * and error text.
     */
    private void handleUniversalModifyErrorInfo(UniversalModifyErrorInfo universalModifyErrorInfo, StringBuilder stringBuilder)
    {
        handleTypeErrorInfo(universalModifyErrorInfo, stringBuilder);
        for (UniversalModifyCommandError modifyCommandError : universalModifyErrorInfo.getUniversalModifyCommandError())
        {
            stringBuilder.append(", UniversalModifyCommandError[ UniversalModifyCmdKey: ");
            stringBuilder.append(modifyCommandError.getUniversalModifyCmdKey());
            stringBuilder.append(", Error: ");
            stringBuilder.append(modifyCommandError.getValue());
            stringBuilder.append("]");
        }        
    }

    /**
     * Binds a DOM detail entry to its error type; entries that cannot be bound are returned as they are.
     */
    private Object unmarshalDetailEntry(Object entry)
    {
        // Detail entries are normally DOM nodes; anything else cannot go to the unmarshaller and
        // is handed back for the unknown-type branch.
        if (!(entry instanceof Node))
        {
            return entry;
        }
        try
        {
            // The context knows only the five error classes that handleFault dispatches on, and a
            // root element outside them raises JAXBException. A new context is built for each
            // entry.
            Object value = JAXBContext.newInstance(UniversalModifyErrorInfo.class, AvailabilityErrorInfo.class,
                    ErrorInfo.class, FieldModifyErrorInfo.class, ProfileSummaryErrorInfo.class)
                    .createUnmarshaller().unmarshal((Node) entry);
            // Unwraps a JAXBElement to its value so the instanceof checks see the error object
            // itself; a bare bound object comes back as it is.
            return JAXBIntrospector.getValue(value);
        }
        catch (JAXBException e)
        {
            // A binding failure is not fatal; the raw node is reported under "Unknown Detail
            // Type".
            return entry;
        }
    }

    private void printXml(SOAPMessageContext context)
    {
        try
        {
            // This is only the starting capacity; the stream grows for larger messages.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(100000);
            context.getMessage().writeTo(bos);
            // Decodes with the platform default charset and strips possible card details before
            // anything is logged.
            String msgText = LogMessage.stripPossibleCardDetails(new String(bos.toByteArray()));
            // The outbound flag picks the prefix: "OUT -> " when the message is outbound, "IN <--
            // " when it is inbound.
            logger.info((((Boolean)context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) ? "OUT -> " : "IN <-- ") + msgText + "\n");
        }
        catch (Exception ex)
        {
            // Any failure while writing or logging the message is rethrown unchecked, so
            // handleFault stops before building the fault text.
            throw new RuntimeException(ex);
        }
    }

    private final static Logger logger = Logger.getLogger(UapiSoapFaultHandler.class.getName());
}
