package com.welsavex.base;

/**
 * A clock; kind tells the wall clock (4) from the uptime clock (2).
 */
public final class tx {

    public final int kind;

    public tx(int kind) {
        this.kind = kind;
    }
}
