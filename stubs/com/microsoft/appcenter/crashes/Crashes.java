package com.microsoft.appcenter.crashes;

/**
 * Stand-in for App Center Crashes (not served by any registry): a service class that SdkStarter
 * is given to start. It reports nothing anywhere.
 */
public final class Crashes {

    /**
     * Unlike App Center's Crashes, this stub has no static members such as trackError.
     */
    private Crashes() {
    }
}
