package com.dortanex.xml.ws.confabulation.chains;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.ws.handler.Handler;

/**
 * Reads one incoming XML message: on the first read it takes the whole wrapped stream, passes it
 * through a chain of JAX-WS logical handlers (in reverse list order, as an inbound message) and
 * then serves the result.
 */
public class HandlerChainInputStream extends InputStream {

    private final InputStream in;
    private final List<? extends Handler> chain;
    private ByteArrayInputStream message;

    public HandlerChainInputStream(InputStream in, List<? extends Handler> chain) {
        this.in = in;
        this.chain = chain;
    }

    @Override
    public int read() throws IOException {
        return message().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return message().read(b, off, len);
    }

    @Override
    public int available() throws IOException {
        return message().available();
    }

    /** Closes the wrapped stream. */
    @Override
    public void close() throws IOException {
        // Closing does not run the handlers, so a stream closed unread never passes through them.
        in.close();
    }

    /**
     * The handlers run lazily, on the first read or available(). That call reads the wrapped
     * stream to its end and runs the chain once. Later calls serve the same buffer. An empty
     * stream is served untouched.
     */
    private ByteArrayInputStream message() throws IOException {
        if (message == null) {
            message = new ByteArrayInputStream(StreamMessageContext.runChain(in.readAllBytes(), chain, false));
        }
        return message;
    }
}
