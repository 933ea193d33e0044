/*
 * Wraps a private SharedPreferences file and reads and writes int values by key.
 */
package com.welsavex.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file ("" is the app's default one).
 */
public final class Prefs {

    private final SharedPreferences prefs;

    private Prefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Prefs getInstance(String name) {
        // An empty name maps to the file "prefs"; every call returns a new wrapper.
        return new Prefs(AppHolder.getApplication().getSharedPreferences(name.isEmpty() ? "prefs" : name,
            Context.MODE_PRIVATE));
    }

    public void put(String key, int value) {
        // apply stores the value in memory at once and writes it to disk in the background, so the
        // write's success is not reported.
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
