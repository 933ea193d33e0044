/*
 * Declares plain writes of a waiter's next link and thread, and compare-and-set updates of a
 * future's listeners, value and waiters, all left to subclasses.
 */
package com.welsavex.base;

/**
 * The atomic updates of a resolvable future's fields.
 */
public abstract class AtomicHelper {

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean casListeners(Sync future, Listener expect);

    public abstract boolean casValue(Sync future, Object expect, Object update);

    public abstract boolean casWaiters(Sync future, Waiter expect, Waiter update);
}
