package com.dortanex.supplier.adapter.iveri;

import com.iveri.Execute;
import com.iveri.ExecuteResponse;
import com.iveri.vxml_2.Direction;
import com.iveri.vxml_2.Vxml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Turns VXML documents into the text that iVeri's Execute operation carries, and back.
 */
public class IVeriParser {

    /**
     * A JAXBContext is thread-safe and costly to build, so one is shared. Marshallers and
     * unmarshallers are not thread-safe, so each call makes its own.
     */
    private static final JAXBContext VXML_CONTEXT;

    static {
        try {
            VXML_CONTEXT = JAXBContext.newInstance(Vxml.class);
        } catch (JAXBException e) {
            // If this fails the class cannot be used, and every later use throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Marks the document as a request and puts it into an Execute.
     */
    public static Execute createRequest(Vxml vxml) {
        // Set before marshalling so the written text carries Direction REQUEST. This changes the
        // caller's object.
        vxml.setDirection(Direction.REQUEST);
        StringWriter text = new StringWriter();
        try {
            VXML_CONTEXT.createMarshaller().marshal(vxml, text);
        } catch (JAXBException e) {
            throw new RuntimeException("Failed to write VXML request", e);
        }
        Execute execute = new Execute();
        execute.setRequest(text.toString());
        return execute;
    }

    /**
     * The VXML document that iVeri answered with.
     */
    public static Vxml parseResult(ExecuteResponse response) {
        try {
            // Expects a V_XML root. Any other root makes the cast throw ClassCastException.
            return (Vxml) VXML_CONTEXT.createUnmarshaller().unmarshal(new StringReader(response.getExecuteResult()));
        } catch (JAXBException e) {
            throw new RuntimeException("Failed to read VXML response", e);
        }
    }
}
