/*
 * Wraps a byte array in a stream whose reads can restart at any offset.
 */
package com.welsavex.base;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A byte stream that can seek to an offset from its start.
 */
public final class ByteStream {

    public final InputStream input;
    private final byte[] bytes;

    public ByteStream(byte[] bytes) {
        this.bytes = bytes;
        this.input = new ByteArrayInputStream(bytes);
    }

    public void seek(long offset) throws IOException {
        // Reset returns to the start, which is a ByteArrayInputStream's default mark. Skip stops
        // at the end, so seek(10) over 4 bytes makes the next read return -1.
        input.reset();
        input.skip(offset);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }
}
