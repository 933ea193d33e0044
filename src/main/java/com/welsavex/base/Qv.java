package com.welsavex.base;

import android.content.Context;

/**
 * Starts a badge shape builder from a context's shape appearance and overlay resources.
 */
public final class Qv {

    private Qv() {
    }

    public static Pv a(Context context, int shapeAppearance, int overlay, k cornerSize) {
        // Only the corner size is used; the context and both resource ids are ignored.
        return new Pv().c(cornerSize.size);
    }
}
