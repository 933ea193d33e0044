package com.welsavex.base;

/**
 * A throwable that only marks a state, with no stack trace.
 */
public final class MarkerException extends Throwable {

    public final int kind;

    public MarkerException(String message, int kind) {
        // With no cause, suppression off and no stack trace recorded, creating one costs little.
        super(message, null, false, false);
        this.kind = kind;
    }
}
