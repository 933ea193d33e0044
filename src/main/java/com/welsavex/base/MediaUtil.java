package com.welsavex.base;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Tells the media scanner about a new file, so that galleries show it.
 */
public final class MediaUtil {

    private MediaUtil() {
    }

    public static void scanFile(Context context, Uri uri) {
        // Only file: URIs are scanned; content: URIs, other schemes and a null scheme are skipped.
        if ("file".equals(uri.getScheme())) {
            MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
        }
    }
}
