/*
 * Holds one shared MarkerException, created once when the class loads.
 */
package com.welsavex.base;

public abstract class EmptyExceptionHolder {

    public static final MarkerException NO_FURTHER_EXCEPTIONS = new MarkerException("No further exceptions", 0);
}
