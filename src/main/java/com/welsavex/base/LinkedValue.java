package com.welsavex.base;

/**
 * A node of a singly linked list of values.
 */
public final class LinkedValue {

    public final int kind;
    public final boolean flag;
    public Object value;
    /**
     * next is typed Object; ModelProvider.toString casts it to LinkedValue and stops at null.
     */
    public Object next;

    public LinkedValue(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
