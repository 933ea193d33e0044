package com.welsavex.base;

/**
 * Rewinds a stream to its mark, and releases it.
 */
public interface StreamRewinder {

    /**
     * Throws IOException when the stream cannot be rewound.
     */
    Object resetStream() throws java.io.IOException;

    void dispose();
}
