/*
 * Returns the app's external media directories as reported by the Context.
 */
package com.welsavex.base;

import android.content.Context;

import java.io.File;

public abstract class StorageDirs {

    public static File[] getMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
