package com.welsavex.base;

/**
 * The app's build environment: config names the distribution channel.
 */
public final class AppEnv {

    public static final AppEnv INSTANCE = new AppEnv();

    /**
     * A fixed value, so every caller sees the same channel.
     */
    public final String config = "google_play";

    private AppEnv() {
    }
}
