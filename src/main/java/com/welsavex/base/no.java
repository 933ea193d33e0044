package com.welsavex.base;

/**
 * The uploader's network backend.
 */
public final class no {
}
