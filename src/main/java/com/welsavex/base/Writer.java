/*
 * Contract for writing a pair of objects, which may fail with IOException.
 */
package com.welsavex.base;

import java.io.IOException;

public interface Writer {
    void write(Object first, Object second) throws IOException;
}
