package com.microsoft.appcenter.analytics;

/**
 * Stand-in for App Center Analytics (not served by any registry): a service class that
 * SdkStarter is given to start. It sends nothing anywhere.
 */
public final class Analytics {

    /**
     * Unlike App Center's Analytics, this stub has no static members such as trackEvent.
     */
    private Analytics() {
    }
}
