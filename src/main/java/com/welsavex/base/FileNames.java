package com.welsavex.base;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the image files made in one run, so that names stay unique.
 */
public final class FileNames {

    /**
     * Atomic so threads never get the same number. It restarts at zero with each process, so names
     * are unique only within one run.
     */
    public static final AtomicInteger counter = new AtomicInteger();

    private FileNames() {
    }
}
