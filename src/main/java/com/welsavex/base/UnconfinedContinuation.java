package com.welsavex.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The continuation that AppUtils.wrapContinuation builds for a suspend lambda in an empty
 * context: resuming it runs the lambda with its receiver and passes the outcome to completion.
 */
public final class UnconfinedContinuation implements Continuation<Object> {

    final SuspendLambda suspend;
    final Object receiver;
    final Continuation completion;

    public UnconfinedContinuation(SuspendLambda suspend, Object receiver, Continuation completion) {
        this.suspend = suspend;
        this.receiver = receiver;
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        // Runs in the completion's context, so no dispatcher of its own is added.
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // The lambda is invoked as a two-argument function of receiver and completion, and its
        // return value goes to completion.
        completion.resumeWith(((kotlin.jvm.functions.Function2) suspend).invoke(receiver, completion));
    }
}
