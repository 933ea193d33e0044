package com.welsavex.base;

import android.text.StaticLayout;

/**
 * StaticLayout settings from API 28 on.
 */
public final class BuilderHelper {

    private BuilderHelper() {
    }

    /** Lines that fall back to another font (emoji, for one) get that font's line spacing. */
    public static void configure(StaticLayout.Builder builder) {
        // This setter exists only from API 28, so callers must check the version first.
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
