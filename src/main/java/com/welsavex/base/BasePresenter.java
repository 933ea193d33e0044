package com.welsavex.base;

/**
 * A presenter bound to its activity.
 */
public class BasePresenter {

    /**
     * Fixed at construction, for the presenter's whole life.
     */
    public final BaseActivity activity;

    public BasePresenter(BaseActivity activity) {
        this.activity = activity;
    }
}
