package com.welsavex.base;

/**
 * Marks the main process's start-up in WidgetApp.
 */
public final class Startup {

    public static final Startup INSTANCE = new Startup();

    private Startup() {
    }
}
