package com.welsavex.base;

/**
 * An activity entry of ManifestInfo.
 */
public final class ActivityInfo {

    /**
     * Stored as given; nothing here checks its value.
     */
    public final int kind;

    public ActivityInfo(int kind) {
        this.kind = kind;
    }
}
