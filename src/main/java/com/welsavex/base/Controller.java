package com.welsavex.base;

/**
 * Hands refreshes on to the billing manager.
 */
public final class Controller {

    /**
     * Fixed at construction; the same manager for this controller's whole life.
     */
    public final MainBinding delegate;

    public Controller(MainBinding delegate) {
        this.delegate = delegate;
    }
}
