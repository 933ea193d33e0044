package com.welsavex.base;

/**
 * A placeholder object tagged by kind, as the copied library code builds them.
 */
public final class Unit {

    public final int kind;

    public Unit(int kind) {
        this.kind = kind;
    }
}
