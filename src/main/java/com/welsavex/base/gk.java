package com.welsavex.base;

/**
 * The uploader's work scheduler.
 */
public final class gk {
}
