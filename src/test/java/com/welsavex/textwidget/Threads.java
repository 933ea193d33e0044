package com.welsavex.textwidget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The app's threads in tests: Room refuses the main thread, and results post back to it. */
public final class Threads {

    private Threads() {
    }

    public static <T> T offMain(Callable<T> work) throws Exception {
        // Blocks until work finishes on a fresh background thread; an exception thrown by work
        // comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Runs the main looper until done holds, for up to five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms cap the wait near five seconds. A condition that already holds
        // returns without sleeping.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs results that background threads posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
