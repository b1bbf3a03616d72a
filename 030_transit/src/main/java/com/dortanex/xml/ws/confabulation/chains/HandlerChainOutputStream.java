package com.dortanex.xml.ws.confabulation.chains;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.xml.ws.handler.Handler;

/**
 * Collects one outgoing XML message and, on {@link #close()}, passes it through a chain of
 * JAX-WS logical handlers (in list order, as an outbound message) and then writes the result to
 * the wrapped stream, which it closes.
 */
public class HandlerChainOutputStream extends OutputStream {

    private final OutputStream out;
    private final List<? extends Handler> chain;
    /**
     * The whole message is held in memory, because the handlers need the complete document.
     */
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();
    private boolean closed;

    public HandlerChainOutputStream(OutputStream out, List<? extends Handler> chain) {
        this.out = out;
        this.chain = chain;
    }

    @Override
    public void write(int b) throws IOException {
        checkOpen();
        message.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        checkOpen();
        message.write(b, off, len);
    }

    /** Sends the message through the handlers and on to the wrapped stream. */
    @Override
    public void close() throws IOException {
        // A second close does nothing, so the handlers run and the message is written at most
        // once.
        if (closed) {
            return;
        }
        // Set before the chain runs, so a failing handler still leaves this stream closed. The
        // finally closes the wrapped stream either way. If nothing was written, an empty message
        // goes out untouched.
        closed = true;
        try {
            out.write(StreamMessageContext.runChain(message.toByteArray(), chain, true));
            out.flush();
        } finally {
            out.close();
        }
    }

    private void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
    }
}
