package io.stream;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives a stream of bytes. Use this interface to write data wherever it's needed: to the
 * network, storage, or a buffer in memory. Sinks may be layered to transform received data, such as
 * to compress, encrypt, throttle, or add protocol framing.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Pushes all buffered bytes to their final destination and releases the resources held by this
     * sink.
     */
    @Override
    void close();

    /**
     * Pushes all buffered bytes to their final destination.
     */
    @Override
    void flush();

    /** Returns the timeout for this sink.  */
    Timeout timeout();

    /**
     * Removes `byteCount` bytes from `source` and appends them to this sink.
     */
    void write(Buffer2 source, long byteCount);
}
