package com.welsavex.base;

/**
 * Hears about a task that an executor runs.
 */
public interface TaskListener {
}
