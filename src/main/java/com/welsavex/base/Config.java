package com.welsavex.base;

/**
 * A set of named values.
 */
public final class Config {

    /**
     * A plain HashMap: keys are unique, and access is not synchronized.
     */
    public final java.util.Map values = new java.util.HashMap();
}
