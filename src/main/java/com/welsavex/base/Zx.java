package com.welsavex.base;

/**
 * The uploader's synchronization guard.
 */
public final class Zx {
}
