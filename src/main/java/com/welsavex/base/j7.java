package com.welsavex.base;

/**
 * The uploader's metrics store.
 */
public final class j7 {
}
