/*
 * Runs a suspend lambda when it is resumed, reporting the context it was built with. Resuming
 * starts the lambda with the stored receiver and completion, and whatever the lambda returns is
 * passed straight on to that completion.
 */
package com.welsavex.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The continuation that AppUtils.wrapContinuation builds for a suspend lambda in a given context.
 */
public final class IntercepedContinuation implements Continuation<Object> {

    final Continuation completion;
    final CoroutineContext context;
    final SuspendLambda suspend;
    final Object receiver;

    public IntercepedContinuation(Continuation completion, CoroutineContext context, SuspendLambda suspend, Object receiver) {
        this.completion = completion;
        this.context = context;
        this.suspend = suspend;
        this.receiver = receiver;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // The incoming result is not read; invoking the lambda as a two-argument function with
        // receiver and completion starts it anew, and its return value, whether a value or a
        // suspension marker, resumes the completion.
        completion.resumeWith(((kotlin.jvm.functions.Function2) suspend).invoke(receiver, completion));
    }
}
