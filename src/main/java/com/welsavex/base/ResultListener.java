package com.welsavex.base;

/**
 * What TaskHolder does with a finished screen's result: the rate-us dialog.
 */
public interface ResultListener {

    /**
     * The result is untyped; the implementer decides what it accepts.
     */
    void showRateUsDialog(Object result);

    void disableRateUs(Event event);
}
