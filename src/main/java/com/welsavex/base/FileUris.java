package com.welsavex.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Reads a typed Parcelable out of a Bundle; the class is also the About screen's card item type.
 */
public final class FileUris {

    public static Object getParcelable(Bundle bundle, String key, Class<? extends Parcelable> type) {
        // From API 34 the typed lookup is used.
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(key, type);
        }
        // Older releases: untyped lookup, and a value of another type gives null rather than a
        // ClassCastException.
        Parcelable value = bundle.getParcelable(key);
        return type.isInstance(value) ? value : null;
    }
}
