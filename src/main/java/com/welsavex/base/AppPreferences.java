package com.welsavex.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored choices: whether the launcher-permission tip is silenced, and the last custom
 * skin that was saved.
 */
public final class AppPreferences {

    public static final Object COMPANION = new Object();

    private final SharedPreferences prefs;
    public boolean doNotRemind;

    private AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        // Read once here. Later writes through another instance don't update this field.
        this.doNotRemind = prefs.getBoolean("doNotRemind", false);
    }

    public static AppPreferences get() {
        // Every call builds a new instance that reads the "app" preferences afresh.
        return new AppPreferences(AppHolder.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE));
    }

    public void setDoNotRemind(boolean doNotRemind) {
        this.doNotRemind = doNotRemind;
        // The field changes at once. apply() writes to disk in the background.
        prefs.edit().putBoolean("doNotRemind", doNotRemind).apply();
    }

    /** The last saved custom skin, or null when none was saved. */
    public Skin lastSkin() {
        // The background key marks that a skin was saved. The text colour falls back to 0 if its
        // key is absent.
        if (!prefs.contains("lastSkinBg")) {
            return null;
        }
        // The id Integer.MIN_VALUE marks the custom skin, the same id ColorResultCallback gives
        // it.
        return new Skin(Integer.MIN_VALUE, prefs.getInt("lastSkinBg", 0),
            new TextAttr(new int[]{prefs.getInt("lastSkinFg", 0)}, 0f), 48);
    }

    public void setLastSkin(Skin skin) {
        // Only the first text colour is stored.
        prefs.edit().putInt("lastSkinBg", skin.bgColor).putInt("lastSkinFg", skin.textAttr.colors[0]).apply();
    }
}
