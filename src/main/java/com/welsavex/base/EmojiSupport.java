package com.welsavex.base;

/**
 * The emoji support once set up; null before.
 */
public final class EmojiSupport {

    /**
     * Static and not final; callers must check for null before use.
     */
    public static EmojiSupport instance;
}
