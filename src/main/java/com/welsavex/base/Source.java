package com.welsavex.base;

/**
 * The callbacks that AndroidUtils' copied RxJava Single code overrides.
 */
public interface Source {

    void onError(Throwable error);

    void onEvent(Event event);
}
