package com.welsavex.base;

/**
 * The uploader's event store.
 */
public final class xe {
}
