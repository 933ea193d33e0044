package com.welsavex.base;

/**
 * The permission request code.
 */
public final class PermissionConstants {

    /**
     * This is static and mutable, and it is 0 until something assigns it.
     */
    public static int value;

    private PermissionConstants() {
    }
}
