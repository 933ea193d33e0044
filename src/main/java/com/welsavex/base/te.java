package com.welsavex.base;

/**
 * The atomic updates of a resolvable future's fields.
 */
public abstract class te {

    public abstract void setNext(G waiter, G next);

    public abstract void setThread(G waiter, Thread thread);

    public abstract boolean casListeners(H future, D expect);

    public abstract boolean casValue(H future, Object expect, Object update);

    public abstract boolean casWaiters(H future, G expect, G update);
}
