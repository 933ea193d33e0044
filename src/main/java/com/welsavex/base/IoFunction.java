package com.welsavex.base;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Function;

/**
 * A step of a task that may fail with an I/O error.
 */
public interface IoFunction extends Function<Object, Object> {

    /**
     * This narrows the throws clause to IOException, so callers holding an IoFunction need only
     * handle I/O failures.
     */
    @Override
    Object apply(Object o) throws IOException;
}
