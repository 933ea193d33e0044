package com.welsavex.base;

/**
 * The About screen's state holder, tagged by kind.
 */
public final class StateHolder {

    public final int kind;

    public StateHolder(int kind) {
        this.kind = kind;
    }
}
