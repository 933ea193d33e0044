package com.welsavex.base;

/**
 * The bytes that AppUtils.escapeByteString escapes.
 */
public interface ByteSequence {

    int size();

    /**
     * index runs from 0 to size() - 1.
     */
    byte byteAt(int index);
}
