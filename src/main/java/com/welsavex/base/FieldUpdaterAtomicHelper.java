/*
 * Performs a future's atomic field operations through five AtomicReferenceFieldUpdater instances
 * supplied by the caller. The two set methods use lazySet, an ordered write that may become
 * visible to other threads later. The cas methods retry compareAndSet until it succeeds or until
 * the field no longer holds the expected value.
 */
package com.welsavex.base;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Each updater must target the matching field of its class; the constructor stores them
     * without checking.
     */
    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
             AtomicReferenceFieldUpdater waiterUpdater, AtomicReferenceFieldUpdater listenerUpdater,
             AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(Sync future, Listener expect) {
        // Always swaps in TOMBSTONE, not a caller-chosen value. The loop retries while the field still
        // equals expect and returns false once another thread has changed it.
        while (!this.listenerUpdater.compareAndSet(future, expect, Listener.TOMBSTONE)) {
            if (this.listenerUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(Sync future, Object expect, Object update) {
        // Returns true only after this thread's swap took effect. If another thread stored a
        // different value first, it returns false without retrying.
        while (!this.valueUpdater.compareAndSet(future, expect, update)) {
            if (this.valueUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(Sync future, Waiter expect, Waiter update) {
        // Follows the same rule as casValue; update may be any Waiter, including null.
        while (!this.waiterUpdater.compareAndSet(future, expect, update)) {
            if (this.waiterUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
