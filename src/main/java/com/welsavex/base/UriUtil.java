package com.welsavex.base;

import android.net.Uri;

import java.io.File;

/**
 * The Uri of a file.
 */
public final class UriUtil {

    private UriUtil() {
    }

    public static Uri toUri(File file) {
        // Gives a file scheme Uri, not a content Uri.
        return Uri.fromFile(file);
    }
}
