package com.welsavex.base;

/**
 * ProgressDialogs' companion.
 */
public final class ProgressDialogsCompanion {
}
