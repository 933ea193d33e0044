package com.welsavex.base;

/**
 * Holds a context for a tagged use.
 */
public final class ContextHolder {

    public final android.content.Context context;
    /**
     * Stored as given; nothing here checks its value.
     */
    public final int kind;

    public ContextHolder(android.content.Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
