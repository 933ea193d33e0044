package com.welsavex.base;

import android.os.Build;

import java.util.Locale;

/**
 * The device maker's brand in lower case, as the launcher-permission probes compare it.
 */
public final class DeviceInfo {

    /**
     * Locale.ROOT keeps the lowercasing the same in every device language; a null brand stays
     * null.
     */
    public static final String BRAND = Build.BRAND == null ? null : Build.BRAND.toLowerCase(Locale.ROOT);

    private DeviceInfo() {
    }
}
